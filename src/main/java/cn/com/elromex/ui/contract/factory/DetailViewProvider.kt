/*
 * Casts the held LoadingView to DetailContract.View2 on every call, throwing ClassCastException if
 * the view does not implement that interface.
 */
package cn.com.elromex.ui.contract.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.contract.view.DetailContract

class DetailViewProvider(private val view: LoadingView) {

    fun getDetailContractView(): DetailContract.View2 {
        return view as DetailContract.View2
    }
}
