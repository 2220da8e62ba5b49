/*
 * Declares one inject method that receives a PackageOrderFragment instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.order.PackageOrderFragment

interface PackageOrderFragmentInjector {
    fun inject(fragment: PackageOrderFragment)
}
