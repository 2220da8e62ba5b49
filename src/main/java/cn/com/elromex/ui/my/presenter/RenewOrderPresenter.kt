/*
 * Loads one page of renewal orders through RenewOrderModel and passes the RenewOrderListBean or a
 * readable error to the view, bound to the view's fragment lifecycle.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.RenewOrderListBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.RenewOrderContract
import cn.com.elromex.ui.my.model.RenewOrderModel

class RenewOrderPresenter(view: RenewOrderContract.RenewOrderView):BasePresenter<RenewOrderContract.RenewOrderView>(view) {

    /**
     * Must be set before loadRenewOrders, because unset access throws.
     */
    lateinit var ukRenewalModel:RenewOrderModel

    fun loadRenewOrders(pageNum:String,pageSize:String){
        ukRenewalModel.getRenewList(pageNum,pageSize).compose(
                LifecycleUtils.bindToLifecycle<RenewOrderListBean>(view.asFragment())
        ).subscribe({
            view.showRenewOrders(it)
        }){
            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context.
            view.showRenewError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
        }
    }
}
