/*
 * Declares one inject method that receives a CreateSealActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.newsign.CreateSealActivity

interface CreateSealActivityInjector {

    fun inject(activity: CreateSealActivity)
}
