/*
 * Keeps the constructor's LoadingView and returns it as UkeyContract.UkeyView; a view not
 * implementing it throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.UkeyContract

class CreateUkeySealViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): UkeyContract.UkeyView {
        return view as UkeyContract.UkeyView
    }
}
