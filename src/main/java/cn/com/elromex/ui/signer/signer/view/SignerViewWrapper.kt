package cn.com.elromex.ui.signer.signer.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.signer.contract.SignerContract

class SignerViewWrapper(private val view: LoadingView) {
    fun asSignerView(): SignerContract.View {
        // This is an unchecked cast. It throws ClassCastException unless the LoadingView also
        // implements SignerContract.View.
        return this.view as SignerContract.View
    }
}
