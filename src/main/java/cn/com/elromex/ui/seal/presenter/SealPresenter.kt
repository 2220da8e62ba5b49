/*
 * Serves the seal activity by loading seal pages through one model and signature pages through
 * another, each bound to the activity's lifecycle. Both loads report to the same showList and
 * showError callbacks, and the activity itself supplies the context for the error message.
 */
package cn.com.elromex.ui.seal.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.seal.contract.SealContract
import cn.com.elromex.ui.seal.model.SealInnerModel
import cn.com.elromex.ui.seal.model.SignInnerModel

/**
 * Presenter of the seal activity, loading both seal and signature lists.
 */
class SealPresenter(view: SealContract.View) : BasePresenter<SealContract.View>(view) {

    /**
     * Both models are lateinit and must be set before the matching load is called.
     */
    lateinit var signInnerModel: SignInnerModel

    lateinit var sealInnerModel: SealInnerModel

    fun loadSealList(pageSize: String, pageNum: String) {
        sealInnerModel.loadSealList(pageSize, pageNum, "03")
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(
                { signBean -> view.showList(signBean) },
                { throwable ->
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                },
            )
    }

    fun loadSignList(status: String, pageSize: String, pageNum: String) {
        // Status and paging come from the caller, and only the picture-type argument is fixed
        // here.
        signInnerModel.loadSignList(status, pageSize, pageNum, "02")
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(
                { signBean -> view.showList(signBean) },
                { throwable ->
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                },
            )
    }

}
