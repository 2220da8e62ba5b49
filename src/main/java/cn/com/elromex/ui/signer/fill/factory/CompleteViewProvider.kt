package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.CompleteContract

class CompleteViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements CompleteContract.View.
     */
    fun getView() =view as CompleteContract.View

}
