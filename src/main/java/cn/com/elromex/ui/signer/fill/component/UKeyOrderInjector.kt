/*
 * Declares a single inject method that takes a UKeyOrderActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.ukey.UKeyOrderActivity

interface UKeyOrderInjector {

    fun inject(activity: UKeyOrderActivity)
}
