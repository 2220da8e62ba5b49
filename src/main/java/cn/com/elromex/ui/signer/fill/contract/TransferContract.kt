package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface TransferContract {

    interface TransferView : FragmentMvpView {

        fun onCheckCreditCodeResult(transfer : PublicTransferBean)

        /**
         * Takes the same bean type as onCheckCreditCodeResult and is kept as a separate callback.
         */
        fun onSaveTransferResult(transfer : PublicTransferBean)

        fun showError(message : String?)

        fun showWarning(message: String?)
    }
}
