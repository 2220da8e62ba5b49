/*
 * Passes a phone number or email to the model for an identity lookup, then hands the identity or a
 * converted error message to the view. It also sends a contacts parameter to the model to add a
 * contact.
 */
package cn.com.elromex.ui.template.presenter2

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.ContactsParam
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.model.AddSignerModel
import cn.com.elromex.ui.template.contract.EditSignerContract

class AddSignerPresenter(view: EditSignerContract.View2) : BasePresenter<EditSignerContract.View2>(view) {

    /**
     * lateinit, so it must be assigned before either method is called.
     */
    lateinit var addSigneModel: AddSignerModel

    fun addSigner(bean: String) {
        // The lookup is bound to the activity lifecycle through LifecycleUtils before subscribing.
        addSigneModel.queryIdentityByPhoneOrEmail(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.showIdentity(data)
            }, Consumer { throwable ->
                view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    fun addSignerFromContacts(param: ContactsParam) {
        // Result and failure are both ignored
        addSigneModel.addContact(param)
            .subscribe(Consumer { }, Consumer { })
    }

}
