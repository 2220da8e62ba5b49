package cn.com.elromex.ui.contract.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.contract.model.TemplateModel
import cn.com.elromex.ui.contract.view.TemplateContract
import cn.com.elromex.view.MessageToast

/**
 * Presenter for template contracts. signModel is a TemplateModel despite its name, and it must be
 * assigned before either call.
 */
class TemplateContractPresenter(view: TemplateContract.View2) : BasePresenter<TemplateContract.View2>(view) {

    lateinit var signModel: TemplateModel

    fun loadDetail(compactId: String) {
        refView!!.showLoaddingDilog()
        signModel.getSignatureDetail(compactId)
                .compose(LifecycleUtils.bindToLifecycle3(refView!!.getActivity()))
                .subscribe(
                        Consumer { bean ->
                            refView!!.hideLoaddingDilog()
                            refView!!.showDetailPos(bean)
                        },
                        Consumer { throwable ->
                            refView!!.hideLoaddingDilog()
                            MessageToast.show(ErrorMessages.toUserMessage(refView!!.getActivity(), throwable))
                        })
    }

    /**
     * Unlike loadDetail, this shows no loading dialog. A failure is only shown as a toast.
     */
    fun loadTemplateDetail(compactId: String) {
        signModel.getTemplateDetail(compactId)
                .compose(LifecycleUtils.bindToLifecycle3(refView!!.getActivity()))
                .subscribe(
                        Consumer { detailBean -> refView!!.showTemplateDetail(detailBean) },
                        Consumer { throwable -> MessageToast.show(ErrorMessages.toUserMessage(refView!!.getActivity(), throwable)) })
    }
}
