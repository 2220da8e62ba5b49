/*
 * Presenter for the signer-transfer screen: it sends a transfer request to TransferModel and a
 * phone-or-email lookup to AddSignerModel, and reports each outcome to the View2 it was built
 * with. The two flows are independent. Each one passes its success value to one view method and
 * turns any error into user text through ErrorMessages.toUserMessage for the matching error
 * method.
 */
package cn.com.elromex.ui.signer.transfer.inject

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.TransferBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.model.AddSignerModel
import cn.com.elromex.ui.signer.transfer.contract.TransferContract
import cn.com.elromex.ui.signer.transfer.model.TransferModel
import javax.inject.Inject

class TransferPresenter(view: TransferContract.View2) : BasePresenter<TransferContract.View2>(view) {

    /**
     * Set by injection after construction; because the property is lateinit, calling transfer or
     * queryIdentity before injection throws.
     */
    @Inject
    lateinit var transferModel:TransferModel;
    @Inject
    lateinit var addSigneModel:AddSignerModel;


    fun transfer(bean:TransferBean){
        transferModel.transfer(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {
                view.showTransferSuccess(it)
            },Consumer {
                view.showTransferError(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }

    fun queryIdentity(phoneOrEmail:String) {
        addSigneModel.queryIdentityByPhoneOrEmail(phoneOrEmail)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {
                view.showSignerAdded(it)
            }, Consumer {
                view.showAddSignerError(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }

}
