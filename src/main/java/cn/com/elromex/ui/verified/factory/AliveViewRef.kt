/*
 * Casts the held LoadingView to CallbackContract.CallbackView, throwing ClassCastException when
 * the view does not implement it.
 */
package cn.com.elromex.ui.verified.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.verified.contract.CallbackContract

class AliveViewRef(private val view: LoadingView) {
  fun asAliveView(): CallbackContract.CallbackView = view as CallbackContract.CallbackView
}
