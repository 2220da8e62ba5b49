/*
 * Lets the user choose the signers for a template contract and then sends that signer list to be
 * saved. onCreate injects the presenter and builds the list; initData then reads the launch bundle
 * and builds the current user's operator record. The View2 callbacks carry the chain onward:
 * showIdentity loads the template, and showTemplateDetail fills the signatory list with the user
 * in slot 0. Signers are edited, added or removed through popups and child screens (request codes
 * 123, 124, 125), and confirming calls saveDisorder. A successful save opens TemplateFillActivity
 * (404), and an OK result from it finishes this screen with OK.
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
import cn.com.elromex.ui.signer.signer.ContactListActivity
import cn.com.elromex.ui.template.adapter.TemplateAloneAdapter
import cn.com.elromex.ui.template.contract.TemplateDisorderContract
import cn.com.elromex.ui.template.presenter2.DisorderPresenter
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.view.ActionPopup
import cn.com.elromex.view.AddMenuPopup
import com.blankj.utilcode.util.SizeUtils
import javax.inject.Inject

class TemplateAloneActivity : BaseTitleActivity(), TemplateDisorderContract.View2 {
    override fun initTitleBar() {
        showBackButton(true)
        //设置签署人
        setTitleText(getString(R.string.contract_set_signer_title))
    }

    /**
     * Must be injected before initData runs, because initData calls presenter.addSigner.
     */
    @Inject lateinit var presenter: DisorderPresenter
    /**
     * Comes from the launch bundle; it is changed here and then passed to saveDisorder and to the
     * fill screen.
     */
    private var signInfo: SignInfoBean? = null
    /**
     * The current user as initiator; its name, contact, signUser and identity number are copied
     * into signatories[0] once the template arrives.
     */
    private var operatorInfo: OperatorInfoBean? = null
    private lateinit var mAdapter: TemplateAloneAdapter
    @BindView(R.id.img_add)
    lateinit var imgAdd: ImageView
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.ll_status)
    lateinit var llStatus: LinearLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView
    @BindView(R.id.tv_signName)
    lateinit var tvSignName: TextView
    @BindView(R.id.tv_signPhone)
    lateinit var tvSignPhone: TextView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    //签署人信息
    private var accountNo = ""
    /**
     * Company users get their enterprise name; personal users get their real name only when
     * realNameAuthenticationFlag is 1 and realName is non-null, and otherwise their account
     * number.
     */
    private var enterpriseName = ""
    //签名页盖章名称
    private var initiatorName = "发起方"
    //签署人
    private val signatories: ArrayList<TemplateSignatories> = ArrayList()
    /**
     * Holds only template fields of sign type 3, 4 or 5 whose signUser equals initiatorName; they
     * are handed to the fill screen.
     */
    private val signFields: ArrayList<TemplateFieldBean> = ArrayList()
    private val operatorList: ArrayList<OperatorInfoBean> = ArrayList()
    //保存选择的操作人
    private val selectedOperators: ArrayList<OperatorInfoBean> = ArrayList()
    /**
     * Saved signer details from the launch bundle; fillSignatoryDetails skips index 0 and merges
     * the rest into signatories.
     */
    private var signatoryDetails: ArrayList<SignatoryDetail> = ArrayList()

    /**
     * Injection precedes initData because initData uses the presenter; initRecyclerView runs first
     * so that mAdapter exists before any callback calls updateData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_alone)
        //注入MVP类
        Injects.templateDisorderComponent(this).inject(this)
        initRecyclerView()
        initData()
    }

    private fun initData() {
        // With no bundle the screen closes at once and nothing is loaded.
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            finish()
            return
        }

        // Both entries must be present, because casting null to these non-null types throws.
        signInfo = bundle.getSerializable("key_signinfo") as SignInfoBean
        @Suppress("UNCHECKED_CAST")
        signatoryDetails = bundle.getSerializable("key_signatory") as ArrayList<SignatoryDetail>
        // These two values overwrite whatever the caller sent in signInfo.
        signInfo?.signatoryWay = "01"
        signInfo?.isSponsorSeal = "1"
        // The profile that matches UserPrefs.isCompany must be non-null, or the !! throws.
        accountNo = if (UserPrefs.isCompany) {
            UserPrefs.userEnterprise!!.accountNo
        } else {
            UserPrefs.userPersonal!!.accountNo
        }

        enterpriseName = if (UserPrefs.isCompany)
            UserPrefs.userEnterprise!!.enterpriseName else
            if (UserPrefs.userPersonal!!.realNameAuthenticationFlag == 1) {
                UserPrefs.userPersonal?.realName ?: UserPrefs.userPersonal!!.accountNo
            } else {
                UserPrefs.userPersonal!!.accountNo
            }

        // The identity number starts empty; showIdentity fills it in. Serial number 1 and
        // initiatorName mark this record as the initiator's.
        operatorInfo = OperatorInfoBean("01", "", accountNo, enterpriseName,
                1, UserPrefs.userId, initiatorName, arrayListOf())
        //获取身份证号
        presenter.addSigner(accountNo)
    }

    private fun initRecyclerView() {
        mAdapter = TemplateAloneAdapter(this, object : TemplateAloneAdapter.OnSignerClickListener {
            override fun onSignerClick(record: TemplateSignatories, position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("key_signinfo", record)
                // The edit result returns under 123 and replaces the entry with the same
                // serialNumber.
                openActivityForResult(EditSignerActivity::class.java, bundle, 123)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.setOnLongClickListener(object : TemplateAloneAdapter.OnItemLongClickListener {
            override fun onItemLongClick(itemView: View, position: Int) {
                val area = IntArray(2)
                itemView.getLocationOnScreen(area)
                // The popup is anchored near the item's right edge, 35dp above its bottom.
                // Example: an item at x=60 and 900px wide gives x=960, and after the later *2/3
                // that becomes 640.
                var x = area[0] + itemView.measuredWidth
                var y = area[1] + itemView.measuredHeight - SizeUtils.dp2px(35f)
                val actionPopup = ActionPopup(this@TemplateAloneActivity, AppConfig.deleteSignerLabels,
                        object : ActionPopup.ActionListener {
                            override fun onActionClick(view: View, text: String) {
                                // Any action in this popup deletes the row whose position was
                                // captured at the long press.
                                removeSignatory(position)
                            }
                        })
                val screenHeight = ScreenUtils.getScreenHeight(this@TemplateAloneActivity)
                val newScreenHeight = screenHeight - SizeUtils.dp2px(60f)
                // Clamped so the popup stays at least 60dp above the bottom of the screen.
                if (y > newScreenHeight) y = newScreenHeight
                // Integer math: multiplying before dividing keeps the precision that a truncated
                // /3 would lose first.
                x *= 2
                x /= 3
                actionPopup.showAt(x, y)
                // The item is dimmed while the popup is open, and the dismiss listener restores
                // full opacity.
                itemView.alpha = 0.5f
                actionPopup.setOnDismissListener(object : razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        itemView.alpha = 1f
                    }
                })
            }
        })
    }

    /**
     * 删除签署方
     */
    private fun removeSignatory(position: Int) {
        // An out-of-range position deletes nothing, but the list is still renumbered.
        if (signatories.size > position) {
            signatories.removeAt(position)
        }
        // Each remaining entry gets its list index as its serialNumber. Example: removing index 1
        // of three entries leaves serials 0 and 1.
        for (i in 0 until signatories.size) {
            signatories[i].serialNumber = i
        }
        mAdapter.updateData(signatories)
    }

    @OnClick(R.id.img_add, R.id.tv_confirm, R.id.tv_new)
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_add, R.id.tv_new -> showAddMenu()
            // Saving happens only when every signer has a contact; otherwise a toast asks the user
            // to finish the list.
            R.id.tv_confirm -> if (collectSelectedOperators()) {
                submitOperators()
            } else {
                showToast("请完成签署人的填写！")
            }
            else -> {
            }
        }
    }

    private fun showAddMenu() {
        val area = IntArray(2)
        imgAdd.getLocationOnScreen(area)
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // The menu sits 75dp in from the right screen edge and 12dp below the top of the add icon.
        val x = screenWidth - SizeUtils.dp2px(75f)
        val y = area[1] + SizeUtils.dp2px(12f)
        val addMenuPopup = AddMenuPopup(this@TemplateAloneActivity, object : AddMenuPopup.OnAddMenuItemClickListener {
            override fun onMenuItemClick(view: View, position: Int) {
                if (position == 0) {
                    // A blank signer numbered one past the current list size. It is opened with
                    // edit mode off, and the result comes back under 124.
                    val signatory = TemplateSignatories(0, 0, "签署方", null,
                            signatories.size + 1, 1, "", "", "")
                    val bundle = Bundle()
                    bundle.putSerializable("key_signinfo", signatory)
                    bundle.putBoolean("key_signer_edit", false)
                    openActivityForResult(EditSignerActivity::class.java, bundle, 124)
                } else if (position == 1) {
                    // The selected contacts come back under 125 as an OperatorInfoBean list.
                    openActivityForResult(ContactListActivity::class.java, 125)
                }
            }
        })
        addMenuPopup.showAt(x, y)
    }

    private fun collectSelectedOperators(): Boolean {
        // The list is rebuilt on each call. It stops at the first signatory with a null or empty
        // contact and returns false, leaving the list partly filled.
        selectedOperators.clear()
        for (signatory in signatories) {
            if (signatory.signContact.isNullOrEmpty()) {
                //请完成签署人的填写
                return false
            }

            // A sign value of 1 maps to "01"; any other value maps to "02".
            val operatorType = if (signatory.sign == 1) "01" else "02"
            // The user id comes from the first entry in ones. It is "" when ones is null or empty
            // or that entry is null.
            selectedOperators.add(OperatorInfoBean(operatorType, signatory.signatoryId,
                    signatory.signContact, signatory.signName, signatory.serialNumber,
                    signatory.ones?.firstOrNull()?.userId ?: "", signatory.name,
                    ArrayList()))
        }
        return true
    }

    private fun submitOperators() {
        // More than one entry is required, that is, the initiator in slot 0 plus at least one
        // other signer.
        if (selectedOperators.size > 1) {
            // If operatorInfoList or signInfo is null, these calls are skipped and nothing is
            // saved.
            signInfo?.operatorInfoList?.clear()
            signInfo?.operatorInfoList?.addAll(selectedOperators)
            signInfo?.let { presenter.saveDisorder(it) }
            // Stays disabled to block a second submit until showSaveSignInfoError turns it back
            // on. showError and onSaveSignInfoSuccess leave it disabled.
            tvConfirm.isEnabled = false
        } else {
            showToast("请添加至少一位签署人！")
        }
    }

    override fun showIdentity(result: IdentityOnesBean) {
        // Only the first identity is used. An empty result ends the chain here, so the template
        // never loads.
        if (result.identityOnes.isNotEmpty()) {
            operatorInfo?.identityNum = result.identityOnes[0].id
            signInfo?.compactId?.let { presenter.loadTemplateDetail(it) }
        }
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
        // The confirm button stays disabled after a general error.
        tvConfirm.isEnabled = false
    }

    override fun showTemplateDetail(result: TemplateDetailBean) {
        recyclerView.visibility = View.VISIBLE
        llStatus.visibility = View.GONE
        // This appends rather than replaces. The code below needs at least one template signatory,
        // because it reads index 0.
        signatories.addAll(result.templateSignatories)
        for (field in result.signSysTemplateFieldReqVOList) {
            // A signType that is not numeric makes parseInt throw NumberFormatException.
            val signType = Integer.parseInt(field.signType)
            if ((signType == 3
                            || signType == 4
                            || signType == 5)
                    && field.signUser == initiatorName) {
                signFields.add(field)
            }

        }
        // The template's first signatory is overwritten with the initiator's details. A missing
        // operatorInfo gives empty strings.
        signatories[0].signName = operatorInfo?.operatorName ?: ""
        signatories[0].signContact = operatorInfo?.operatorContact ?: ""
        signatories[0].name = operatorInfo?.signUser ?: ""
        signatories[0].signatoryId = operatorInfo?.identityNum ?: ""
        //显示操作人信息
        tvSignName.text = signatories[0].signName
        tvSignPhone.text = signatories[0].signContact

        //填充操作人已保存的签署人信息
        if (signatoryDetails.isNotEmpty()) fillSignatoryDetails()

        mAdapter.updateData(signatories)
    }

    private fun fillSignatoryDetails() {
        // Index 0 of the saved details is skipped, because slot 0 belongs to the initiator.
        // Example: with three details, index 1 updates signatories[1] in place and index 2 is
        // appended. When there are two or more details, the template must have at least two
        // signatories.
        for (index in 1 until signatoryDetails.size) {
            if (index == 1) {
                signatories[index].signContact = signatoryDetails[index].operatorContact
                signatories[index].signName = signatoryDetails[index].operatorName
                signatories[index].signatoryId = signatoryDetails[index].identityNum
            } else {
                // Each extra signer copies the template fields of signatories[1] (assignation,
                // fillIn, name, ones, sign) but keeps its own serial, contact, name and identity.
                val signatory = TemplateSignatories(signatories[1].assignation,
                        signatories[1].fillIn, signatories[1].name, signatories[1].ones,
                        signatoryDetails[index].serialNumber, signatories[1].sign,
                        signatoryDetails[index].operatorContact, signatoryDetails[index].operatorName,
                        signatoryDetails[index].identityNum)
                signatories.add(signatory)
            }
        }
    }

    override fun showWarning(errorMsg: String) {
        // The list is swapped for the status panel, which shows the message.
        recyclerView.visibility = View.GONE
        llStatus.visibility = View.VISIBLE
        tvStatus.text = errorMsg
        // The network icon is shown when the message contains AppConfig.networkName, ignoring
        // case; any other message gets the service icon.
        if (errorMsg.contains(AppConfig.networkName, ignoreCase = true)) {
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
        } else {
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
        }
    }

    override fun onSaveSignInfoSuccess(compactId: String) {
        // An empty compactId opens nothing, and the button still ends up disabled.
        if (compactId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("key_compactId", compactId)
            bundle.putString("key_username", initiatorName)
            bundle.putSerializable("key_template_field", signFields)
            bundle.putSerializable("key_sign_info", signInfo)
            openActivityForResult(TemplateFillActivity::class.java, bundle, 404)
        }
        tvConfirm.isEnabled = false
    }

    override fun showSaveSignInfoError(errorMsg: String) {
        showToast(errorMsg)

        // This is the only callback that turns confirm back on, so the user can retry the save.
        tvConfirm.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var signatory: TemplateSignatories?
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // With an OK result, data must carry key_data, or the cast throws.
            signatory = data?.getSerializableExtra("key_data") as TemplateSignatories
            for (i in 0 until signatories.size) {
                // Every entry whose serialNumber matches is replaced, not just the first one.
                if (signatories[i].serialNumber == signatory.serialNumber) {
                    signatories[i] = signatory
                }
            }
            mAdapter.updateData(signatories)
        } else if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            signatory = data?.getSerializableExtra("key_data") as TemplateSignatories
            signatories.add(signatory)
            mAdapter.updateData(signatories)
        } else if (requestCode == 125 && resultCode == Activity.RESULT_OK) {
            val followData = data?.getSerializableExtra("key_data")
            if (followData != null) {
                @Suppress("UNCHECKED_CAST")
                for (contact in followData as ArrayList<OperatorInfoBean>) {
                    // Serial numbers grow as contacts are appended. Example: with three entries,
                    // two contacts get serials 4 and 5.
                    signatory = TemplateSignatories(0, 0, "签署方", null,
                            signatories.size + 1, 1,
                            contact.operatorContact, contact.operatorName, contact.identityNum)
                    signatories.add(signatory)
                }
                mAdapter.updateData(signatories)
            }
        } else if (404 == requestCode && resultCode == Activity.RESULT_OK) {
            // The fill screen's OK result is passed up to whoever opened this screen.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
