/*
 * Declares the view side of signature writing: a screen that receives seal data or an error
 * message.
 */
package cn.com.elromex.ui.signer.signature.contract

import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface SignWriteContract {

    interface View2 : ActivityMvpView {
        fun showSealData(sealData: SealDataBean)
        fun showError(msg: String)
    }

}
