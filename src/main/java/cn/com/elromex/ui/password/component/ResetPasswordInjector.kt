/*
 * Declares one inject method taking a ResetPasswordActivity, for an injector to implement.
 */
package cn.com.elromex.ui.password.component

import cn.com.elromex.ui.password.ResetPasswordActivity

interface ResetPasswordInjector {
    fun inject(activity: ResetPasswordActivity)
}
