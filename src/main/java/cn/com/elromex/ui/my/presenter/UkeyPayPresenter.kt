/*
 * Runs the payment screen's order actions through ApplyOrderModel and PaymentStateModel and
 * reports them to PayContract.PayView: cancelling an order, requesting WeChat pay data, and
 * checking enterprise or personal payment state. The calls mirror UkeyOrderPresenter's but report
 * through PayView's on-prefixed callbacks, and cancelOrder here also uses the loading dialog.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.PayContract
import cn.com.elromex.ui.my.model.ApplyOrderModel
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel
import cn.com.elromex.view.MessageToast

/**
 * This presenter binds to view.getActivity() with bindToLifecycle and uses that activity directly as
 * the context for error text. Both models must be set before use.
 */
class UkeyPayPresenter(view: PayContract.PayView) : BasePresenter<PayContract.PayView>(view) {

    lateinit var ukApplyModel: ApplyOrderModel
    lateinit var ukOrderStateModel: PaymentStateModel

    fun cancelOrder(orderNum: String, orderType: String) {
        // Each of the four methods shows the loading dialog before subscribing and hides it first
        // in both callbacks. A new action must do the same, or the dialog stays open.
        view.showLoaddingDilog()
        ukApplyModel.cancelOrder(orderNum, orderType).compose(
                LifecycleUtils.bindToLifecycle<Boolean>(view.getActivity())).subscribe({
            view.hideLoaddingDilog()
            // The Boolean from cancelOrder reaches onCancelOrderResult unchanged, and the view
            // decides what it means.
            view.onCancelOrderResult(it)
        }) {
            view.hideLoaddingDilog()
            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), it))
        }
    }

    /**
     * 微信支付获取支付凭证
     */
    fun requestWxPay(bean: WXpayBean) {
        view.showLoaddingDilog()
        ukApplyModel.createWXpayOrder(bean).compose(
                LifecycleUtils.bindToLifecycle<WXpayData>(view.getActivity())).subscribe({
            view.hideLoaddingDilog()
            view.onWXpayResult(it)
        }) {
            view.hideLoaddingDilog()
            // Only the WeChat pay failure goes to a view callback; the other three methods show
            // failures as a toast.
            view.onWXpayError(ErrorMessages.toUserMessage(view.getActivity(), it))
        }
    }

    /**
     * 查询企业支付结果
     */
    fun loadEnterpriseOrder(orderNo: String) {
        view.showLoaddingDilog()
        // orderNo is passed unchanged. The enterprise and personal checks differ only in the model
        // call and the view callback.
        ukOrderStateModel.getEnterprisePayState(orderNo).compose(
                LifecycleUtils.bindToLifecycle<EnterpriseUkeyOrder>(view.getActivity()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.onEnterprisePayResult(it)
                }) {
                    view.hideLoaddingDilog()
                    MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), it))
                }
    }

    /**
     * 查询个人支付结果
     */
    fun loadPersonOrder(orderNo: String) {
        view.showLoaddingDilog()
        ukOrderStateModel.getPersonPayState(orderNo).compose(
                LifecycleUtils.bindToLifecycle<PersonUkeyOrder>(view.getActivity())).subscribe({
            view.hideLoaddingDilog()
            view.onPersonalPayResult(it)
        }) {
            view.hideLoaddingDilog()
            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), it))
        }
    }
}
