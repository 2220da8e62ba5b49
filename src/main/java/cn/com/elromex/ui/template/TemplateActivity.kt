/*
 * Lets the user fill in a contract's template fields, submits them through the presenter, then
 * moves on according to the contract status. onCreate injects the presenter, reads the field list,
 * contract and username from the launching intent, and hands the fields to TemplateAdapter, which
 * holds the edited values. Tapping the next button validates the adapter's data and sends one
 * TemplateFields request, and the presenter answers through the View2 callbacks. After a
 * successful submit, status "10" triggers a loadFillFields lookup whose result decides between
 * ContractMoreActivity and a reminder dialog; any other status opens ContractMoreActivity
 * directly.
 */
package cn.com.elromex.ui.template

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.FillFieldInfoRespDTO
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.bean.TemplateFields
import cn.com.elromex.base.bean.TemplateSignReqVOS
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.ContractMoreActivity
import cn.com.elromex.ui.template.adapter.TemplateAdapter
import cn.com.elromex.ui.template.contract.TemplateFillContract
import cn.com.elromex.ui.template.presenter2.FillPresenter
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.ConfirmDialog

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

/**
 * 模板填写页
 */
class TemplateActivity : BaseTitleActivity(), TemplateFillContract.View2 {
    override fun showSignResult(result: SignResultBean) {
    }

    /**
     * Assigned by the injection in onCreate, so it must not be used before that call.
     */
    lateinit var presenter: FillPresenter
    @BindView(R.id.recycle_view)
    lateinit var mRecycleView: RecyclerView
    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView
    @BindView(R.id.ll_state)
    lateinit var llState: LinearLayout
    /**
     * Divisors that turn absolute field coordinates into fractions of the page in submitFields.
     */
    private val pageWidth = 595
    private val pageHeight = 842
    private lateinit var adapter: TemplateAdapter
    /**
     * Filled in parseIntent and passed to the adapter; submitFields reads its values back from the
     * adapter, not from this list.
     */
    private var fieldBeans: ArrayList<TemplateFieldBean> = ArrayList()
    /**
     * Derived from compact's id in parseIntent, then sent with every submit and load call and
     * passed on to ContractMoreActivity.
     */
    private var compactId = ""
    private var compact: Record? = null
    private var username = ""
    private var confirmDialog: ConfirmDialog? = null

    override fun initTitleBar() {
        val title = getString(R.string.contract_template_content_fill_title)
        setTitleText(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template)
        Injects.templateFillComponent(this).inject(this)
        parseIntent()
        // Runs after parseIntent so the adapter receives the fields read from the intent.
        setupRecycler()
    }


    /**
     * Reads the bundle stored under "key_bundle"; each cast with as needs its entry present and of
     * the stated type, or it throws. It also changes views, so the view bindings must be in place
     * first.
     */
    private fun parseIntent() {
        val bundle = intent?.getBundleExtra("key_bundle")
        fieldBeans =
            bundle?.getSerializable("key_template_field") as ArrayList<TemplateFieldBean>
        compact = bundle?.getSerializable("key_compact") as Record
        username = bundle?.getString("key_username") as String
        compactId = compact?.id.toString()
        // An empty list keeps llState visible and still lets the user go on; a non-empty list
        // hides it.
        if (fieldBeans.isEmpty()) {
            showToast("没有需要填写数据，可直接下一步！")
        } else {
            llState.visibility = View.GONE
        }
        // Status "10" changes the button text, matching the extra lookup onSubmitFieldsSuccess
        // makes for that status.
        if (compact?.compactBelongedStatus == "10") {
            tvNext.text = "完成填写"
        }
    }

    private fun setupRecycler() {
        mRecycleView.layoutManager = LinearLayoutManager(this)
        adapter = TemplateAdapter(this)
        mRecycleView.adapter = adapter
        adapter.setData(fieldBeans)
    }

