/*
 * Declares a single inject method that takes a PerVerified2Fragment.
 */
package cn.com.elromex.ui.verified.di

import cn.com.elromex.ui.verified.PerVerified2Fragment

interface PerVerified2FragmentListener {
    fun inject(perVerified2Fragment: PerVerified2Fragment)
}
