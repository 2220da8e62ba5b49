/*
 * Declares a single inject method that takes a PackageStateActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.packages.PackageStateActivity

interface PackageStateInjector {

    fun inject(activity: PackageStateActivity)
}
