/*
 * Declares one inject method that receives a CreateUkeySealActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.newsign.CreateUkeySealActivity

interface CreateUkeySealActivityInjector {

    fun inject(activity: CreateUkeySealActivity)
}
