/*
 * Declares a single inject method that takes an AliveFragment.
 */
package cn.com.elromex.ui.verified.di

import cn.com.elromex.ui.verified.AliveFragment

interface AliveFragmentListener {
    fun inject(aliveFragment: AliveFragment)
}
