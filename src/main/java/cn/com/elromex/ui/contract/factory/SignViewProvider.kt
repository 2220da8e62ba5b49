/*
 * Casts the held LoadingView to SignContract.View2 on every call, throwing ClassCastException if
 * the view does not implement that interface.
 */
package cn.com.elromex.ui.contract.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.contract.view.SignContract

class SignViewProvider constructor(private val view: LoadingView ) {

    fun getSignContractView(): SignContract.View2 {
        return view as SignContract.View2
    }
}
