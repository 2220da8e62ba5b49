/*
 * Shows the revocation reason for a contract record passed in the launching intent. If the record
 * already holds revocationRemake, that text fills the field directly. Otherwise the presenter
 * fetches the reason by record id, and onReasonLoaded or onReasonError handles the answer. A
 * missing record closes the screen. The list button returns RESULT_OK.
 */
package cn.com.elromex.ui.signer.revoke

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
import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract
import cn.com.elromex.ui.signer.revoke.injection2.RevokeReasonPresenter
import javax.inject.Inject

class RevokeReasonActivity : BaseTitleActivity(), RevokeReasonContract.RevokeReasonView {

    @Inject
    lateinit var presenter: RevokeReasonPresenter

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.et_reasion)
    lateinit var etReason: EditText
    @BindView(R.id.tv_list)
    lateinit var btToList: TextView
    private var record: Record? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_revoke_reason))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_revoke_reason)
        ButterKnife.bind(this)
        Injects.revokeReasonComponent(this).inject(this)

        loadRecord()
        setupViews()
    }

    private fun loadRecord() {
        val bundle = intent?.getBundleExtra("key_bundle")
        // The nullable cast means a missing bundle or extra leaves record null, and setupViews
        // handles that case.
        record = bundle?.getSerializable("key_compact") as Record?
    }

    private fun setupViews() {
        tvName.text = record?.compactTheme

        if (record == null) {
            // The click listener below is still attached after finish, because setupViews goes on
            // running.
            finish()
        } else {
            // Without a locally stored reason, fetch it from the server
            if (record?.revocationRemake.isNullOrEmpty()) {
                // On this branch record has already been checked as non-null.
                presenter.loadRevokeReason(record!!.id)
            } else {
                etReason.setText(record?.revocationRemake)
            }
        }

        btToList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Returns RESULT_OK whether or not a reason was loaded.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onReasonLoaded(result: String) {
        // The fetched text replaces whatever the field held.
        etReason.setText(result)
    }

    override fun onReasonError(errorMsg: String) {
        showToast(errorMsg)
    }

}
