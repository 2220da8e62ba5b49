/*
 * Handles two enterprise seal actions through the injected EnterpriseUkeyModel: deleting a seal by
 * its id and loading a pay order by its number. Both requests are bound to the activity's
 * lifecycle, and failures become user-readable text through ErrorMessages before being handed to
 * the view.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.EnterpriseUkeyContract
import cn.com.elromex.ui.my.model.EnterpriseUkeyModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SealManagePresenter: BasePresenter<EnterpriseUkeyContract.EnterpriseUkeyView> {
    @Inject
    lateinit var sealManageModel: EnterpriseUkeyModel

    constructor(view: EnterpriseUkeyContract.EnterpriseUkeyView): super(view) {}

    fun deleteSeal(sealId: String) {
        // The dialog opens before the request; both handlers hide it first, so the view gets the
        // result only after the dialog is dismissed.
        view.showLoaddingDilog()
        sealManageModel.deleteUKeySeal(sealId)
            .compose(LifecycleUtils.bindToLifecycle<Boolean>(view.getActivity()))
            .subscribe(Consumer { bean ->
                view.hideLoaddingDilog()
                // The Boolean from the model is passed on unchanged; the view decides what a false
                // result means.
                view.onDeleteResult(bean)
            }, Consumer { error ->
                view.hideLoaddingDilog()
                view.showDeleteError(ErrorMessages.toUserMessage(view.getActivity(), error)) })
    }

    /**
     * Unlike deleteSeal, no loading dialog is shown. The result and the error message go
     * straight to the view.
     */
    fun loadOrderDetail(orderNo: String) {
        sealManageModel.getEnterprisePayOrder(orderNo)
            .compose(LifecycleUtils.bindToLifecycle<EnterpriseUkeyOrder>(view.getActivity()))
            .subscribe(Consumer { bean -> view.showEnterpriseOrder(bean) }, Consumer { error -> view.showEnterpriseError(ErrorMessages.toUserMessage(view.getActivity(), error)) })
    }
}
