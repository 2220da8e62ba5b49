/*
 * Lets the user enter a reason for refusing to sign a contract and submits it through
 * RejectSignPresenter. The Record comes from the key_compact entry of the key_bundle extra; its
 * theme labels the screen and its id goes into the request. The presenter answers through
 * onSubmitSuccess or onSubmitFailure. On success the activity shows a toast, posts a
 * ContractKeyEvent, sets RESULT_OK and closes.
 */
package cn.com.elromex.ui.signer.reject

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.bean.RejectReasonBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.IconResources
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.reject.contract.RejectSignContract
import cn.com.elromex.ui.signer.reject.presenter.RejectSignPresenter
import cn.com.elromex.view.PasswdToast
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 填写合同拒签理由

 */
class RejectSignActivity : BaseTitleActivity(), RejectSignContract.RejectSignView {

    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.et_reasion) lateinit var etReasion: EditText
    @BindView(R.id.tv_count) lateinit var tvCount: TextView

    @Inject lateinit var presenter: RejectSignPresenter
    private var compactRecord: Record? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_reject_file))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reject_sign)
        ButterKnife.bind(this)
        // Injection happens in onCreate, before any click can occur, so presenter is set when
        // submitReject runs.
        Injects.rejectComponent(this).inject(this)
        loadRecord()
        initViews()
    }

    private fun initViews() {
        tvName.text = compactRecord?.compactTheme
        etReasion.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length over 100, so typing 12 characters shows
                // 12/100; it is refreshed after every edit.
                tvCount.text = "${editable.toString().length}/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun loadRecord() {
        var bundle: Bundle? = null
        if (intent != null) {
            bundle = intent.getBundleExtra("key_bundle")
        }
        compactRecord = bundle?.getSerializable("key_compact") as Record
    }

    @OnClick(R.id.tv_canccel, R.id.tv_confirm)
    fun onClick(v: View) {
        // Cancel closes without setting a result; confirm submits the current text.
        when(v.id) {
            R.id.tv_canccel->finish()
            R.id.tv_confirm->submitReject(etReasion.text.toString())
        }
    }

    private fun submitReject(reason: String) {
        // Whitespace-only input is rejected with a toast and nothing is sent; when the check
        // passes, the untrimmed text is what gets submitted.
        if (reason.trim().isEmpty()) {
            showToast(getString(R.string.contract_reject_reason_empty))
        } else {
            // Sends the record id, the user id from UserPrefs and the reason. The answer arrives
            // in onSubmitSuccess or onSubmitFailure.
            presenter.submitReject(RejectReasonBean(compactRecord!!.id, UserPrefs.userId, reason))
        }
    }

    private fun showRejectSuccess() {
        // The toast is given the application instance rather than this activity, which is finished
        // right after.
        PasswdToast.show(MainApplication.INSTANCE, getString(R.string.contract_reject_success), IconResources.successIcon)
        // Posted on the default EventBus so other subscribers can react to the rejection.
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
        // RESULT_OK is set before finish so the calling screen receives it.
        setResult(RESULT_OK)
        finish()
    }

    override fun onSubmitSuccess(result: String) {
        showRejectSuccess()
    }

    /**
     * On failure the screen stays open with the entered text and shows a toast.
     */
    override fun onSubmitFailure(errorMsg: String) {
        showToast(errorMsg)
    }
}
