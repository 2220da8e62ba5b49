/*
 * Loads what the signing-settings screen needs for a compact: its template detail and its
 * signatory info, each as a separate request bound to the activity lifecycle. Only the detail
 * request shows and hides the loading dialog. The signatory request reports straight to the view
 * and sends failures to showWarning instead of showError.
 */
package cn.com.elromex.ui.template.presenter2

import io.reactivex.functions.Consumer
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.template.contract.TempSignSetContract
import cn.com.elromex.ui.template.model.TemplateDetailModel

class SignSetPresenter(view: TempSignSetContract.View2) : BasePresenter<TempSignSetContract.View2>(view) {

    /**
     * lateinit, so it must be assigned before either load method runs.
     */
    lateinit var tempSignSetModel: TemplateDetailModel

    fun loadTemplateDetail(compactId: String) {
        view.showLoaddingDilog()
        tempSignSetModel.getTemplateDetail(compactId)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {
                view.hideLoaddingDilog()
                view.showTemplateDetail(it)
            }, Consumer {
                view.hideLoaddingDilog()
                view.showError(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }

    fun loadSignatories(compactId: String) {
        tempSignSetModel.getSignatoryInfo(compactId)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {
                view.showSignatoryInfo(it)
            }, Consumer {
                view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }

}
