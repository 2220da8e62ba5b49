/*
 * Declares a single inject method that takes an AuthenticationActivity.
 */
package cn.com.elromex.ui.verified.di

import cn.com.elromex.ui.verified.AuthenticationActivity

interface AuthenticationActivityListener {
    fun inject(authenticationActivity: AuthenticationActivity)
}
