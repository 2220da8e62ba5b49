/*
 * Declares one inject method for SignPWOneActivity, implemented by the dependency-injection setup.
 */
package cn.com.elromex.ui.signpw.di

import cn.com.elromex.ui.signpw.SignPWOneActivity

interface SignPWOneInjector {
    fun inject(activity: SignPWOneActivity)
}
