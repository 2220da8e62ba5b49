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

/**
 * Submits and loads template fill fields and adds signature fields. Both lateinit models must be
 * set before any call.
 */
class FillPresenter(view: TemplateFillContract.View2) : BasePresenter<TemplateFillContract.View2>(view) {

    lateinit var templateFillModel: TemplateFillModel
    lateinit var signerModel: SignerModel

    fun submitFields(fileds: TemplateFields) {
        mView.showLoaddingDilog()
        templateFillModel.fillTemplateFields(fileds)
            .compose(LifecycleUtils.bindToLifecycle(mView.getActivity()))
            .subscribe(Consumer { data ->
                mView.showLoading(data)
            }, Consumer { throwable ->
                mView.hideLoaddingDilog()
                mView.showWarning(ErrorMessages.toUserMessage(mView.getActivity(), throwable))
            })
    }

    fun loadFillFields(compactId: String) {
        templateFillModel.getFillFieldInfo(compactId)
            .compose(LifecycleUtils.bindToLifecycle(mView.getActivity()))
            .subscribe(Consumer { data ->
                mView.hideLoaddingDilog()
                mView.showFillFieldInfo(data)
            }, Consumer { throwable ->
                mView.hideLoaddingDilog()
                // A failed field load is reported through showInfo.
                mView.showInfo(ErrorMessages.toUserMessage(mView.getActivity(), throwable))
            })
    }

    fun signField(bean: SignatureFieldBean) {
        mView.showLoaddingDilog()
        signerModel.addSignerField(bean)
            .compose(LifecycleUtils.bindToLifecycle(mView.getActivity()))
            .subscribe(Consumer { data ->
                mView.hideLoaddingDilog()
                // A delivered response can still be null or flagged as failed. Each case is
                // reported before data.data is read.
                if (data == null) {
                    mView.showError("数据为空！")
                } else if (!data.isSuccess) {
                    mView.showError(data.msg)
                } else {
                    // The cast throws ClassCastException if data.data holds any other type.
                    mView.showSignResult(data.data as SignResultBean)
                }
            }, Consumer { throwable ->
                mView.hideLoaddingDilog()
                mView.showError(ErrorMessages.toUserMessage(mView.getActivity(), throwable))
            })
    }
}
