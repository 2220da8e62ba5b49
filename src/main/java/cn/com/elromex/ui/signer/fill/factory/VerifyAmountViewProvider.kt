/*
 * Narrows a generic LoadingView to the public-transfer-check view, so callers get that contract's
 * methods without casting themselves.
 */
package cn.com.elromex.ui.signer.fill.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract

class VerifyAmountViewProvider(private val view: LoadingView) {

    /**
     * Unchecked cast throws ClassCastException unless view implements PublicTransferCheckContract.PublicTransferCheckView.
     */
    fun getView() =view as PublicTransferCheckContract.PublicTransferCheckView

}
