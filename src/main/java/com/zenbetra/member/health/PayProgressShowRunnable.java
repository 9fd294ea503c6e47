/*
 * Shows the PayActivity progress dialog reached through the held PayHandler; the dialog must be
 * non-null.
 */
package com.zenbetra.member.health;

class PayProgressShowRunnable implements Runnable{
			
			final PayHandler handler;
			
			PayProgressShowRunnable(PayHandler handler) {
				this.handler = handler;
			}

			@Override
			public void run() {
				handler.activity.progressDialog.show();
			}
		}
