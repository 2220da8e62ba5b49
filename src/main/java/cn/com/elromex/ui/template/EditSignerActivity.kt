/*
 * Screen for entering or editing one signer's phone number or email and name, then returning that
 * signer as the activity result. A signer passed in through the launching intent fills the fields.
 * The contact button asks for the read-contacts permission and opens the contact picker, whose
 * result fills both fields. Leaving the number field with a valid phone or email locks the name
 * field and asks the presenter to look the contact up. The presenter answers through showIdentity
 * or showError, which fill or unlock the name. Confirming validates both fields, writes them into
 * the held signer, optionally saves a contact, and finishes.
 */
package cn.com.elromex.ui.template

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ContactsParam
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.TemplateSignatories
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.template.contract.EditSignerContract
import cn.com.elromex.ui.template.presenter2.AddSignerPresenter
import cn.com.elromex.utils.ContactsUtils
import cn.com.elromex.utils.Validator
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import javax.inject.Inject

class EditSignerActivity : BaseTitleActivity(), EditSignerContract.View2 {
    @BindView(R.id.et_number)
    lateinit var etNumber: EditText
    @BindView(R.id.et_name)
    lateinit var etName: EditText
    @BindView(R.id.img_contact)
    lateinit var imgContact: ImageView
    @BindView(R.id.cb_save)
    lateinit var cbSave: CheckBox
    /**
     * Set by the Dagger component in onCreate, so nothing may call it before that injection has
     * run.
     */
    @Inject
    lateinit var presenter: AddSignerPresenter

    override fun initTitleBar() {
        setTitleText(getString(R.string.launch_fill_signer))
    }

    // 模版签署人信息
    private var templateSignatories: TemplateSignatories? = null

    /**
     * Views are bound before injection and loading, because loading writes into the bound fields
     * and the focus listener it installs calls the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_signer)
        ButterKnife.bind(this)
        // 注入dagger2模组
        Injects.editSignerComponent(this).inject(this)

        // init data
        loadSignerFromIntent()

        bindContactPicker()
    }

    /**
     * 从上个页面获取发起人信息并填充界面
     */
    private fun loadSignerFromIntent() {
        // Without the bundle or the serialized signer, the held signer stays null and the fields
        // start empty.
        intent.getBundleExtra("key_bundle")?.let { bundle ->
            templateSignatories = bundle.getSerializable("key_signinfo") as TemplateSignatories?
            // 控件赋值
            if (templateSignatories != null) {
                etNumber.setText(templateSignatories?.signContact)
                etName.setText(templateSignatories?.signName)
                // 保存选项控制
                cbSave.isChecked = true
            }
        }
        // Installed outside the bundle check, so the lookup on focus loss works even when no
        // signer was passed in.
        bindNumberFocusListener()
    }

    private fun bindContactPicker() {
        imgContact.setOnClickListener {
            RxPermissions(this)
                    .request(Manifest.permission.READ_CONTACTS)
                    .subscribe(Consumer<Any?> {
                        // The emission is cast to Boolean: true when the permission is granted;
                        // otherwise the dialog below explains how to enable it.
                        if (it as Boolean) {
                            // 读取联系人信息
                            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                            // Request code 100 is matched again in onActivityResult to read the
                            // picked contact.
                            startActivityForResult(intent, 100)
                        } else {
                            // 联系人权限提示
                            AlertDialog.Builder(this)
                                    .setTitle(R.string.permission_hint_warm)
                                    .setMessage(R.string.permission_hint_open_contact)
                                    .setPositiveButton(R.string.commond_confirm,
                                            object : DialogInterface.OnClickListener {
                                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                                    openAppSettings()
                                                }
                                            })
                                    .setNegativeButton(R.string.dialog_cancel, CancelDialogListener)
                                    .create()
                                    .show()
                        }
                    })
        }
    }

    private fun openAppSettings() {
        // Opens this app's system details page, where the user can grant the contacts permission
        // by hand.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", this.packageName, null)
        this.startActivity(intent)

    }

    private fun bindNumberFocusListener() {
        // Losing focus validates the entry and starts a lookup. Gaining focus unlocks and clears
        // the name, since a changed number needs a fresh name.
        etNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val cellPhone = etNumber.text.toString().trim()
                if (Validator.isPhoneNumber(cellPhone) || Validator.isEmail(cellPhone)) {
                    // The name stays locked while the lookup runs. showError, or an identity
                    // without a name, unlocks it, while a found name stays locked.
                    etName.isEnabled = false
                    presenter.addSigner(cellPhone)
                } else {
                    showToast(getString(R.string.launch_incorrect_format_email_phone))
                }
            } else {
                this@EditSignerActivity.etName.isEnabled = true
                // 清空人员姓名，需要重新获取
                this@EditSignerActivity.etName.setText("")
            }
        }
    }

    @OnClick(R.id.bt_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_confirm -> confirmSigner()
        }
    }

    /**
     * 确认添加临时签署人
     */
    private fun confirmSigner() {
        val cellPhone = etNumber.text.toString().trim()
        val name = etName.text.toString().trim()
        // 检查手机号或邮箱是否正确
        if (cellPhone.isNullOrEmpty() || (!Validator.isPhoneNumber(cellPhone) && !Validator.isEmail(cellPhone))) {
            // 手机号或邮箱格式有问题
            showToast(getString(R.string.launch_incorrect_format_email_phone))
            return
        }
        if (name.isEmpty()) {
            showToast(getString(R.string.launch_name_cant_empty))
            return
        }
        // Only an existing signer is updated; when none was passed in, the result extra is null.
        templateSignatories?.let {
            it.signContact = cellPhone
            it.signName = name
        }
        // Checked by default when a signer was passed in, so editing an existing signer also saves
        // it as a contact unless the user unticks it.
        if (cbSave.isChecked) {
            presenter.addSignerFromContacts(ContactsParam(name, cellPhone, ""))
        }

        // 返回临时签署人信息
        val intent = Intent()
        intent.putExtra("key_data", templateSignatories)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showIdentity(result: IdentityOnesBean) {
        // Only the first identity is used. Its name fills the field, or a blank name unlocks the
        // field for typing, and its id is stored on the held signer either way.
        if (result.identityOnes.isNotEmpty()) {
            if (result.identityOnes[0].idName.isNullOrEmpty()) {
                etName.isEnabled = true
            } else {
                etName.setText(result.identityOnes[0].idName)
            }
            templateSignatories?.signatoryId = result.identityOnes[0].id
        } else {
            // An empty identity list is handled like a failed lookup, unlocking the name field.
            showError("")
        }
    }

    /**
     * The message is ignored; the only effect is letting the user type the name.
     */
    override fun showError(errorMsg: String) {
        etName.isEnabled = true
    }

    /**
     * 获取联系人信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // As read here, index 0 holds the contact name and index 1 the phone.
            val contactInfo = ContactsUtils.getContactInfo(this, data?.data)
            val username = contactInfo[0]
            val phone = contactInfo[1]
            var number: String? = null
            if (null != phone) {
                // Dashes and spaces are removed, so "12-34 56" becomes "123456".
                number = phone.replace("-", "").replace(" ", "")
            }
            // 用户名和号码
            etName.setText(username?.toString())
            etNumber.setText(number)
            // Setting the text does not go through the focus listener, so the lookup is started
            // here directly, without that listener's phone-or-email check.
            number?.let { presenter.addSigner(it) }
        }
    }
}
