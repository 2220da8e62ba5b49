package cn.com.elromex.ui.home.component

import cn.com.elromex.ui.home.HomeActivity

interface HomeActivityInjector {

    /**
     * Fills the injected members of the given activity. Call it before any of them are read.
     */
    fun inject(homeActivity: HomeActivity)
}
