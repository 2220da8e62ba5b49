package cn.com.elromex.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

object BitmapUtils {
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val m = Matrix()
        // Takes the smaller ratio so the whole image fits inside width×height with its aspect
        // ratio kept, e.g. 400×200 into 100×100: 0.25 vs 0.5 → 0.25 → 100×50.
        val x1 = width.toFloat() / w.toFloat()
        val x2 = height.toFloat() / h.toFloat()
        var sx = if (x1 < x2) {
            x1

        } else {
            x2
        }
        m.postScale(sx, sx)
        val bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true)
        return whitenBackground(bmp)
    }

    /**
     * Same computation as scaleBitmap.
     */
    fun scaleBitmapToFit(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val m = Matrix()
        val x1 = width.toFloat() / w.toFloat()
        val x2 = height.toFloat() / h.toFloat()
        var sx = if (x1 < x2) {
            x1

        } else {
            x2
        }
        m.postScale(sx, sx)
        val bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true)
        return whitenBackground(bmp)
    }

    /**
     * 将接近白色的像素置为透明
     */
    fun whitenBackground(idPortraitTemp: Bitmap): Bitmap {
        val width = idPortraitTemp.width
        val height = idPortraitTemp.height
        val bulrBuf = IntArray(width * height)
        idPortraitTemp.getPixels(bulrBuf, 0, width, 0, 0, width, height)
        for (k in bulrBuf.indices) {
            val alpha = Color.alpha(bulrBuf[k])
            val red = Color.red(bulrBuf[k])
            val green = Color.green(bulrBuf[k])
            val blue = Color.blue(bulrBuf[k])
            // Pixels with R, G and B all above 240 become fully transparent whatever their alpha.
            // The ARGB_4444 result keeps only 4 bits per channel.
            if (red > 240 && green > 240 && blue > 240) {
                bulrBuf[k] = 0x00ffffff
            }
        }
        return Bitmap.createBitmap(bulrBuf, 0, width, width, height, Bitmap.Config.ARGB_4444)//如果想要背景透明的则参数用 ARGB_4444
    }

}
