/*
 * Declares a single inject method for an UploadAgentActivity.
 */
package cn.com.elromex.ui.certificate.component

import cn.com.elromex.ui.certificate.UploadAgentActivity

interface UploadAgentInjector {
    fun inject(activity: UploadAgentActivity)
}
