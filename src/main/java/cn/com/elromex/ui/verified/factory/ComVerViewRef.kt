/*
 * Casts the held LoadingView to RealNameContract.RealNameView, throwing ClassCastException when
 * the view does not implement it.
 */
package cn.com.elromex.ui.verified.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.verified.contract.RealNameContract

class ComVerViewRef(private val view: LoadingView) {
  fun asComVerView(): RealNameContract.RealNameView = view as RealNameContract.RealNameView
}
