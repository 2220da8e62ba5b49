/*
 * Lets the user review and complete a template contract's signatories, then saves the signing info
 * and moves on to the fill page. onCreate injects the presenter, builds the list and reads the
 * signing info and signatory details from the intent bundle, and the presenter then loads the
 * template detail. showTemplateDetail fills the list from that detail and, when details were
 * passed in, copies contacts into the signatories by position. Confirm checks that every signatory
 * has a contact, builds operator infos, asks for a designated payer when the payment method is
 * "03", then fills signInfo and asks the presenter to save. A save success opens the fill page,
 * and an OK result from that page closes this one with OK.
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
import cn.com.elromex.ui.template.adapter.TemplateOrderAdapter
import cn.com.elromex.ui.template.contract.TemplateDisorderContract
import cn.com.elromex.ui.template.presenter2.DisorderPresenter
import cn.com.elromex.view.PayOperatorPopup

import javax.inject.Inject

/**
 *   模板合同排序页面
 */
class TemplateOrderActivity : BaseTitleActivity(), TemplateDisorderContract.View2 {


    @Inject
    lateinit var presenter: DisorderPresenter

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView
    @BindView(R.id.ll_status)
    lateinit var llStatus: LinearLayout
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView

    /**
     * Read from the bundle and changed in applySignInfo and the payer popup before it is saved and
     * passed to the fill page.
     */
    private var signInfo: SignInfoBean? = null
    /**
     * Enterprise account number when UserPrefs.isCompany, otherwise the personal one; it finds the
     * current account's own operator.
     */
    private var accountNo: String = ""
    /**
     * Set in applySignInfo from the operator whose contact equals accountNo; it keeps its previous
     * value when none matches.
     */
    private var signUser: String = ""

    private lateinit var adapter: TemplateOrderAdapter
    private var templateDetail: TemplateDetailBean? = null//模板信息


    /**
     * Appended to in showTemplateDetail and edited in place by fillSignContacts and by results
     * from the edit page.
     */
    private val signatories: ArrayList<TemplateSignatories> = arrayListOf() //签署方集合


    private val signFields: ArrayList<TemplateFieldBean> = arrayListOf() //签证集合

    /**
     * Only these operators are offered in the designated payer popup.
     */
    private val selectedOperators = arrayListOf<OperatorInfoBean>() //当前账号需要 操作的数据
    private val operatorInfos: ArrayList<OperatorInfoBean> = arrayListOf()
    /**
     * Paired with signatories by index in fillSignContacts.
     */
    private var signatoryDetails: ArrayList<SignatoryDetail> = arrayListOf()

