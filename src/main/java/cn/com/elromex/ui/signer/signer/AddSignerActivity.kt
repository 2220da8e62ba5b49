/*
 * Collects one or more signers for a contract and returns them to the caller as a list, each with
 * a phone number or email, a name, and whether they sign or only receive a copy. The number field
 * drives the flow: leaving it with a valid value locks the name and asks AddSignerPresenter to
 * look the person up, and showIdentityOnes or showError then fill or reset the name and identity
 * fields. A contact picked from the phone book starts the same lookup. Confirm, toolbar back and
 * the back key all end in finishWithResult, while save-and-add clears the form for the next entry.
 * When started with an existing signer in key_bundle, the screen opens in edit mode for that one
 * signer.
 */
package cn.com.elromex.ui.signer.signer

import io.reactivex.functions.Consumer
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ContactsParam
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.OperatorInfoBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.signer.signer.contract.AddSignerContract
import cn.com.elromex.ui.signer.signer.presenter.AddSignerPresenter
import cn.com.elromex.utils.ContactsUtils
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.ColorModeListPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable
import javax.inject.Inject

class AddSignerActivity : BaseTitleActivity(), AddSignerContract.View2 {

    @Inject
    lateinit var presenter: AddSignerPresenter

    @BindView(R.id.tv_deal)
    lateinit var tvDeal: TextView
    @BindView(R.id.et_name)
    lateinit var etName: EditText
    @BindView(R.id.et_number)
    lateinit var etNumber: EditText
    @BindView(R.id.cb_save)
    lateinit var cbSave: CheckBox
    @BindView(R.id.img_contact)
    lateinit var imgContact: ImageView
    @BindView(R.id.bt_saveadd)
    lateinit var btSaveadd: Button

    /**
     * Handling code stored in each saved signer: "01" means sign and "02" means receive a copy;
     * only the mode popup assigns it.
     */
    private var handleMethod = "01"//默认是签署
    private var userId: String = ""
    /**
     * identityNum holds the id of the first identity returned by the lookup, or the edited
     * signer's value, and is copied into every OperatorInfoBean built by saveSigner.
     */
    private var identityNum: String = ""
    /**
     * Exactly two entries, built in initData: index 0 is the sign mode and index 1 the copy mode,
     * and the popup position maps onto handleMethod through these indexes.
     */
    private val modes = ArrayList<ModeBean>()
    private var operatorInfo: OperatorInfoBean? = null

    /**
     * Signers collected on this screen; save-and-add appends without leaving, so several can be
     * returned together under key_data.
     */
    private val signers = ArrayList<OperatorInfoBean>()

    override fun initTitleBar() {
        setTitleText(getString(R.string.launch_add_signer))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_signer)
        ButterKnife.bind(this)

        // Injection happens before initData and initContactPicker install listeners whose handlers
        // call the presenter.
        Injects.addSignerComponent(this).handle(this)

