/*
 * Downloads one image off the calling thread for AsyncImageLoader. It stores the image in the
 * shared memory and disk caches, then posts it to the ImageHandler as message 0.
 */
package com.fenveto.util;

import android.graphics.Bitmap;
import android.os.Handler;

class ImageDownloadThread extends Thread {
	final AsyncImageLoader loader;
	final String url;
	final int size;
	final Handler handler;

	ImageDownloadThread(AsyncImageLoader loader, String url, int size,
			Handler handler) {
		this.loader = loader;
		this.url = url;
		this.size = size;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Bitmap bitmap = loader.download(url, size);
			// A failed download, or a loader with no disk cache, only logs a warning, so the
			// callback is never called for that URL.
			if (bitmap != null && AsyncImageLoader.loader != null) {
				// put image to memory cache
				AsyncImageLoader.cache.put(url, bitmap);

				// save image into cache folder
				AsyncImageLoader.loader.saveBitmap(bitmap, url);
				handler.sendMessage(handler.obtainMessage(0, bitmap));
			} else {
				loader.log.trackWarn("Warning: failed to download image=" + url);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
