/*
 * Drives the contract-notice screen: each method starts a request on one of the two injected
 * models and routes its success value, or a user-readable error message built by ErrorMessages,
 * back to the screen. Listing, deletion and read-marking report through dedicated view callbacks,
 * while the position lookup wraps its request in the loading dialog and hands the result to a
 * callback supplied by the caller instead of the view.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.CompactNotice
import cn.com.elromex.base.bean.CompactNoticeResult
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.NoticePageBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.CompactNoticeContract
import cn.com.elromex.ui.my.model.CompactNoticeModel
import cn.com.elromex.ui.signer.signer.model.CreateModel
import cn.com.elromex.utils.DetailPosCallback
import cn.com.elromex.view.MessageToast
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Both models are field-injected, so any call before injection throws
 * UninitializedPropertyAccessException. Every request is bound to view.getActivity()'s lifecycle.
 */
class ContractNoticePresenter: BasePresenter<CompactNoticeContract.CompactNoticeView> {
    @Inject
    lateinit var contractNoticeModel: CompactNoticeModel

    @Inject
    lateinit var createModel: CreateModel

    constructor(view: CompactNoticeContract.CompactNoticeView): super(view) {}

    /**
     * The success lambda's parameter, also named bean, shadows the request argument; inside that
     * handler it is the CompactNoticeResult.
     */
    fun loadNotices(bean: NoticePageBean) {
        contractNoticeModel.getContractNotices(bean)
            .compose(LifecycleUtils.bindToLifecycle<CompactNoticeResult>(view.getActivity()))
            .subscribe(Consumer { bean ->
                view.showNoticeList(bean)
            }, Consumer { error -> view.showNoticeListError(ErrorMessages.toUserMessage(view.getActivity(), error)) })
    }

    fun deleteNotices(bean: ArrayList<String>) {
        contractNoticeModel.deleteNotices(bean)
            .compose(LifecycleUtils.bindToLifecycle<Boolean>(view.getActivity()))
            .subscribe(Consumer { bean ->
                view.onDeleteResult(bean)
            }, Consumer { error -> view.showDeleteError(ErrorMessages.toUserMessage(view.getActivity(), error)) })
    }

    /**
     * Failures here go to the general showNoticeMessage rather than to a read-specific error
     * callback.
     */
    fun markNoticesRead(bean: CompactNotice) {
        contractNoticeModel.readCompactNotice(bean)
            .compose(LifecycleUtils.bindToLifecycle<Boolean>(view.getActivity()))
            .subscribe(Consumer { bean -> view.onReadResult(bean) }, Consumer { error -> view.showNoticeMessage(ErrorMessages.toUserMessage(view.getActivity(), error)) })
    }

    /**
     * The dialog opens before the request starts, and each handler hides it before doing anything
     * else; if the lifecycle binding ends the stream first, neither handler runs.
     */
    fun loadDetailPos(compactId: String, callback: DetailPosCallback) {
        view.showLoaddingDilog()
        createModel.getContractPosition(compactId)
            .compose(LifecycleUtils.bindToLifecycle<DetailPosBean>(view.getActivity()))
            .subscribe(Consumer { bean ->
                view.hideLoaddingDilog()
                // The position goes to the callback passed by the caller, not to the view.
                callback.onDetailPos(bean)
            }, Consumer { error ->
                view.hideLoaddingDilog()
                // Failures surface as a MessageToast instead of through a view error method.
                MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), error))
            })
    }
}
