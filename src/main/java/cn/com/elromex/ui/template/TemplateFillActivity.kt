/*
 * Shows contract template fields in a list, checks what the user entered, and submits the fields
 * through the injected presenter. The flow runs as follows: onCreate loads the bundle extras and
 * fills the adapter. The next button calls submitFields, which leads to onSubmitFieldsSuccess and
 * then to loadFillFields. The result arrives in showFillFieldInfo, which either opens
 * CreatedSignActivity or sends a signature field whose result reaches showSignResult. The next
 * button is disabled while a request is in flight, and showWarning and showError enable it again.
 * fillFieldInfo is kept between callbacks so showSignResult can choose its dialog text.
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
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.bean.TemplateFields
import cn.com.elromex.base.bean.TemplateSignReqVOS
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.signer.CreatedSignActivity
import cn.com.elromex.ui.template.adapter.TemplateAdapter
import cn.com.elromex.ui.template.contract.TemplateFillContract
import cn.com.elromex.ui.template.presenter2.FillPresenter
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.ConfirmDialog

import org.greenrobot.eventbus.EventBus

import java.math.BigDecimal
import java.math.MathContext

class TemplateFillActivity : BaseTitleActivity(), TemplateFillContract.View2 {

    companion object {
        /**
         * Divisors that turn field coordinates into fractions of the page in submitFields.
         */
        private const val pageWidth = 595
        private const val pageHeight = 842
    }

    /**
     * Set by the injection in onCreate, so it must be injected before any click or callback uses
     * it.
     */
    lateinit var presenter: FillPresenter
    private lateinit var mAdapter: TemplateAdapter

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.contract_template_content_fill_title))
    }

    /**
     * Stored by showFillFieldInfo and read later by showSignResult to pick the dialog message.
     */
    private var fillFieldInfo: FillFieldInfoRespDTO? = null
    private var signInfo: SignInfoBean? = null
    private var confirmDialog: ConfirmDialog? = null

    @BindView(R.id.rv_info)
    lateinit var mRecycleView: RecyclerView
    @BindView(R.id.ll_state)
    lateinit var llState: LinearLayout
    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView

    private var templateFields: ArrayList<TemplateFieldBean> = ArrayList()

    /**
     * Both come from the launching bundle and are sent with every submit and follow-up request.
     */
    private var compactId: String = ""
    private var username: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_fill)
        // Injection runs first so the presenter exists, and loadExtras must run before
        // initRecyclerView because the adapter receives templateFields.
        Injects.templateFillComponent(this).inject(this)
        loadExtras()
        initRecyclerView()
    }

    private fun loadExtras() {
        val b = intent?.getBundleExtra("key_bundle")
        compactId = b?.getString("key_compactId").toString()
        username = b?.getString("key_username").toString()
        templateFields = b?.getSerializable("key_template_field") as ArrayList<TemplateFieldBean>
        signInfo = b?.getSerializable("key_sign_info") as SignInfoBean
        // With an empty list the state view stays visible, and next submits an empty field list.
        if (templateFields.isEmpty()) {
            showToast("没有需要填写数据，可直接下一步！")
        } else {
            llState.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        mRecycleView.layoutManager = LinearLayoutManager(this)
        mAdapter = TemplateAdapter(this)
        mRecycleView.adapter = mAdapter
        mAdapter.setData(templateFields)
    }

    @OnClick(R.id.tv_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_next -> {
                submitFields()
            }
        }
    }

    private fun submitFields() {
        // A null or empty adapter list skips all validation and submits an empty listField at
        // once.
        var list = mAdapter.getData()
        var listField: MutableList<TemplateSignReqVOS> = mutableListOf()

        if (list == null || list.isEmpty()) {
            presenter.submitFields(TemplateFields(compactId, username, listField))
            // Stays disabled until showWarning or showError enables it again, which blocks repeat
            // submits.
            tvNext.isEnabled = false
            return
        }
        // Beans are checked in order, and the first failure shows a toast and returns, so nothing
        // already collected in listField is sent.
        for (bean: TemplateFieldBean in list) {
            var etContent = bean.content ?: ""
            // 判断输入格式合法性
            if (bean.signType.toInt() == 3) {
                when (bean.fieldType) {
                // 手机号码
                    2 -> {
                        if (!Validator.isPhoneNumber(etContent) && etContent.length > 0) {
                            showToast("手机号码输入格式有误！")
                            return
                        }
                    }
                // 身份证号
                    3 -> {
                        if (!Validator.isIdCardNumber(etContent) && etContent.length > 0) {
                            showToast("身份证号码输入格式有误！")
                            return
                        }
                    }
                // 统一社会信用代码
                    4 -> {
                        if (!Validator.isCreditCode(etContent) && etContent.length > 0) {
                            showToast("统一社会信用代码输入格式有误！")
                            return
                        }
                    }
                }
            }

            // 最后判断不为空
            if (bean.isChoose == 1 && bean.content.isNullOrEmpty()) {
                when (bean.signType.toInt()) {
                    4 -> showToast("请选择${bean.signName}")
                    5 -> showToast("请选择${bean.signName}")
                    else -> showToast("请输入${bean.signName}")
                }
                return
            }

            val fontColor = bean.appearance
            val id = bean.compactId
            val compactTemplateFieldId = bean.compactTemplateFieldId
            val fileCode = bean.fileCode
            val fontSize = bean.fontSize
            val ischoose = bean.isChoose
            val signName = bean.signName
            val signUser = bean.signUser
            // Read from prefs for every bean, and the !! throws if no user info is stored.
            val userId = UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId!!
            // 坐标按页面宽高换算为比例
            val signatureCoordinateX = bean.signatureCoordinateX
                    .divide(BigDecimal(pageWidth), MathContext.DECIMAL64)

            // Flips Y to count from the opposite page edge after an 18-unit offset, e.g. 1 -
            // (400.00 + 18) / 842.
            val signatureCoordinateY = BigDecimal(1)
                    .subtract(bean.signatureCoordinateY
                            .add(BigDecimal(18))
                            .divide(BigDecimal(pageHeight), MathContext.DECIMAL64)
                    )
            val signatureStartPage = bean.signatureStartPage
            val typeface = bean.typeface

            // etContent is sent rather than bean.content, so a null content goes out as an empty
            // string.
            listField.add(
                    TemplateSignReqVOS(
                            fontColor, id, compactTemplateFieldId, etContent, fileCode, fontSize, ischoose,
                            signName, signUser, userId, signatureCoordinateX, signatureCoordinateY, signatureStartPage,
                            typeface
                    )
            )

        }

        // Reached only when every bean passed, and all fields go out in one request.
        presenter.submitFields(TemplateFields(compactId, username, listField))
        tvNext.isEnabled = false
    }

    /**
     * Posts the refresh event, then asks for the fill status, which comes back in
     * showFillFieldInfo. RESULT_OK is set here, so the caller sees success even if a later step
     * fails.
     */
    override fun onSubmitFieldsSuccess(result: Boolean) {
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
        // 查询合同字段填写状态
        presenter.loadFillFields(compactId)
        setResult(Activity.RESULT_OK)
    }

    override fun showWarning(errorMsg: String) {
        tvNext.isEnabled = true
        showToast(errorMsg)
    }

    override fun showFillFieldInfo(result: FillFieldInfoRespDTO) {
        fillFieldInfo = result
        // The signing screen opens only when both flags equal 1; any other combination submits the
        // signature field instead.
        if (result.allUserFillFieldFlag == 1) {
            if (result.currentUserSignFlag == 1) {
                val bundle = Bundle()
                // The !! throws if signInfo or its isAuthentication value is null.
                bundle.putInt("key_data", signInfo?.isAuthentication!!)
                bundle.putString("key_compactId", compactId)
                bundle.putString("key_username", username)
                openActivity(CreatedSignActivity::class.java, bundle)
                // Finishing removes this screen, so back does not return to the filled form.
                finish()
            } else {
                submitSignatureField()
            }
        } else {
            submitSignatureField()
        }
    }

    /**
     * Sends a request with an empty signature list and fixed "0" and "1" values, and the reply
     * arrives in showSignResult.
     */
    private fun submitSignatureField() {
        presenter.signField(
                SignatureFieldBean("", compactId, UserPrefs.userId, "0", "0", "", "", "", "", "", "", arrayListOf<SignatureBean>(), "1")
        )
    }

    override fun showInfo(errorMsg: String) {
        showToast(errorMsg)
    }

    private fun showResultDialog(resId: Int) {
        // The dialog is not cancelable, so confirming is the only way out, and that sets RESULT_OK
        // and closes the screen.
        confirmDialog = ConfirmDialog(this)
                .titleRes(R.string.contract_template_hint)
                .messageRes(resId).cancelable(false)
                .onConfirmClick(object : ConfirmDialog.ConfirmListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                })

        confirmDialog?.show()
    }

    override fun showSignResult(result: SignResultBean) {
        //填充字段保存
        if (fillFieldInfo?.allUserFillFieldFlag == 0)
        // 还有其他人未填写
            showResultDialog(R.string.contract_template_launch_other)
        else
            showResultDialog(R.string.contract_template_launch_other_sign)

        // Posted after either dialog is shown, so listeners refresh no matter which message
        // appears.
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
        // Enables next again so the user can retry after a failed request.
        tvNext.isEnabled = true
    }
}
