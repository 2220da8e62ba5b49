/*
 * Loads a template contract's signature positions and its template detail through the one model,
 * binding each stream to the view's activity. Failures from either call become a toast built by
 * ErrorMessages.
 */
package cn.com.elromex.ui.contract.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.contract.model.TemplateModel
import cn.com.elromex.ui.contract.view.TemplateContract
import cn.com.elromex.view.MessageToast

/**
 * Presenter for template contracts. templateModel must be assigned before either call.
 */
class TemplateContractPresenter(view: TemplateContract.View2) : BasePresenter<TemplateContract.View2>(view) {

    lateinit var templateModel: TemplateModel

    fun loadDetail(compactId: String) {
        // Hidden again in both consumers, so success and failure each close the dialog.
        view.showLoaddingDilog()
        // Uses getSignatureDetail on the template model rather than on a signing model.
        templateModel.getSignatureDetail(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        Consumer { bean ->
                            view.hideLoaddingDilog()
                            view.showDetailPos(bean)
                        },
                        Consumer { throwable ->
                            view.hideLoaddingDilog()
                            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                        })
    }

    /**
     * Runs without a loading dialog, so nothing needs hiding on either path; the result goes
     * straight to showTemplateDetail.
     */
    fun loadTemplateDetail(compactId: String) {
        templateModel.getTemplateDetail(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        Consumer { detailBean -> view.showTemplateDetail(detailBean) },
                        Consumer { throwable -> MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable)) })
    }
}
