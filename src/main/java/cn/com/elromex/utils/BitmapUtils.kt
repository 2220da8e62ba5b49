/*
 * Resizes a bitmap by one uniform factor so it fits inside a width-by-height box, then makes its
 * near-white pixels transparent. Both scaling methods run the same steps and pass their result to
 * clearWhiteBackground, which returns a new ARGB_4444 bitmap.
 */
package cn.com.elromex.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

object BitmapUtils {
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val m = Matrix()
        val widthRatio = width.toFloat() / w.toFloat()
        val heightRatio = height.toFloat() / h.toFloat()
        // The smaller ratio is used so neither side overflows the box: a 200x100 bitmap with a
        // 100x100 target gives ratios 0.5 and 1.0, so sx is 0.5 and the result is 100x50.
        var sx = if (widthRatio < heightRatio) {
            widthRatio

        } else {
            heightRatio
        }
        m.postScale(sx, sx)
        val bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true)
        return clearWhiteBackground(bmp)
    }

    fun scaleBitmapToFit(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val m = Matrix()
        val widthRatio = width.toFloat() / w.toFloat()
        val heightRatio = height.toFloat() / h.toFloat()
        var sx = if (widthRatio < heightRatio) {
            widthRatio

        } else {
            heightRatio
        }
        m.postScale(sx, sx)
        val bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true)
        return clearWhiteBackground(bmp)
    }

    /**
     * 将接近白色的像素置为透明
     */
    fun clearWhiteBackground(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        for (k in pixels.indices) {
            val alpha = Color.alpha(pixels[k])
            val red = Color.red(pixels[k])
            val green = Color.green(pixels[k])
            val blue = Color.blue(pixels[k])
            // All three channels must be above 240; such a pixel becomes white with alpha 0.
            if (red > 240 && green > 240 && blue > 240) {
                pixels[k] = 0x00ffffff
            }
        }
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_4444)//如果想要背景透明的则参数用 ARGB_4444
    }

}
