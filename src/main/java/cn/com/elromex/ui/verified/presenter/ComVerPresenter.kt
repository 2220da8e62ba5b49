/*
 * Uploads a business licence image and loads company real-name order info through
 * LicenseRepository, binding both streams to the view's fragment. Upload failures appear through
 * showMessage and load failures through showError, each with text from ErrorMessages.
 */
package cn.com.elromex.ui.verified.presenter

import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.verified.contract.RealNameContract
import cn.com.elromex.ui.verified.repository.LicenseRepository
import okhttp3.MultipartBody

class ComVerPresenter(view: RealNameContract.RealNameView) : BasePresenter<RealNameContract.RealNameView>(view) {

    /**
     * Assign this before either method runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var comVerModel: LicenseRepository

    fun uploadComVerFront(front: MultipartBody.Part, orderNo: String, userId: String) {
        comVerModel.uploadLicense(front, orderNo, userId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.onRealResult(it)
                }, {
                    view.showMessage(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    /**
     * No order number is taken here, because getCompanyReal is called without arguments.
     */
    fun loadRealNameOrderInfo() {
        comVerModel.getCompanyReal()
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.onOrderInfo(it)
                }, {
                    view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }
}
