/*
 * Submits manual-review materials (two named file parts plus account phone and user type) through
 * the AuditInfoRepository, showing a loading dialog while the request runs and reporting the
 * outcome to the StatusView.
 */
package cn.com.elromex.ui.verified.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.verified.contract.StatusContract
import cn.com.elromex.ui.verified.repository.AuditInfoRepository
import io.reactivex.functions.Consumer
import okhttp3.MultipartBody

/**
 * 人工审核 Presenter
 */
class ManualVerifyPresenter(view: StatusContract.StatusView) :
    BasePresenter<StatusContract.StatusView>(view) {

    /**
     * Must be assigned before submitManual is called, since reading a lateinit property before
     * assignment throws.
     */
    lateinit var personManualModel: AuditInfoRepository

    /**
     * 提交人工审核材料
     */
    fun submitManual(
        accountPhone: String, userType: String, fileName: String, fileName2: String,
        file: MultipartBody.Part, file2: MultipartBody.Part
    ) {
        // The success and error callbacks both hide this dialog before reporting, so it is
        // dismissed either way the request ends.
        view.showLoaddingDilog()
        personManualModel.saveAuditInfo(accountPhone, userType, fileName, fileName2, file, file2)
            .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
            .subscribe(Consumer {
                view.hideLoaddingDilog()
                view.onSubmitSuccess(it)
            }, Consumer {
                view.hideLoaddingDilog()
                view.showError(ErrorMessages.toUserMessage(view.getActivity(),it))
            })
    }
}
