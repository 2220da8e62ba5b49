/*
 * Downloads a URL into a file under AppConfig.appDir, writing through a ".temp" file that is
 * resumed from its current length with a RANGE header and renamed to the final name when the body
 * ends. Both download overloads follow the same path: check for an existing file, put the resume
 * offset into downloadedBytes, enqueue an OkHttp call, then in the callback stream the body to
 * that offset and report through DownloadListener. The name comes from the constructor's fileName
 * or, when that is empty, from the last URL segment, so both the temp and final paths depend on
 * it. downloadedBytes and call belong to the instance and are overwritten by each download call.
 */
package cn.com.elromex.utils

import cn.com.elromex.base.bean.CompactIdBean
import cn.com.elromex.common.AppConfig
import cn.com.elromex.prefs.UserPrefs
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

/**
 * One instance is bound to one name, so with a non-empty fileName every URL downloaded through it
 * maps to the same temp and final files.
 */
class FileDownloader(private val fileName: String) {

    private var call: Call? = null
    /**
     * Byte offset the current request resumes from; set before each request and reset to 0 when
     * the server answers with a full response instead of 206.
     */
    private var downloadedBytes: Long = 0

    /**
     * Returns the resume offset, not a running count; the count read so far lives only in the
     * callback's local downloaded.
     */
    fun getDownloadedBytes(): Long = downloadedBytes

    /**
     * onComplete can fire synchronously from download when the file already exists; the other
     * calls come from OkHttp's callback thread. onError covers non-2xx replies and exceptions
     * while writing, onFailure covers transport errors reported by OkHttp.
     */
    interface DownloadListener {
        fun onStart(total: Long)
        /**
         * Receives a percentage from 0 to 100, not a byte count, and only when the total size is
         * known.
         */
        fun onProgress(progress: Long)
        fun onComplete(path: String)
        fun onError(error: String)
        fun onFailure(error: String)
    }

