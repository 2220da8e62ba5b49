/*
 * Collects the signing settings for a template contract and then hands them to the next step.
 * onCreate reads a compact id from the "key_bundle" extra, asks the presenter for the template
 * detail and its signatories, and builds a SignInfoBean with defaults. The presenter answers
 * through showTemplateDetail, showSignatoryInfo and showError, which fill in the bean, lock some
 * fields and switch the next button on or off. The pickers write code strings into the same bean.
 * goNext checks certification, then opens one of three activities chosen by signWay, and this
 * screen closes when that step returns OK or when a matching FinishEvent arrives.
 */
package cn.com.elromex.ui.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignatoryDetail
import cn.com.elromex.base.bean.SignatoryInfoDetail
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.template.contract.TempSignSetContract
import cn.com.elromex.ui.template.presenter2.SignSetPresenter
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.UserIdUtils
import cn.com.elromex.view.ColorModeListPopup
import cn.com.elromex.view.HelpListPopup
import cn.com.elromex.view.NormalDialog
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's View2, so the load results come back through the override callbacks
 * below and not as return values.
 */
class TempSignSetActivity : BaseTitleActivity(), TempSignSetContract.View2 {

    @Inject
    lateinit var presneter: SignSetPresenter

    @BindView(R.id.tv_way)
    lateinit var tvWay: TextView

    @BindView(R.id.tv_object)
    lateinit var tvObject: TextView

    @BindView(R.id.tv_pay)
    lateinit var tvPay: TextView

    @BindView(R.id.cb_uncertified)
    lateinit var cbUncertified: CheckBox

    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView

    /**
     * The list order is tied to picker positions: index 0 becomes signWay "01", index 1 becomes
     * "02" and index 2 becomes "03".
     */
    private val signModes = ArrayList<ModeBean>()

    /**
     * Index 0 means signing self ("01", initiator seals "1"); index 1 means another signer ("02",
     * seal "0").
     */
    private val signerModes = ArrayList<ModeBean>()

    /**
     * Index 0 maps to paymentMethod "01" and index 1 to "03"; showSignModePicker forces index 0
     * when the alone mode is picked.
     */
    private val payModes = ArrayList<ModeBean>()

    /**
     * Filled by showSignatoryInfo and passed on unchanged in goNext under "key_signatory".
     */
    private val signatories = ArrayList<SignatoryDetail>()

    /**
     * Assigned only in initData; reading it before then throws, because it is lateinit.
     */
    lateinit var mSignInfoBean: SignInfoBean

