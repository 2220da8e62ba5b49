/*
 * Backs the signer-order screen. It looks up a signer identity by phone or email, loads the
 * template detail for a compact and saves signer info. The two requests that show the loading
 * dialog hide it on success and failure alike, while the identity lookup runs without the dialog.
 * Each result or converted error message is routed to its own view callback.
 */
package cn.com.elromex.ui.template.presenter2

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.signer.model.AddSignerModel
import cn.com.elromex.ui.template.contract.TemplateDisorderContract
import cn.com.elromex.ui.template.model.SignerInfoModel

class DisorderPresenter(view: TemplateDisorderContract.View2) : BasePresenter<TemplateDisorderContract.View2>(view) {

    lateinit var templateDisorderModel: SignerInfoModel
    lateinit var addSigneModel: AddSignerModel

    fun addSigner(bean: String) {
        // Performs the same lookup as AddSignerPresenter.addSigner, using the addSigneModel field
        // rather than templateDisorderModel.
        addSigneModel.queryIdentityByPhoneOrEmail(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.showIdentity(data)
            }, Consumer { throwable ->
                view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    fun loadTemplateDetail(compactId: String) {
        view.showLoaddingDilog()
        templateDisorderModel.getTemplateDetail(compactId)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.hideLoaddingDilog()
                view.showTemplateDetail(data)
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    fun saveDisorder(bean: SignInfoBean) {
        view.showLoaddingDilog()
        templateDisorderModel.addSignerInfo(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.hideLoaddingDilog()
                view.onSaveSignInfoSuccess(data)
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                // Save failures use a dedicated view callback instead of showWarning, so the view
                // can handle them apart from load failures.
                view.showSaveSignInfoError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }
}
