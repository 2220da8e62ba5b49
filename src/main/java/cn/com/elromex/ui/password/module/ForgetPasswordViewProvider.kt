package cn.com.elromex.ui.password.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.password.contract.ForgetPasswordContract

class ForgetPasswordViewProvider(private var view: LoadingView) {
    fun getView(): ForgetPasswordContract.View2 {
        // The LoadingView given must also implement ForgetPasswordContract.View2, or this cast
        // throws ClassCastException.
        return view as ForgetPasswordContract.View2
    }
}
