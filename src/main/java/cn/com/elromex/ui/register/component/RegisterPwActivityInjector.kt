/*
 * Declares a single inject method that receives a RegisterPwActivity instance.
 */
package cn.com.elromex.ui.register.component

import cn.com.elromex.ui.register.RegisterPwActivity

interface RegisterPwActivityInjector{
    fun inject(activity: RegisterPwActivity)
}
