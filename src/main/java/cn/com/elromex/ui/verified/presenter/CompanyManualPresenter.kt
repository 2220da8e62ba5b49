/*
 * Submits a company manual-audit form to ComAuditRepository, bound to the view's activity: an
 * account phone, a user type, four file names and four multipart files. Both outcomes hide the
 * loading dialog before the view is told the result.
 */
package cn.com.elromex.ui.verified.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.verified.contract.SimpleContract
import cn.com.elromex.ui.verified.repository.ComAuditRepository
import okhttp3.MultipartBody

class CompanyManualPresenter(view: SimpleContract.SimpleView) : BasePresenter<SimpleContract.SimpleView>(view) {
    /**
     * Assign this before submitCompanyManual runs, because it is lateinit.
     */
    lateinit var companyManualModel: ComAuditRepository

    fun submitCompanyManual(accountPhone: String,
                            userType: String,
                            fileName: String,
                            fileName1: String,
                            fileName2: String,
                            fileName3: String,
                            file1: MultipartBody.Part,
                            file2: MultipartBody.Part,
                            file3: MultipartBody.Part,
                            file4: MultipartBody.Part) {
        // The ten arguments pass through unchanged in the order they are declared, so swapping any
        // two names or parts here changes what the repository receives.
        companyManualModel.saveComAuditInfo(
                accountPhone,
                userType,
                fileName,
                fileName1,
                fileName2,
                fileName3,
                file1,
                file2,
                file3,
                file4)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({ result ->
                    view.hideLoaddingDilog()
                    // The emitted result is passed to onSubmitSuccess after the dialog is hidden.
                    view.onSubmitSuccess(result)
                }, {
                    // A failure gets a message from ErrorMessages, with the activity as context,
                    // and goes to showError.
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), it))
                })
    }
}
