package cn.com.elromex.ui.login.base

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.login.contract.LoginContract

/**
 * Holds a LoadingView and exposes it as LoginContract.View.
 */
class LoginViewHolder(view: LoadingView) {
    private val view: LoadingView

    init {
        this.view = view
    }

    fun getView(): LoginContract.View {
        // Throws ClassCastException unless the held view also implements LoginContract.View.
        return view as LoginContract.View
    }


}
