/*
 * Returns the wrapped LoadingView as the invite-record contract view through a Kotlin cast, which
 * throws ClassCastException if it doesn't implement that interface.
 */
package cn.com.elromex.ui.invite.helper

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.invite.contract.InvitedRecordContract

class InvitedRecordViewHelper(private val view: LoadingView) {


    fun getContractView(): InvitedRecordContract.View {
        return view as InvitedRecordContract.View
    }
}
