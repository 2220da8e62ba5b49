/*
 * Lets the user choose a contract's signing mode, who signs and who pays, then sends those choices
 * on to the signer list. onCreate reads a CompactInfoBean from the launching intent, and initData
 * builds one SignInfoBean plus three ModeBean option lists. Each picker popup writes a code into
 * that shared SignInfoBean and moves the selected flag inside its own list. Choosing the third
 * signing mode also resets payment, and the payment picker refuses to open while that mode is
 * active. goNext checks real-name status before passing the bean on, and a FinishEvent with the
 * matching tag closes the screen.
 */
package cn.com.elromex.ui.signer.fill

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.OperatorInfoBean
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.signer.SignerListActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.view.ColorModeListPopup
import cn.com.elromex.view.HelpListPopup
import cn.com.elromex.view.NormalDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignSetActivity : BaseTitleActivity() {

    @BindView(R.id.tv_way)
    lateinit var tvWay: TextView
    @BindView(R.id.tv_object)
    lateinit var tvObject: TextView
    @BindView(R.id.tv_pay)
    lateinit var tvPay: TextView
    @BindView(R.id.cb_uncertified)
    lateinit var cbUncertified: CheckBox

    /**
     * Set only when the intent carries "key_bundle"; without it the activity finishes before
     * initData runs, so neither this field nor mSignInfoBean is initialized on that path.
     */
    private lateinit var compactInfo: CompactInfoBean
    /**
     * List positions map directly to the codes written into mSignInfoBean by the pickers, so
     * reordering the add calls in initData changes which code each row produces.
     */
    private val signModes = ArrayList<ModeBean>()
    private val signerModes = ArrayList<ModeBean>()
    private val payModes = ArrayList<ModeBean>()
    /**
     * Single object holding every choice on this screen; the pickers mutate it in place and goNext
     * serializes it into the next activity's bundle.
     */
    lateinit var mSignInfoBean: SignInfoBean

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.contract_set_sign))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_set)
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        // Registration happens before this check, so even the finish path relies on onDestroy to
        // unregister.
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            finish()
        } else {
            // The cast throws if the stored value is missing or of another type; compactId is then
            // force-unwrapped in initData, so a null id also throws.
            compactInfo = bundle.getSerializable("key_CompactInfoBean") as CompactInfoBean
            initData()
        }
    }

    private fun initData() {

        var compactId = compactInfo.compactId!!
        var userId = cn.com.elromex.prefs.UserPrefs.userId

        val operatorList = ArrayList<OperatorInfoBean>()
        //发起签约，默认无序签约方式
        mSignInfoBean = cn.com.elromex.base.bean.SignInfoBean(compactId, userId, "", "", 0, 0, "1", operatorList, "01", "01", "01")

        // The first entry of each list starts selected so the popup highlights a default row
        // before the user touches anything.
        signModes.add(ModeBean(getString(R.string.sign_disorder), true))
        signModes.add(ModeBean(getString(R.string.sign_order), false))
        signModes.add(ModeBean(getString(R.string.sign_alone), false))

        signerModes.add(ModeBean(getString(R.string.sign_self), true))
        signerModes.add(ModeBean(getString(R.string.sign_other), false))

        payModes.add(ModeBean(getString(R.string.sign_pay_all), true))
        payModes.add(ModeBean(getString(R.string.create_specific_user_pay), false))
    }

    /**
     * Nested rather than inner, so it keeps no reference to the activity; it only closes the
     * dialog.
     */
    class DismissListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }

    @OnClick(R.id.tv_way, R.id.tv_object, R.id.tv_pay, R.id.tv_next,
            R.id.img_sign, R.id.img_object, R.id.img_pay)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_way -> showSignModePicker()//签约方式
            R.id.tv_object -> showSignerPicker()//签约对象
            R.id.tv_pay -> showPayPicker()//支付方式
            R.id.tv_next -> goNext()//下一步

            // Each help text is one string resource split on the enumeration comma "、", so every
            // segment becomes one row in HelpListPopup.
            R.id.img_sign -> showHelpDialog(getString(R.string.contract_set_sign_title), getString(R.string.contract_set_sign_way_explain).split("、"))
            R.id.img_object -> showHelpDialog(getString(R.string.contract_set_object_title), getString(R.string.contract_set_object_explain).split("、"))
            R.id.img_pay -> showHelpDialog(getString(R.string.contract_set_pay_title), getString(R.string.contract_set_pay_explain).split("、"))
        }
    }

    private fun goNext() {
        //是否允许未实名认证签约方参与本次签约
        mSignInfoBean.isAuthentication = if (cbUncertified.isChecked) 1 else 0
        // Company users are checked through the enterprise profile and everyone else through the
        // personal profile; a missing profile gives null == 1, which is false, so it counts as
        // unverified.
        var realNameAuth = when {
            UserPrefs.isCompany -> {
                val userEnterprise = cn.com.elromex.prefs.UserPrefs.userEnterprise
                userEnterprise?.realNameAuthenticationFlag == 1
            }
            else -> {
                val userPersonBean = cn.com.elromex.prefs.UserPrefs.userPersonal
                userPersonBean?.realNameAuthenticationFlag == 1
            }
        }
        //发起方为自己签章 ，且未进行实名认证 ,且 允许未实名认证签约方参与本次签约为 否 时
        if ((mSignInfoBean.isAuthentication == 0) && (mSignInfoBean.isSponsorSeal == "1") && !realNameAuth) {
            // Example: the sponsor picked signer row 0 (isSponsorSeal "1"), left the box unchecked
            // and has flag 0, so this dialog appears and the return stops navigation. Checking the
            // box sets isAuthentication to 1 and skips the dialog.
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
                    .onCancelClick(DismissListener())
                    .canceledOnTouchOutside(false)
                    .show()
            return
        }
        var bundle = Bundle()
        bundle.putSerializable("key_signinfo", mSignInfoBean)
        openActivity(SignerListActivity::class.java, bundle)
    }

    private fun showPayPicker() {//支付方式
        // "03" comes from the third row of the mode picker, which also forces payment back to the
        // first option, so the popup is refused with a toast.
        if (mSignInfoBean.signWay == "03") {
            showToast(getString(R.string.sign_pay_only_sup))
            return
        }
        ColorModeListPopup(this, payModes)
                .setTitle(getString(R.string.sign_pay_pattern))
                .setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(view: View, position: Int, modeBean: ModeBean) {
                        tvPay.text = modeBean.text

                        // Clearing every flag before setting the tapped one keeps exactly one row
                        // selected when the popup reopens.
                        payModes.forEach { it.isSelected = false }
                        payModes[position].isSelected = true

                        // Only two codes come out here: row 0 gives "01" and row 1 gives "03".
                        mSignInfoBean.paymentMethod = if (position == 0) "01" else "03"
                    }
                }).showPopupWindow()
    }

    private fun showSignerPicker() {
        ColorModeListPopup(this, signerModes)
                .setTitle(getString(R.string.sign_sginer))
                .setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(view: View, position: Int, modeBean: ModeBean) {
                        tvObject.text = modeBean.text
                        signerModes.forEach { it.isSelected = false }
                        signerModes[position].isSelected = true

                        // Row 0 sets isSponsorSeal "1" and signatoryWay "01"; row 1 sets "0" and
                        // "02". goNext reads isSponsorSeal to decide whether the sponsor's own
                        // real-name check applies.
                        val signatoryWay = when (position) {
                            0 -> {
                                mSignInfoBean.isSponsorSeal = "1"
                                "01"
                            }
                            else -> {
                                mSignInfoBean.isSponsorSeal = "0"
                                "02"
                            }
                        }

                        mSignInfoBean.signatoryWay = signatoryWay
                    }
                }).showPopupWindow()
    }

    private fun showSignModePicker() {//签约方式
        ColorModeListPopup(this, signModes)
                .setTitle(getString(R.string.sign_sign_mode))
                .setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(view: View, position: Int, modeBean: ModeBean) {
                        tvWay.text = modeBean.text
                        signModes.forEach { it.isSelected = false }
                        signModes[position].isSelected = true
                        val signWay = when (position) {
                            0 -> "01"//无序
                            1 -> "02"//有序
                            else -> {//分别
                                // 分别签约时支付方式重置为默认
                                mSignInfoBean.paymentMethod = "01"
                                // Keeps the payment list and label in step with the reset code;
                                // otherwise, once the mode changes back and the payment popup
                                // opens again, it would show the old row selected.
                                payModes.forEach { it.isSelected = false }
                                payModes[0].isSelected = true
                                tvPay.text = getString(R.string.sign_pay_all)
                                "03"
                            }
                        }
                        mSignInfoBean.signWay = signWay
                    }
                })
                .showPopupWindow()
    }

    /**
     * A new popup is built on every tap, and no reference to it is kept.
     */
    private fun showHelpDialog(title: String, explains: List<String>) {
        var helpListPopup = HelpListPopup(this, explains)
        helpListPopup.setTitle(title)
        helpListPopup.showPopupWindow()
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: cn.com.elromex.events.FinishEvent) {
        // Only this exact tag closes the screen and other FinishEvent tags are ignored; delivery
        // on the main thread means finish runs on the UI thread.
        if (event.tag == "发起签约") finish()
    }

}
