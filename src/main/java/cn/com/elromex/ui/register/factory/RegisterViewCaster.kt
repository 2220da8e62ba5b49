package cn.com.elromex.ui.register.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.register.contract.RegisterContract

/**
 * 转换mvpview为RegisterContract.View2
 */
class RegisterViewCaster(private var view: LoadingView) {
    /**
     * The cast throws ClassCastException if view does not implement RegisterContract.View2.
     */
    fun getView(): RegisterContract.View2 = view as RegisterContract.View2
}
