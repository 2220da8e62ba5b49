/*
 * Injection entry point that supplies the dependencies of ActivationStateActivity.
 */
package cn.com.elromex.ui.activation.injector

import cn.com.elromex.ui.activation.ActivationStateActivity

interface ActivationStateInjector {
    fun inject(activity: ActivationStateActivity)
}
