/*
 * Casts the held LoadingView to AuditContract.AuditView, throwing ClassCastException when the view
 * does not implement it.
 */
package cn.com.elromex.ui.verified.factory

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.verified.contract.AuditContract

class AuthenticationViewRef(private val view: LoadingView) {
  fun asAuthenticationView(): AuditContract.AuditView = view as AuditContract.AuditView
}
