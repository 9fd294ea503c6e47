/*
 * Shows the dialog of the activity reached through the held HealthPlanHandler; the dialog must be
 * non-null when this runs.
 */
package com.zenbetra.member.health;

class HealthPlanShowRunnable implements Runnable{
			
			final HealthPlanHandler handler;
			
			HealthPlanShowRunnable(HealthPlanHandler handler) {
				this.handler = handler;
			}

			@Override
			public void run() {
				handler.activity.dialog.show();
			}
		}
