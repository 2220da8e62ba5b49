/*
 * Stores the LoadingView given at construction and returns it cast to
 * MessageDetailContract.MessageDetailView, throwing ClassCastException when it does not match.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.MessageDetailContract

class MsgDetailViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): MessageDetailContract.MessageDetailView {
        return view as MessageDetailContract.MessageDetailView
    }
}
