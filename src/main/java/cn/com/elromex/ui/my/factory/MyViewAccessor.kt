/*
 * Keeps the constructor's LoadingView and returns it as UserInfoContract.UserInfoView; any other
 * view type throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.UserInfoContract

class MyViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): UserInfoContract.UserInfoView {
        return view as UserInfoContract.UserInfoView
    }
}
