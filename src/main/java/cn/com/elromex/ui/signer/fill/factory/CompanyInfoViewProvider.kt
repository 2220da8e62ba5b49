package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.CompanyInfoContract

class CompanyInfoViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements CompanyInfoContract.View.
     */
    fun getView() =view as CompanyInfoContract.View

}
