/*
 * Declares a single inject method that takes a CompanyInfoFragment.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.banking.CompanyInfoFragment

interface CompanyInfoInjector {

    fun inject(fragment: CompanyInfoFragment)
}
