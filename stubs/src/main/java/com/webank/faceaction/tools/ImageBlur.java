// Stand-in for the WeBank face SDK's ImageBlur: a blurred copy of a frame, made by shrinking it and
// stretching it back with filtering.
package com.webank.faceaction.tools;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageBlur {

    private static final int FACTOR = 8;

    private ImageBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = Math.max(1, bitmap.getWidth() / FACTOR);
        int h = Math.max(1, bitmap.getHeight() / FACTOR);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
