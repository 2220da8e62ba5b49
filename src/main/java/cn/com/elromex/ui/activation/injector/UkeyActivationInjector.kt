/*
 * Injection entry point that fills UkeyActivationActivity's presenter, called from its onCreate.
 */
package cn.com.elromex.ui.activation.injector

import cn.com.elromex.ui.activation.UkeyActivationActivity

interface UkeyActivationInjector {
    fun inject(activity: UkeyActivationActivity)
}
