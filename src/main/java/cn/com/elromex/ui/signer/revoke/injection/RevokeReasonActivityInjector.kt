/*
 * Injection entry point that fills the @Inject fields of RevokeReasonActivity, such as its
 * presenter.
 */
package cn.com.elromex.ui.signer.revoke.injection

import cn.com.elromex.ui.signer.revoke.RevokeReasonActivity

interface RevokeReasonActivityInjector {
    fun inject(revokeReasonActivity: RevokeReasonActivity)
}
