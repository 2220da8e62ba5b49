/*
 * Declares one inject method taking a ModifyPasswdActivity, for an injector to implement.
 */
package cn.com.elromex.ui.password.component

import cn.com.elromex.ui.password.ModifyPasswdActivity

interface ModifyPasswordInjector {
    fun inject(activity: ModifyPasswdActivity)
}
