/*
 * Turns a Uri from the gallery or camera into a local file path. The public method wraps findPath,
 * which branches on the kind of Uri. A file Uri gives its path, a document Uri is split by
 * provider authority into a direct path or a MediaStore query, and any other content Uri is
 * queried directly. queryData does each lookup by reading the _data column.
 */
package cn.com.elromex.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object UriUtils {

    /**
     * 由相册或相机返回的Uri得到文件路径：file 的路径，媒体库和文档的 _data 列；
     * an empty string when the Uri names no file on this device.
     */
    fun getPathFromUri(context: Context, uri: Uri?): String {
        return findPath(context, uri) ?: ""
    }

    private fun findPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, true)) {
            return uri.path
        }
        // Document Uris are checked before the general content branch, because they also use the
        // content scheme but need their document id resolved first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // "primary:DCIM/a.jpg"
                    val parts = docId.split(":")
                    // A volume id other than primary, or an id without a colon, falls through to
                    // the null return.
                    if ("primary".equals(parts[0], true) && parts.size > 1) {
                        return Environment.getExternalStorageDirectory().absolutePath + "/" + parts[1]
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // An id of the form "raw:/path" already holds the path after the prefix, and
                    // any other id that is not a number gives null.
                    if (docId.startsWith("raw:")) return docId.substring(4)
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return queryData(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    // "image:42"
                    val parts = docId.split(":")
                    // Any media type other than image, video or audio makes findPath return null
                    // at once.
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    return queryData(context, contentUri, "_id=?", arrayOf(parts.getOrElse(1) { "" }))
                }
            }
            return null
        }
        if ("content".equals(uri.scheme, true)) {
            return queryData(context, uri, null, null)
        }
        return null
    }

    private fun queryData(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        var cursor: Cursor? = null
        try {
            // Only the _data column is requested, and the finally block closes the cursor on every
            // path, including the early return.
            cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }
}
