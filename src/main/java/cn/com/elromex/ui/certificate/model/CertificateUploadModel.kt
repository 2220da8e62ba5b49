/*
 * Sends one multipart file part to the enterprise certificate upload endpoint, composed with
 * RxSchedulers.ioMain() and then the inherited dataTransformer(), yielding a CertificateFilePath
 * to which CertificatePresenter.uploadFile subscribes.
 */
package cn.com.elromex.ui.certificate.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.common.rx.RxSchedulers

import okhttp3.MultipartBody

class CertificateUploadModel constructor(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun uploadCertificate(file: MultipartBody.Part): Observable<CertificateFilePath> {
        return service.uploadEnterpriseCertificateFile(file)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }
}
