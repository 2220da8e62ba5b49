/*
 * Account settings screen that shows the masked phone number, the sign-password state and the
 * WeChat binding state, and sends each tap to its matching screen or action. Two flags read from
 * the launching bundle drive both updateViews and the click handling. Binding runs as a chain:
 * startWeixinAuth sends an SDK auth request, a CodeEvent comes back through EventBus, and the
 * presenter exchanges the code for an openId. onOpenIdReceived then asks the presenter to bind,
 * and onWechatBindingChanged flips weixinBound, refreshes the views and posts MyDataEvent.
 * Unbinding skips the first steps and goes straight from a confirm dialog to the presenter.
 */
package cn.com.elromex.ui.account

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.IconResources
import cn.com.elromex.events.CodeEvent
import cn.com.elromex.events.MyDataEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.account.contract.SettingsContract
import cn.com.elromex.ui.account.presenter.BindWechatPresenter
import cn.com.elromex.ui.password.ModifyPasswdActivity
import cn.com.elromex.ui.signpw.SignPWActivity
import cn.com.elromex.ui.signpw.SignPWOneActivity
import cn.com.elromex.ui.web.WebActivity
import cn.com.elromex.utils.ClickThrottle
import cn.com.elromex.utils.DataMaskUtils
import cn.com.elromex.utils.NetworkUtils
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.PasswdToast

import com.tencent.mm.opensdk.modelmsg.SendAuth

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *     desc   : 设置 页面
 */
class AccountSettingsActivity : BaseTitleActivity(), SettingsContract.View {

    /**
     * Set by Injects.settingsComponent in onCreate; reading it before that throws, because the
     * property is lateinit.
     */
    lateinit var presenter: BindWechatPresenter

    @BindView(R.id.ll_phone) lateinit var llPhone: LinearLayout
    @BindView(R.id.ll_finger) lateinit var ll_finger: LinearLayout
    @BindView(R.id.tv_bind) lateinit var tvBind: TextView
    @BindView(R.id.tv_phone) lateinit var tvPhone: TextView
    @BindView(R.id.tv_signpw) lateinit var tvSignpw: TextView
    @BindView(R.id.view_unbind) lateinit var viewUnbind: LinearLayout

    /**
     * Both flags stay false when the bundle or its keys are missing, so the screen then offers to
     * set a sign password and to bind WeChat.
     */
    private var hasSignPassword: Boolean = false
    private var weixinBound: Boolean = false

    override fun initTitleBar() {
        setTitleText(getString(R.string.setting_account_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_settings)
        // Injection must come before EventBus registration, because onWechatCodeEvent calls
        // presenter as soon as an event arrives.
        Injects.settingsComponent(this).inject(this)
        EventBus.getDefault().register(this)
        initArguments()
        updateViews()
    }

    private fun initArguments() {
        val bundle = intent.getBundleExtra("key_bundle")
        bundle?.apply {
            // The qualified this is needed because inside apply the plain this refers to the
            // Bundle.
            this@AccountSettingsActivity.hasSignPassword = this.getBoolean("key_sign_pswd",false)
            this@AccountSettingsActivity.weixinBound = this.getBoolean("key_weixin_bind",false)
        }
    }

    /**
     * Called again by onWechatBindingChanged, so both binding branches set tvBind and viewUnbind
     * explicitly rather than relying on the layout's defaults.
     */
    private fun updateViews() {
        //手机号
        tvPhone.text = DataMaskUtils.maskPhoneNumber(UserPrefs.accountNo)
        //是否设置了签名口令
        if (hasSignPassword) {
            tvSignpw.text = getString(R.string.my_modify_sign_passwd)
        }
        if (weixinBound) {//绑定了微信
            tvBind.visibility = View.GONE
            viewUnbind.visibility = View.VISIBLE
        } else {//没有绑定微信
            tvBind.visibility = View.VISIBLE
            viewUnbind.visibility = View.GONE
        }
        //小于6.0的设备不显示设置指纹选项
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ll_finger.visibility = View.GONE
        }
    }

