package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface TransferCheckContract {

    /**
     * Implementations must handle the nullable error message.
     */
    interface TransferCheckView : FragmentMvpView {

        /**
         * Handles the reply to resubmitting the public transfer.
         */
        fun onResubmitTransferResult(transfer: PublicTransferBean)

        /**
         * 显示错误信息
         */
        fun showError(message: String?)
    }
}
