/*
 * Drives the fragment that shows the contract list. Each method calls an injected model, binds the
 * Observable to the fragment's lifecycle through LifecycleUtils, and sends success or failure to
 * the matching View2 callback or to a caller-supplied callback. ErrorMessages turns each throwable
 * into user text using the fragment's context. The urge, delete and sign-position calls show the
 * loading dialog before the request and hide it in both branches, while list loading shows no
 * dialog.
 */
package cn.com.elromex.ui.contract.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.contract.model.ContainModel
import cn.com.elromex.ui.contract.view.ContainContract
import cn.com.elromex.ui.home.model.OperateModel
import cn.com.elromex.ui.signer.signer.model.CreateModel
import cn.com.elromex.utils.DetailPosCallback
import cn.com.elromex.view.MessageToast
import javax.inject.Inject

class ContainPresenter(view: ContainContract.View2) : BasePresenter<ContainContract.View2>(view) {

    /**
     * The three models are set by injection after construction rather than through the
     * constructor. Calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var containModel: ContainModel
    @Inject
    lateinit var operateModel: OperateModel
    @Inject
    lateinit var createModel: CreateModel


    /**
     * 加载合同列表
     */
    fun loadContracts(blockStatusType: String, pageSize: String, pageNum: String, key: String) {

        // Page size and page number go to the model as the strings given, so any paging arithmetic
        // belongs to the caller.
        containModel.getContractList(blockStatusType, pageSize, pageNum, key)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe(Consumer { bean ->
                    view.showContracts(bean)
                }, Consumer { throwable ->
                    val message = ErrorMessages.toUserMessage(view.asFragment().requireContext(), throwable)
                    // List failures always report code -1, and only the message comes from the
                    // throwable.
                    view.showError(-1, message)
                })
    }


    /**
     * 催办合同
     */
    fun urgeCompact(compactId: String) {
        // The dialog is shown before subscribing, so both consumers must hide it or it stays on
        // screen.
        view.showLoaddingDilog()
        operateModel.urgeContracts(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe(Consumer {
                    view.hideLoaddingDilog()
                    // Urge results use the urge result and error callbacks of the view.
                    view.showUrgeResult(it)
                }, Consumer { throwable ->
                    view.hideLoaddingDilog()
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached to a context.
                    val message = ErrorMessages.toUserMessage(view.asFragment().requireContext(), throwable)
                    view.showUrgeError(message)
                })
    }

    /**
     * 合同删除
     */
    fun deleteCompact(compactId: String) {
        view.showLoaddingDilog()
        operateModel.deleteContracts(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe(Consumer {
                    view.hideLoaddingDilog()
                    // Delete results use the delete result and error callbacks, keeping them apart
                    // from urge.
                    view.showDeleteResult(it)
                }, Consumer { throwable ->
                    view.hideLoaddingDilog()
                    val message = ErrorMessages.toUserMessage(view.asFragment().requireContext(), throwable)
                    view.showDeleteError(message)
                })
    }

    /**
     * 获取合同待签名信息
     */
    fun loadSignPosition(compactId: String, callback: DetailPosCallback) {
        // The positions go to the caller's DetailPosCallback and not to the view, so each caller
        // decides the next step. On failure the callback is never invoked, and the user sees only
        // a toast.
        view.showLoaddingDilog()
        createModel.getContractPosition(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe(Consumer { bean ->
                    view.hideLoaddingDilog()
                    callback.onDetailPos(bean)
                }, Consumer {
                    view.hideLoaddingDilog()
                    val message = ErrorMessages.toUserMessage(view.asFragment().requireContext(), it)
                    MessageToast.show(message)
                })
    }
}
