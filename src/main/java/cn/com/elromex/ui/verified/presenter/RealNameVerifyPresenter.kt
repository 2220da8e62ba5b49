/*
 * Drives the real-name verification screen. Each method calls one PersonalRealRepository request,
 * binds it to the view's fragment through LifecycleUtils, and hands the result to a matching view
 * callback. Errors are turned into user text with ErrorMessages but routed to a different callback
 * per step (showError, onError, onBackError, onAliveSignError, showMessage), so the view can tell
 * which step failed, and the ones that take a code get -1. No state is kept between calls beyond
 * the repository.
 */
package cn.com.elromex.ui.verified.presenter

import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.verified.contract.UploadContract
import cn.com.elromex.ui.verified.repository.PersonalRealRepository
import io.reactivex.functions.Consumer
import okhttp3.MultipartBody

/**
 * 实名认证Presenter
 */
class RealNameVerifyPresenter(view: UploadContract.UploadView2) :
    BasePresenter<UploadContract.UploadView2>(view) {
    /**
     * Has to be set before any method here runs, otherwise the lateinit access throws.
     */
    lateinit var perVerModel: PersonalRealRepository

    /**
     * 加载实名订单信息
     */
    fun loadOrderInfo() {
        perVerModel.getPersonalReal()
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(Consumer {
                view.onOrderInfo(it)
            }, Consumer {
                // requireContext throws if the fragment is no longer attached when the error
                // arrives.
                view.showError(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
            })
    }

    /**
     * 上传正面身份证
     */
    fun submitFrontCard(front: MultipartBody.Part, orderNo: String, userId: String) {
        perVerModel.uploadIdFront(front, orderNo, userId)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(Consumer {
                view.onRealResult(it)
            }, Consumer {
                view.onError(
                    -1,
                    ErrorMessages.toUserMessage(
                        view.asFragment().requireContext(),
                        it
                    )
                )
            })
    }

    /**
     * 上传背面身份证
     */
    fun submitBackCard(back: MultipartBody.Part, orderNo: String, userId: String) {
        // Same flow as submitFrontCard, but success goes to onBackSuccess, which keeps the two
        // sides' results apart.
        perVerModel.uploadIdBack(back, orderNo, userId)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(Consumer {
                view.onBackSuccess(it)
            }, Consumer {
                view.onBackError(
                    -1,
                    ErrorMessages.toUserMessage(
                        view.asFragment().requireContext(),
                        it
                    )
                )
            })
    }

    /**
     * 获取活体检测sign信息
     */
    fun startLiveness(bean: SignRequestBean) {
        // Sends the caller-built sign request and passes whatever sign data comes back straight to
        // onAliveSuccess.
        perVerModel.getAlive2Sign(bean)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(Consumer {
                view.onAliveSuccess(it)
            }, Consumer {
                // Liveness sign failures are reported through onAliveSignError, not onError.
                view.onAliveSignError(
                    -1,
                    ErrorMessages.toUserMessage(
                        view.asFragment().requireContext(),
                        it
                    )
                )
            })
        }

    /**
     * 获取用户实名认证认证信息
     */
    fun getOrderInfo(order: String) {
        // Looks up one order by its identifier, and onUserOrder receives the result unchanged.
        perVerModel.getOrderInfo(order)
            .compose(LifecycleUtils.bindToLifecycle(view.asFragment()))
            .subscribe(Consumer { result ->
                view.onUserOrder(result)
            }, Consumer {
                view.showMessage(ErrorMessages.toUserMessage(view.asFragment().requireContext(), it))
            })
    }

}
