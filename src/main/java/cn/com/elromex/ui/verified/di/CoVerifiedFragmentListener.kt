/*
 * Declares a single inject method that takes a CoVerifiedFragment.
 */
package cn.com.elromex.ui.verified.di

import cn.com.elromex.ui.verified.CoVerifiedFragment

interface CoVerifiedFragmentListener {
    fun inject(coVerifiedFragment: CoVerifiedFragment)
}
