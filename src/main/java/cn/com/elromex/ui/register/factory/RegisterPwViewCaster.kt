package cn.com.elromex.ui.register.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.register.contract.RegisterPwContract

class RegisterPwViewCaster (private var view: LoadingView){
    /**
     * The cast throws ClassCastException if view does not implement RegisterPwContract.View.
     */
    fun getView(): RegisterPwContract.View = view as RegisterPwContract.View
}
