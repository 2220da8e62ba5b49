/*
 * Lets the user fill in the signers of a contract template, then saves the signing setup and opens
 * the contract-fill screen. The presenter loads the template detail, and showTemplateDetail fills
 * the signer list, prefilled from the intent's signatory details. Tapping a signer opens
 * EditSignerActivity (request 123), and its result replaces the matching row. On confirm,
 * buildOperatorList turns signers into operators, an optional payer popup runs when paymentMethod
 * is "03", and prepareSignInfo copies operators into signInfo and hands it to
 * presenter.saveDisorder. A successful save opens TemplateFillActivity (request 404), whose OK
 * result closes this screen with OK.
 */
package cn.com.elromex.ui.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.OperatorInfoBean
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignatoryDetail
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.bean.TemplateSignatories
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.template.adapter.TemplateDisorderAdapter
import cn.com.elromex.ui.template.contract.TemplateDisorderContract
import cn.com.elromex.ui.template.presenter2.DisorderPresenter
import cn.com.elromex.view.PayOperatorPopup

import javax.inject.Inject

class TemplateDisorderActivity : BaseTitleActivity(), TemplateDisorderContract.View2
{
    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.contract_set_signer_title))
    }

    @BindView(R.id.recycler_view)
    internal lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_confirm)
    internal lateinit var tvConfirm: TextView
    @BindView(R.id.tv_status)
    internal lateinit var tvStatus: TextView
    @BindView(R.id.img_status)
    internal lateinit var imgStatus: ImageView
    @BindView(R.id.ll_status)
    internal lateinit var llStatus: LinearLayout

    @Inject
    lateinit var presenter: DisorderPresenter

    // Rows shown by the adapter: filled from the loaded template, and entries are replaced in
    // place after a signer is edited.
    private var signatories = ArrayList<TemplateSignatories>()
    // Rebuilt on every prepareSignInfo and passed to TemplateFillActivity under
    // "key_template_field".
    private var templateFields = ArrayList<TemplateFieldBean>()
    private lateinit var adapter: TemplateDisorderAdapter
    // The logged-in account number, used to find the current user among the operators.
    private var accountNo = ""
    private var signInfo: SignInfoBean? = null
    // The signUser of the operator whose contact equals accountNo; it filters template fields and
    // is passed on as "key_username". It stays "" until such an operator is found.
    private var signUser = ""

    private var templateDetail: TemplateDetailBean? = null
    private var signatoryDetails = ArrayList<SignatoryDetail>()
    // The subset of operatorInfos offered in the payer popup.
    private var payOperators = ArrayList<OperatorInfoBean>()
    // Rebuilt from signatories on each confirm tap; prepareSignInfo copies it into signInfo.
    private var operatorInfos = ArrayList<OperatorInfoBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_disorder)
        // Injection must come before initViews, which calls the presenter.
        Injects.templateDisorderComponent(this).inject(this)
        readIntentExtras()
        initViews()
    }

    private fun readIntentExtras() {
        // Without the bundle the screen finishes; signInfo and signatoryDetails then keep their
        // defaults.
        val bundle = intent.getBundleExtra("key_bundle")
        if (null == bundle) {
            finish()
            return
        }
        signInfo = bundle.getSerializable("key_signinfo") as SignInfoBean
        signatoryDetails = bundle.getSerializable("key_signatory") as ArrayList<SignatoryDetail>
        // Company and personal users keep their account number in different preference objects.
        accountNo = if (UserPrefs.isCompany) {
            UserPrefs.userEnterprise!!.accountNo
        } else {
            UserPrefs.userPersonal!!.accountNo
        }
    }

    private fun initViews() {
        adapter = TemplateDisorderAdapter(this, object : TemplateDisorderAdapter.OnSignerClickListener {
            override fun onSignerClick(record: TemplateSignatories, position: Int) {
                val b = Bundle()
                b.putSerializable("key_signinfo", record)
                openActivityForResult(EditSignerActivity::class.java, b, 123)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Loading starts only when signInfo has a compactId; otherwise the list stays empty.
        signInfo?.compactId?.let { presenter.loadTemplateDetail(it) }
    }

    @OnClick(R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            // A confirm goes ahead only when every signer has a contact; otherwise the user only
            // gets a toast.
            R.id.tv_confirm -> if (buildOperatorList()) {
                // 指定用户付费时先选择付费人
                if (signInfo?.paymentMethod == "03") {
                    showPayDialog()
                } else {
                    prepareSignInfo()
                }
            } else {
                showToast("请完成签署人的填写！")
            }
        }
    }

    // Returns false at the first signer with an empty or null contact, leaving operatorInfos
    // partly built. An empty signer list returns true with no operators.
    private fun buildOperatorList(): Boolean {
        operatorInfos.clear()
        for (signatory in signatories) {
            if (signatory.signContact.isNullOrEmpty()) return false
            // sign == 1 maps to handle method "01"; every other value, including null, maps to
            // "02".
            val type = if (1 == signatory.sign) "01" else "02"
            // The user id comes from the signer's first "ones" entry, or "" when there is none.
            // Each operator starts with an empty list.
            operatorInfos.add(OperatorInfoBean(
                    signatory.fillIn,
                    type,
                    signatory.signatoryId,
                    signatory.signContact,
                    signatory.signName,
                    signatory.serialNumber,
                    signatory.ones?.firstOrNull()?.userId ?: "",
                    signatory.name,
                    ArrayList()))
        }
        return true
    }

    private fun showPayDialog() {
        payOperators.clear()
        for (bean in operatorInfos) {
            // Operators with handle method "01" can pay, and so can the current user whatever
            // their method. For example, a "02" operator whose contact equals accountNo is still
            // offered.
            if (bean.handleMethod == "01" || bean.operatorContact == accountNo) {
                payOperators.add(bean)
            }
        }
        PayOperatorPopup(this, payOperators)
                .setTitle(getString(R.string.create_specific_user_pay))
                .setListener(object: PayOperatorPopup.OnOperatorConfirmListener{
                    override fun onConfirm(list: MutableList<OperatorInfoBean>?) {
                        // The popup's list argument is not read; instead each entry of
                        // payOperators whose isPay is true becomes the designated payer, and the
                        // save is started.
                        for (bean in payOperators) {
                            if (bean.isPay == true) {
                                signInfo?.designatedName = bean.operatorName
                                signInfo?.designatedPeople = bean.operatorContact
                                prepareSignInfo()
                            }
                        }
                    }
                })
                .showPopupWindow()
    }

    private fun prepareSignInfo() {
        // Cleared first so that repeated confirms do not pile up fields or operators.
        templateFields.clear()
        signInfo?.operatorInfoList?.clear()
        signInfo?.operatorInfoList?.addAll(operatorInfos)
        // Any operator matching the current account marks the sponsor as signing ("01", seal "1")
        // and sets signUser. If several match, the last one wins.
        signInfo?.operatorInfoList?.let {
            for (bean in it) {
                if (bean.operatorContact == accountNo) {
                    signUser = bean.signUser
                    signInfo?.signatoryWay = "01"
                    signInfo?.isSponsorSeal = "1"
                }
            }
        }
        templateDetail?.let {
            val fields = it.signSysTemplateFieldReqVOList
            if (fields != null) {
                for (bean in fields) {
                    // Only fields of sign type 3, 4 or 5 that belong to the current user's
                    // signUser are kept. For example, a type-4 field with signUser "A" is kept
                    // when signUser is "A".
                    if (bean.signType.toInt() == 3 || bean.signType.toInt() == 4 || bean.signType.toInt() == 5) {
                        if (bean.signUser == signUser) {
                            templateFields.add(bean)
                        }
                    }
                }
            }
        }
        // With a null signInfo nothing is saved, but the button is still disabled below.
        signInfo?.let {
            presenter.saveDisorder(it)
        }
        // Stays disabled until showSaveSignInfoError enables it again.
        tvConfirm.isEnabled = false
    }

    override fun showTemplateDetail(result: TemplateDetailBean) {
        // 显示签署人列表
        templateDetail = result
        recyclerView.visibility = View.VISIBLE
        llStatus.visibility = View.GONE
        signatories.addAll(result.templateSignatories)
        // Prefilling runs only when the caller passed signatory details.
        if (!signatoryDetails.isNullOrEmpty()) {
            fillSignContacts()
        }
        adapter.updateData(signatories)
    }

    private fun fillSignContacts() {
        // Details are matched to signers by position, so signatoryDetails must have at least as
        // many entries as signatories. Only signers with assignation 0 get prefilled.
        for (i in signatories.indices) {
            if (signatories[i].assignation == 0) {
                signatories[i].signContact = signatoryDetails[i].operatorContact
                signatories[i].signName = signatoryDetails[i].operatorName
                signatories[i].signatoryId = signatoryDetails[i].identityNum
            }
        }
    }

    override fun showIdentity(result: IdentityOnesBean) {}

    override fun showWarning(errorMsg: String) {
        // 命令失败页面
        recyclerView.visibility = View.GONE
        llStatus.visibility = View.VISIBLE
        tvStatus.text = errorMsg
        // The message counts as a network error when it contains AppConfig.networkName, ignoring
        // case. Any other message shows the server-error image.
        val isNetworkError = errorMsg.contains(AppConfig.networkName, ignoreCase = true)
        if (isNetworkError) { //网络异常
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
        }
        if (!isNetworkError) { //服务器异常
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
        }
    }

    override fun onSaveSignInfoSuccess(compactId: String) {
        // An empty id opens nothing, and the button stays disabled in both cases.
        if (compactId.isNotEmpty())
        {
            //  跳转到确认合同页面
            val b = Bundle()
            b.putString("key_compactId", compactId)
            b.putString("key_username", signUser)
            b.putSerializable("key_template_field", templateFields)
            b.putSerializable("key_sign_info", signInfo)// 传入要添加的签署信息
            openActivityForResult(TemplateFillActivity::class.java, b, 404)
        }
        tvConfirm.isEnabled = false
    }

    override fun showError(errorMsg: String) {}

    override fun showSaveSignInfoError(errorMsg: String) {
        showToast(errorMsg)
        // Re-enabling lets the user retry the save after a failure.
        tvConfirm.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // The edited signer replaces every row with the same name, and the adapter is then
            // refreshed.
            val new = data?.getSerializableExtra("key_data") as TemplateSignatories
            // 刷新签署人列表
            for (i in signatories.indices) {
                if (signatories[i].name == new.name) {
                    signatories[i] = new
                }
            }
            adapter.updateData(signatories)
        } else if (404 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
