/*
 * Declares the callbacks a transfer screen implements: success or an error message for a transfer,
 * and a looked-up signer or its error.
 */
package cn.com.elromex.ui.signer.transfer.contract

import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface TransferContract {

    interface View2 : ActivityMvpView{
        open fun showTransferError(message:String);
        open fun showTransferSuccess(complete:Boolean);
        open fun showSignerAdded(bean:IdentityOnesBean);
        open fun showAddSignerError(message: String);

    }

}
