package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface TransferContract {

    interface TransferView : FragmentMvpView {

        fun showTransfer(transfer : PublicTransferBean)

        /**
         * Takes the same bean type as showTransfer and is kept as a separate callback.
         */
        fun showCheckedTransfer(transfer : PublicTransferBean)

        fun showError(message : String?)

        fun showWarning(message: String?)
    }
}
