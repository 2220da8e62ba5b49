/*
 * Wraps a LoadingView and casts it to SignPWContract.View on every read of view2.
 */
package cn.com.elromex.ui.signpw.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signpw.contract.SignPWContract

class SignPWViewHolder(private val view: LoadingView) {
    val view2: SignPWContract.View
        get() = view as SignPWContract.View
}
