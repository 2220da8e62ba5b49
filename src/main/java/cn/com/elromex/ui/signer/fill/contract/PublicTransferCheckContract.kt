package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * 对公转账上下文
 */
interface PublicTransferCheckContract {

    /**
     * This has the same callbacks as TransferContract.TransferView.
     */
    interface PublicTransferCheckView : FragmentMvpView {

        fun showTransfer(transfer : PublicTransferBean)

        fun showCheckedTransfer(transfer : PublicTransferBean)

        fun showError(message : String?)

        fun showWarning(message: String?)
    }
}
