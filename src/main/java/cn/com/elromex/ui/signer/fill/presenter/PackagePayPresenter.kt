/*
 * Presenter for buying a sign package. It has two injected models: PackageOrderModel serves order,
 * package and payment calls, and UserInfoModel serves coupons only. Each method composes its
 * stream with LifecycleUtils.bindToLifecycle using the view's activity. Failures go to a different
 * view method per call: showWarning, showMessage, showError, showErrorCode or showNotice.
 * submitPackageOrder is the only method that reads a status code from the response instead of
 * treating any emitted value as success.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.PackageOrderSubmintBean
import cn.com.elromex.base.bean.WXpayBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.model.UserInfoModel
import cn.com.elromex.ui.signer.fill.contract.PackageOrderContract
import cn.com.elromex.ui.signer.fill.model.PackageOrderModel
import javax.inject.Inject

class PackagePayPresenter(view: PackageOrderContract.PackageOrderView): BasePresenter<PackageOrderContract.PackageOrderView>(view){

    @Inject
    lateinit var packagePayModel: PackageOrderModel

    @Inject
    lateinit var myModel: UserInfoModel

    /**
     * This method opens no loading dialog, and failures go to showWarning.
     */
    fun loadPackageOrder(id:String){
        packagePayModel.initOrder(id).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({order -> view.showOrder(order)}, {throwable -> view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), throwable))})
    }
    fun loadSignPackage(id: String){
        view.showLoaddingDilog()
        packagePayModel.getSignPackageDetail(id)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({bean -> view.hideLoaddingDilog()
                view.showSignPackage(bean)},{throwable -> view.hideLoaddingDilog()
                view.showMessage(ErrorMessages.toUserMessage(view.getActivity(), throwable))})
    }
    fun loadCouponRecords(){
        // Always passes the fixed argument 1 to getEnableCouponList.
        myModel.getEnableCouponList(1).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({beanList -> view.showCoupons(beanList)},{throwable -> view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))})
    }
    fun submitPackageOrder(bean: PackageOrderSubmintBean){
        view.showLoaddingDilog()
        packagePayModel.submitOrder(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({result -> view.hideLoaddingDilog()
                    // The result is checked in order: null, then isSuccess, then code 6110, then
                    // any other result with result.msg as the message.
                    when{
                        result == null -> view.showErrorCode(0,"暂无数据！")
                        result.isSuccess -> {
                            val data = result.data
                            // A successful result with null data reaches no view method.
                            if (data != null){
                                view.showPayOrder(data)
                            }
                        }
                        // Code 6110 maps to showErrorCode(-1, "") instead of the server message,
                        // while every other failure path passes code 0.
                        result.code == 6110 -> view.showErrorCode(-1,"")
                        else -> view.showErrorCode(0,result.msg)
                    }
                },{throwable -> view.hideLoaddingDilog()
                val message = ErrorMessages.toUserMessage(view.getActivity(), throwable)
                // Stream errors also use showErrorCode with code 0, so the view sees them the same
                // way as a failed result.
                view.showErrorCode(0, message)})
    }

    fun submitWxPay(bean: WXpayBean){
        view.showLoaddingDilog()
        // The data from createWxPayOrder goes to showWxPayData, and failures go to showNotice.
        packagePayModel.createWxPayOrder(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe({data -> view.hideLoaddingDilog()
                view.showWxPayData(data)},{throwable -> view.hideLoaddingDilog()
                view.showNotice(ErrorMessages.toUserMessage(view.getActivity(), throwable))})
    }
}
