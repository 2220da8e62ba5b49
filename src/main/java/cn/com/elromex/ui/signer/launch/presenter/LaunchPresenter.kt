/*
 * Requests a template page through the injected LaunchModel and forwards the result or a
 * user-facing error message to the view. The subscription is tied to the view's activity through
 * LifecycleUtils.bindToLifecycle, and no loading dialog is shown here.
 */
package cn.com.elromex.ui.signer.launch.presenter

import cn.com.elromex.base.bean.PageResult
import cn.com.elromex.base.bean.TemplateItemBean
import cn.com.elromex.base.bean.TemplatePage
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.launch.contract.LaunchContract
import cn.com.elromex.ui.signer.launch.model.LaunchModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LaunchPresenter(view: LaunchContract.View2) : BasePresenter<LaunchContract.View2>(view) {

    /**
     * Field-injected, so injection must happen before loadTemplatePage is called, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var launchModel: LaunchModel

    /**
     * 查询模板列表
     */
    fun loadTemplatePage(bean: TemplatePage) {
        launchModel.loadTemplatePage(bean)
                .compose(LifecycleUtils.bindToLifecycle<PageResult<TemplateItemBean>>(view.getActivity()))
                .subscribe(Consumer<PageResult<TemplateItemBean>> { result ->
                    view.showTemplates(result)
                }, Consumer<Throwable> { throwable ->
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }

}
