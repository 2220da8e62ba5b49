/*
 * Declares one inject method that receives a UKApplyFragment instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.order.UKApplyFragment

interface UKApplyFragmentInjector {

    fun inject(activity: UKApplyFragment)
}
