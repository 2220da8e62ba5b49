package cn.com.elromex.ui.home.adapter

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.home.contract.MainContract

class MainViewAdapter(private var view: LoadingView) {

    fun asMainView(): MainContract.View2 {
        // The wrapped view must implement MainContract.View2, or this cast throws
        // ClassCastException.
        return view as MainContract.View2
    }
}
