/*
 * Casts the held LoadingView to UploadContract.UploadView2, throwing ClassCastException when the
 * view does not implement it.
 */
package cn.com.elromex.ui.verified.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.verified.contract.UploadContract

class PerVer2ViewRef(private val view: LoadingView) {
  fun asPerVer2View(): UploadContract.UploadView2 = view as UploadContract.UploadView2
}
