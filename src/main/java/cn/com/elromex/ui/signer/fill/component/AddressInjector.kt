/*
 * Declares a single inject method that takes an AddressActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.ukey.AddressActivity

interface AddressInjector {

    fun inject(activity: AddressActivity)
}
