/*
 * Compresses a bitmap into lossless PNG bytes held in memory.
 */
package cn.com.elromex.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapBytes {
    /**
     * PNG 字节，用作微信分享的缩略图；recycle 为 true 时转换后回收原图
     */
    fun toPngBytes(bitmap: Bitmap, recycle: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        // Recycling happens only after compress has written every byte, so the returned array
        // stays valid.
        if (recycle) {
            bitmap.recycle()
        }
        return out.toByteArray()
    }
}
