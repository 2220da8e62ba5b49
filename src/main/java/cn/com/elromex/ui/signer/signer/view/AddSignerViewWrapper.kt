package cn.com.elromex.ui.signer.signer.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.signer.contract.AddSignerContract

class AddSignerViewWrapper(private val view: LoadingView) {
    fun provideView(): AddSignerContract.View2 {
        // This is an unchecked cast. It throws ClassCastException unless the LoadingView also
        // implements AddSignerContract.View2.
        return this.view as AddSignerContract.View2
    }
}
