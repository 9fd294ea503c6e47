/*
 * Loads bitmaps by URL through three tiers: a shared in-memory LRU cache, then the ImageFileCache
 * on disk, then an HTTP download on a new ImageDownloadThread. getInstance must run first, because
 * it creates the static cache and disk loader that loadAsync and the download thread use.
 * loadAsync returns a cached bitmap at once, or null after starting a download. A downloaded
 * bitmap is then put in both caches and handed through ImageHandler to the BitmapCallback.
 */
package com.fenveto.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AsyncImageLoader {
	private static volatile AsyncImageLoader instance = null;

	Logger log = Logger.getLogger("AsyncImageLoader");

	static LruCache<String, Bitmap> cache;

	static ImageFileCache loader = null;

	private static Context appContext;

	public static AsyncImageLoader getInstance(Context context) {
		appContext = context.getApplicationContext();

		if (AsyncImageLoader.instance == null) {
			synchronized (AsyncImageLoader.class) {
				if (AsyncImageLoader.instance == null) {
					loader = new ImageFileCache(appContext, true);

					int memClass = (int) Runtime.getRuntime().maxMemory();
					// A quarter of the maximum heap in bytes, so a 64 MB limit gives a 16 MB
					// budget.
					int cacheSize = memClass / 4;
					cache = new BitmapLruCache(cacheSize);
					AsyncImageLoader.instance = new AsyncImageLoader();
				}
			}
		}

		return AsyncImageLoader.instance;
	}

	public Bitmap loadAsync(final String image_url, final int size,
			final String key, final BitmapCallback callback) {
		Bitmap result = null;
		// A null or empty URL, or a string with no '/', returns null without starting a download.
		if (TextUtils.isEmpty(image_url) || image_url.indexOf("/") < 0) {
			return result;
		}

		// get image from memory cache
		result = cache.get(image_url);
		if (result != null) {
			// A recycled bitmap cannot be drawn, so it is evicted here and loaded again from disk
			// or the network.
			if (result.isRecycled()) {
				cache.remove(image_url);
				result = null;
			}
		}
		if (result == null) {
			// get image from cache folder
			result = loader.getBitmap(image_url, size);
			if (result != null) {
				cache.put(image_url, result);
			} else {
				// ImageHandler binds to the calling thread's Looper, so loadAsync must run on a
				// Looper thread such as the main thread. Each miss starts its own thread, so
				// repeated calls for one URL download it repeatedly.
				final ImageHandler handler = new ImageHandler(this, callback,
						key, image_url);
				new ImageDownloadThread(this, image_url, size, handler).start();
			}
		}
		return result;
	}

	final Bitmap download(final String image_url, int size) {
		Bitmap bimage = null;
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(image_url);
		try {
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream inputStream = null;
					try {
						inputStream = entity.getContent();

						// FullSkipInputStream keeps skipping until the requested count is reached
						// or the stream ends, so a short skip from the network stream does not cut
						// the decoder's skips short.
						InputStream skipIs = new FullSkipInputStream(
								inputStream);

						bimage = BitmapFactory.decodeStream(skipIs);
					} finally {
						if (inputStream != null)
							inputStream.close();
						entity.consumeContent();
					}
				}
			}
		} catch (IOException e) {
			// Any failure aborts the request and leaves the result null. The connection manager is
			// shut down in every case.
			get.abort();
		} catch (IllegalStateException e) {
			get.abort();
		} catch (Exception e) {
			get.abort();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return bimage;
	}
}
