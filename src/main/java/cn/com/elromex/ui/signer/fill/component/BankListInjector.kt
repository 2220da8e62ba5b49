/*
 * Declares a single inject method that takes a BankListActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.banking.BankListActivity

interface BankListInjector {

    fun inject(activity: BankListActivity)
}
