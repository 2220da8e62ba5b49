/*
 * Handles filling template fields and placing signatures. It submits field values, loads the
 * fields to fill for a compact, and adds a signature field through the signer model. Each request
 * is bound to the activity lifecycle, and errors are turned into user messages by ErrorMessages.
 * templateFillModel and signerModel are lateinit and must be assigned before use.
 */
package cn.com.elromex.ui.template.presenter2

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.bean.TemplateFields
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.model.SignerModel
import cn.com.elromex.ui.template.contract.TemplateFillContract
import cn.com.elromex.ui.template.model.TemplateFillModel

class FillPresenter(view: TemplateFillContract.View2) : BasePresenter<TemplateFillContract.View2>(view) {

    lateinit var templateFillModel: TemplateFillModel
    lateinit var signerModel: SignerModel

    fun submitFields(fileds: TemplateFields) {
        view.showLoaddingDilog()
        templateFillModel.fillTemplateFields(fileds)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.onSubmitFieldsSuccess(data)
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    /**
     * Failures here are reported through showInfo rather than showError or showWarning.
     */
    fun loadFillFields(compactId: String) {
        templateFillModel.getFillFieldInfo(compactId)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.hideLoaddingDilog()
                view.showFillFieldInfo(data)
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                view.showInfo(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    /**
     * Shows the loading dialog before calling the signer model, and both outcomes hide it before
     * anything else.
     */
    fun signField(bean: SignatureFieldBean) {
        view.showLoaddingDilog()
        signerModel.addSignerField(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.hideLoaddingDilog()
                // The response is checked in three steps. A null body shows a fixed error text,
                // and a body whose isSuccess is false shows its own msg. Only a successful body
                // has its data cast to SignResultBean and passed to showSignResult.
                if (data == null) {
                    view.showError("数据为空！")
                } else if (!data.isSuccess) {
                    view.showError(data.msg)
                } else {
                    view.showSignResult(data.data as SignResultBean)
                }
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }
}
