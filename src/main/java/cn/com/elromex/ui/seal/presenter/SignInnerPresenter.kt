/*
 * Drives the signature list fragment by sending loads and deletions to the injected model, binding
 * streams to the fragment's lifecycle and turning outcomes into view callbacks. A failed load
 * reports code -1 through onError, and a failed delete reports through showError.
 */
package cn.com.elromex.ui.seal.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.seal.contract.SignInnerContract
import cn.com.elromex.ui.seal.model.SignInnerModel

/**
 * Presenter of the signature list fragment.
 */
class SignInnerPresenter(view: SignInnerContract.View) :
    BasePresenter<SignInnerContract.View>(view) {

    lateinit var signInnerModel: SignInnerModel

    fun loadSignList(status: String, pageSize: String, pageNum: String) {
        // The model decides on each call whether status is used, so this presenter passes it
        // through either way.
        signInnerModel.loadSignList(status, pageSize, pageNum, "06")
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(
                { signBean -> view.showList(signBean) },
                { throwable ->
                    val ctx = view.asFragment().requireContext()
                    view.onError(-1, ErrorMessages.toUserMessage(ctx, throwable))
                },
            )
    }

    /**
     * The model's result flag goes to the view as is, and no list reload happens here.
     */
    fun deleteSign(pictrueId: String) {
        signInnerModel.deleteSign(pictrueId)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(
                { status -> view.onDeleteResult(status) },
                { throwable ->
                    val ctx = view.asFragment().requireContext()
                    view.showError(ErrorMessages.toUserMessage(ctx, throwable))
                },
            )
    }

}
