package com.fenveto.view;

import android.os.AsyncTask;

/**
 * 复位任务: moves a shrunk DragImageView, at its size, back to the middle of the screen width and
 * of its first laid-out bounds, in ten steps.
 */
class ResetTask extends AsyncTask<Void, Integer, Void> {
	final DragImageView view;
	final int screenWidth, width, height;
	int left, top;

	ResetTask(DragImageView view, int screenWidth, int width, int height) {
		this.view = view;
		this.screenWidth = screenWidth;
		this.width = width;
		this.height = height;
	}

	void setPosition(int l, int t, int r, int b) {
		left = l;
		top = t;
	}

	@Override
	protected Void doInBackground(Void... params) {
		int toLeft = (screenWidth - width) / 2;
		int toTop = view.initTop + (view.initBottom - view.initTop - height) / 2;
		for (int i = 1; i <= 10; i++) {
			publishProgress(left + (toLeft - left) * i / 10, top + (toTop - top) * i / 10);
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		view.layout(values[0], values[1], values[0] + width, values[1] + height);
	}
}
