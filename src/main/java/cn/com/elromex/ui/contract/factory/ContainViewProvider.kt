/*
 * Casts the held LoadingView to ContainContract.View2 on every call, throwing ClassCastException
 * if the view does not implement that interface.
 */
package cn.com.elromex.ui.contract.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.contract.view.ContainContract

class ContainViewProvider(private val view: LoadingView) {

    fun getContainContractView(): ContainContract.View2 {
        return view as ContainContract.View2
    }
}
