/*
 * Passes seal requests to SealModel and sends each outcome back to SealContract.SealView.
 * createSeal uploads a seal image as a multipart part and shows the returned SealDataBean. addSeal
 * submits an AddSealBean and reports a Boolean. Both calls turn errors into user text, using
 * view.getActivity() as the context.
 */
package cn.com.elromex.ui.my.presenter

import cn.com.elromex.base.bean.AddSealBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.my.contract.SealContract
import cn.com.elromex.ui.my.model.SealModel
import okhttp3.MultipartBody

class CreateSealPresenter(view:SealContract.SealView):BasePresenter<SealContract.SealView>(view) {
    /**
     * Must be assigned before createSeal or addSeal runs, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createSealModel:SealModel

    /**
     * 创建印章
     */
    fun createSeal(type: Int, style: Int, file: MultipartBody.Part) {
        // type, style and file go to the model unchanged; results are bound to view.getActivity()'s
        // lifecycle.
        createSealModel.uploadCloudSeal(type, style, file).compose(
                LifecycleUtils.bindToLifecycle<SealDataBean>(view.getActivity())).subscribe({
            view.showSealData(it)
        }) {
            view.showUploadError(ErrorMessages.toUserMessage(view.getActivity(), it))
        }
    }

    fun addSeal(bean: AddSealBean) {
        createSealModel.addCloudSeal(bean).compose(
                LifecycleUtils.bindToLifecycle<Boolean>(view.getActivity())).subscribe({
            // The Boolean from addCloudSeal goes straight to onAddSealResult.
            view.onAddSealResult(it)
        }) {
            view.showSealMessage(ErrorMessages.toUserMessage(view.getActivity(), it))
        }
    }

}
