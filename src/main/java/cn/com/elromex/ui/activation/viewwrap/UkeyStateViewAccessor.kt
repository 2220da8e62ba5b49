package cn.com.elromex.ui.activation.viewwrap

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.activation.contract.UkeyStateContract

class UkeyStateViewAccessor(view: LoadingView) {
    private var view: LoadingView?

    init {
        this.view = view
    }

    /**
     * Throws a cast exception unless the view implements UkeyStateContract.View.
     */
    fun getView(): UkeyStateContract.View {
        return view as UkeyStateContract.View
    }
}
