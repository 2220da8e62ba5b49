/*
 * Declares one inject method that receives a SealManageActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.newsign.SealManageActivity

interface SealManageActivityInjector {

    fun inject(activity: SealManageActivity)
}
