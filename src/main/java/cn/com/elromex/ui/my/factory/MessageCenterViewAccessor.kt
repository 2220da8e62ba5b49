/*
 * Keeps the constructor's LoadingView and returns it as MessageContract.MessageView; any other
 * view type throws ClassCastException.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.MessageContract

class MessageCenterViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): MessageContract.MessageView {
        return view as MessageContract.MessageView
    }
}
