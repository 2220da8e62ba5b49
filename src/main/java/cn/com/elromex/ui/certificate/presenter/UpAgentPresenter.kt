/*
 * Handles the authorization-material step with the same flow as the other upload presenters:
 * upAgentModel uploads the file, certificateModel saves an OrderInfoBean draft, and each outcome
 * reaches the view. Errors are mapped to user text through ErrorMessages using the view's
 * activity. Both models are lateinit and must be set before use.
 */
package cn.com.elromex.ui.certificate.presenter

import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.certificate.model.CertificateOrderModel
import cn.com.elromex.ui.certificate.model.CertificateUploadModel
import cn.com.elromex.ui.certificate.contract.UpAgentContract
import okhttp3.MultipartBody

/**
 * 上传授权材料 Presenter
 */

class UpAgentPresenter(view: UpAgentContract.View2) : BasePresenter<UpAgentContract.View2>(view) {
    lateinit var upAgentModel: CertificateUploadModel
    lateinit var certificateModel: CertificateOrderModel

    /**
     * The upload runs without a loading dialog; a failure goes to onUploadFailure as a message
     * string.
     */
    fun uploadUpAgent(file: MultipartBody.Part) {
        upAgentModel.uploadCertificate(file)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.onUploadSuccess(it)
                },{
                    view.onUploadFailure(ErrorMessages.toUserMessage(view.getActivity(), it))
                })
    }

    /**
     * Hides the dialog in both branches before forwarding the result.
     */
    fun submitOrder(bean: OrderInfoBean) {
        view.showLoaddingDilog()
        certificateModel.saveOrderDraft(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onSubmitSuccess(it)
                },{
                    view.hideLoaddingDilog()
                    view.onSubmitFailure(ErrorMessages.toUserMessage(view.getActivity(), it))
                })
    }
}
