/*
 * Declares a single inject method that takes a UKeyStateActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.ukey.UKeyStateActivity

interface UKeyStateInjector {

    fun inject(activity: UKeyStateActivity)
}
