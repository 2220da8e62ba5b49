/*
 * Declares one inject method taking a ForgetPasswordActivity, for an injector to implement.
 */
package cn.com.elromex.ui.password.component

import cn.com.elromex.ui.password.ForgetPasswordActivity

interface ForgetPasswordInjector {
    fun inject(activity: ForgetPasswordActivity)
}
