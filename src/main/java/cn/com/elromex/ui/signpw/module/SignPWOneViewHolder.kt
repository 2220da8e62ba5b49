/*
 * Wraps a LoadingView and casts it to SignPWOneContract.View on every read of view2.
 */
package cn.com.elromex.ui.signpw.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signpw.contract.SignPWOneContract

class SignPWOneViewHolder(private val view: LoadingView) {
    val view2: SignPWOneContract.View
        get() = view as SignPWOneContract.View
}
