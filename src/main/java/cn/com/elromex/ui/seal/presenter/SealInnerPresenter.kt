/*
 * Drives the seal list fragment by forwarding page requests and deletions to the injected model,
 * binding each stream to the fragment's lifecycle and turning results into view callbacks. Load
 * failures reach onError with code -1, while delete failures go to showError, both with a message
 * built from the fragment's context.
 */
package cn.com.elromex.ui.seal.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.seal.contract.SealInnerContract
import cn.com.elromex.ui.seal.model.SealInnerModel

/**
 * Presenter of the seal list fragment.
 */
class SealInnerPresenter(view: SealInnerContract.View) :
    BasePresenter<SealInnerContract.View>(view) {

    /**
     * This must be assigned before any method runs, or the lateinit access throws.
     */
    lateinit var sealInnerModel: SealInnerModel

    fun loadSealList(pageSize: String, pageNum: String) {
        sealInnerModel.loadSealList(pageSize, pageNum, "05")
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(
                { signBean -> view.showList(signBean) },
                { throwable ->
                    val ctx = view.asFragment().requireContext()
                    view.onError(-1, ErrorMessages.toUserMessage(ctx, throwable))
                },
            )
    }

    fun deleteSeal(sealId: String) {
        sealInnerModel.deleteSeal(sealId)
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
