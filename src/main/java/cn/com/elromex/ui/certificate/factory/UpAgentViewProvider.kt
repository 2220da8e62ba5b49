package cn.com.elromex.ui.certificate.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.certificate.contract.UpAgentContract

class UpAgentViewProvider(private var view: LoadingView) {
    fun getView(): UpAgentContract.View2 {
        // The LoadingView passed in must also implement UpAgentContract.View2, or this throws
        // ClassCastException.
        return view as UpAgentContract.View2
    }
}
