/*
 * Declares a single inject method that takes a VerifyAmountFragment.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.banking.VerifyAmountFragment

interface VerifyAmountInjector {

    fun inject(fragment: VerifyAmountFragment)
}
