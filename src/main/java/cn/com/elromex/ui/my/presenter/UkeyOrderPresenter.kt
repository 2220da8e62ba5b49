/*
 * Drives the fragment-based order list: it pages apply orders, cancels orders, requests WeChat
 * payment data and checks enterprise or personal payment state, sending each result or error
 * message to UkeyOrderContract.UkeyOrderView. ApplyOrderModel serves the first three calls and
 * PaymentStateModel the state checks, so both fields must be set before the matching methods run.
 * Error text is built with the fragment's requireContext(), which needs the fragment attached.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.ApplyOrderListBean
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.bean.WXpayData
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.UkeyOrderContract
import cn.com.elromex.ui.my.model.ApplyOrderModel
import cn.com.elromex.ui.signer.fill.model.PaymentStateModel
import cn.com.elromex.view.MessageToast

class UkeyOrderPresenter(view:UkeyOrderContract.UkeyOrderView):BasePresenter<UkeyOrderContract.UkeyOrderView>(view) {
    lateinit var ukApplyModel:ApplyOrderModel
    lateinit var ukOrderStateModel:PaymentStateModel

    fun loadApplyOrders(pageNum:String,pageSize:String){
        // Each request is composed with bindToLifecycle on view.asFragment(), so its results
        // follow that fragment's lifecycle.
        ukApplyModel.getApplyList(pageNum,pageSize).compose(
                LifecycleUtils.bindToLifecycle<ApplyOrderListBean>(
                        view.asFragment())).subscribe({
            view.showApplyOrders(it)
        }) {
            // List failures go to showApplyOrdersError, so the view decides how to present them.
            view.showApplyOrdersError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
        }

    }

    /**
     * Reports the Boolean from the model to onCancelOrderResult. Failures go to a toast instead of
     * the view, and no loading dialog is shown here.
     */
    fun cancelOrder(orderNum:String,orderType:String){
        ukApplyModel.cancelOrder(orderNum,orderType).compose(
                LifecycleUtils.bindToLifecycle<Boolean>(
                        view.asFragment())).subscribe({
            view.onCancelOrderResult(it)
        }) {
            MessageToast.show(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
        }
    }

    /**
     * 微信支付获取支付凭证
     */
    fun requestWxPay(bean: WXpayBean) {
        // The three payment calls show a loading dialog first and hide it in both the success and
        // the error callback before passing anything on, so the dialog closes however the request
        // ends.
        view.showLoaddingDilog()
        ukApplyModel.createWXpayOrder(bean).compose(
                LifecycleUtils.bindToLifecycle<WXpayData>(view.asFragment())).subscribe({
            view.hideLoaddingDilog()
            view.showWechatPayData(it)
        }) {
            view.hideLoaddingDilog()
            // Unlike the payment state queries below, a WeChat order failure is passed to the view
            // instead of shown as a toast.
            view.showOrderError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
        }
    }

    /**
     * 查询企业支付结果
     */
    fun loadEnterpriseOrder(orderNo: String) {
        view.showLoaddingDilog()
        ukOrderStateModel.getEnterprisePayState(orderNo).compose(
                LifecycleUtils.bindToLifecycle<EnterpriseUkeyOrder>(view.asFragment()))
                .subscribe({
                    view.hideLoaddingDilog()
                    view.showEnterpriseUkeyOrder(it)
                }) {
            view.hideLoaddingDilog()
            MessageToast.show(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
        }
    }

    /**
     * 查询个人支付结果
     */
    fun loadPersonOrder(orderNo: String) {
        view.showLoaddingDilog()
        ukOrderStateModel.getPersonPayState(orderNo).compose(
                LifecycleUtils.bindToLifecycle<PersonUkeyOrder>(view.asFragment())).subscribe({
            view.hideLoaddingDilog()
            view.showPersonUkeyOrder(it)
        }) {
            view.hideLoaddingDilog()
            MessageToast.show(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
        }
    }
}
