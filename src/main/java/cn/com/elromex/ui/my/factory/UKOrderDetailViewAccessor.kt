/*
 * Keeps the constructor's LoadingView and returns it as PayContract.PayView; a view not
 * implementing it throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.PayContract

class UKOrderDetailViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): PayContract.PayView {
        return view as PayContract.PayView
    }
}
