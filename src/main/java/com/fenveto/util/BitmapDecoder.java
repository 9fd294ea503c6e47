/*
 * Decodes an image file at reduced resolution in two passes: a bounds-only decode reads the pixel
 * size, then the larger of the width and height ratios becomes the sample size for the real
 * decode.
 */
package com.fenveto.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 降低采样分辨率，并加载图片
 */
public class BitmapDecoder {
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int widthSample = options.outWidth / reqWidth;
        int heightSample = options.outHeight / reqHeight;
        // Integer division is used, so a 4000x3000 file with a 1000x1000 request gives ratios 4
        // and 3 and samples by 4; a zero reqWidth or reqHeight throws ArithmeticException.
        options.inSampleSize = widthSample > heightSample ? widthSample : heightSample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
