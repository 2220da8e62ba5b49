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

/**
 * Loads, fills and signs a compact's basic info. Both models are lateinit and must be set before
 * any call.
 */
class CompactPresenter(view: TempBaseFillContract.View2) : BasePresenter<TempBaseFillContract.View2>(view) {

    lateinit var tempBaseFillModel: CompactInfoModel
    lateinit var signModel: TemplateInfoModel

    fun loadCompact(compactId: String) {
        // Each request here shows the dialog first and hides it in both the success and the
        // failure callback, so one show always pairs with one hide.
        mView.showLoaddingDilog()
        tempBaseFillModel.getBasicCompactInfo(compactId)
            .compose(LifecycleUtils.bindToLifecycle(mView.getActivity()))
            .subscribe(Consumer { data ->
                mView.hideLoaddingDilog()
                mView.showBasicInfo(data)
            }, Consumer { throwable ->
                mView.hideLoaddingDilog()
                mView.showError(ErrorMessages.toUserMessage(mView.getActivity(), throwable))
            })
    }

    fun signCompact(bean: CompactTemplateBasicInfoReq) {
        mView.showLoaddingDilog()
        signModel.setTemplateBasicInfo(bean)
            .compose(LifecycleUtils.bindToLifecycle(mView.getActivity()))
            .subscribe(Consumer {data ->
                mView.hideLoaddingDilog()
                mView.showBasicInfoResult(data)
            }, Consumer { throwable ->
                mView.hideLoaddingDilog()
                // Failures when saving are shown as warnings, while a failed load goes to
                // showError.
                mView.showWarning(ErrorMessages.toUserMessage(mView.getActivity(), throwable))
            })
    }

    fun fillCompact(bean: ComBaseInfoBean) {
        mView.showLoaddingDilog()
        tempBaseFillModel.addContractInfo(bean)
            .compose(LifecycleUtils.bindToLifecycle(mView.getActivity()))
            .subscribe(Consumer {
                mView.hideLoaddingDilog()
                // Only compactId and signTime of the response are kept, so the view gets the same
                // result type as from signCompact.
                mView.showBasicInfoResult(CompactBasicInfoRespVO(it.compactId, it.signTime))
            }, Consumer { throwable ->
                mView.hideLoaddingDilog()
                mView.showWarning(ErrorMessages.toUserMessage(mView.getActivity(), throwable))
            })
    }
}
