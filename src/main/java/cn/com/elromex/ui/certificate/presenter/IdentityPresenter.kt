/*
 * Drives the personal identity step: it uploads an identity file through one model and saves order
 * drafts through another, then reports each outcome to the view. Both models are lateinit, so they
 * must be assigned before any method runs. Each request is composed with a LifecycleUtils
 * transformer built from the view's activity. Errors are turned into user text by ErrorMessages
 * before they reach the view. Only the two submit methods show a loading dialog, and they hide it
 * in both the success and the error branch.
 */
package cn.com.elromex.ui.certificate.presenter

import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.certificate.model.CertificateOrderModel
import cn.com.elromex.ui.certificate.model.CertificateUploadModel
import cn.com.elromex.ui.certificate.contract.IdentityContract
import okhttp3.MultipartBody

/**
 * 个人身份上传 Presenter
 */
class IdentityPresenter(view: IdentityContract.View2): BasePresenter<IdentityContract.View2>(view) {

    lateinit var identityModel: CertificateUploadModel
    lateinit var certificateModel: CertificateOrderModel

    /**
     * No loading dialog is shown here; the view hears back only through onUploadSuccess or
     * onUploadFailed.
     */
    fun uploadIdentity(file: MultipartBody.Part) {
        identityModel.uploadCertificate(file)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({
                view.onUploadSuccess(it)
            },{
                view.onUploadFailed(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }

    fun submitOrder(bean: OrderInfoBean) {
        view.showLoaddingDilog()
        certificateModel.saveOrderDraft(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.goNextStep(it)
                },{
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), it))
                })
    }

    fun submitPersonalOrder(bean: PersonalOrderInfo) {
        view.showLoaddingDilog()
        certificateModel.savePersonalOrderDraft(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.goNextStep(it)
                },{
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), it))
                })
    }
}
