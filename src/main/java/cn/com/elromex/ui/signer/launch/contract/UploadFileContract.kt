/*
 * View callbacks that receive the uploaded files' FileBean list or an error message text.
 */
package cn.com.elromex.ui.signer.launch.contract

import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface UploadFileContract {

    interface View2 : ActivityMvpView {
        fun showUploadedFiles(files: List<FileBean>)

        fun showError(errorMsg: String)
    }

}
