package cn.com.elromex.ui.activation.viewwrap

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.activation.contract.ActivationContract

class UkeyActivationViewAccessor(view: LoadingView) {
    private var view: LoadingView?

    init {
        this.view = view
    }

    /**
     * The cast throws if the LoadingView passed in does not implement ActivationContract.ActivationView.
     */
    fun getView(): ActivationContract.ActivationView {
        return view as ActivationContract.ActivationView
    }
}
