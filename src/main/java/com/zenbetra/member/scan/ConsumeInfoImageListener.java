/*
 * Image-loading callback for the venue picture on the consume info screen: when loading completes,
 * the bitmap becomes the background of the activity's header view. The cancel, failure and start
 * callbacks do nothing, so on those events the header keeps its current background.
 */
package com.zenbetra.member.scan;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ConsumeInfoImageListener implements ImageLoadingListener {
	final ConsumeRecordLoadTask task;

	ConsumeInfoImageListener(ConsumeRecordLoadTask _task) {
		task = _task;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {

	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		BitmapDrawable bd = new BitmapDrawable(arg2);
		task.activity.headerView.setBackgroundDrawable(bd);
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}
}
