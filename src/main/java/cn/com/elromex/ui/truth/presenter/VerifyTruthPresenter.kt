/*
 * Sends a verification request through the model and delivers the outcome to the view: the result
 * bean goes to showVerifyResult, and any error, converted by ErrorMessages, goes to showError.
 * Before subscribing, the stream passes through LifecycleUtils.bindToLifecycle for the view's
 * activity.
 */
package cn.com.elromex.ui.truth.presenter

import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer

import cn.com.elromex.base.bean.VerifyFileBean
import cn.com.elromex.base.bean.VerifySignFileBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.truth.contract.VerifyTruthContract
import cn.com.elromex.ui.truth.model.VerifyTruthModel

class VerifyTruthPresenter(view: VerifyTruthContract.View2) : BasePresenter<VerifyTruthContract.View2>(view) {


    /**
     * Has no default, so verify throws UninitializedPropertyAccessException unless this is
     * assigned first.
     */
    lateinit var verifyTruthModel: VerifyTruthModel

    fun verify(bean: VerifyFileBean) {
        // Errors reach showError only after ErrorMessages converts them.
        verifyTruthModel.verifyFile(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { bean -> view.showVerifyResult(bean)
                }, Consumer { throwable ->
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }
}
