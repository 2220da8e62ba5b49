package cn.com.elromex.ui.certificate.model

import a.a.l

import cn.com.elromex.base.ApiService
import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.library.rx.transformer.RxSchedulers

import d.w

class CertificateUploadModel constructor(private val service: ApiService) : BaseRepository<ApiService>(service) {

    /**
     * Goes to the enterprise certificate upload endpoint with the same ioMain and dataTransformer
     * chain as orders.
     */
    fun uploadCertificate(file: w.b_2): l<CertificateFilePath> {
        return service.uploadEnterpriseCertificateFile(file)
                .a(RxSchedulers.ioMain())
                .a(dataTransformer())
    }
}
