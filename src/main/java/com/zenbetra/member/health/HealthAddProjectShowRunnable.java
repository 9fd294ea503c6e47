/*
 * Shows the dialog of the activity reached through the held HealthAddProjectHandler; the dialog
 * must be non-null when this runs.
 */
package com.zenbetra.member.health;

class HealthAddProjectShowRunnable implements Runnable{
			
			final HealthAddProjectHandler handler;
			
			HealthAddProjectShowRunnable(HealthAddProjectHandler handler) {
				this.handler = handler;
			}

			@Override
			public void run() {
				handler.activity.dialog.show();
			}
		}
