/*
 * Presenter that submits a ComBaseInfoBean through CompactModel.addContractInfo and loads basic
 * info for a compact id through getBasicCompactInfo. Both methods open the loading dialog, bind
 * the stream to the view's activity and hide the dialog in either callback. Both send failures to
 * showError.
 */
package cn.com.elromex.ui.signer.fill.presenter

import cn.com.elromex.base.bean.ComBaseInfoBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.fill.contract.CompactContract
import cn.com.elromex.ui.signer.fill.model.CompactModel
import javax.inject.Inject

class FillInfoPresenter(view: CompactContract.CompactView) : BasePresenter<CompactContract.CompactView>(view) {

    /**
     * Injected after construction. It is lateinit, so it must be set before either method runs.
     */
    @Inject
    lateinit var fillInfoModel: CompactModel

    fun submitFillInfo(bean: ComBaseInfoBean) {
        view.showLoaddingDilog()
        // The value the model returns, not the submitted bean, is what reaches
        // onSubmitInfoSuccess.
        fillInfoModel.addContractInfo(bean).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({compactInfo ->
                    view.hideLoaddingDilog()
                    view.onSubmitInfoSuccess(compactInfo)
                }, {throwable->
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }

    fun loadCompactInfo(compactId: String){
        view.showLoaddingDilog()
        // The id is passed to the model unchanged, and the loaded bean goes to showBasicInfo.
        fillInfoModel.getBasicCompactInfo(compactId).compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({bean ->
                    view.hideLoaddingDilog()
                    view.showBasicInfo(bean)
                }, {throwable->
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }

}