    //初始化当前页面的标题
    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.contract_set_signer_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_sequence)

        // Must run before initData, which calls the presenter.
        Injects.templateDisorderComponent(this).inject(this)


        // The adapter must exist before initData starts the load whose callback calls
        // adapter.setItems.
        setupRecyclerView()

        initData()
    }

    private fun initData() {
        // Without the bundle the page finishes at once.
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle != null) {
            signInfo = bundle.getSerializable("key_signinfo") as SignInfoBean
            signatoryDetails = bundle.getSerializable("key_signatory") as ArrayList<SignatoryDetail>

            // The !! throws if the matching profile is not stored.
            accountNo = if (UserPrefs.isCompany) {
                UserPrefs.userEnterprise!!.accountNo
            } else {
                UserPrefs.userPersonal!!.accountNo
            }

            signInfo?.run {
                // The template is loaded only when compactId is non-null; otherwise the list stays
                // empty.
                compactId?.let { presenter.loadTemplateDetail(it) }
            }
        } else {
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = TemplateOrderAdapter(this, object : TemplateOrderAdapter.OnItemClickListener {
            override fun onItemClick(record: TemplateSignatories, position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("key_signinfo", record)
                // Request code 123 is handled in onActivityResult, which puts the edited signatory
                // back.
                openActivityForResult(EditSignerActivity::class.java, bundle, 123)

            }

        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    //设置点击事件
    @OnClick(R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                //判断所有的签署人都填写完整再点击才生效
                if (buildOperatorInfos()) {
                    //支付方式 "03" 时需选择指定支付用户
                    if (signInfo?.paymentMethod == "03") {
                        showDesignatedPayDialog()
                    } else {
                        applySignInfo()
                    }

                } else
                    showToast("请完成签署人的填写！")
            }
        }
    }

    /**
     * 判断填写的签署方信息是否完整
     */
    private fun buildOperatorInfos(): Boolean {


        // Cleared so that tapping confirm again does not add duplicate entries.
        operatorInfos.clear()

        for (signatory in signatories) {
            // Stops at the first signatory with a null or empty contact, so nothing is saved;
            // entries added before it stay until the next clear.
            if (signatory.signContact.isNullOrEmpty()) return false

            // sign 1 gives range "01" and every other value gives "02".
            val signRange = if (signatory.sign == 1) {
                "01"
            } else {
                "02"
            }

            signatory.apply {
                // The user id comes from the first entry in ones, or is empty when ones is null or
                // empty.
                operatorInfos.add(OperatorInfoBean(fillIn, signRange, signatoryId, signContact,
                        signName, serialNumber, ones?.firstOrNull()?.userId ?: "", name, arrayListOf()))
            }
        }
        return true
    }


    //当选择指定用户支付时
    private fun showDesignatedPayDialog() {

        selectedOperators.clear()
        operatorInfos.forEach {
            // Keeps operators whose handleMethod is "01" plus the current account's own operator,
            // even if its method differs.
            if (it.handleMethod == "01" || it.operatorContact == accountNo) {
                selectedOperators.add(it)
            }
        }

        val payOperatorPopup = PayOperatorPopup(this@TemplateOrderActivity, selectedOperators)
        payOperatorPopup.setTitle(getString(R.string.create_specific_user_pay)).setListener(object : PayOperatorPopup.OnOperatorConfirmListener {
            override fun onConfirm(info: MutableList<OperatorInfoBean>) {
                // applySignInfo runs once for each operator flagged isPay; if none is flagged,
                // nothing is saved.
                selectedOperators.forEach {
                    if (it.isPay) {
                        signInfo?.designatedName = it.operatorName
                        signInfo?.designatedPeople = it.operatorContact
                        applySignInfo()
                    }
                }
            }
        })
        payOperatorPopup.showPopupWindow()
    }


    private fun applySignInfo() {

        // The list contents are replaced in place; if operatorInfoList is null, nothing is copied.
        signInfo?.operatorInfoList?.clear()
        signInfo?.operatorInfoList?.addAll(operatorInfos)

        // If several operators match accountNo, the last one sets signUser; serial number 1 also
        // marks the sponsor seal.
        signInfo?.operatorInfoList?.forEach {
            //当前账号对应的签署方
            if (it.operatorContact == accountNo) {
                signUser = it.signUser
                signInfo?.signatoryWay = "01"
                if (it.serialNumber == 1) {
                    signInfo?.isSponsorSeal = "1"
                }
            }
        }

        // Rebuilt on each save so only the current signUser's fields reach the fill page.
        signFields.clear()
        templateDetail?.run {
            signSysTemplateFieldReqVOList?.forEach {
                // Only sign types 3, 4 and 5 are collected; other types are skipped.
                when (it.signType.toInt()) {
                    3, 4, 5
                    -> {
                        //只收集当前签署方的签署域
                        if (it.signUser == signUser) {
                            signFields.add(it)
                        }
                    }
                }
            }
        }

        signInfo?.run {
            presenter.saveDisorder(this)
        }
        // The button stays disabled until showSaveSignInfoError re-enables it.
        tvConfirm.isEnabled = false //当前 按钮不可用
    }

    override fun showTemplateDetail(result: TemplateDetailBean) {
        templateDetail = result

        recyclerView.visibility = View.VISIBLE
        llStatus.visibility = View.GONE

        // Appends to the existing list, which fillSignContacts then fills in.
        signatories.addAll(result.templateSignatories)

        if (signatoryDetails.isNotEmpty()) fillSignContacts()

        adapter.setItems(signatories)

    }

    //用传入的签署方详情填充签署方信息
    private fun fillSignContacts() {

        // Precondition: signatoryDetails must have an entry at each index where assignation is 0,
        // or indexing throws.
        for (i in 0 until signatories.size) {
            // Only signatories with assignation 0 take the passed contact, name and identity
            // number; others keep the template values.
            if (signatories[i].assignation == 0) {
                signatories[i].signContact = signatoryDetails[i].operatorContact
                signatories[i].signName = signatoryDetails[i].operatorName
                signatories[i].signatoryId = signatoryDetails[i].identityNum
            }
        }
    }

    override fun showWarning(errorMsg: String) {
        recyclerView.visibility = View.GONE
        llStatus.visibility = View.VISIBLE

        tvStatus.text = errorMsg

        // A case-insensitive match on AppConfig.networkName picks the network icon; any other
        // message gets the service icon.
        if (errorMsg.contains(AppConfig.networkName, ignoreCase = true)) {
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
        } else {
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
        }
    }

    override fun onSaveSignInfoSuccess(compactId: String) {
        // An empty compact id skips navigation, but the button is still disabled.
        if (compactId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("key_compactId", compactId)
            bundle.putString("key_username", signUser)
            bundle.putSerializable("key_template_field", signFields)
            bundle.putSerializable("key_sign_info", signInfo)
            openActivityForResult(TemplateFillActivity::class.java, bundle, 404)
        }

        // The button stays disabled after success, whether or not the fill page opened.
        tvConfirm.isEnabled = false
    }

    override fun showSaveSignInfoError(errorMsg: String) {
        showToast(errorMsg)

        // Re-enabling after an error lets the user retry the save.
        tvConfirm.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 123 answers the edit launched from a list item; code 404 answers the fill page
        // launched from onSaveSignInfoSuccess.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // The cast throws if the result has no intent or no "key_data" extra.
            val infoBean = data?.getSerializableExtra("key_data") as TemplateSignatories
            for (i in 0 until signatories.size) {
                // Matching is by name, so every signatory sharing that name is replaced by the
                // edited one.
                if (signatories[i].name == infoBean.name) {
                    signatories[i] = infoBean
                }
            }
            adapter.setItems(signatories)
        } else if (404 == requestCode && resultCode == Activity.RESULT_OK) {
            // Passes OK back to the caller after the fill page finishes with OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showIdentity(result: IdentityOnesBean) {


    }

    override fun showError(errorMsg: String) {

    }

}
