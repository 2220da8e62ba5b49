/*
 * Declares callbacks for payment results: PaymentState and PackagePayState arrive through separate
 * calls, the first non-null and the second nullable, beside error text and an error code.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PackagePayState
import cn.com.elromex.base.bean.PaymentState
import cn.com.elromex.base.mvp.ActivityMvpView

interface PackagePayContract {

    interface PackagePayView : ActivityMvpView {

        fun showPaymentState(state : PaymentState)

        fun onPaymentStateError(message : String?)

        fun showErrorCode(errorCode : Int, message : String?)

        fun showPayState(state: PackagePayState?)
    }
}
