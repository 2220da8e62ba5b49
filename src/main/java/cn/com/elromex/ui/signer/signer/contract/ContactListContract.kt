/*
 * Declares the contact list view callbacks: a contacts page, a looked-up identity, and two
 * separate error channels.
 */
package cn.com.elromex.ui.signer.signer.contract

import cn.com.elromex.base.bean.ContactListBean
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface ContactListContract {

    interface View2 : ActivityMvpView{
        fun showContactList(bean: ContactListBean)
        fun showIdentityOnes(bean: IdentityOnesBean)
        fun showError(msg: String)
        /**
         * Lets the view treat identity lookup failures apart from list-loading errors.
         */
        fun showAddSignerError(msg: String)
    }
}
