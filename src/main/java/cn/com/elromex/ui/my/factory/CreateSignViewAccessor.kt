/*
 * Keeps the constructor's LoadingView and returns it as SignContract.SignView; a view not
 * implementing it throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.SignContract

class CreateSignViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): SignContract.SignView {
        return view as SignContract.SignView
    }
}
