/*
 * Declares one inject method for SignPWActivity, implemented by the dependency-injection setup.
 */
package cn.com.elromex.ui.signpw.di

import cn.com.elromex.ui.signpw.SignPWActivity

interface SignPWInjector {
    fun inject(activity: SignPWActivity)
}