    private var compactId = ""

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.contract_set_sign))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_sign_set)
        Injects.tempSignSetComponent(this).inject(this)
        ButterKnife.bind(this)
        // Registered before the bundle check, so the early finish below still reaches onDestroy,
        // where it is unregistered.
        EventBus.getDefault().register(this)

        val bundleExtra = intent.getBundleExtra("key_bundle")
        // Without the bundle there is no compact id to load, so the screen closes; the return
        // stops the loads and initData from running.
        if (bundleExtra == null){
            finish()
            return
        }

        compactId = bundleExtra.getString("key_compactId")
        // Both requests start here; their results arrive later through showTemplateDetail and
        // showSignatoryInfo.
        presneter.loadTemplateDetail(compactId)
        presneter.loadSignatories(compactId)
        initData()
    }

    private fun initData() {
        // The values are positional; the preselected entries below (disorder, other signer,
        // initiator pays) match these defaults on screen.
        mSignInfoBean = SignInfoBean(
                compactId, UserPrefs.userId, "", "", 0, 0, "0"
                , ArrayList(), "01", "01", "02")
        signModes.add(ModeBean(getString(R.string.sign_disorder), true))
        signModes.add(ModeBean(getString(R.string.sign_order), false))
        signModes.add(ModeBean(getString(R.string.sign_alone), false))

        signerModes.add(ModeBean(getString(R.string.sign_self), false))
        signerModes.add(ModeBean(getString(R.string.sign_other), true))

        payModes.add(ModeBean(getString(R.string.sign_pay_all), true))
        payModes.add(ModeBean(getString(R.string.create_specific_user_pay), false))
    }

    @OnClick(R.id.tv_way, R.id.tv_pay, R.id.img_sign, R.id.img_pay, R.id.tv_object, R.id.img_object
            , R.id.tv_next)
    /**
     * The info icons split a single explanation string on "、", so each part shows as its own line
     * in the help popup.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_way -> showSignModePicker()
            R.id.tv_object -> showSignerPicker()
            R.id.tv_pay -> showPayPicker()
            R.id.img_sign -> showInfoDialog(getString(R.string.contract_set_sign_title),
                    getString(R.string.contract_set_sign_way_explain).split("、"))
            R.id.img_object -> showInfoDialog(getString(R.string.contract_set_object_title),
                    getString(R.string.contract_set_object_explain).split("、"))
            R.id.img_pay -> showInfoDialog(getString(R.string.contract_set_pay_title),
                    getString(R.string.contract_set_pay_explain).split("、"))
            R.id.tv_next -> {
                goNext()
            }
        }
    }

    private fun goNext() {
        // A checked box stores 1, which means uncertified signers are allowed.
        mSignInfoBean.isAuthentication = if (cbUncertified.isChecked) 1 else 0
        // A null enterprise or personal profile makes the comparison false, so that user counts as
        // not certified.
        val isCertify =
                if (UserPrefs.isCompany) UserPrefs.userEnterprise?.realNameAuthenticationFlag == 1
                else UserPrefs.userPersonal?.realNameAuthenticationFlag == 1
        // Blocks only when all three hold: uncertified signing is not allowed, the initiator seals
        // (set by choosing self), and the user is not certified. The return keeps the next screen
        // from opening while the dialog offers authentication.
        if (mSignInfoBean.isAuthentication == 0 && mSignInfoBean.isSponsorSeal == "1" && !isCertify) {
            NormalDialog(this)
                    .titleVisibility(View.GONE)
                    .messageRes(R.string.contract_certify_allow_uncertified_hint)
                    .confirmRes(R.string.contract_set_allow_uncertified_verify)
                    .cancelRes(R.string.dialog_cancel)
                    .onConfirmClick(object : NormalDialog.ConfirmListener {
                        override fun onClick(dialog: NormalDialog) {
                            dialog.dismiss()
                            openActivity(AuthenticationActivity::class.java)
                        }
                    })
                    .onCancelClick(DialogDismissListener())
                    .canceledOnTouchOutside(false)
                    .show()
            return
        }

        val bundle = Bundle()
        bundle.putSerializable("key_signinfo", mSignInfoBean)
        bundle.putSerializable("key_signatory", signatories)

        // Request code 404 is matched in onActivityResult. Any other signWay, such as an unknown
        // value copied from the template, opens nothing.
        when (mSignInfoBean.signWay) {
            "01" -> openActivityForResult(TemplateDisorderActivity::class.java, bundle, 404)
            "02" -> openActivityForResult(TemplateOrderActivity::class.java, bundle, 404)
            "03" -> openActivityForResult(TemplateAloneActivity::class.java, bundle, 404)
        }
    }

    private fun showPayPicker() {
        // Alone signing allows only the initiator to pay, so the payment picker is refused.
        if (mSignInfoBean.signWay == "03") {
            showToast(getString(R.string.sign_pay_only_sup))
            return
        }
        ColorModeListPopup(this, payModes)
                .setTitle(getString(R.string.sign_pay_pattern))
                .setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(v: View, pos: Int, bean: ModeBean) {
                        tvPay.text = bean.text
                        payModes.forEach { it.isSelected = false }
                        payModes[pos].isSelected = true
                        // For example, picking the second entry (pos 1) stores "03".
                        mSignInfoBean.paymentMethod = if (pos == 0) "01" else "03"
                    }
                }).showPopupWindow()
    }

    private fun showSignerPicker() {
        ColorModeListPopup(this, signerModes)
                .setTitle(getString(R.string.sign_sginer))
                .setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(v: View, pos: Int, bean: ModeBean) {
                        tvObject.text = bean.text
                        signerModes.forEach { it.isSelected = false }
                        signerModes[pos].isSelected = true
                        // The seal flag set here is the one that goNext checks before it lets the
                        // user continue.
                        var tag: String
                        if (pos == 0) {
                            tag = "01"
                            mSignInfoBean.isSponsorSeal = "1"
                        } else {
                            tag = "02"
                            mSignInfoBean.isSponsorSeal = "0"
                        }
                        mSignInfoBean.signatoryWay = tag

                    }
                }).showPopupWindow()
    }

    private fun showSignModePicker() {
        ColorModeListPopup(this, signModes)
                .setTitle(getString(R.string.sign_sign_mode))
                .setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(v: View, pos: Int, bean: ModeBean) {
                        tvWay.text = bean.text
                        signModes.forEach { it.isSelected = false }
                        signModes[pos].isSelected = true

                        var tag = "";
                        // For example, pos 2 gives "03" and also resets payment to "01", selecting
                        // payModes[0] and its label so that the pay picker and the bean agree.
                        when (pos) {
                            in 0..1 -> tag = if (pos == 0) "01" else "02"
                            else -> {
                                tag = "03"
                                // 只支持发起人付费
                                mSignInfoBean.paymentMethod = "01"
                                payModes.forEach { it.isSelected = false }
                                payModes[0].isSelected = true
                                tvPay.text = getString(R.string.sign_pay_all)
                            }
                        }
                        mSignInfoBean.signWay = tag
                    }
                }).showPopupWindow()
    }

    /**
     * Shows each string from content as one line of the help popup, under the given title.
     */
    private fun showInfoDialog(title: String, content: List<String>) {
        val helpPopup = HelpListPopup(this, content)
        helpPopup.setTitle(title)
        helpPopup.showPopupWindow()
    }

    /**
     * If any template signatory's id equals the current user id, the default switches to signing
     * self; if none matches, the defaults from initData stay.
     */
    override fun showTemplateDetail(result: TemplateDetailBean) {
        //判断是否签名，决定默认值
        result.templateSignatories.forEach {
            // Any template signatory matching the current user switches the default to signing
            // self, with the initiator sealing.
            if (UserIdUtils.getCurrentUserId() == it.signatoryId) {
                mSignInfoBean.signatoryWay = "01"
                mSignInfoBean.isSponsorSeal = "1"
                tvObject.text = getString(R.string.sign_self)
            }
        }

        // The sign way comes from the template. The way and signer fields are disabled below, so
        // the user can no longer change either one.
        mSignInfoBean.signWay = result.signWay
        when (result.signWay) {
            "01" -> {
                tvWay.text = getString(R.string.sign_disorder)
            }
            "02" -> {
                tvWay.text = getString(R.string.sign_order)
            }
            "03" -> {
                tvWay.text = getString(R.string.sign_alone)
            }
            else -> {
                // An unknown sign way leaves the label blank, and goNext would then open nothing.
                tvWay.text = ""
            }
        }
        tvWay.isEnabled = false
        tvObject.isEnabled = false
        // The next button is enabled only once the template detail has loaded.
        tvNext.isEnabled = true
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
        // Any presenter error disables the next button, so the user cannot go on with partial
        // data.
        tvNext.isEnabled = false
    }

    /**
     * Warnings are ignored.
     */
    override fun showWarning(errorMsg: String) {
    }

    override fun showSignatoryInfo(result: SignatoryInfoDetail) {
        // Only a value of 1 ticks the box; any other value leaves the box as it is.
        if (result.isAuthentication == 1) {
            cbUncertified.isChecked = true
        }
        if (!result.signatoryList.isNullOrEmpty()) {
            // addAll appends, so a second callback would add the same signatories again.
            signatories.addAll(result.signatoryList!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishEvent) {
        // Only a FinishEvent with this exact tag closes the screen; any other tag is ignored.
        if (event.tag == "发起签约")
            finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity; it only
     * dismisses the dialog.
     */
    class DialogDismissListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the signing step started with code 404 returns OK, that result is passed to this
        // screen's caller and this screen closes; any other result keeps it open.
        if (404 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
