/*
 * Declares a single inject method that takes an AccountInfoFragment.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.banking.AccountInfoFragment

interface AccountInfoInjector {

    fun inject(fragment: AccountInfoFragment)
}
