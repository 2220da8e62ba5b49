/*
 * Drives the order payment screen: it fetches the fee and the UKey price, submits enterprise or
 * personal orders, saves drafts, creates a Wx pay order and lists usable coupons. Each outcome is
 * reported to the UKeyOrderView. Each method calls one of three lateinit models, binds the stream
 * to the view's activity through LifecycleUtils, and maps success to one view callback and failure
 * to a message from ErrorMessages. Errors go to different callbacks per method: showMessage,
 * showErrorCode, showError, showWarning, showNotice or showInfo. loadUKeyPrice and loadCoupons run
 * without the loading dialog; every other method opens it first and closes it on both paths.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.EnterpriseOrder
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrder
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.certificate.model.CertificateOrderModel
import cn.com.elromex.ui.my.model.UserInfoModel
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract.UKeyOrderView
import cn.com.elromex.ui.signer.fill.model.OrderFeeModel

class PayPresenter(view: UKeyOrderView) : BasePresenter<UKeyOrderView>(view) {

    /**
     * Backs loadOrderFee, createWxPay and loadUKeyPrice.
     */
    lateinit var ukeyOrderModel: OrderFeeModel

    /**
     * Backs order submission and draft saving.
     */
    lateinit var certificateModel: CertificateOrderModel

    /**
     * Used only by loadCoupons; like the other two models it is lateinit and throws
     * UninitializedPropertyAccessException if read before assignment.
     */
    lateinit var myModel: UserInfoModel


    /**
     * orderNo is passed unchanged to getOrderAmount, and the fee it returns reaches showOrderFee
     * as received.
     */
    fun loadOrderFee(orderNo: String) {
        view.showLoaddingDilog()
        ukeyOrderModel.getOrderAmount(orderNo)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.showOrderFee(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            view.showMessage(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }


    fun submitEnterpriseOrder(bean: EnterpriseOrder) {
        view.showLoaddingDilog()
        certificateModel.submitEnterpriseOrder(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onSubmitOrderSuccess(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            // The code passed to showErrorCode is always 0 here, whatever the
                            // throwable; UKeyStatePresenter instead picks 0 or -1 by error type.
                            view.showErrorCode(0, ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }


    /**
     * Mirrors submitEnterpriseOrder, including the fixed 0 error code, but sends a PersonalOrder
     * through submitPersonalOrder.
     */
    fun submitPersonalOrder(bean: PersonalOrder) {
        view.showLoaddingDilog()
        certificateModel.submitPersonalOrder(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onSubmitOrderSuccess(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            view.showErrorCode(0, ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }


    fun createWxPay(bean: WXpayBean) {
        view.showLoaddingDilog()
        ukeyOrderModel.createWxPayOrder(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.showWxPayData(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            view.showError(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }

    /**
     * Runs without the loading dialog; creditCode goes unchanged to getUkeyPrice, and a failure is
     * shown through showWarning.
     */
    fun loadUKeyPrice(creditCode: String) {
        ukeyOrderModel.getUkeyPrice(creditCode)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showUKeyPrice(it)
                        },
                        {
                            view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }


    /**
     * Makes the same save call as AddressPresenter.submitOrderInfo, but a failure here goes to
     * showNotice rather than showWarning.
     */
    fun submitOrderInfo(bean: OrderInfoBean) {
        view.showLoaddingDilog()
        certificateModel.saveOrderDraft(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.hideLoaddingDilog()
                            view.onSaveDraftSuccess(it)
                        },
                        {
                            view.hideLoaddingDilog()
                            view.showNotice(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }

    fun loadCoupons() {
        // The argument 2 is passed to getEnableCouponList as it stands; no dialog is shown, and
        // failures go to showInfo.
        myModel.getEnableCouponList(2)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        {
                            view.showCoupons(it)
                        },
                        {
                            view.showInfo(ErrorMessages.toUserMessage(view.getActivity(), it))
                        }
                )
    }


}
