package com.fenveto.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Memory cache of AsyncImageLoader; maxSize is in bytes, so each bitmap counts its pixel bytes.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

	BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}
