/*
 * Declares callbacks that receive a PaymentState, an enterprise or personal UKey order, and error
 * text, with two coded-error methods of identical signature.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.PaymentState
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.mvp.ActivityMvpView

interface UKeyPaymentContract {

    interface UKeyPaymentView : ActivityMvpView {

        fun showPaymentState(state : PaymentState)

        fun onPaymentStateError(message: String?)

        fun showErrorCode(errorCode : Int, message: String?)

        fun showEnterpriseOrder(order : EnterpriseUkeyOrder)

        fun showPersonOrder(order : PersonUkeyOrder)

        /**
         * Has the same parameters as showErrorCode, so the two are distinguished by name alone.
         */
        fun showPayError(errorCode : Int, message: String?)
    }
}
