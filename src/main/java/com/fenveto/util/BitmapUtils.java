/*
 * Compresses a bitmap to PNG bytes in memory and can recycle it afterwards.
 */
package com.fenveto.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
	public static byte[] bitmapToPngBytes(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		// Recycling happens after compress, so the bytes are already in the stream. The caller
		// must not use the bitmap again when needRecycle is true.
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
