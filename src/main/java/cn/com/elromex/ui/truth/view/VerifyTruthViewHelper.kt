package cn.com.elromex.ui.truth.view

import cn.com.elromex.base.mvp.ActivityMvpView
import cn.com.elromex.ui.truth.contract.VerifyTruthContract

class VerifyTruthViewHelper(view: ActivityMvpView) {

    /**
     * The cast in contractView throws ClassCastException when this view lacks the contract.
     */
    private var view: ActivityMvpView = view

    // The held view is expected to implement the verify-truth contract.
    val contractView: VerifyTruthContract.View2
        get() = view as VerifyTruthContract.View2

}
