/*
 * Screen where the user sets a signing password: two EditTexts take the password and its
 * confirmation, checkboxes toggle plain-text display for each, and text watchers recolor indicator
 * bars as the input changes. The confirm button runs local checks, then passes a SignPWBean to
 * SignPWPresenter, which reports back through onSetPasswordResult. On success the stored user
 * profile is marked as having a sign password, a sticky MyDataEvent is posted and the screen
 * closes. onCreate must bind views before attaching listeners, because the listeners use the bound
 * fields.
 */
package cn.com.elromex.ui.signpw

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.SignPWBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.IconResources
import cn.com.elromex.events.MyDataEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signpw.contract.SignPWContract
import cn.com.elromex.ui.signpw.inject.SignPWPresenter
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.PasswdToast
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

public class SignPWActivity : BaseTitleActivity(), SignPWContract.View {

    override fun initTitleBar() {
        setTitleText(getString(R.string.sign_pw_setting_title))
    }

    @BindView(R.id.et_passwd)
    lateinit var etPasswd: EditText

    @BindView(R.id.et_passwd2)
    lateinit var etPasswd2: EditText

    @BindView(R.id.view_passwd)
    lateinit var viewPasswd: View

    @BindView(R.id.view_passwd2)
    lateinit var viewPasswd2: View

    @BindView(R.id.bt_comfirm)
    lateinit var btComfirm: Button

    @BindView(R.id.cb_visiable)
    lateinit var cbVisiable: CheckBox

    @BindView(R.id.cb_visiable2)
    lateinit var cbVisiable2: CheckBox

    /**
     * Holds the ButterKnife binding so onDestroy can release the bound view references.
     */
    lateinit var unbinder: Unbinder

    @Inject
    lateinit var presenter: SignPWPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_pw)
        unbinder = ButterKnife.bind(this)
        Injects.signPWComponent(this)
            .inject(this)
        // Listeners are attached only after binding, since the lateinit view fields stay
        // uninitialized until ButterKnife.bind runs.
        initTextWatchers()
        initVisibilityToggles()
    }

    private fun initVisibilityToggles() {
        //密码可见性
        cbVisiable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // HideReturnsTransformationMethod shows the typed characters;
                // PasswordTransformationMethod masks them again when the box is unchecked.
                etPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                etPasswd.transformationMethod = PasswordTransformationMethod.getInstance();
            }
        }
        cbVisiable2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                etPasswd2.transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                etPasswd2.transformationMethod = PasswordTransformationMethod.getInstance();
            }
        }
    }

    private fun initTextWatchers() {
        etPasswd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val pw = s.toString()
                // The indicator turns blue only while this field by itself passes
                // Validator.isValidPassword; the confirmation text plays no part here.
                if (Validator.isValidPassword(pw)) {
                    viewPasswd2.setBackgroundResource(R.color.color_006EFE)
                } else {
                    viewPasswd2.setBackgroundResource(R.color.color_E2E2E2)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        etPasswd2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val pw = s.toString()
                // Blue here needs the confirmation to be valid and equal to the first field's
                // current text; this bar is not recomputed when only the first field changes.
                if (Validator.isValidPassword(pw) && pw == etPasswd.text.toString()) {
                    viewPasswd.setBackgroundResource(R.color.color_006EFE)
                } else {
                    viewPasswd.setBackgroundResource(R.color.color_E2E2E2)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        btComfirm.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        val pw = etPasswd.text.toString();
        val pw2 = etPasswd2.text.toString();

        // Checks run in order, so an empty field gets its own message instead of the
        // invalid-password one; the first failing check wins and nothing is sent.
        if (pw.isEmpty()) {
            showToast(getString(R.string.hint_pass_word_null))
            return
        }
        if (!Validator.isValidPassword(pw)) {
            showToast(getString(R.string.hint_password_6_error))
            return
        }
        if (pw != pw2) {
            showToast(getString(R.string.hint_pass_word_diffrent))
            return
        }
        presenter.setSignPassword(SignPWBean(pw))
        // Disabled after sending to block duplicate submissions; onSetPasswordResult re-enables it
        // for either outcome.
        btComfirm.isEnabled = false
    }

    override fun onSetPasswordResult(success: Boolean) {
        btComfirm.isEnabled = true
        // A false result leaves the screen open with the button usable again, and no message is
        // shown here.
        if (success) {
            // Updates the profile that matches the account type; if that stored profile is null,
            // the flag is skipped and null is written back.
            if (UserPrefs.isCompany) {
                val userEnterprise = UserPrefs.userEnterprise
                userEnterprise?.isSignPassword = success
                UserPrefs.userEnterprise = userEnterprise;
            } else {
                val userPersonal = UserPrefs.userPersonal
                userPersonal?.isSignPassword = success
                UserPrefs.userPersonal = userPersonal
            }
            // Posted as sticky, so a subscriber that registers after this screen closes still
            // receives the event.
            EventBus.getDefault()
                .postSticky(MyDataEvent(0))
            PasswdToast.show(this, getString(R.string.my_set_passwd_complete), IconResources.successIcon)
            finish();
        }
    }

    override fun onDestroy() {
        unbinder.unbind()
        super.onDestroy()
    }
}
