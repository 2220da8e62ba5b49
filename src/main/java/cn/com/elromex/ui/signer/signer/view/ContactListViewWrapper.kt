package cn.com.elromex.ui.signer.signer.view

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.signer.signer.contract.ContactListContract

class ContactListViewWrapper(private val view: LoadingView) {
    fun provideView(): ContactListContract.View2 {
        // This is an unchecked cast. It throws ClassCastException unless the LoadingView also
        // implements ContactListContract.View2.
        return this.view as ContactListContract.View2
    }
}
