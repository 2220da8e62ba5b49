/*
 * Shows the real-name verification choices (face, manual, corporate transfer) and reflects the
 * current audit state. onCreate injects the presenter, adjusts the texts and cards for company or
 * personal users from UserPrefs.isCompany, then asks the presenter for the audit record. The
 * presenter answers through the AuditContract.AuditView callbacks. onAuditResult stores the
 * record, which the detail link later hands on, and locks or flags the screen. Tapping the
 * transfer card goes through the presenter, and its reply either opens the transfer screen or
 * shows a toast.
 */
package cn.com.elromex.ui.verified

import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.RealNameAuditResult
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.banking.ComponyTransferActivity
import cn.com.elromex.ui.verified.contract.AuditContract
import cn.com.elromex.ui.verified.presenter.AuthenticationPresenter
import javax.inject.Inject

class AuthenticationActivity : BaseTitleActivity(), AuditContract.AuditView {

    @BindView(R.id.tv_auditing)
    lateinit var tvAuditing: TextView
    @BindView(R.id.rl_fail)
    lateinit var rlFail: RelativeLayout
    @BindView(R.id.tv_detail)
    lateinit var tvDetail: TextView
    @BindView(R.id.tv_warm)
    lateinit var tvWarm: TextView
    @BindView(R.id.tv_alive)
    lateinit var tvAlive: TextView
    @BindView(R.id.tv_manual)
    lateinit var tvManual: TextView
    @BindView(R.id.card_face)
    lateinit var cardFace: CardView
    @BindView(R.id.card_manual)
    lateinit var cardManual: CardView
    @BindView(R.id.card_transfer)
    lateinit var cardTransfer: CardView

    /**
     * Set by the injector in onCreate; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AuthenticationPresenter
        @Inject set
    /**
     * Stays null until the first audit callback arrives, so the detail link does nothing before
     * then.
     */
    private var auditResult : RealNameAuditResult?=null

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_real_name))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        // Must run before loadRealNameAudit below, because that call reads the injected presenter.
        Injects.authenticationComponent(this).inject(this)
        setupViews()
        presenter.loadRealNameAudit()
    }

    private fun setupViews() {
        // Assigning the flags replaces any existing paint flags, which is why anti-aliasing is
        // switched back on on the next line.
        tvDetail.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvDetail.paint.isAntiAlias = true
        // Personal users get no transfer card and their own copy for the three texts, while
        // company users only get the company warning text.
        if (!UserPrefs.isCompany){
            cardTransfer.visibility = View.GONE
            tvWarm.text = getString(R.string.verified_hint_content_personal)
            tvAlive.text = getString(R.string.verified_face_desc_personal)
            tvManual.text = getString(R.string.verified_artificial_desc_personal)
        }else{
            tvWarm.text = getString(R.string.verified_hint_content)
        }
    }

    @OnClick(R.id.tv_detail, R.id.card_face, R.id.card_manual, R.id.card_transfer)
    fun onClick(view: View) {
        when (view.id) {
            R.id.card_face ->{
            if (UserPrefs.isCompany){
                openActivity(ComponyVerActivity::class.java)
            }else{
                openActivity(PersonVerActivity::class.java)
            }
        }
            R.id.card_manual -> {
                if (UserPrefs.isCompany){
                    openActivity(ManualActivity::class.java)
                }else{
                    openActivity(PersonManualActivity::class.java)
                }
            }
            R.id.card_transfer -> {
                presenter.submitAuthentication()
            }
            R.id.tv_detail -> {
                // Guards against taps that come before onAuditResult has stored a record.
                if (auditResult != null) {
                    var bundle = Bundle()
                    bundle.putSerializable("key_manual",auditResult)
                    openActivity(ReviewResultActivity::class.java,bundle)
                }
            }
            else -> {
            }
        }
    }

    override fun onAuditResult(resultBean: RealNameAuditResult) {
        auditResult = resultBean
        when (resultBean.auditStatus) {
            // Status 1 shows the auditing label and disables all three cards, so the user cannot
            // start another verification path.
            1 -> {
                tvAuditing.visibility = View.VISIBLE
                cardFace.isEnabled = false
                cardTransfer.isEnabled = false
                cardManual.isEnabled = false
            }
            // Status 4 only reveals the failure row, leaving the cards usable. Any other status
            // changes nothing on screen.
            4 ->{
                rlFail.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)

    }

    /**
     * On success the payload is passed under "key_publice" to the transfer screen, and otherwise
     * the server message is shown as a toast.
     */
    override fun onPublicTransferResult(resultBean: Result<PublicTransferResult>) {
        if (resultBean.isSuccess) {
            var bundle = Bundle()
            bundle.putSerializable("key_publice",resultBean.data)
            openActivity(ComponyTransferActivity::class.java,bundle)
        }else{
            showMessage(resultBean.msg)
        }
    }

    override fun showMessage(errorMsg: String) {
        showToast(errorMsg)

    }
}
