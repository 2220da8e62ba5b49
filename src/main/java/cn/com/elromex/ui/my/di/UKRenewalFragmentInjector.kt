/*
 * Declares one inject method that receives a UKRenewalFragment instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.order.UKRenewalFragment

interface UKRenewalFragmentInjector {

    fun inject(activity: UKRenewalFragment)
}
