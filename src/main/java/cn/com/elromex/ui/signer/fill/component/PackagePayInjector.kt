/*
 * Declares a single inject method that takes a PackagePayActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.packages.PackagePayActivity

interface PackagePayInjector {

    fun inject(activity: PackagePayActivity)
}
