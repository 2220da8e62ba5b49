package cn.com.elromex.ui.activation.viewwrap

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.activation.contract.AuthContract

class UkeyStateViewAccessor(view: LoadingView) {
    private var view: LoadingView?

    init {
        this.view = view
    }

    /**
     * Throws a cast exception unless the view implements AuthContract.AuthView.
     */
    fun getView(): AuthContract.AuthView {
        return view as AuthContract.AuthView
    }
}
