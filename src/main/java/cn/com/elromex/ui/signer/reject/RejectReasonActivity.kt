/*
 * Shows a contract's rejection reason. The Record arrives serialized under key_compact inside the
 * key_bundle extra. Its theme fills the name field, and the reason comes either from the record
 * itself or from RejectReasonPresenter, which answers through showReason or showReasonFailure.
 */
package cn.com.elromex.ui.signer.reject

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.signer.reject.contract.RejectReasonContract
import cn.com.elromex.ui.signer.reject.presenter.RejectReasonPresenter
import javax.inject.Inject

class RejectReasonActivity : BaseTitleActivity(), RejectReasonContract.RejectReasonView {
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.et_reasion)
    lateinit var etReason: EditText
    @BindView(R.id.tv_list)
    lateinit var btToList: TextView

    @Inject
    lateinit var presenter: RejectReasonPresenter
    private var compactRecord: Record? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_reject_reason))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reject_reason)
        ButterKnife.bind(this)
        // Injection runs before showRecord, which may call the presenter.
        Injects.rejectReasonComponent(this).inject(this)
        loadRecord()
        showRecord()
    }

    private fun loadRecord() {
        var bundle: Bundle? = null
        if (intent != null) {
            bundle = intent.getBundleExtra("key_bundle")
        }
        compactRecord = bundle?.getSerializable("key_compact") as Record
    }

    private fun showRecord() {
        tvName.text = compactRecord?.compactTheme
        // Without a record the screen closes; an empty stored reason is fetched by the record id,
        // otherwise the stored reason is shown directly.
        if (compactRecord == null) {
            finish()
        } else if (compactRecord?.refuseSignRemake.isNullOrEmpty()) {
            presenter.loadReason(compactRecord!!.id)
        } else {
            etReason.setText(compactRecord?.refuseSignRemake)
        }
        btToList.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The back-to-list button reports RESULT_OK to the caller before closing.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }


    /**
     * Fills the reason field with the text loaded by the presenter.
     */
    override fun showReason(result: String) {
        etReason.setText(result)
    }

    /**
     * A failed load is reported by toast and leaves the field unchanged.
     */
    override fun showReasonFailure(errorMsg: String) {
        showToast(errorMsg)
    }
}
