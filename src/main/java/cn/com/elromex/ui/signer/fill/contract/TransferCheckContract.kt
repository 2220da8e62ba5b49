package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface TransferCheckContract {

    /**
     * Implementations must handle the nullable error message.
     */
    interface TransferCheckView : FragmentMvpView {

        /**
         * 显示对公账号信息
         */
        fun showTransfer(transfer: PublicTransferBean)

        /**
         * 显示错误信息
         */
        fun showError(message: String?)
    }
}
