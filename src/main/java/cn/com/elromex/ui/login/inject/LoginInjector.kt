/*
 * Declares overloaded inject calls for LoginActivity and LoginBindActivity, chosen by argument
 * type.
 */
package cn.com.elromex.ui.login.inject

import cn.com.elromex.ui.login.LoginActivity
import cn.com.elromex.ui.login.LoginBindActivity

interface LoginInjector {
    fun inject(activity: LoginActivity)
    fun inject(activity: LoginBindActivity)
}