        initData()
        initContactPicker()
        // The toolbar back button returns the collected signers rather than discarding them.
        getBackView().setOnClickListener { finishWithResult() }
    }

    private fun initData() {
        modes.add(ModeBean(getString(R.string.launch_need_sign), true))
        modes.add(ModeBean(getString(R.string.launch_send_copy), false))

        // A key_bundle extra means an existing signer is being edited. Its fields are prefilled,
        // and the save-to-contacts checkbox and save-and-add button are hidden, so only confirm
        // can return it.
        intent.getBundleExtra("key_bundle")?.apply {
            operatorInfo = getSerializable("key_signinfo") as OperatorInfoBean
            if (operatorInfo != null) {
                etNumber.setText(operatorInfo?.operatorContact)
                etName.setText(operatorInfo?.operatorName)
                identityNum = operatorInfo!!.identityNum
                userId = operatorInfo!!.userId
                cbSave.isChecked = false
                cbSave.visibility = View.GONE
                btSaveadd.visibility = View.GONE
                // A copy-only signer switches the selected mode and the label to the copy entry.
                if (operatorInfo!!.handleMethod == "02") {//抄送
                    modes[0].isSelected = false
                    modes[1].isSelected = true
                    tvDeal.text = modes[1].text
                }
            }
        }
        initNumberFocusListener()
    }

    private fun initContactPicker() {
        imgContact.setOnClickListener {
            // Contacts access is requested on each tap. If granted, the system contact picker
            // opens with request code 100, which onActivityResult checks; otherwise a dialog
            // offers to open this app's settings page.
            RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(Consumer<Boolean> { granted ->
                if (granted) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, 100)
                } else {
                    AlertDialog.Builder(this@AddSignerActivity)
                            .setTitle(R.string.permission_hint_warm)
                            .setMessage(R.string.permission_hint_open_contact)
                            .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
                            .setNegativeButton(R.string.dialog_cancel) { dialog, which -> dialog.dismiss() }
                            .create().show()
                }
            })
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the details screen at this app.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun initNumberFocusListener() {
        // Leaving the field with a valid phone or email locks the name and looks the signer up.
        // Re-entering unlocks it and clears the name, userId and identityNum, so an old lookup
        // isn't reused.
        etNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val number = etNumber.text.toString().trim()
                if (Validator.isPhoneNumber(number) || Validator.isEmail(number)) {
                    etName.isEnabled = false
                    presenter.addSigner(number)
                } else {
                    showToast(getString(R.string.launch_incorrect_format_email_phone))
                }
            } else {
                etName.isEnabled = true
                etName.setText("")
                userId = ""
                identityNum = ""
            }
        }
    }


    @OnClick(R.id.ll_deal, R.id.bt_confirm, R.id.bt_saveadd)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_deal -> {
                // Example: choosing position 1 deselects every mode, marks modes[1], shows its
                // text and sets handleMethod to "02"; choosing position 0 gives "01".
                ColorModeListPopup(this, modes).setTitle(getString(R.string.contract_set_signer_dealwith_hint)).setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(view: View, position: Int, bean: ModeBean) {
                        tvDeal.text = bean.text
                        for (bean in modes) {
                            bean.isSelected = false
                        }
                        modes[position].isSelected = true
                        handleMethod = if (position == 0) "01" else "02"
                    }
                }).showPopupWindow()
            }
            R.id.bt_confirm -> {
                saveSigner(false)
            }
            R.id.bt_saveadd -> {
                saveSigner(true)
            }
        }
    }


    private fun saveSigner(keep: Boolean) {
        val number = etNumber.text.toString().trim()
        val name = etName.text.toString().trim()
        // Rejects an empty number or one that is neither a phone number nor an email; since &&
        // binds tighter than ||, this reads empty OR (not phone AND not email).
        if (number.isEmpty() || !Validator.isPhoneNumber(number) && !Validator.isEmail(number)) {
            showToast(getString(R.string.launch_incorrect_format_email_phone))
            return
        }
        if (name.isEmpty()) {
            showToast(getString(R.string.launch_name_cant_empty))
            return
        }

        // An edited signer keeps its serial number; a new one gets -1.
        val serialNumber = operatorInfo?.serialNumber ?: -1

        val operatorInfoBean = OperatorInfoBean(handleMethod, identityNum, number, name, serialNumber, userId, "", ArrayList())
        signers.add(operatorInfoBean)

        // Saving to contacts is requested on top of appending the signer; its outcome is not
        // checked here.
        if (cbSave.isChecked) {
            val contactsParam = ContactsParam(name, number, "")
            presenter.addContact(contactsParam)
        }

        // Save-and-add clears the name, number and identityNum and stays open for the next entry;
        // confirm returns the list.
        if (keep) {
            etName.setText("")
            etNumber.setText("")
            identityNum = ""
        } else {
            finishWithResult()
        }
    }

    /**
     * Always reports RESULT_OK, including when signers is empty; the list travels under key_data.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("key_data", signers as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun showIdentityOnes(result: IdentityOnesBean) {
        // Only the first identity is used. With a name, the name is filled in and the field stays
        // locked by the focus handler; without one, the field is unlocked for manual entry. An
        // empty list is handled like an error.
        if (result.identityOnes.isNotEmpty()) {
            val name = result.identityOnes[0].idName
            if (name.isNullOrEmpty()) {
                etName.isEnabled = true
            } else {
                etName.setText(name)
            }
            // userId is cleared, and only identityNum is taken from the result.
            userId = ""
            identityNum = result.identityOnes[0].id
        } else {
            showError("")
        }
    }

    /**
     * The message is not shown; this only unlocks the name field and drops any identity from the
     * last lookup, so the signer can still be saved by name and number alone.
     */
    override fun showError(errorMsg: String) {
        etName.isEnabled = true
        identityNum = ""
        userId = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // ContactsUtils returns the name at index 0 and the number at index 1.
            val contactInfo = ContactsUtils.getContactInfo(this, data?.data)
            val name = contactInfo[0]
            var numberTemp = contactInfo[1]
            var number: String? = null
            // Dashes and spaces are removed before the number is shown and looked up; for example
            // "12-34 56" becomes "123456".
            if (numberTemp != null) {
                numberTemp = numberTemp.replace("-", "")
                number = numberTemp.replace(" ", "")
            }

            etName.setText(name?.toString() ?: "")
            etNumber.setText(number ?: "")
            // The lookup is started here directly instead of through the focus listener; a contact
            // with no number leaves the field empty and starts no lookup.
            number?.let { presenter.addSigner(it) }
        }
    }

    /**
     * 监听返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key also returns the collected signers instead of cancelling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
