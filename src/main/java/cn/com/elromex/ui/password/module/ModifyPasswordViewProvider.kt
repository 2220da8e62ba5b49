package cn.com.elromex.ui.password.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.password.contract.ModifyPasswordContract

class ModifyPasswordViewProvider(private var view: LoadingView) {
    fun getView(): ModifyPasswordContract.View2 {
        // The LoadingView given must also implement ModifyPasswordContract.View2, or this cast throws
        // ClassCastException.
        return view as ModifyPasswordContract.View2
    }
}
