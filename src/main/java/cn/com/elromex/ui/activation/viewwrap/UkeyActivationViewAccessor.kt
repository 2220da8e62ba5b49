package cn.com.elromex.ui.activation.viewwrap

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.activation.contract.UkeyActivationContract

class UkeyActivationViewAccessor(view: LoadingView) {
    private var view: LoadingView?

    init {
        this.view = view
    }

    /**
     * The cast throws if the LoadingView passed in does not implement UkeyActivationContract.View.
     */
    fun getView(): UkeyActivationContract.View {
        return view as UkeyActivationContract.View
    }
}
