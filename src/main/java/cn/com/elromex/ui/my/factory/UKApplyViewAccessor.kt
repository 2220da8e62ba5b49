/*
 * Keeps the constructor's LoadingView and returns it as UkeyOrderContract.UkeyOrderView; any other
 * view type throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.UkeyOrderContract

class UKApplyViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): UkeyOrderContract.UkeyOrderView {
        return view as UkeyOrderContract.UkeyOrderView
    }
}
