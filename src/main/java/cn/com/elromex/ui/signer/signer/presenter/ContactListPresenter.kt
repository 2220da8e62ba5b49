/*
 * Loads paged contacts and looks up identities for the contact list screen, using ContactListModel
 * and AddSignerModel. Both requests are bound to the activity lifecycle through LifecycleUtils.
 * ErrorMessages turns each failure into a user message. List failures go to showError and lookup
 * failures go to showAddSignerError, so the view can tell them apart.
 */
package cn.com.elromex.ui.signer.signer.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.contract.ContactListContract
import cn.com.elromex.ui.signer.signer.model.AddSignerModel
import cn.com.elromex.ui.signer.signer.model.ContactListModel
import javax.inject.Inject

class ContactListPresenter(view: ContactListContract.View2) : BasePresenter<ContactListContract.View2>(view) {
    
    /**
     * Both models are lateinit and injected; using either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contactListModel: ContactListModel

    @Inject
    lateinit var addSigneModel : AddSignerModel

    /**
     * page and pageSize pass through unchanged; whether a page is appended or replaces the list is
     * up to showContactList.
     */
    fun loadContactList(page: Int, pageSize: Int) {
        contactListModel.querySignerPage(page, pageSize)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        { bean -> view.showContactList(bean)},
                        { e ->
                            view.showError(ErrorMessages.toUserMessage(view.getActivity(), e))
                        }
                )
    }

    /**
     * Same lookup as AddSignerPresenter.addSigner, but errors are routed to showAddSignerError.
     */
    fun addSigner(bean: String) {
        addSigneModel.queryIdentityByPhoneOrEmail(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(
                        { bean -> view.showIdentityOnes(bean)},
                        {e ->
                            view.showAddSignerError(ErrorMessages.toUserMessage(view.getActivity(), e))
                        }
                )
    }
}
