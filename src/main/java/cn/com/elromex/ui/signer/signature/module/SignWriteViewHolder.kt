/*
 * Holds a LoadingView and returns it cast to SignWriteContract.View2, so the object passed in must
 * implement that interface.
 */
package cn.com.elromex.ui.signer.signature.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.signature.contract.SignWriteContract

class SignWriteViewHolder(private var view: LoadingView) {
    fun getView(): SignWriteContract.View2 {
        return view as SignWriteContract.View2
    }
}
