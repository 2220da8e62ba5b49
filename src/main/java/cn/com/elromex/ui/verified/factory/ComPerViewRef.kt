/*
 * Casts the held LoadingView to AliveContract.AliveView, throwing ClassCastException when the view
 * does not implement it.
 */
package cn.com.elromex.ui.verified.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.verified.contract.AliveContract

class ComPerViewRef(private val view: LoadingView) {
  fun asComPerView(): AliveContract.AliveView = view as AliveContract.AliveView
}
