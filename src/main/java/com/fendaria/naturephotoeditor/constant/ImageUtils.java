/*
 * Fits a bitmap into a maximum box while keeping its aspect ratio, and converts dp to pixels using
 * the system screen density.
 */
package com.fendaria.naturephotoeditor.constant;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;

public class ImageUtils {

    /**
     * Width is checked before height. For example, 2000x1000 into 800x600 gives heightratio 0.5
     * and scaledHeight 400, so the result is 800x400. A bitmap already inside the box is scaled up
     * until it meets one edge: 500x300 into 800x600 has widthratio 1.67, which exceeds 1.33,
     * giving 800x480. Sizes are truncated to int, and scaling is unfiltered.
     */
    public static Bitmap resizeBitmap(Bitmap bitmapimage, int MAX_WIDTH,
                                      int MAX_HEIGHT) {
        float imageWidth = MAX_WIDTH;
        float imageHeight = MAX_HEIGHT;
        float bitmapWidth = bitmapimage.getWidth();
        float bitmapHeight = bitmapimage.getHeight();
        float widthratio = bitmapWidth / bitmapHeight;
        float heightratio = bitmapHeight / bitmapWidth;

        if (bitmapWidth > imageWidth) {
            float scaledHeight = imageWidth * heightratio;

            if (scaledHeight > imageHeight) {
                imageWidth = imageHeight * widthratio;
            } else {
                imageHeight = scaledHeight;
            }
        } else if (bitmapHeight > imageHeight) {
            float scaledWidth = imageHeight * widthratio;
            if (scaledWidth > imageWidth) {
                imageHeight = imageWidth * heightratio;
            } else {
                Log.i("testings", " in else " + scaledWidth + "  " + imageHeight);
                imageWidth = scaledWidth;
            }
        } else {
            if (widthratio > imageWidth / imageHeight) {
                imageHeight = imageWidth * heightratio;
            } else if (heightratio > 1.5f) {
                imageWidth = imageHeight * widthratio;
            } else {
                imageWidth = imageHeight * widthratio;
            }
        }
        return Bitmap.createScaledBitmap(bitmapimage, (int) imageWidth,
                (int) imageHeight, false);
    }

    /**
     * Uses the system display density rather than the context's. For example, 10dp at density
     * 2.625 gives 26.25, truncated to 26 px.
     */
    public static int dpToPx(Context context,int dp) {
        context.getResources();
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }
}
