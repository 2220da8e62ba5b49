/*
 * Lets the user enter a reason and revoke the contract record passed in the launching intent.
 * onCreate binds the views, injects the presenter, reads the record and then wires a length
 * counter onto the reason field. Confirm trims the text and sends a ReasonBean to the presenter.
 * The presenter answers through onRevokeSuccess or onRevokeError. On success the screen shows a
 * toast, posts a ContractKeyEvent, sets RESULT_OK and closes.
 */
package cn.com.elromex.ui.signer.revoke

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.ReasonBean
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.IconResources
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.revoke.contract.RevokeContract
import cn.com.elromex.ui.signer.revoke.injection2.RevokePresenter
import cn.com.elromex.view.PasswdToast
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class RevokeActivity : BaseTitleActivity(), RevokeContract.RevokeView {

    @Inject
    lateinit var presenter: RevokePresenter

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.et_reasion)
    lateinit var etReasion: EditText
    @BindView(R.id.tv_len)
    lateinit var tvLen: TextView
    @BindView(R.id.tv_must)
    lateinit var tvMust: TextView
    @BindView(R.id.linearLayout2)
    lateinit var linearLayout: LinearLayout
    private var record: Record? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_revoke_file))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_revoke)
        // Binding must come before setupViews, which writes to the bound views.
        ButterKnife.bind(this)
        Injects.revokeComponent(this).inject(this)

        // loadRecord must run before setupViews, because setupViews reads record for the title
        // text.
        loadRecord()
        setupViews()
    }

    private fun setupViews() {
        tvName.text = record?.compactTheme

        etReasion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 100; typing "abc" shows "3/100". This code only
                // displays the count and does not cut the input.
                tvLen.text = "${s.toString().length}/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun loadRecord() {
        // The caller must put the Serializable Record under "key_compact" inside the "key_bundle"
        // extra.
        val bundle = intent?.getBundleExtra("key_bundle")
        record = bundle?.getSerializable("key_compact") as Record
    }

    /**
     * Both buttons share this handler, which branches on the clicked view's id.
     */
    @OnClick(R.id.tv_cancel, R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.tv_confirm -> {
                val reason = etReasion.text.toString()
                // Trimming turns input that is only spaces into an empty string, so "   " gets the
                // empty-reason toast instead of being sent.
                submitRevoke(reason.trim())
            }
        }
    }

    private fun submitRevoke(reason: String) {
        if (reason.isEmpty()) {
            showToast(getString(R.string.contract_cancel_reason_cont_empty))
        } else {
            // The bean pairs the record's id with the user id from UserPrefs and the trimmed
            // reason.
            val bean = ReasonBean(record!!.id, UserPrefs.userId, reason)
            presenter.submitRevoke(bean)
        }
    }

    private fun finishWithSuccess() {
        // The toast uses the application instance rather than this activity.
        PasswdToast.show(MainApplication.INSTANCE, getString(R.string.contract_cancel_success), IconResources.successIcon)
        // Subscribers get a ContractKeyEvent with the string "refreh" exactly as written.
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
        // The result is set before finish so that the caller sees RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onRevokeSuccess(result: String) {
        finishWithSuccess()
    }

    override fun onRevokeError(errorMsg: String) {
        // The activity stays open after an error, so the user can edit the reason and confirm
        // again.
        showToast(errorMsg)
    }
}