    @OnClick(R.id.ll_phone, R.id.ll_finger, R.id.ll_password, R.id.ll_signpw, R.id.ll_unbind, R.id.ll_logout, R.id.tv_protocol, R.id.tv_privacy)
    fun onClick(view: View) {
        // Drops a tap that ClickThrottle judges too soon after the previous one, so a double tap
        // cannot open two screens or send two WeChat requests.
        if (ClickThrottle.isRapidClick()) return
        when (view.id) {
            R.id.ll_finger -> openActivity(FingerPrintSetActivity::class.java)
            R.id.ll_logout -> openActivity(LogoutActivity::class.java)
            R.id.ll_password -> openActivity(ModifyPasswdActivity::class.java)
            R.id.ll_phone -> openActivity(PhoneChangeActivity::class.java)
            R.id.tv_protocol -> WebActivity.start(this,"https://h5.app.example/#/registerAgreement")
            R.id.tv_privacy -> WebActivity.start(this,"https://h5.app.example/#/registerClause")
            R.id.ll_signpw -> {
                // Opens the set-up flow when no sign password exists, and the modify flow
                // otherwise.
                if(!hasSignPassword){
                    openActivity(SignPWActivity::class.java)
                }else{
                    openActivity(SignPWOneActivity::class.java)
                }
            }
            R.id.ll_unbind ->{
                // With no network the tap is ignored, and no message is shown.
                if(!NetworkUtils.isNetworkAvailable()){
                    return
                }
                if (weixinBound) {//绑定了微信->对其解绑
                    showUnbindDialog()
                } else {//没有绑定微信-> 对其绑定
                    startWeixinAuth()
                }
            }

            else -> {
            }
        }
    }

    /**
     * 微信授权
     */
    private fun startWeixinAuth() {
        // The !! throws if the application holds no WeChat API instance.
        val api = MainApplication.INSTANCE.api!!
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            //授权读取用户信息
            req.scope = "snsapi_userinfo"
            //自定义信息
            req.state = "wechat_sdk_demo_test"
            api.sendReq(req)
        } else {
            showToast("您的设备未安装微信客户端！")
        }
    }

    /**
     * 显示解绑的对话框
     */
    private fun showUnbindDialog() {
        val dialog = NormalDialog(this@AccountSettingsActivity)
                .titleVisibility(View.VISIBLE)
                .title(resources.getString(R.string.setting_wx_unbind))
                .message(resources.getString(R.string.setting_wx_unbind_hint))
        dialog.onConfirmClick(object : NormalDialog.ConfirmListener {
            override fun onClick(dialog: NormalDialog) {
                // Unbinding sends type 2, while the bind path in onOpenIdReceived sends 1. The
                // outcome returns through onWechatBindingChanged or showBindError, and the dialog
                // closes as soon as the request is handed to the presenter.
                presenter.bindWechat(BindWXBean("openId", 2))
                dialog.dismiss()
            }
        })
        dialog.onCancelClick(DismissDialogListener()).show()
    }


    /**
     * Passes the CodeEvent's code to loginWithWechatCode. onOpenIdReceived then binds the returned
     * openId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatCodeEvent(event: CodeEvent) {
        // Delivered on the main thread whatever thread posted the event, and only while the
        // activity is registered, i.e. between onCreate and onDestroy.
        presenter.loginWithWechatCode(event.code)
    }

    override fun onOpenIdReceived(openId: String) {
        // Type 1 marks a bind request, and here it carries the openId that the presenter obtained
        // from the WeChat code.
        presenter.bindWechat(BindWXBean(openId, 1))
    }


    override fun showOpenIdError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun onWechatBindingChanged(result: String) {
        // weixinBound still holds the state from before the change, so true here means an unbind
        // has just succeeded. The flag is flipped only afterwards.
        if (weixinBound) {//解绑微信
            PasswdToast.show(this, "微信解绑成功", IconResources.successIcon)
        } else {//绑定微信
            PasswdToast.show(this, "微信绑定成功", IconResources.successIcon)
        }
        weixinBound = !weixinBound
        updateViews()
        // Posted after the local state and views are updated, so other subscribers are told about
        // the new binding.
        EventBus.getDefault().post(MyDataEvent(1))
    }

    override fun showBindError(errorMsg: String) {
        PasswdToast.show(this@AccountSettingsActivity, errorMsg, IconResources.failureIcon)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps any later CodeEvent from reaching this
        // destroyed screen and its presenter.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    /**
     * Shared cancel handler that only closes the dialog; showUnbindDialog uses it.
     */
    class DismissDialogListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }
}
