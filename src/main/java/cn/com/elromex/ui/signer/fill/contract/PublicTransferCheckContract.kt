package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * 对公转账上下文
 */
interface PublicTransferCheckContract {

    /**
     * Its callbacks take the same arguments as those of TransferContract.TransferView.
     */
    interface PublicTransferCheckView : FragmentMvpView {

        fun onResubmitTransferResult(transfer : PublicTransferBean)

        fun showCheckedTransfer(transfer : PublicTransferBean)

        fun showError(message : String?)

        fun showWarning(message: String?)
    }
}
