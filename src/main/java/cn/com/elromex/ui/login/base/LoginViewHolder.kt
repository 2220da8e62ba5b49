package cn.com.elromex.ui.login.base

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.login.contract.LoginContract

/**
 * Holds a LoadingView and exposes it as LoginContract.View2.
 */
class LoginViewHolder(view: LoadingView) {
    private val view: LoadingView

    init {
        this.view = view
    }

    fun getView(): LoginContract.View2 {
        // Throws ClassCastException unless the held view also implements LoginContract.View2.
        return view as LoginContract.View2
    }


}
