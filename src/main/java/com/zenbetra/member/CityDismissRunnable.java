/*
 * CityHandler hands this to runOnUiThread so the show call runs on the UI thread; it relies on the
 * handler having checked that the dialog exists.
 */
package com.zenbetra.member;

/**
 * 显示加载对话框
 * 
 */
class CityDismissRunnable implements Runnable {

	final CityHandler handler;

	CityDismissRunnable(CityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}

}
