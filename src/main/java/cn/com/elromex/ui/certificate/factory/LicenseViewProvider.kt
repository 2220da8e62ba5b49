package cn.com.elromex.ui.certificate.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.certificate.contract.LicenseContract

class LicenseViewProvider(private var view: LoadingView) {


    fun getView(): LicenseContract.View2 {
        // The LoadingView passed in must also implement LicenseContract.View2, or this throws
        // ClassCastException.
        return view as LicenseContract.View2
    }
}
