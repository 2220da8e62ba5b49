/*
 * Declares one inject method that receives a UKOrderDetailActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.order.UKOrderDetailActivity

interface UKOrderDetailInjector {
    fun inject(activity: UKOrderDetailActivity)
}
