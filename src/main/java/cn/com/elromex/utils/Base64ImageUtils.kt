/*
 * Converts between images and Base64 text. File bytes or a PNG-compressed bitmap are encoded
 * without line breaks, and Base64 text, with or without a data URI header, is decoded back into a
 * bitmap.
 */
package cn.com.elromex.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object Base64ImageUtils {

    /**
     * 图片文件转Base64（不带 data:image 前缀，NO_WRAP 不换行）
     */
    fun encodeImageFileToBase64(path: String): String {
        return encodeFileToBase64(File(path))
    }

    /**
     * 文件转Base64，读取失败返回空字符串
     */
    fun encodeFileToBase64(file: File): String {
        return try {
            // readBytes loads the whole file into memory, and any failure, such as a missing file,
            // is printed and gives an empty string.
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Bitmap转Base64，PNG 格式，保留透明背景
     */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Base64转Bitmap，可带 "data:image/...;base64," 前缀；内容无法解码时返回null
     */
    fun base64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        // Only the text after the first comma is decoded, so "data:image/png;base64,XYZ" becomes
        // "XYZ".
        val data = if (base64.startsWith("data:")) base64.substring(base64.indexOf(',') + 1) else base64
        return try {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            // Invalid Base64 throws and yields null, and decodeByteArray also returns null for
            // bytes that are not an image.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
