/*
 * Uploads the cropped head image through the injected model and shows a loading dialog while the
 * request runs. A returned address goes to the view's showHeadUrl. An error is turned into a user
 * message and shown as a toast instead of going to the view. The request is bound to the activity
 * lifecycle, and both the success and error paths hide the dialog.
 */
package cn.com.elromex.ui.crop.presenter

import cn.com.elromex.app.PerActivity
import cn.com.elromex.base.bean.HeadImgBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.crop.contract.HeadContract
import cn.com.elromex.ui.crop.model.HeadModel
import cn.com.elromex.view.MessageToast
import javax.inject.Inject

/**
 * 修改个人头像
 */
@PerActivity
class HeadPresenter @Inject constructor(view: HeadContract.View) : BasePresenter<HeadContract.View>(view) {

    /**
     * This is set by field injection after construction, so calling sendHeadImage before injection
     * makes the lateinit read throw.
     */
    @Inject
    lateinit var headModel: HeadModel

    fun sendHeadImage(bean: HeadImgBean) {
        // The dialog is shown before subscribing, so it stays visible until the success or error
        // callback hides it.
        view.showLoaddingDilog()
        headModel.uploadHeadImage(bean)
                .compose(LifecycleUtils.bindToLifecycle(view.getActivity()))
                .subscribe({ imgUrl ->
                    view.hideLoaddingDilog()
                    view.showHeadUrl(imgUrl)
                }) { e ->
                    view.hideLoaddingDilog()
                    // Errors go to a toast, not through the view interface.
                    MessageToast.show(ErrorMessages.toUserMessage(view.getActivity(), e))
                }

    }

}
