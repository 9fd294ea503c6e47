/*
 * Delivers a downloaded bitmap to the BitmapCallback, on the thread whose Looper was current when
 * this handler was created.
 */
package com.fenveto.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler {
	final AsyncImageLoader loader;
	final BitmapCallback callback;
	final String key;
	final String url;

	ImageHandler(AsyncImageLoader loader, BitmapCallback callback, String key,
			String url) {
		this.loader = loader;
		this.callback = callback;
		this.key = key;
		this.url = url;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message 0, which ImageDownloadThread sends on success, triggers the callback.
		if (msg.what == 0) {
			callback.onImageLoaded((Bitmap) msg.obj, key, url);
		}
	}
}
