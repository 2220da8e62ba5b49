package cn.com.elromex.ui.signer.transfer.inject

import a.a.d.e_2
import android.content.Context
import cn.com.elromex.base.bean.TransferBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.model.AddSignerModel
import cn.com.elromex.ui.signer.transfer.contract.TransferContract
import cn.com.elromex.ui.signer.transfer.model.TransferModel
import javax.inject.Inject

class TransferPresenter(view: TransferContract.View) : BasePresenter<TransferContract.View>(view) {

    @Inject
    lateinit var transferModel:TransferModel;
    @Inject
    lateinit var addSigneModel:AddSignerModel;


    /**
     * The request is bound to the activity lifecycle before subscribing. A failure becomes a
     * user-facing message that uses the activity as Context.
     */
    fun transfer(bean:TransferBean){
        transferModel.transfer(bean)
            .a(LifecycleUtils.bindToLifecycle3(view.activity))
            .a(e_2 {
                view.showTransferSuccess(it)
            },e_2 {
                view.showTransferError(ErrorMessages.toUserMessage(view.activity as Context, it))
            })
    }

    /**
     * Looks up a signer by phone or email. The found bean, or a readable error, goes to the view.
     */
    fun queryIdentity(bean:String) {
        addSigneModel.queryIdentityByPhoneOrEmail(bean)
            .a(LifecycleUtils.bindToLifecycle3(view.activity))
            .a(e_2 {
                view.showSignerAdded(it)
            }, e_2 {
                view.showAddSignerError(ErrorMessages.toUserMessage(view.activity as Context, it))
            })
    }

}
