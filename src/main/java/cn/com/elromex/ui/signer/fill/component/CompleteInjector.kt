/*
 * Declares a single inject method that takes a CompleteFragment.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.banking.CompleteFragment

interface CompleteInjector {

    fun inject(fragment: CompleteFragment)
}
