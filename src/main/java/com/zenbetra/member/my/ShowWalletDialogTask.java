/*
 * Runnable that shows the wallet activity's loading dialog; WalletHandler posts it to the UI
 * thread.
 */
package com.zenbetra.member.my;

class ShowWalletDialogTask implements Runnable {
	final WalletHandler handler;

	ShowWalletDialogTask(WalletHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