    @OnClick(R.id.tv_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_next -> submitFields()
        }
    }

    //提交合同要素信息
    private fun submitFields() {
        // Fields are checked in order and the first failure shows a toast and returns, so nothing
        // is sent unless every field passes; with no fields an empty request is sent at once.
        val templateFields = adapter.getData()
        val reqVOS: ArrayList<TemplateSignReqVOS> = ArrayList()
        if (templateFields == null || templateFields.isEmpty()) {
            presenter.submitFields(TemplateFields(compactId, username, reqVOS))
            // The button stays disabled until showWarning re-enables it, which keeps a second tap
            // from sending a duplicate request.
            tvNext.isEnabled = false
        } else {
            for (i in templateFields.indices) {
                var content = templateFields[i].content ?: ""
                // Format checks apply only to signType 3 and only to non-empty content; fieldType
                // 2, 3 and 4 select the phone, ID card and credit code checks, and other field
                // types pass unchecked.
                if (templateFields[i].signType.toInt() == 3) {
                    when (templateFields[i].fieldType) {
                        2 -> {
                            if (!Validator.isPhoneNumber(content) && content.isNotEmpty()) {
                                showToast("手机号码输入格式有误！")
                                return
                            }
                        }
                        3 -> {
                            if (!Validator.isIdCardNumber(content) && content.isNotEmpty()) {
                                showToast("身份证号码输入格式有误！")
                                return
                            }
                        }
                        4 -> {
                            if (!Validator.isCreditCode(content) && content.isNotEmpty()) {
                                showToast("统一社会信用代码输入格式有误！")
                                return
                            }
                        }
                    }
                }
                // A required field (isChoose 1) with null or empty content stops the submit;
                // signType 4 or 5 gets a prompt to select, any other a prompt to enter.
                if (templateFields[i].isChoose == 1 && (templateFields[i].content == null || templateFields[i].content?.isEmpty()!!)) {
                    when (templateFields[i].signType.toInt()) {
                        4, 5 -> {
                            showToast("请选择${templateFields[i].signName}")
                        }
                        else -> {
                            showToast("请输入${templateFields[i].signName}")
                        }
                    }
                    return
                }
                // Null content is sent as "". X is divided by pageWidth, while Y is shifted by 18,
                // divided by pageHeight and subtracted from 1, which flips the axis: X 297.5 gives
                // 297.5/595 = 0.5, and Y 403 gives 1 − (403+18)/842 = 1 − 0.5 = 0.5. The user id
                // from UserPrefs is force-unwrapped, so user info holding that id is required.
                reqVOS.add(TemplateSignReqVOS(templateFields[i].appearance,
                        templateFields[i].compactId,
                        templateFields[i].compactTemplateFieldId,
                        content,
                        templateFields[i].fileCode,
                        templateFields[i].fontSize,
                        templateFields[i].isChoose,
                        templateFields[i].signName,
                        templateFields[i].signUser,
                        UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId!!,
                        templateFields[i].signatureCoordinateX.divide(BigDecimal(pageWidth), MathContext.DECIMAL64),
                        BigDecimal(1).subtract(templateFields[i].signatureCoordinateY.add(BigDecimal(18)).divide(BigDecimal(pageHeight), MathContext.DECIMAL64)),
                        templateFields[i].signatureStartPage,
                        templateFields[i].typeface
                ))
            }
            presenter.submitFields(TemplateFields(compactId, username, reqVOS))
            tvNext.isEnabled = false
        }
    }

    /**
     * The success callback for the submit: the contract list is told to refresh, then the flow
     * goes on by status.
     */
    override fun onSubmitFieldsSuccess(result: Boolean) {
        //刷新合同列表
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
        // Status "10" asks the presenter for fill info, which comes back through
        // showFillFieldInfo; other statuses open ContractMoreActivity and this screen stays open.
        if (compact?.compactBelongedStatus == "10") {
            presenter.loadFillFields(compactId)
        } else {
            navigateToMore()
        }

    }

    /**
     * Failure path of a submit: re-enables the button disabled in submitFields so the user can
     * retry.
     */
    override fun showWarning(errorMsg: String) {
        tvNext.isEnabled = true
        showToast(errorMsg)
    }

    override fun showFillFieldInfo(result: FillFieldInfoRespDTO) {
        // The local status becomes "08" before navigateToMore, so ContractMoreActivity receives
        // the updated contract; RESULT_OK is then returned to the caller.
        if (result.currentUserSignFlag == 1) {
            compact?.compactBelongedStatus = "08"
            navigateToMore()
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // allUserFillFieldFlag 0 picks one message and any other value the other; both dialogs
            // end the screen on confirm.
            when (result.allUserFillFieldFlag) {
                0 -> showRemindDialog(R.string.contract_template_remaid_other)
                else -> showRemindDialog(R.string.contract_template_remaid_other_sign)
            }
        }
    }

    /**
     * The dialog is not cancelable, so confirm is the only way out, and it returns RESULT_OK and
     * finishes. The reference is kept so onDestroy can dismiss it.
     */
    private fun showRemindDialog(text: Int) {
        confirmDialog = ConfirmDialog(this).titleRes(R.string.contract_template_hint)
                .messageRes(text).cancelable(false).onConfirmClick(object : ConfirmDialog.ConfirmListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
        confirmDialog?.show()
    }

    override fun showError(errorMsg: String) {
    }

    /**
     * Shows the message, then returns RESULT_OK and closes the screen.
     */
    override fun showInfo(errorMsg: String) {
        showToast(errorMsg)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * compact goes into the bundle as a Serializable, so it carries any status change made on this
     * screen.
     */
    fun navigateToMore() {
        val bundle = Bundle()
        bundle.putString("key_compactId", compactId)
        bundle.putSerializable("key_compact", compact)
        bundle.putString("key_username", username)
        openActivity(ContractMoreActivity::class.java, bundle)
    }

    /**
     * Dismissing before super.onDestroy keeps an open dialog from outliving the activity's window.
     */
    override fun onDestroy() {
        confirmDialog?.dismiss()
        confirmDialog = null
        super.onDestroy()
    }
}
