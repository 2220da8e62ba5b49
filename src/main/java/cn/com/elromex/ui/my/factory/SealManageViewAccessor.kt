/*
 * Stores the LoadingView given at construction and returns it cast to
 * EnterpriseUkeyContract.EnterpriseUkeyView, throwing ClassCastException when it does not match.
 */
package cn.com.elromex.ui.my.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.my.contract.EnterpriseUkeyContract

class SealManageViewAccessor constructor(view: LoadingView) {
    private var view: LoadingView? = view

    fun provideView(): EnterpriseUkeyContract.EnterpriseUkeyView {
        return view as EnterpriseUkeyContract.EnterpriseUkeyView
    }
}
