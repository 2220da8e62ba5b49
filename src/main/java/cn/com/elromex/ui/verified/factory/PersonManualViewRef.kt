/*
 * Casts the held LoadingView to StatusContract.StatusView, throwing ClassCastException when the
 * view does not implement it.
 */
package cn.com.elromex.ui.verified.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.verified.contract.StatusContract

class PersonManualViewRef(private val view: LoadingView) {
  fun asPersonManualView(): StatusContract.StatusView = view as StatusContract.StatusView
}
