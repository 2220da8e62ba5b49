package cn.com.elromex.ui.password.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.password.contract.ResetPasswordContract

class ResetPasswordViewProvider(private var view: LoadingView) {
    fun getView(): ResetPasswordContract.View2 {
        // The LoadingView given must also implement ResetPasswordContract.View2, or this cast
        // throws ClassCastException.
        return view as ResetPasswordContract.View2
    }
}
