/*
 * Receives a downloaded bitmap together with the key and URL that were given to
 * AsyncImageLoader.loadAsync.
 */
package com.fenveto.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onImageLoaded(Bitmap bitmap, String key, String image_url);
}
