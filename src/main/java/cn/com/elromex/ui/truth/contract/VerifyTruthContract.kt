/*
 * Defines the view callbacks that receive either a verification result bean or an error message.
 */
package cn.com.elromex.ui.truth.contract

import cn.com.elromex.base.bean.VerifySignFileBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface VerifyTruthContract {

    interface View2 : ActivityMvpView{
        fun showVerifyResult(bean:VerifySignFileBean)
        fun showError(message: String)
    }
}
