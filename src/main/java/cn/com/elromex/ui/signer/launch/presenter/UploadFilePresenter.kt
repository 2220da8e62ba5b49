/*
 * Uploads multipart file parts through the injected UploadFileModel while a loading dialog is
 * shown, then passes the FileBean list or a readable error to the view. The subscription is bound
 * to the activity via LifecycleUtils.bindUntilDestroy.
 */
package cn.com.elromex.ui.signer.launch.presenter

import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.error.LifecycleUtils
import cn.com.elromex.base.mvp.BasePresenter
import cn.com.elromex.ui.signer.launch.contract.UploadFileContract
import cn.com.elromex.ui.signer.launch.model.UploadFileModel
import io.reactivex.functions.Consumer
import okhttp3.MultipartBody
import javax.inject.Inject

class UploadFilePresenter(view: UploadFileContract.View2) : BasePresenter<UploadFileContract.View2>(view) {

    /**
     * Must be injected before uploadFiles runs, or the lateinit access throws.
     */
    @Inject
    lateinit var uploadFileModel: UploadFileModel

    fun uploadFiles(files: List<MultipartBody.Part>) {
        // Both subscriber branches hide this dialog before the result or the error is shown.
        view.showLoaddingDilog()
        uploadFileModel.uploadFiles(files)
                .compose(LifecycleUtils.bindUntilDestroy<List<FileBean>>(view.getActivity()))
                .subscribe(Consumer<List<FileBean>> { fileBeanList ->
                    view.hideLoaddingDilog()
                    view.showUploadedFiles(fileBeanList)
                }, Consumer<Throwable> { throwable ->
                    view.hideLoaddingDilog()
                    view.showError(ErrorMessages.toUserMessage(view.getActivity(), throwable))
                })
    }
}
