/*
 * Runs the sign screens: it uploads a sign picture, saves a sign, loads a sign order, binds a
 * defined sign to an order and saves a personal order draft. SignModel serves the first four calls
 * and CertificateOrderModel the last. Both are lateinit and must be set before use. Every request
 * is composed with the activity lifecycle binding, and each turns its errors into user text with
 * ErrorMessages.toUserMessage before sending them to its own view method.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.AddSignBean
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.bean.SignDefinedBean
import cn.com.elromex.base.bean.SignPictBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.certificate.model.CertificateOrderModel
import cn.com.elromex.ui.my.contract.SignContract
import cn.com.elromex.ui.my.model.SignModel

class SignPresenter (view: SignContract.SignView) : BasePresenter<SignContract.SignView>(view) {
    lateinit var createSignModel: SignModel
    lateinit var certificateModel: CertificateOrderModel

    /**
     * Upload the sign picture.
     * */
    fun submitSignPicture(bean:SignPictBean){
        createSignModel.uploadCloudSign(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showSignSeal(it)
                        },{
                            // Each call sends its error text to its own view method. Upload
                            // failures go to showUploadError, not to a shared message method.
                            view.showUploadError(ErrorMessages.toUserMessage(view.getActivity(),it))
                        })

    }

    /**
     * Add a sign; the returned text is not used.
     * */
    fun  addSign(bean: AddSignBean){
        createSignModel.saveCloudSign(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            // The response value is ignored. Any successful save reports the
                            // add result as true.
                            view.onAddSignResult(true)
                        },{
                            // Add failures go to showSignMessage, and success never reports false,
                            // so the view learns of a failure only through this text.
                            view.showSignMessage(ErrorMessages.toUserMessage(view.getActivity(),it))
                        })
    }

    /**
     * Load the sign order.
     * */
    fun loadSignOrder(){
        // initPersonUkeyOrder is called on SignModel here, while the seal flow uses
        // UkeyModel.initUkeyOrder.
        createSignModel.initPersonUkeyOrder()
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showSignOrder(it)
                        },{
                            view.showSignOrderError(ErrorMessages.toUserMessage(view.getActivity(),it))
                        })
    }

    fun submitDefinedSign(bean: SignDefinedBean){
        // Like submitPersonalOrder, this shows the loading dialog first and hides it in both
        // callbacks before the view sees the result or error. The upload, add and load calls show
        // no dialog.
        view.showLoaddingDilog()
        createSignModel.bindSignToOrder(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onDefinedSignResult(it)
                },{
                    view.hideLoaddingDilog()
                    // Defined-sign failures go to showOrderMessage, not to showSignMessage.
                    view.showOrderMessage(ErrorMessages.toUserMessage(view.getActivity(),it))
                })
    }

    fun submitPersonalOrder(bean: PersonalOrderInfo){
        view.showLoaddingDilog()
        // The draft is saved through savePersonalOrderDraft on CertificateOrderModel, the same
        // model type that SealPresenter uses with saveOrderDraft.
        certificateModel.savePersonalOrderDraft(bean)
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
