/*
 * Drives the compact basic-info screen through three requests: loading a compact's basic info,
 * submitting template basic info, and adding contract info. Each request first shows the loading
 * dialog and is bound to the activity lifecycle. It then hides the dialog on either outcome before
 * passing the data or a converted error message to the view. Both model fields are lateinit and
 * must be set before any method runs.
 */
package cn.com.elromex.ui.template.presenter2

import io.reactivex.functions.Consumer
import cn.com.elromex.base.bean.ComBaseInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoRespVO
import cn.com.elromex.base.bean.CompactTemplateBasicInfoReq
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.template.contract.TempBaseFillContract
import cn.com.elromex.ui.template.model.CompactInfoModel
import cn.com.elromex.ui.template.model.TemplateInfoModel

class CompactPresenter(view: TempBaseFillContract.View2) : BasePresenter<TempBaseFillContract.View2>(view) {

    lateinit var tempBaseFillModel: CompactInfoModel
    lateinit var signModel: TemplateInfoModel

    fun loadCompact(compactId: String) {
        view.showLoaddingDilog()
        tempBaseFillModel.getBasicCompactInfo(compactId)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer { data ->
                view.hideLoaddingDilog()
                view.showBasicInfo(data)
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                // Load failures go to showError, while the two submit methods report their
                // failures through showWarning.
                view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    fun signCompact(bean: CompactTemplateBasicInfoReq) {
        view.showLoaddingDilog()
        signModel.setTemplateBasicInfo(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {data ->
                view.hideLoaddingDilog()
                view.showBasicInfoResult(data)
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }

    fun fillCompact(bean: ComBaseInfoBean) {
        view.showLoaddingDilog()
        tempBaseFillModel.addContractInfo(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {
                view.hideLoaddingDilog()
                // Only compactId and signTime from the addContractInfo result are copied into a
                // CompactBasicInfoRespVO. This lets fillCompact and signCompact report to the view
                // through the same showBasicInfoResult callback.
                view.showBasicInfoResult(CompactBasicInfoRespVO(it.compactId, it.signTime))
            }, Consumer { throwable ->
                view.hideLoaddingDilog()
                view.showWarning(ErrorMessages.toUserMessage(view.getActivity(), throwable))
            })
    }
}
