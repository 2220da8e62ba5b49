/*
 * Keeps the constructor's LoadingView and returns it as SealContract.SealView; a view not
 * implementing it throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.SealContract

class CreateSealViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): SealContract.SealView {
        return view as SealContract.SealView
    }
}
