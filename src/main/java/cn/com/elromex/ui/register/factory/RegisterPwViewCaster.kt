package cn.com.elromex.ui.register.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.register.contract.RegisterPwContract

class RegisterPwViewCaster (private var view: LoadingView){
    /**
     * The cast throws ClassCastException if view does not implement RegisterPwContract.View2.
     */
    fun getView(): RegisterPwContract.View2 = view as RegisterPwContract.View2
}
