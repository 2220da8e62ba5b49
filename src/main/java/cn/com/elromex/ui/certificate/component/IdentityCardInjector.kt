/*
 * Declares a single inject method for an IdentityCardActivity.
 */
package cn.com.elromex.ui.certificate.component

import cn.com.elromex.ui.certificate.IdentityCardActivity

interface IdentityCardInjector {
    fun inject(activity: IdentityCardActivity)
}
