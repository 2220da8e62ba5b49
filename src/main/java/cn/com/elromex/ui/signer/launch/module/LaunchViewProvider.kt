/*
 * Casts the held LoadingView to LaunchContract.View2; a view not implementing it throws
 * ClassCastException.
 */
package cn.com.elromex.ui.signer.launch.module

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.launch.contract.LaunchContract

class LaunchViewProvider(private var view: LoadingView) {

    fun provideView() = view as LaunchContract.View2
}
