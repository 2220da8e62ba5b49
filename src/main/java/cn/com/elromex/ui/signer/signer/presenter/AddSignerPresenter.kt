/*
 * Drives the add-signer screen. addSigner looks up identities through AddSignerModel, binds the
 * request to the activity lifecycle, and passes either the bean or a user-facing message to the
 * view. addContact sends a ContactsParam and hands both outcomes to the singleton consumers.
 */
package cn.com.elromex.ui.signer.signer.presenter

import cn.com.elromex.base.bean.ContactsParam
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.contract.AddSignerContract
import cn.com.elromex.ui.signer.signer.model.AddSignerModel
import javax.inject.Inject

class AddSignerPresenter(view: AddSignerContract.View2) : BasePresenter<AddSignerContract.View2>(view) {

    /**
     * Injected after construction; calling either method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var addSigneModel: AddSignerModel

    fun addSigner(bean: String) {
        addSigneModel.queryIdentityByPhoneOrEmail(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe(
                        { bean -> view.showIdentityOnes(bean) },
                        { e ->
                            view.showError(ErrorMessages.toUserMessage(view.getActivity(), e))
                        }
                )
    }

    fun addContact(param : ContactsParam){
        // Not bound to the activity lifecycle, unlike addSigner, so the subscription is not
        // disposed when the screen closes.
        addSigneModel.addContact(param)
                .subscribe(AddSignerPresenterSuccessConsumer, AddSignerPresenterErrorConsumer)
    }
}
