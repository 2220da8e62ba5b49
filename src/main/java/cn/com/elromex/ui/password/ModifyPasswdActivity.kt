/*
 * Lets a signed-in user change the login password. On confirm it reads the old password and the
 * new one typed twice, checks them locally, and passes them to the presenter as a ModifyBean.
 * While the request runs, the confirm button is disabled and shows a loading text. showModifyError
 * restores the button, while onModifySuccess posts a ReloginEvent on the default EventBus and
 * closes the screen. The presenter is injected through Injects.ModifyComponent in onCreate, so
 * onCreate must finish before confirm is tapped.
 */
package cn.com.elromex.ui.password

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ModifyBean
import cn.com.elromex.base.ui.BaseWhiteTitleActivity
import cn.com.elromex.events.ReloginEvent
import cn.com.elromex.ui.password.contract.ModifyPasswordContract
import cn.com.elromex.ui.password.presenter.ModifyPasswordPresenter
import cn.com.elromex.utils.Validator

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * 描述：修改登录密码页面（原密码、新密码两次）
 */
class ModifyPasswdActivity : BaseWhiteTitleActivity(), ModifyPasswordContract.View2 {

    @BindView(R.id.et_old_passwd)
    lateinit var etOldPasswd: EditText
    @BindView(R.id.et_passwd)
    lateinit var etPasswd: EditText
    @BindView(R.id.et_passwd2)
    lateinit var etPasswd2: EditText
    @BindView(R.id.cb_visiable)
    lateinit var cbVisiable: CheckBox
    @BindView(R.id.cb_visiable2)
    lateinit var cbVisiable2: CheckBox
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView
    @BindView(R.id.bt_comfirm)
    lateinit var btComfirm: Button

    /**
     * Set by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ModifyPasswordPresenter

    override fun initTitleBar() {
        setTitleText(getString(R.string.password_modify_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_passwd)
        // Injection must complete before the confirm button can reach presenter.modifyPassword.
        Injects.ModifyComponent(this).inject(this)
        // Checked shows the new password as plain text and unchecked masks it again. Each checkbox
        // controls only its own field; the old-password field has no toggle.
        cbVisiable.setOnCheckedChangeListener { _, isChecked ->
            etPasswd.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        cbVisiable2.setOnCheckedChangeListener { _, isChecked ->
            etPasswd2.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
    }

    @OnClick(R.id.bt_comfirm)
    fun onClick() {
        val oldPasswd = etOldPasswd.text.toString()
        val newPasswd = etPasswd.text.toString()
        val newPasswd2 = etPasswd2.text.toString()
        // The branches are tried in order, and only the first failure is shown. For example, an
        // empty old password with new "a" and confirm "b" shows just the old-password hint.
        // Equality is tested before Validator, so two different new values report a mismatch even
        // when both would also fail validation.
        when {
            oldPasswd.isEmpty() -> tvHint.text = getString(R.string.password_input_old_passwd)
            newPasswd != newPasswd2 -> tvHint.text = getString(R.string.hint_pass_word_diffrent)
            !Validator.isValidPassword(newPasswd) -> tvHint.text = getString(R.string.register_hint_passwd_input)
            else -> {
                // Disabling the button before the call keeps a second tap from sending another
                // request while one is pending.
                tvHint.text = ""
                btComfirm.isEnabled = false
                btComfirm.text = getString(R.string.commond_loadding)
                presenter.modifyPassword(ModifyBean(oldPasswd, newPasswd, newPasswd2))
            }
        }
    }

    /**
     * The session is bound to the old password, so the user logs in again with the new one.
     */
    override fun onModifySuccess(success: Boolean) {
        EventBus.getDefault().post(ReloginEvent(11111, getString(R.string.password_modify_success_login)))
        finish()
    }

    /**
     * Only the button is restored, so the user can tap confirm again; tvHint keeps the empty text
     * set before the request.
     */
    override fun showModifyError(msg: String?) {
        btComfirm.isEnabled = true
        btComfirm.text = getString(R.string.commond_confirm)
    }
}
