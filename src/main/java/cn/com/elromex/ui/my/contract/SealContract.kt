/*
 * Declares the callbacks of a seal screen: the uploaded SealDataBean, an upload error, whether
 * adding the seal succeeded, and a plain message.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *个人印章模块
 */
interface SealContract {

    interface SealView : ActivityMvpView {

        fun showSealData(bean: SealDataBean)

        fun showUploadError(errorMsg: String)

        fun onAddSealResult(result: Boolean)

        fun showSealMessage(msg: String)

    }

}
