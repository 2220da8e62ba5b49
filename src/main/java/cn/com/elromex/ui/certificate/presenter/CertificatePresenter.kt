/*
 * Drives the certificate screen. Uploads and draft saves go through the injected models and are
 * bound to the activity's lifecycle, with results and errors reported to View2. downloadFile uses
 * OkHttp directly and resumes a download by range request into a version-prefixed .temp file in
 * the app directory, then renames that file to its final name. Each downloadFile call replaces
 * call and fileOffset.
 */
package cn.com.elromex.ui.certificate.presenter

import io.reactivex.functions.Consumer

import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.bindToLifecycle
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.certificate.contract.CertificateContract
import cn.com.elromex.ui.certificate.model.CertificateOrderModel
import cn.com.elromex.ui.certificate.model.CertificateUploadModel

import okhttp3.Request
import okhttp3.Response
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

import javax.inject.Inject

class CertificatePresenter constructor(view: CertificateContract.View2) : BasePresenter<CertificateContract.View2>(view) {
    /**
     * This and certificateModel must be injected before use, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var upAgentModel: CertificateUploadModel

    @Inject
    lateinit var certificateModel: CertificateOrderModel

    private var call: okhttp3.Call? = null

    /**
     * No loading dialog is shown here, and errors become user text via
     * ErrorMessages.toUserMessage.
     */
    fun uploadFile(file: MultipartBody.Part) {
        upAgentModel.uploadCertificate(file)
                .compose(view.getActivity().bindToLifecycle<CertificateFilePath>())
                .subscribe(Consumer<CertificateFilePath> { value -> view.showUploadResult(value) },
                        Consumer<Throwable> { e -> view.showUploadError(ErrorMessages.toUserMessage(view.getActivity(), e)) })
    }

    fun saveOrderDraft(bean: OrderInfoBean) {
        // The dialog opens before the request, and both callbacks close it before reporting.
        view.showLoaddingDilog()
        certificateModel.saveOrderDraft(bean)
                .compose(view.getActivity().bindToLifecycle<Boolean>())
                .subscribe(Consumer<Boolean> { view.hideLoaddingDilog(); view.showOrderResult(it) }, Consumer<Throwable> { e -> view.hideLoaddingDilog(); view.showOrderError(ErrorMessages.toUserMessage(view.getActivity(), e)) })
    }

    fun savePersonalOrderDraft(bean: PersonalOrderInfo) {
        view.showLoaddingDilog()
        certificateModel.savePersonalOrderDraft(bean)
                .compose(view.getActivity().bindToLifecycle<Boolean>())
                .subscribe(Consumer<Boolean> { view.hideLoaddingDilog() ;view.showOrderResult(it) }, Consumer<Throwable> {
                    e -> view.hideLoaddingDilog() ;view.showOrderError(ErrorMessages.toUserMessage(view.getActivity(), e)) })
    }

    /**
     * Holds the temp file's length when the latest download began, which is the byte offset it
     * resumes from.
     */
    var fileOffset: Long = 0
        private set

    private val downloadDir: String
        get() {

            // mkdir creates only the last path level, so the parent of appDir must already exist.
            val dir = File(AppConfig.Companion.appDir)
            if (!dir.exists()) {
                dir.mkdir()
            }
            return dir.absolutePath
        }


    private fun getTempFile(version: Int, url: String): File {
        // Builds the name from the version, the text after the last '/', and ".temp", e.g. 3 and
        // .../cert.pdf give 3cert.pdf.temp, and a url with no '/' is used whole.
        return File(downloadDir, "$version${url.substring(url.lastIndexOf("/") + 1, url.length)}.temp")
    }

    private fun getFinalFile(version: Int, url: String): File {
        return File(downloadDir, "$version${url.substring(url.lastIndexOf("/") + 1, url.length)}")
    }

    private fun getTempLength(version: Int, url: String): Long {
        // File.length() is 0 for a missing file, so a fresh download starts at offset 0.
        return getTempFile(version, url).length()
    }

    fun downloadFile(version: Int, url: String) {
        val file = getFinalFile(version, url)
        // A final file longer than 1 byte counts as complete, and no request is made.
        if (file.exists() && file.length() > 1) {
            view.showFilePath(file.absolutePath)
            return
        }

        // resume from the end of a previously written temp file
        val offset = getTempLength(version, url)
        fileOffset = offset

        // Requests from the temp length onward, e.g. 1000 gives bytes=1000-, and since header
        // names are case-insensitive, RANGE acts as Range.
        call = OkHttpClient().newCall(
                Request.Builder()
                        .url(url)
                        .header("RANGE", "bytes=$offset-")
                        .build())

        // Both callbacks run on an OkHttp background thread, so the view methods below are called
        // off the main thread.
        call?.enqueue(object : Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                if (!response.isSuccessful) {
                    response.body()?.close()
                    view.showDownloadError(response.message())
                    return
                }
                // A full response (not 206) is written from the start of the temp file.
                val start = if (response.code() == 206) offset else 0L
                val body = response.body()
                val contentLength = body!!.contentLength()
                // Nothing left to send, so the temp file is moved to the final path without writing.
                if (contentLength == 0L) {
                    body.close()
                    val finalFile = getFinalFile(version, url)
                    getTempFile(version, url).renameTo(finalFile)
                    view.showFilePath(finalFile.absolutePath)
                    return
                }


                view.setTotalLength(start + contentLength)

                var inputStream: InputStream? = null
                var bis: BufferedInputStream? = null
                var randomFile: RandomAccessFile? = null
                val buffer = ByteArray(2048)
                var len = 0
                var total = start
                // contentLength() is -1 when unknown, which turns off progress reports; otherwise,
                // e.g. start 1000 plus 4000 body bytes gives 5000.
                val totalLength = if (contentLength >= 0) contentLength + start else -1L
                try {
                    inputStream = response.body()!!.byteStream()
                    bis = BufferedInputStream(inputStream)

                    val tempFile = getTempFile(version, url)
                    // Mode "rwd" writes each content update synchronously to storage, and
                    // seek(start) places resumed bytes after the existing ones.
                    randomFile = RandomAccessFile(tempFile, "rwd")
                    randomFile.seek(start)
                    while (inputStream!!.read(buffer).also { len = it } != -1) {

                        randomFile.write(buffer, 0, len)
                        total += len
                        // total includes start, so e.g. 2500 of 5000 bytes reports 50 even on the
                        // first chunk of a resumed download.
                        if (totalLength > 0) view.showProgress((100 * total / totalLength))
                    }

                    val finalFile = getFinalFile(version, url)
                    // A leftover final file of 0 or 1 byte is replaced; the path is reported only
                    // if the rename succeeds.
                    finalFile.delete()
                    if (tempFile.renameTo(finalFile)) {
                        view.showFilePath(finalFile.absolutePath)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception while reading, writing or renaming is reported as a download
                    // error.
                    view.showDownloadError(e.localizedMessage)
                } finally {
                    // Close errors are only printed and never reach the view.
                    try {
                        inputStream?.close()
                        bis?.close()
                        randomFile?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // Connection-level errors and cancellation arrive here.
                view.showDownloadFailure(e.localizedMessage)
            }
        })


    }




}
