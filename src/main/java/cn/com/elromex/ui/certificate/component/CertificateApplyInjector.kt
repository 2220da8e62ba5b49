/*
 * Declares a single inject method for a CertificateApplyActivity.
 */
package cn.com.elromex.ui.certificate.component

import cn.com.elromex.ui.certificate.CertificateApplyActivity

interface CertificateApplyInjector {
    fun inject(activity: CertificateApplyActivity)
}
