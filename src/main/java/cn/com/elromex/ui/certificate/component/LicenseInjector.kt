/*
 * Declares a single inject method for a LicenseActivity.
 */
package cn.com.elromex.ui.certificate.component

import cn.com.elromex.ui.certificate.LicenseActivity

interface LicenseInjector {
    fun inject(activity: LicenseActivity)
}
