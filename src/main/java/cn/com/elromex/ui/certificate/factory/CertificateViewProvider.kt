package cn.com.elromex.ui.certificate.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.certificate.contract.CertificateContract

class CertificateViewProvider(private var view: LoadingView) {

    fun getView(): CertificateContract.View2 {
        // The LoadingView passed in must also implement CertificateContract.View2, or this throws
        // ClassCastException.
        return view as CertificateContract.View2
    }
}
