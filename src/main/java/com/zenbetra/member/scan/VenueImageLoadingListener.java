/*
 * Uses a loaded image as the background of the activity's header. When ImageLoader finishes,
 * onLoadingComplete wraps the bitmap in a BitmapDrawable and sets it on headerBackground, whatever
 * view the load was meant for. The cancelled, failed and started events do nothing, so a failed
 * load leaves the header's background as it was.
 */
package com.zenbetra.member.scan;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class VenueImageLoadingListener implements ImageLoadingListener {

	final ConsumeSelActivity activity;

	VenueImageLoadingListener(ConsumeSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		BitmapDrawable backDrawable = new BitmapDrawable(loadedImage);
		activity.headerBackground.setBackgroundDrawable(backDrawable);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
