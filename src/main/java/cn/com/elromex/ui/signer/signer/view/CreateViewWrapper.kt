package cn.com.elromex.ui.signer.signer.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.signer.contract.CreateContract

class CreateViewWrapper(private val view: LoadingView) {
    fun provideView(): CreateContract.View2 {
        // This is an unchecked cast. It throws ClassCastException unless the LoadingView also
        // implements CreateContract.View2.
        return this.view as CreateContract.View2
    }
}
