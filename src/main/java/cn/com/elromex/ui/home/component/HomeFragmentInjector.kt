package cn.com.elromex.ui.home.component

import cn.com.elromex.ui.home.HomeFragment

interface HomeFragmentInjector{

    /**
     * Fills the injected members of the given fragment. Call it before any of them are read.
     */
    fun inject(fragment: HomeFragment)
}
