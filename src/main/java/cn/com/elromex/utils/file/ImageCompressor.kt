package cn.com.elromex.utils.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picture before it is uploaded: the longer side is brought down to at most 1280 px
 * (by powers of two while decoding) and the picture written again, PNG as PNG (lossless, so a
 * seal keeps its transparent background) and anything else as JPEG at quality 80. The copy goes
 * into the app's cache folder under the same name; the original is left untouched. A file that
 * cannot be decoded as a picture is returned as it is.
 */
class ImageCompressor(private val context: Context) {

    private val maxSide = 1280

    fun compress(file: File): File {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file

        var sampleSize = 1
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options) ?: return file

        val isPng = file.name.endsWith(".png", true)
        val dir = File(context.cacheDir, "compress")
        if (!dir.exists()) dir.mkdirs()
        val out = File(dir, file.name)
        try {
            FileOutputStream(out).use {
                if (isPng) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return file
        } finally {
            bitmap.recycle()
        }
        return out
    }
}
