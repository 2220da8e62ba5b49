/*
 * Keeps the constructor's LoadingView and returns it as UkeySealContract.UkeySealView; any other
 * view type throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.UkeySealContract

class EditUKeySealViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): UkeySealContract.UkeySealView {
        return view as UkeySealContract.UkeySealView
    }
}
