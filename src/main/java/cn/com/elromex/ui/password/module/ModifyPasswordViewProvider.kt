package cn.com.elromex.ui.password.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.password.contract.ModifyContract

class ModifyPasswordViewProvider(private var view: LoadingView) {
    fun getView(): ModifyContract.View {
        // The LoadingView given must also implement ModifyContract.View, or this cast throws
        // ClassCastException.
        return view as ModifyContract.View
    }
}
