/*
 * Loads one filtered page of package orders through the injected PackageOrderModel and passes the
 * list, or a user-readable error, to the view. Unlike the activity-bound presenters, this request
 * is bound to the fragment from view.asFragment(), and the error text uses that fragment's
 * requireContext(), which throws IllegalStateException when the fragment is not attached.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.PackageOrderListBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.PackageOrderContract
import cn.com.elromex.ui.my.model.PackageOrderModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PackageOrderPresenter: BasePresenter<PackageOrderContract.PackageOrderView> {
    @Inject
    lateinit var packageOrderModel: PackageOrderModel

    constructor(view: PackageOrderContract.PackageOrderView): super(view) {}

    /**
     * pageSize comes before pageNum here, and the model receives them in that same order.
     */
    fun loadPackageOrders( pageSize: String, pageNum: String, signPackageId: String, createTimeBegin: String, createTimeEnd: String) {
        packageOrderModel.getPackageList(pageSize, pageNum, signPackageId, createTimeBegin, createTimeEnd)
            .compose(LifecycleUtils.bindToLifecycle<PackageOrderListBean>(view.asFragment()))
            .subscribe(Consumer { bean ->
                view.showPackageOrders(bean)
            }, Consumer { error ->
                view.showPackageError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), error))
            })
    }
}
