/*
 * Casts the held LoadingView to SimpleContract.SimpleView on each call, throwing
 * ClassCastException when the view does not implement it.
 */
package cn.com.elromex.ui.verified.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.verified.contract.SimpleContract

class CompanyManualViewRef(private val view: LoadingView) {
  fun asCompanyManualView(): SimpleContract.SimpleView = view as SimpleContract.SimpleView
}
