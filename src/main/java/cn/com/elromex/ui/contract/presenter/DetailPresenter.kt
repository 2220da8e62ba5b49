/*
 * Backs the contract detail screen: it loads one contract's detail and sends urge or delete
 * requests for that contract. Each request is bound to the activity's lifecycle through
 * LifecycleUtils, and the activity also serves as the Context for ErrorMessages. Every method
 * shows the loading dialog first and hides it on both success and failure. Detail failures appear
 * as a toast, while urge and delete failures go to their own error callbacks on the view.
 */
package cn.com.elromex.ui.contract.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.contract.model.DetailModel
import cn.com.elromex.ui.contract.view.DetailContract
import cn.com.elromex.ui.home.model.OperateModel
import cn.com.elromex.view.MessageToast
import javax.inject.Inject

class DetailPresenter(view: DetailContract.View2) : BasePresenter<DetailContract.View2>(view) {

    @Inject
    lateinit var detailModel: DetailModel
    /**
     * Both models are injected after construction, so they must be set before any method runs.
     */
    @Inject
    lateinit var operateModel: OperateModel

    /**
     * 加载详情
     */
    fun loadDetail(compactId: String) {
        view.showLoaddingDilog()
        // This presenter binds to the activity, while ContainPresenter binds to its fragment.
        detailModel.getContractDetail(compactId).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer { bean ->
                    view.hideLoaddingDilog()
                    view.showDetail(bean)
                }, Consumer { throwable ->
                    view.hideLoaddingDilog()
                    val message = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                    MessageToast.show(message!!)
                })
    }

    /**
     * Sends the urge request through OperateModel and reports through the urge methods of the
     * view.
     */
    fun urgeCompact(compactId: String) {
        view.showLoaddingDilog()
        // This matches the urge flow of ContainPresenter, except that the activity provides the
        // lifecycle and the context.
        operateModel.urgeContracts(compactId).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.hideLoaddingDilog()
                    view.showUrgeResult(it)
                }, Consumer {
                    view.hideLoaddingDilog()
                    val message = ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.showUrgeError(message)
                })
    }

    /**
     * Sends the delete request through OperateModel and reports through the delete methods of the
     * view.
     */
    fun deleteCompact(compactId: String) {
        view.showLoaddingDilog()
        // The view receives the delete result as a String, and deletion fails through
        // showDeleteError, so it is kept apart from urge errors.
        operateModel.deleteContracts(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(Consumer {
                    view.hideLoaddingDilog()
                    view.showDeleteResult(it)
                }, Consumer {
                    view.hideLoaddingDilog()
                    val message = ErrorMessages.toUserMessage(view.getActivity(), it)
                    view.showDeleteError(message)
                })
    }
}
