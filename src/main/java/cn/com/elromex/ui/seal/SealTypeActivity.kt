/*
 * Lets the user pick which kind of signature or seal to create and opens the matching creation
 * screen. onCreate hides the options that do not fit the account type stored in UserPrefs. onClick
 * routes each tap after a rapid-click check. The two UKey options first require the current
 * company or person to be real-name verified, and otherwise offer the verification screen in a
 * dialog.
 */
package cn.com.elromex.ui.seal

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.newsign.CreateSealActivity
import cn.com.elromex.ui.newsign.CreateSignActivity
import cn.com.elromex.ui.newsign.CreateUkeySealActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.ClickThrottle
import cn.com.elromex.view.NormalDialog

/**
 * 创建印章
 */
class SealTypeActivity : BaseTitleActivity() {
    @BindView(R.id.ll_cseal) lateinit var llCseal: LinearLayout
    @BindView(R.id.ll_useal) lateinit var llUseal: LinearLayout
    @BindView(R.id.ll_usign) lateinit var llUsign: LinearLayout
    @BindView(R.id.view0) lateinit var view0: View
    @BindView(R.id.view1) lateinit var view1: View

    override fun initTitleBar() {
        setTitleText(getString(R.string.seal_choose_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seal_type)
        ButterKnife.bind(this)
        // Personal accounts keep the UKey signature and plain signature rows; company accounts
        // keep the plain seal, UKey seal and plain signature rows, because ll_csign is hidden in
        // neither branch.
        if (!UserPrefs.isCompany) {
            llCseal.setVisibility(View.GONE)
            llUseal.setVisibility(View.GONE)
            view1.setVisibility(View.GONE)
        } else {
            llUsign.setVisibility(View.GONE)
            view0.setVisibility(View.GONE)
        }
    }

    @OnClick(R.id.ll_cseal, R.id.ll_csign, R.id.ll_useal, R.id.ll_usign) fun onClick(view: View) {
        // Drops a tap that ClickThrottle reports as coming too soon after the previous one.
        if (ClickThrottle.isRapidClick()) {
            return
        }
        when (view.id) {
            R.id.ll_cseal -> openActivity(CreateSealActivity::class.java)
            R.id.ll_csign -> {
                val bundle = Bundle()
                // A key_isukey value of false opens CreateSignActivity for a plain signature,
                // while openUkeySign passes true to the same screen.
                bundle.putBoolean("key_isukey", false)
                openActivity(CreateSignActivity::class.java, bundle)
            }
            R.id.ll_useal,R.id.ll_usign -> checkVerifiedThenCreate()
        }
    }

    private fun checkVerifiedThenCreate() {
        // A company whose realNameAuthenticationFlag is 1 goes to the UKey seal screen, and a
        // person whose flag is 1 goes to the UKey signature screen. A missing profile or any other
        // flag value falls through to the dialog below.
        if (UserPrefs.isCompany) {
            val userEnterprise = UserPrefs.userEnterprise
            if (userEnterprise != null) {
                if (userEnterprise.realNameAuthenticationFlag == 1) {
                    openActivity(CreateUkeySealActivity::class.java)
                    return
                }
            }
        }

        if (!UserPrefs.isCompany) {
            val userPersonal = UserPrefs.userPersonal
            if (userPersonal != null) {
                if (userPersonal.realNameAuthenticationFlag == 1) {
                    openUkeySign()
                    return
                }
            }
        }

        // Confirming opens AuthenticationActivity and closes the dialog, while cancelling only
        // closes it.
        NormalDialog(this)
                .titleVisibility(View.GONE)
                .messageRes(R.string.ukey_apply_ukey_after_verified)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        openActivity(AuthenticationActivity::class.java)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .cancelable(true)
                .show()
    }

    private fun openUkeySign() {
        val bundle = Bundle()
        bundle.putBoolean("key_isukey", true)
        openActivity(CreateSignActivity::class.java, bundle)
    }
}
