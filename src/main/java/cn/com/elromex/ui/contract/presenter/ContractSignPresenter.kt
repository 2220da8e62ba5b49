/*
 * Presents a contract-signing screen: each action calls one of three models, binds the resulting
 * stream to the view's activity, and routes the outcome to view callbacks, a caller-supplied
 * callback or a toast. Methods that show a loading dialog hide it in both the success and the
 * error consumer, so a result always closes it. signContract maps failure codes onto showError
 * and, for one code, also turns off stored fingerprint settings. The three models are lateinit and
 * must be assigned before the methods that use them run.
 */
package cn.com.elromex.ui.contract.presenter

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.SignPack
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.contract.model.SignModel
import cn.com.elromex.ui.contract.model.TemplateModel
import cn.com.elromex.ui.contract.view.SignContract
import cn.com.elromex.ui.signer.signer.model.CreateModel
import cn.com.elromex.utils.DetailPosCallback
import cn.com.elromex.utils.FingerStore
import cn.com.elromex.view.MessageToast

class ContractSignPresenter(view: SignContract.View2) : BasePresenter<SignContract.View2>(view) {

    /**
     * Used by loadDetail, signContract and verifyContract; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signModel: SignModel
    /**
     * Used only by loadDetailWithCallback.
     */
    lateinit var createModel: CreateModel
    /**
     * Used only by loadTemplateDetail.
     */
    lateinit var templateModel: TemplateModel

    fun loadDetail(compactId: String) {
        view.showLoaddingDilog()
        signModel.getSignatureDetail(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        Consumer { bean ->
                            view.hideLoaddingDilog()
                            view.showDetailPos(bean)
                        },
                        Consumer { throwable ->
                            view.hideLoaddingDilog()
                            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                        }
                )
    }

    /**
     * Unlike the other loads, this binds with bindUntilDestroy. allowRetry only matters for code
     * 2054. When it is false, the first branch shows the message with code 0. When it is true, the
     * result skips to the final branch, which also shows the message with code 0.
     */
    fun signContract(signPack: SignPack, allowRetry: Boolean) {
        view.showLoaddingDilog(false)
        signModel.commitSignature(signPack)
                .compose(LifecycleUtils.bindUntilDestroy(view.getActivity()))
                .subscribe(
                        Consumer { signResultBeanResult ->
                            view.hideLoaddingDilog()
                            // An empty result is reported with code -1, the same code the error
                            // consumer uses for failed requests.
                            if (signResultBeanResult == null) {
                                view.showError(-1, "数据为空！")
                                return@Consumer
                            }
                            when {
                                !signResultBeanResult.isSuccess -> {
                                    // Branches are tested top to bottom, and the first match wins.
                                    when {
                                        !allowRetry && signResultBeanResult.code == 2054 -> view.showError(0, signResultBeanResult.msg)
                                        // For 2031, 2007 and 20330 the code itself goes to the
                                        // view with an empty message, leaving the text to the
                                        // view; every other failure passes code 0 and the server's
                                        // msg.
                                        signResultBeanResult.code == 2031 -> view.showError(signResultBeanResult.code, "")
                                        signResultBeanResult.code == 2007 -> view.showError(signResultBeanResult.code, "")
                                        signResultBeanResult.code == 20330 -> view.showError(signResultBeanResult.code, "")
                                        signResultBeanResult.code == 2601 -> {
                                            view.showError(0, signResultBeanResult.msg)
                                            //关闭设置
                                            val fingerBean = FingerStore.load()
                                            // With no stored fingerprint settings only the message
                                            // is shown; otherwise both the login and sign flags
                                            // are cleared and saved back.
                                            if (fingerBean != null) {
                                                fingerBean.supportLogin = false
                                                fingerBean.supportSign = false
                                                FingerStore.save(fingerBean)
                                            }
                                        }

                                        else -> view.showError(0, signResultBeanResult.msg)
                                    }
                                }
                                else -> view.showSignResult(signResultBeanResult.data as SignResultBean)
                            }
                        },
                        Consumer { throwable ->
                            view.hideLoaddingDilog()
                            view.showError(-1, ErrorMessages.toUserMessage(view.getActivity(), throwable))
                        }
                )
    }

    /**
     * Shows no loading dialog; success and failure go to the dedicated verify callbacks instead of
     * a toast.
     */
    fun verifyContract(verify: VerifyBean) {
        signModel.getVerification(verify)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        Consumer { success -> view.showVerifyResult(success) },
                        Consumer { throwable -> view.showVerifyError(ErrorMessages.toUserMessage(view.getActivity(), throwable)) }
                )
    }

    /**
     * Reads positions from createModel and hands them to the given callback rather than the view;
     * the dialog is still shown and hidden here.
     */
    fun loadDetailWithCallback(compactId: String, callback: DetailPosCallback) {
        view.showLoaddingDilog()
        createModel.getContractPosition(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        Consumer { detailPosBean ->
                            view.hideLoaddingDilog()
                            callback.onDetailPos(detailPosBean)
                        },
                        Consumer { throwable ->
                            view.hideLoaddingDilog()
                            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                        })
    }

    /**
     * No loading dialog is shown, and failures only toast.
     */
    fun loadTemplateDetail(compactId: String) {
        templateModel.getTemplateDetail(compactId)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        Consumer { detailBean -> view.showTemplateDetail(detailBean) },
                        Consumer { throwable -> MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), throwable)) }
                )
    }
}
