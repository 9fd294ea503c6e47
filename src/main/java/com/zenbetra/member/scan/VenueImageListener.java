/*
 * Image-loading callback for the venue picture on the venue selection screen: the loaded bitmap
 * becomes the background of the header's venue layout. The other callbacks do nothing, so a failed
 * or cancelled load leaves the header unchanged.
 */
package com.zenbetra.member.scan;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class VenueImageListener implements ImageLoadingListener {
	final VenueSelLoadTask task;

	VenueImageListener(VenueSelLoadTask _task) {
		task = _task;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {

	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		BitmapDrawable bd = new BitmapDrawable(arg2);
		task.activity.headerBackground.setBackgroundDrawable(bd);
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}
}
