/*
 * Declares the single callback that receives the uploaded head image address.
 */
package cn.com.elromex.ui.crop.contract

import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * 修改个人头像
 */
interface HeadContract {
    interface View : ActivityMvpView {
        fun showHeadUrl(imgUrl : String)
    }
}
