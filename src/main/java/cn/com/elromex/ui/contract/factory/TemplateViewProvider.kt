/*
 * Casts the held LoadingView to TemplateContract.View2 on every call, throwing ClassCastException
 * if the view does not implement that interface.
 */
package cn.com.elromex.ui.contract.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.contract.view.TemplateContract

class TemplateViewProvider(private val view: LoadingView) {

    fun getTemplateContractView(): TemplateContract.View2 {
        return view as TemplateContract.View2
    }
}
