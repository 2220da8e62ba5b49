/*
 * Drives the seal order screens in four steps: it initialises a seal order, uploads a seal image,
 * binds a defined seal to an order and saves the order draft. Each step is a model call bound to
 * the activity lifecycle. UkeyModel handles the first three calls and CertificateOrderModel
 * handles the draft save. The two submit calls show a loading dialog before the request and hide
 * it in both the success and the error branch, so the dialog closes whichever way the response
 * ends.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.SealDefinedBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.certificate.model.CertificateOrderModel
import cn.com.elromex.ui.my.contract.UkeyContract
import cn.com.elromex.ui.my.model.SealModel
import cn.com.elromex.ui.my.model.UkeyModel

class SealPresenter (view: UkeyContract.UkeyView) : BasePresenter<UkeyContract.UkeyView>(view) {
    lateinit var sealModel: SealModel
    lateinit var certificateModel: CertificateOrderModel
    lateinit var createUkeySealModel: UkeyModel
    /**
     * UKey Order Inital
     * */
    fun loadSealOrder(){
        createUkeySealModel.initUkeyOrder()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showUkeyOrder(it)
                        },{
                            // Each call has its own error method: init failures go to
                            // showUkeyMessage, upload failures to showUploadError and defined-seal
                            // failures to showUkeyError.
                            view.showUkeyMessage(ErrorMessages.toUserMessage(view.getActivity(),it))
                        })
    }

    fun createUkeySeal(creditCode:String,width:String,height:String,file: okhttp3.MultipartBody.Part){
        createUkeySealModel.uploadUkey(creditCode,width,height,file)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showUkeySeal(it)
                        },{
                            view.showUploadError(ErrorMessages.toUserMessage(view.getActivity(),it))
                        })
    }

    /**
     * Process for defined seal.
     * */
    fun createDefinedSeal(bean: SealDefinedBean){
        // The dialog is shown before subscribing so that it covers the whole request, and each
        // callback hides it before passing on the result or the error.
        view.showLoaddingDilog()
        createUkeySealModel.bindUkeyToOrder(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onDefinedSealResult(it)
                        },{
                            view.hideLoaddingDilog()
                            view.showUkeyError(ErrorMessages.toUserMessage(view.getActivity(),it))
                        }
                )
    }

    /**
     * Submit the order info.
     * */
    fun submitSealOrder(bean:OrderInfoBean){
        view.showLoaddingDilog()
        // The draft is saved through CertificateOrderModel rather than the seal models, and its
        // errors go to showSubmitOrderError.
        certificateModel.saveOrderDraft(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onSubmitOrderResult(it)
                        },{
                            view.hideLoaddingDilog()
                            view.showSubmitOrderError(ErrorMessages.toUserMessage(view.getActivity(),it))
                        }
                )
    }
}
