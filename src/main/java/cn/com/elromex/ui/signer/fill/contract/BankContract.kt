/*
 * Declares the callbacks a bank view implements: nullable error, message and warning text, plus
 * three separate methods that each receive a nullable list of BankBean.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.BankBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface BankContract {

    interface BankView : ActivityMvpView {

        fun showError(message: String?)

        fun showMessage(message: String?)

        // 显示银行信息
        fun showBanks(banks : List<BankBean>?)

        // 显示银行信息
        fun showAllBanks(banks : List<BankBean>?)

        // 显示银行信息
        fun showSearchResults(banks : List<BankBean>?)

        fun showWarning(message: String?)

    }
}
