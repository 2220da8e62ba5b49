package cn.com.elromex.ui.home.adapter

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.home.contract.HomeContract

class HomeViewAdapter( private var view: LoadingView) {

    fun asHomeView(): HomeContract.View2 {
        // The wrapped view must implement HomeContract.View2, or this cast throws
        // ClassCastException.
        return view as HomeContract.View2
    }
}
