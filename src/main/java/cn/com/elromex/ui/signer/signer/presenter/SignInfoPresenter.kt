/*
 * Sends signer information and signature-field requests through SignerModel and passes each
 * outcome to the View2 view. Each method opens one request from the model, passes it through
 * LifecycleUtils with the view's activity, and then subscribes with a success handler and an error
 * handler. Any thrown error is turned into user-facing text by ErrorMessages before it reaches the
 * view. signerModel is lateinit, so it must be assigned before either method is called, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package cn.com.elromex.ui.signer.signer.presenter

import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.contract.SignerContract
import cn.com.elromex.ui.signer.signer.model.SignerModel

class SignInfoPresenter(view: SignerContract.View2) : BasePresenter<SignerContract.View2>(view) {

    lateinit var signerModel: SignerModel

    /**
     * The string emitted by addSignerInfo goes to the view unchanged, and failures go to
     * showInfoError rather than showFieldError.
     */
    fun submitSignInfo(bean: SignInfoBean) {
        signerModel.addSignerInfo(bean)
                .compose(LifecycleUtils.bindToLifecycle<String>(view.getActivity()))
                .subscribe(
                        { s -> view.showSignInfoResult(s) },
                        { throwable -> view.showInfoError(ErrorMessages.toUserMessage(view.getActivity(), throwable)) }
                )
    }

    /**
     * Unlike submitSignInfo, success here delivers a wrapped Result, so one of three paths is
     * taken: null data, a failure flag, or the result payload.
     */
    fun signField(bean: SignatureFieldBean) {
        signerModel.addSignerField(bean)
                .compose(LifecycleUtils.bindToLifecycle<Result<SignResultBean>>(view.getActivity()))
                .subscribe(
                        { signResultBeanResult ->
                            if (null == signResultBeanResult) {
                                view.showFieldError("数据为空！")
                            } else if (!signResultBeanResult.isSuccess) {
                                // A result flagged as unsuccessful shows the server's msg through
                                // the same showFieldError used for thrown errors.
                                view.showFieldError(signResultBeanResult.msg)
                            } else {
                                view.showSignResult(signResultBeanResult.data as SignResultBean)
                            }
                        },
                        { throwable -> view.showFieldError(ErrorMessages.toUserMessage(view.getActivity(), throwable)) }
                )
    }

}
