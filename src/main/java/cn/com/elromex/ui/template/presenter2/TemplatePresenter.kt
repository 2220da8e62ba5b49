/*
 * Loads template info by id for the preview screen and passes it to the view, or shows a toast
 * with the converted error message on failure.
 */
package cn.com.elromex.ui.template.presenter2

import io.reactivex.functions.Consumer
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.template.contract.TemplatePreviewContract
import cn.com.elromex.ui.template.model.TemplateInfoModel
import cn.com.elromex.view.MessageToast

class TemplatePresenter(view: TemplatePreviewContract.View2) : BasePresenter<TemplatePreviewContract.View2>(view) {

    lateinit var signModel: TemplateInfoModel


    /**
     * Hides the loading dialog on both outcomes, and the failure message goes through MessageToast
     * rather than a view callback.
     */
    fun loadTemplate(id: String) {
        signModel.getTemplateInfo(id)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {
                view.hideLoaddingDilog()
                view.showTemplate(it)
            }, Consumer {
                view.hideLoaddingDilog()
            MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), it))
            })
    }
}
