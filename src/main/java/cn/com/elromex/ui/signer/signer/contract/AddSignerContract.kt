/*
 * Declares the callbacks an add-signer screen gets: a looked-up identity or an error message.
 */
package cn.com.elromex.ui.signer.signer.contract

import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *description 添加个人信息
 */
interface AddSignerContract {

  interface View2 : ActivityMvpView {
    fun showIdentityOnes(bean: IdentityOnesBean)
    fun showError(msg: String)
  }
}
