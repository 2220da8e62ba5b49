/*
 * Lets the user hand a contract's signature over to another signer, given that person's phone or
 * email and name. The contract Record arrives in the intent bundle. When the contact field loses
 * focus with a valid phone or email, the name field is locked and presenter.queryIdentity runs.
 * Its answer comes back through showSignerAdded or showAddSignerError, which may fill in the name
 * and set identityId. Confirm checks the fields, sets the screen busy and calls
 * presenter.transfer. The result arrives in showTransferSuccess or showTransferError.
 */
package cn.com.elromex.ui.signer.transfer

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.bean.TransferBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.IconResources
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.ui.signer.transfer.contract.TransferContract
import cn.com.elromex.ui.signer.transfer.inject.TransferPresenter
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.PasswdToast

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * 转签名转让
 */
class TransferSignActivity() : BaseTitleActivity(), TransferContract.View2 {
    @Inject
    lateinit var presenter: TransferPresenter
    /**
     * Identity id from the latest lookup. It stays empty until showSignerAdded finds a match, it
     * is cleared whenever the contact field gains focus again, and it is sent with the transfer
     * even when empty.
     */
    private var identityId = ""
    private var record: Record? = null
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.cb_clear)
    lateinit var cbClear: ImageView
    @BindView(R.id.cb_clear2)
    lateinit var cbClear2: ImageView
    @BindView(R.id.et_info)
    lateinit var etInfo: EditText
    @BindView(R.id.et_name)
    lateinit var etName: EditText
    @BindView(R.id.tv_canccel)
    lateinit var tvCanccel: TextView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView
    private var transferType: Int? = null
    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_transfer_signature))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_sign)
        ButterKnife.bind(this)
        // The presenter must be injected before any focus change can reach the listener that calls
        // it.
        Injects.transferComponent(this).inject(this)
        readIntent()
        initViews()
    }

    private fun readIntent() {
        val extra = intent?.getBundleExtra("key_bundle")
        record = extra?.getSerializable("key_compact") as Record
        transferType = extra?.getInt("key_transfer")
    }

    private fun initViews() {
        tvName.text = record?.compactTheme
        // The clear icon shows only while the name field holds text. The watcher below does the
        // same for the contact field.
        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    cbClear.visibility = View.VISIBLE
                } else {
                    cbClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        etInfo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    cbClear2.visibility = View.VISIBLE
                } else {
                    cbClear2.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // On losing focus, a valid contact locks the name field until a lookup callback unlocks
        // it. On regaining focus, the name and identityId are wiped, so a name found for an
        // earlier contact can't be sent with a new one.
        etInfo.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                var info = etInfo.text.toString().trim()
                if (Validator.isPhoneNumber(info) || Validator.isEmail(info)){
                    etName.isEnabled = false
                    presenter.queryIdentity(info)
                }else{
                    showToast(getString(R.string.launch_incorrect_format_email_phone))
                }
            }else{
                etName.isEnabled = true
                etName.setText("")
                identityId = ""
            }
        }
    }

    @OnClick(R.id.cb_clear, R.id.cb_clear2, R.id.tv_canccel, R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.cb_clear -> {
                etName.setText("")
            }
            R.id.cb_clear2 -> {
                etInfo.setText("")
            }
            R.id.tv_canccel -> {
                finish()
            }

            R.id.tv_confirm -> {
               submit()
            }
        }
    }

    private fun submit() {
        var name = etName.text.toString().trim()
        var info = etInfo.text.toString().trim()
        if (name.isEmpty()){
            showToast(getString(R.string.contract_signer_cant_null))
            return
        }
        if (info.isEmpty()){
            showToast(getString(R.string.contract_signer_info_cant_null))
            return
        }
        if (!Validator.isPhoneNumber(info) && ! Validator.isEmail(info)){
            showToast(getString(R.string.contract_signer_info_incorrect))
            return
        }
        // The buttons are disabled before the request so a second tap can't send it twice. Only
        // showTransferError re-enables them, because success closes the screen.
        setIdle(false)
        // The trimmed contact text fills two constructor arguments. identityId may still be empty
        // if no lookup matched.
        presenter.transfer(TransferBean(record!!.id,identityId,info,name,info))
    }

    override fun showTransferError(megError: String) {
        setIdle(true)
        tvConfirm.text = getString(R.string.commond_confirm)
        showToast(megError)
    }

    override fun showTransferSuccess(result: Boolean) {
        PasswdToast.show(MainApplication.INSTANCE, getString(R.string.contract_transfer_signature_complete), IconResources.successIcon)
        // ContractKeyEvent is posted for any subscribers, and RESULT_OK is returned to the caller
        // before the screen closes.
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
        setResult( Activity.RESULT_OK);
        finish()
    }

    override fun showSignerAdded(result: IdentityOnesBean) {
        // Only the first match is used. A match with a blank name unlocks the field for typing,
        // while a named match fills it and leaves it locked.
        if (result.identityOnes.isNotEmpty()){
            if (result.identityOnes[0].idName.isNullOrEmpty()){
                etName.isEnabled = true
            }else{
                etName.setText(result.identityOnes[0].idName)
                // setText has just fired the watcher, which showed the clear icon. It is hidden
                // again because the locked field can't be edited.
                cbClear.visibility = View.GONE
            }
            // The id is kept even when the match has no name, so the transfer still names that
            // identity.
            identityId = result.identityOnes[0].id
        }else{
            etName.isEnabled = true
        }

    }

    /**
     * If the lookup fails, the user can type the name by hand, and identityId stays empty.
     */
    override fun showAddSignerError(errorMsg: String) {
        etName.isEnabled = true
    }

    /**
     * Idle enables the buttons; not idle means a request is in flight.
     */
    fun setIdle(idle: Boolean) {
        // Cancel is disabled as well, so the screen can't be closed while a transfer is in flight.
        tvCanccel.isEnabled = idle
        tvConfirm.isEnabled = idle
        if (!idle){
            tvConfirm.text=getString(R.string.commond_loadding)
        }else{
            tvConfirm.text = getString(R.string.commond_confirm)
        }
    }
}
