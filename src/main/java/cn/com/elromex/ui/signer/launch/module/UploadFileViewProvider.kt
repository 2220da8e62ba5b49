/*
 * Casts the held LoadingView to UploadFileContract.View2, throwing ClassCastException if the view
 * does not implement it.
 */
package cn.com.elromex.ui.signer.launch.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.launch.contract.UploadFileContract

class UploadFileViewProvider(private var view: LoadingView) {

    fun provideView() = view as UploadFileContract.View2
}
