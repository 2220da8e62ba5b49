/*
 * Declares a single inject method that takes a PackageListActivity.
 */
package cn.com.elromex.ui.signer.fill.component

import cn.com.elromex.ui.packages.PackageListActivity

interface PackageListInjector {

    fun inject(activity: PackageListActivity)
}
