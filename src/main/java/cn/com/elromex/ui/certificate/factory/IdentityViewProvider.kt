package cn.com.elromex.ui.certificate.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.certificate.contract.IdentityContract

class IdentityViewProvider(private var view: LoadingView) {
    fun getView(): IdentityContract.View2 {
        // The LoadingView passed in must also implement IdentityContract.View2, or this throws
        // ClassCastException.
        return view as IdentityContract.View2
    }
}
