package cn.com.elromex.ui.home.adapter

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.home.contract.MainContract

class MainViewAdapter(private var view: LoadingView) {

    fun asMainView(): MainContract.View {
        // The wrapped view must implement MainContract.View, or this cast throws
        // ClassCastException.
        return view as MainContract.View
    }
}
