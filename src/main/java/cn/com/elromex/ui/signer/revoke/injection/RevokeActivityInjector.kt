/*
 * Injection entry point that fills the @Inject fields of RevokeActivity, such as its presenter.
 */
package cn.com.elromex.ui.signer.revoke.injection

import cn.com.elromex.ui.signer.revoke.RevokeActivity

interface RevokeActivityInjector {
    fun inject(revokeActivity: RevokeActivity)
}
