/*
 * Declares one inject method that receives a CreateSignActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.newsign.CreateSignActivity

interface CreateSignActivityInjector {

    fun inject(activity: CreateSignActivity)
}
