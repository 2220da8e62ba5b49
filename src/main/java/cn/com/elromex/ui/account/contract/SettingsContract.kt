package cn.com.elromex.ui.account.contract

import cn.com.elromex.base.mvp.ActivityMvpView

interface SettingsContract {

    /**
     * Unlike the other contracts, there is no Boolean success callback, only String callbacks.
     */
    interface View : ActivityMvpView {
        fun onOpenIdReceived(openId:String)
        fun showOpenIdError(msg:String)
        fun onWechatBindingChanged(result:String)
        fun showBindError(msg:String)
    }
}
