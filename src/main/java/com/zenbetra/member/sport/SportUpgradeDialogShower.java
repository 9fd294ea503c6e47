/*
 * Runnable that shows the upgrade activity's loading dialog, posted by SportUpgradeHandler once
 * its checks pass.
 */
package com.zenbetra.member.sport;

class SportUpgradeDialogShower implements Runnable {

	final SportUpgradeHandler handler;

	SportUpgradeDialogShower(final SportUpgradeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}

}
