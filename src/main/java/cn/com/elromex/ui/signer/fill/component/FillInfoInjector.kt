/*
 * Declares a single inject method that takes a FillInfoActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.signer.fill.FillInfoActivity

interface FillInfoInjector {

    fun inject(activity: FillInfoActivity)
}
