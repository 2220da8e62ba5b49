/*
 * Stores the LoadingView given at construction and returns it cast to
 * MessageListContract.MessageListView, throwing ClassCastException when it does not match.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.MessageListContract

class MessageViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): MessageListContract.MessageListView {
        return view as MessageListContract.MessageListView
    }
}
