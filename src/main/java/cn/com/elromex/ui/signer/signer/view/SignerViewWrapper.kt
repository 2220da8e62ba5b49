package cn.com.elromex.ui.signer.signer.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.signer.contract.SignerContract

class SignerViewWrapper(private val view: LoadingView) {
    fun provideView(): SignerContract.View2 {
        // This is an unchecked cast. It throws ClassCastException unless the LoadingView also
        // implements SignerContract.View2.
        return this.view as SignerContract.View2
    }
}
