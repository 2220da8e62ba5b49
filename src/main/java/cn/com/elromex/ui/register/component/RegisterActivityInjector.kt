/*
 * Declares a single inject method that receives a RegisterActivity instance.
 */
package cn.com.elromex.ui.register.component

import cn.com.elromex.ui.register.RegisterActivity

/**
 * RegisterActivity注入类
 *
 */
interface RegisterActivityInjector{
    fun inject(activity: RegisterActivity)
}
