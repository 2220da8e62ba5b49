package cn.com.elromex.ui.template.presenter2

import a.a.d.e_2
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.template.contract.TemplatePreviewContract
import cn.com.elromex.ui.template.model.TemplateInfoModel
import cn.com.elromex.view.MessageToast

/**
 * Loads template info for preview. signModel must be assigned before loadTemplate is called.
 */
class TemplatePresenter(view: TemplatePreviewContract.View2) : BasePresenter<TemplatePreviewContract.View2>(view) {

    lateinit var signModel: TemplateInfoModel


    fun loadTemplate(id: String) {
        signModel.getTemplateInfo(id)
            .a(LifecycleUtils.bindToLifecycle(mView.getActivity()))
            .a(e_2 {
                mView.hideLoaddingDilog()
                mView.showTemplate(it)
            }, e_2 {
                mView.hideLoaddingDilog()
            // Failures are shown through MessageToast directly rather than through the view.
            MessageToast.show(ErrorMessages.toUserMessage(mView.getActivity(), it))
            })
    }
}