    /**
     * Returns at once through onComplete when the final file already holds more than one byte;
     * otherwise it resumes from the length of the temp file.
     */
    fun download(url: String, listener: DownloadListener) {
        val vFile = getFile(url)
        if (vFile.exists() && vFile.length() > 1) {
            listener.onComplete(vFile.absolutePath)
            return
        }

        // Resume from the length of the temp file already on disk
        downloadedBytes = getDownloadedLength(url)

        // A new OkHttpClient is built per request; a 500-byte temp file, for example, sends
        // "bytes=500-".
        call = OkHttpClient().newCall(
            Request.Builder()
                .url(url)
                .header("RANGE", "bytes=$downloadedBytes-")
                .build()
        )
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onFailure(e.localizedMessage)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx reply closes the body and stops, leaving the temp file as it was.
                if (!response.isSuccessful) {
                    response.body()?.close()
                    listener.onError("HTTP ${response.code()}")
                    return
                }
                // A full response (not 206) is written from the start of the temp file.
                if (response.code() != 206) downloadedBytes = 0
                val contentLength = response.body()!!.contentLength()
                // An empty body reports the final file's path without writing or renaming
                // anything.
                if (contentLength == 0L) {
                    listener.onComplete(getFile(url).absolutePath)
                    return
                }
                // onStart gets the full size: the bytes still to come plus those already on disk.
                listener.onStart(contentLength + downloadedBytes)

                var inputStream: InputStream? = null
                var raf: RandomAccessFile? = null
                var bis: BufferedInputStream? = null
                val buffer = ByteArray(2048)
                var downloaded = downloadedBytes
                // contentLength is -1 when the server sends no length, so total stays -1 and no
                // progress is reported. Example: 500 bytes on disk and 1500 remaining give total
                // 2000; after 500 more bytes progress is 100 * 1000 / 2000 = 50.
                val total = if (contentLength >= 0) contentLength + downloadedBytes else -1L

                try {
                    inputStream = response.body()!!.byteStream()
                    bis = BufferedInputStream(inputStream)
                    val saveFile = getTempFile(url)
                    // "rwd" writes content to the device synchronously; seeking to downloadedBytes
                    // appends after the resumed part, or writes from 0 after a full response.
                    raf = RandomAccessFile(saveFile, "rwd")
                    raf.seek(downloadedBytes)
                    var readLength: Int = 0
                    // Copies 2048-byte chunks until read returns -1.
                    while (inputStream.read(buffer).also { readLength = it } != -1) {
                        raf.write(buffer, 0, readLength)
                        downloaded += readLength
                        if (total > 0) {
                            // Long division truncates, e.g. 1999 of 2000 bytes gives 99.
                            val progress = (100 * downloaded / total)
                            listener.onProgress(progress)
                        }
                    }
                    val newFile = getFile(url)
                    // A leftover final file is removed first, since createNewFile returns false
                    // when the file already exists.
                    newFile.delete()
                    // onComplete fires only when createNewFile succeeds; otherwise this download
                    // ends without a callback.
                    if (newFile.createNewFile()) {
                        saveFile.renameTo(newFile)
                        listener.onComplete(newFile.absolutePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onError(e.localizedMessage)
                } finally {
                    // Errors while closing are printed and otherwise ignored.
                    try {
                        inputStream?.close()
                        bis?.close()
                        raf?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * POSTs compactId as JSON with the user's access token in Authorization. Unlike the other
     * overload, an existing final file is kept and the body goes to the next free numbered name.
     */
    fun download(url: String, compactId: String, listener: DownloadListener) {
        val contentType = "application/zip"
        var vFile = getFile(url)
        if (vFile.exists() && vFile.length() > 1) {
            // Keep the existing file and download into a numbered copy
            val fileName = vFile.name
            // Example: "a.pdf" becomes "a(1).pdf". downloadedBytes is taken from that copy's
            // temp file.
            vFile = uniqueFile(fileName, 1)
            downloadedBytes = File(getDirectoryPath(), vFile.name + ".temp").length()
        } else {
            downloadedBytes = getDownloadedLength(url)
        }
        // The body is CompactIdBean(compactId) serialized by JsonUtils.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(CompactIdBean(compactId)))
        call = OkHttpClient().newCall(
            Request.Builder()
                .post(requestBody)
                .url(url)
                .header("RANGE", "bytes=$downloadedBytes-")
                .header("Content-Type", contentType)
                .header("Authorization", UserPrefs.accessToken)
                .build()
        )
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onFailure(e.localizedMessage)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.body()?.close()
                    listener.onError("HTTP ${response.code()}")
                    return
                }
                // As in the other overload, a non-206 reply is written from offset 0.
                if (response.code() != 206) downloadedBytes = 0
                val contentLength = response.body()!!.contentLength()
                if (contentLength == 0L) {
                    // vFile may be the numbered copy chosen above.
                    listener.onComplete(vFile.absolutePath)
                    return
                }
                listener.onStart(contentLength + downloadedBytes)

                var inputStream: InputStream? = null
                var raf: RandomAccessFile? = null
                var bis: BufferedInputStream? = null
                val buffer = ByteArray(2048)
                var downloaded = downloadedBytes
                val total = if (contentLength >= 0) contentLength + downloadedBytes else -1L

                try {
                    inputStream = response.body()!!.byteStream()
                    bis = BufferedInputStream(inputStream)
                    // The temp name follows vFile, so a numbered copy such as "a(1).pdf" is
                    // written to "a(1).pdf.temp".
                    val saveFile = File(getDirectoryPath(), vFile.name + ".temp")
                    raf = RandomAccessFile(saveFile, "rwd")
                    raf.seek(downloadedBytes)
                    var readLength: Int = 0
                    while (inputStream.read(buffer).also { readLength = it } != -1) {
                        raf.write(buffer, 0, readLength)
                        downloaded += readLength
                        if (total > 0) {
                            val progress = (100 * downloaded / total)
                            listener.onProgress(progress)
                        }
                    }
                    // Deleting first lets createNewFile succeed when an old copy exists.
                    vFile.delete()
                    if (vFile.createNewFile()) {
                        saveFile.renameTo(vFile)
                        listener.onComplete(vFile.absolutePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onError(e.localizedMessage)
                } finally {
                    try {
                        inputStream?.close()
                        bis?.close()
                        raf?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Creates AppConfig.appDir with mkdir, which makes only the last directory level, and returns
     * its absolute path; every file path built here goes through it.
     */
    private fun getDirectoryPath(): String {
        val file = File(AppConfig.appDir)
        if (!file.exists()) {
            file.mkdir()
        }
        return file.absolutePath
    }

    private fun getTempFile(url: String): File {
        return File(getDirectoryPath(), "${extractFileName(url)}.temp")
    }

    private fun getFile(url: String): File {
        return File(getDirectoryPath(), extractFileName(url))
    }

    /**
     * The length is 0 when no temp file exists, so a fresh download starts from byte 0.
     */
    private fun getDownloadedLength(url: String) = getTempFile(url).length()

    /**
     * Example: with an empty fileName, a URL ending in "/files/a.pdf" yields "a.pdf", and a URL
     * ending in "/" yields an empty name.
     */
    private fun extractFileName(url: String) = if (fileName.isEmpty()) {
        url.substring(url.lastIndexOf("/") + 1, url.length)
    } else {
        fileName
    }

    // Inserts "(num)" before each "." until a name is found that is free or empty
    private fun uniqueFile(name: String, num: Int): File {
        // Each try starts again from the given name, so "a.pdf" leads to "a(1).pdf", then
        // "a(2).pdf"; with several dots, "a.b.pdf" and 1 give "a(1).b(1).pdf".
        val newName = name.replace(".", "($num).")
        val newFile = File(getDirectoryPath(), newName)
        return if (newFile.exists() && newFile.length() > 0) {
            uniqueFile(name, num + 1)
        } else {
            newFile
        }
    }
}
