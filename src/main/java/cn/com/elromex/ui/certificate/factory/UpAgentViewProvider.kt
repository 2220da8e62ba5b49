package cn.com.elromex.ui.certificate.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.certificate.contract.UpAgentContract

class UpAgentViewProvider(private var view: LoadingView) {
    fun getView(): UpAgentContract.View {
        // The LoadingView passed in must also implement UpAgentContract.View, or this throws
        // ClassCastException.
        return view as UpAgentContract.View
    }
}
