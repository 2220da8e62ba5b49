/*
 * Drives the contract signing screen by calling three models and pushing their results into a
 * CreateContract.View2. Each method opens one request, passes it through LifecycleUtils with the
 * view's activity, and subscribes with a success handler and an error handler. The loading,
 * temporary-submit and field-signing calls show a loading dialog first and hide it in both
 * handlers, so it is dismissed on either outcome. Errors are turned into text by ErrorMessages and
 * shown either as a toast or through a view method, depending on the call. signField also writes
 * to FingerStore when a failure carries code 2601.
 */
package cn.com.elromex.ui.signer.signer.presenter

import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureDetailBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.bean.TemporaryBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.contract.model.TemplateModel
import cn.com.elromex.ui.signer.signer.contract.CreateContract
import cn.com.elromex.ui.signer.signer.model.CreateModel
import cn.com.elromex.ui.signer.signer.model.SignerModel
import cn.com.elromex.utils.FingerStore
import cn.com.elromex.view.MessageToast

class SignPresenter(view: CreateContract.View2) : BasePresenter<CreateContract.View2>(view) {

    /**
     * All three models are lateinit and must be assigned before use: signField needs signerModel,
     * loadTemplate needs templateModel, and the other methods need createModel.
     */
    lateinit var signerModel: SignerModel

    lateinit var createModel: CreateModel

    lateinit var templateModel: TemplateModel

    /**
     * Fetches the position data for the given contract id. A failure only hides the dialog and
     * shows a toast, so the view gets no error callback.
     */
    fun loadDetail(compactId: String) {
        view.showLoaddingDilog()
        createModel.getContractPosition(compactId)
                .compose(LifecycleUtils.bindToLifecycle<DetailPosBean>(view.getActivity()))
                .subscribe(
                        { detailPosBean ->
                            view.hideLoaddingDilog()
                            view.showContractPosition(detailPosBean)
                        },
                        { throwable ->
                            view.hideLoaddingDilog()
                            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                        }
                )
    }

    /**
     * No loading dialog is shown here, and the error handler does not use the throwable; it just
     * calls showError.
     */
    fun loadSignature(pictureCode: String) {
        createModel.getSignatureDetail(pictureCode)
                .compose(LifecycleUtils.bindToLifecycle<SignatureDetailBean>(view.getActivity()))
                .subscribe(
                        { signatureDetailBean -> view.showSignatureDetail(signatureDetailBean) },
                        {
                            view.showError("")
                        }
                )
    }

    //签约提交
    fun submitTemporary(bean: TemporaryBean) {
        view.showLoaddingDilog()
        // Success hands the SignResultBean straight to showSignResult, because unlike signField
        // there is no Result wrapper to check.
        createModel.addTemporaryField(bean)
                .compose(LifecycleUtils.bindToLifecycle<SignResultBean>(view.getActivity()))
                .subscribe(
                        { signResultBean ->
                            view.hideLoaddingDilog()
                            view.showSignResult(signResultBean)
                        },
                        { throwable ->
                            view.hideLoaddingDilog()
                            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                        }
                )
    }

    fun signField(bean: SignatureFieldBean) {
        // The loading dialog is shown with false here, while the other calls use the no-argument
        // form.
        view.showLoaddingDilog(false)
        signerModel.addSignerField(bean)
                .compose(LifecycleUtils.bindUntilDestroy(view.getActivity()))
                .subscribe(
                        { result ->
                            view.hideLoaddingDilog()
                            // Status codes sent to the view are -1 for null data or a thrown
                            // error, 0 with the server message for most failures, and the server's
                            // own code for 2031, 2007 and 20330. For example, a failure with code
                            // 2601 gives showStatus(0, msg) and then clears fingerprint support,
                            // while code 2007 gives showStatus(2007, "").
                            if (null == result) {
                                view.showStatus(-1, "数据为空！")
                            } else if (!result.isSuccess) {
                                // these codes are passed on to the view without a message
                                if (result.code != 2031
                                        && result.code != 2007
                                        && result.code != 20330) {
                                    view.showStatus(0, result.msg)
                                    // Code 2601 is checked inside the ordinary-failure branch, so
                                    // the status message is shown before the fingerprint settings
                                    // change.
                                    if (result.code == 2601) {
                                        // disable fingerprint login and signing
                                        val bean = FingerStore.load()
                                        // If FingerStore.load returns null, nothing is saved.
                                        // Otherwise both flags are cleared and the same bean is
                                        // written back.
                                        if (null != bean) {
                                            bean.supportLogin = false
                                            bean.supportSign = false
                                            FingerStore.save(bean)
                                        }
                                    }
                                } else {
                                    view.showStatus(result.code, "")
                                }
                            } else {
                                // Success goes to showTemporaryFieldResult here, not to
                                // showSignResult as in SignInfoPresenter.signField.
                                view.showTemporaryFieldResult(result.data as SignResultBean)
                            }
                        },
                        { throwable ->
                            view.hideLoaddingDilog()
                            // A thrown error uses status -1, the same as null data, but carries
                            // the converted message.
                            view.showStatus(-1, ErrorMessages.toUserMessage(view.getActivity(), throwable))
                        }
                )
    }

    /**
     * Emits a Boolean verification outcome, and errors go to showVerifyError. Neither path shows a
     * loading dialog.
     */
    fun verifySignature(verify: VerifyBean) {
        createModel.getVerification(verify)
                .compose(LifecycleUtils.bindToLifecycle<Boolean>(view.getActivity()))
                .subscribe(
                        { aBoolean -> view.showVerifyResult(aBoolean) },
                        { throwable -> view.showVerifyError(ErrorMessages.toUserMessage(view.getActivity(), throwable)) }
                )
    }

    /**
     * 加载合同模板
     */
    fun loadTemplate(compactId: String) {
        // The contract id is passed to TemplateModel. Only success reaches the view, while
        // failures show a toast.
        templateModel.getTemplateDetail(compactId)
                .compose(LifecycleUtils.bindToLifecycle<TemplateDetailBean>(view.getActivity()))
                .subscribe(
                        { templateDetailBean -> view.showTemplateDetail(templateDetailBean) },
                        { throwable -> MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable)) }
                )
    }

}
