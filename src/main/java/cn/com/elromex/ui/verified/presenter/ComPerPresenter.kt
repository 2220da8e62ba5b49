/*
 * Uploads identity and operator document images, loads a real-name order and submits a liveness
 * signing request, each through one of two repositories. Every call binds its stream to the view's
 * fragment and sends success and failure to separate view callbacks. Upload and liveness errors
 * carry code -1 and a message that ErrorMessages builds from the fragment's context. No state is
 * kept between calls, so once both repositories are set the methods can run in any order.
 */
package cn.com.elromex.ui.verified.presenter

import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.verified.contract.AliveContract
import cn.com.elromex.ui.verified.repository.PersonalRealRepository
import cn.com.elromex.ui.verified.repository.UploadRepository
import okhttp3.MultipartBody

class ComPerPresenter(view: AliveContract.AliveView) : BasePresenter<AliveContract.AliveView>(view) {
    /**
     * uploadPerVerFront, uploadComPerFront and uploadComPerBack use this repository, while the ID
     * back side goes through perVerModel instead.
     */
    lateinit var comPerModel: UploadRepository
    /**
     * uploadPerVerBack, loadRealNameOrder and submitLiveness use this repository. Both lateinit
     * fields must be assigned before those calls.
     */
    lateinit var perVerModel: PersonalRealRepository

    fun uploadPerVerFront(front: MultipartBody.Part, orderNo: String, userId: String) {
        comPerModel.uploadIdFront(front, orderNo, userId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe( {
                    view.onIdFrontSuccess(it)
                }, {
                    view.onIdFrontError(-1, ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    /**
     * The ID back image goes to the personal repository, unlike the front, which goes through
     * comPerModel.
     */
    fun uploadPerVerBack(back: MultipartBody.Part, orderNo: String, userId: String) {
        perVerModel.uploadIdBack(back, orderNo, userId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe( {
                    view.onBackSuccess(it)
                }, {
                    view.onBackError(-1, ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    /**
     * Success for the operator front is reported through onRealSuccess, not a front-specific
     * callback, while failure uses onFrontError.
     */
    fun uploadComPerFront(front: MultipartBody.Part, orderNo: String, userId: String) {
        comPerModel.uploadOperFront(front, orderNo, userId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe( {
                    view.onRealSuccess(it)
                }, {
                    view.onFrontError(-1, ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    /**
     * Operator back images report through the onAgentBack callbacks, which are separate from the
     * ID back callbacks in uploadPerVerBack.
     */
    fun uploadComPerBack(back: MultipartBody.Part, orderNo: String, userId: String) {
        comPerModel.uploadOperBack(back, orderNo, userId)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe( {
                    view.onAgentBackSuccess(it)
                }, {
                    view.onAgentBackError(-1, ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    fun loadRealNameOrder(orderNo: String) {
        perVerModel.getOrderInfo(orderNo)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe( {
                    view.onOrderInfo(it)
                }, {
                    // Failures to load the order go to showError without a code, unlike the upload
                    // methods.
                    view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }

    fun submitLiveness(bean: SignRequestBean) {
        perVerModel.getAlive2Sign(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
                .subscribe({
                    view.onAliveSuccess(it)
                }, {
                    // A liveness failure is reported through onAliveSignError with the same -1
                    // code.
                    view.onAliveSignError(-1, ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
                })
    }
}
