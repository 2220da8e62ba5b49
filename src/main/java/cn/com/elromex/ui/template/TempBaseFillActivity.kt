/*
 * Provides an Android screen where the user fills in a contract's basic details: topic, signing
 * deadline, validity range and remarks. Whether the incoming bundle carries a compact id picks one
 * of two modes. An empty id starts from a template request carried in the bundle and submits
 * through signCompact. A non-empty id loads an existing compact through the presenter, which
 * answers in showBasicInfo, and submits through fillCompact. The date pickers fill the date-time
 * fields that both submit paths read. A successful submit comes back in showBasicInfoResult, which
 * hands the new id to TempSignSetActivity and closes this screen.
 */
package cn.com.elromex.ui.template

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ComBaseInfoBean
import cn.com.elromex.base.bean.CompactAccessoryCode
import cn.com.elromex.base.bean.CompactBasicInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoRespVO
import cn.com.elromex.base.bean.CompactFileId
import cn.com.elromex.base.bean.CompactTemplateBasicInfoReq
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.template.contract.TempBaseFillContract
import cn.com.elromex.ui.template.presenter2.CompactPresenter
import cn.com.elromex.view.picker.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TempBaseFillActivity : BaseTitleActivity(), TempBaseFillContract.View2 {
    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.create_contract_fill_title))
    }

    @BindView(R.id.et_topic)
    lateinit var etTopic: EditText

    @BindView(R.id.et_validity)
    lateinit var etValidity: TextView

    @BindView(R.id.et_deadline)
    lateinit var etDeadline: TextView

    @BindView(R.id.et_remarks)
    lateinit var etRemarks: EditText

    @BindView(R.id.tv_limited)
    lateinit var tvLimited: TextView

    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView

    @Inject
    lateinit var presenter: CompactPresenter

    /**
     * An empty compactId means a new contract from a template. Any other value means an existing
     * compact is being edited, and initViews, onClick and showBasicInfo all branch on this.
     */
    private var compactId = ""
    private var fileName = ""
    /**
     * The three date strings stay empty until a picker or showBasicInfo sets them, and the submit
     * methods send them as they are.
     */
    private var signDeadline = ""
    private var validityEndDate = ""
    private var validityStartDate = ""
    private var basicInfoReq: CompactTemplateBasicInfoReq = CompactTemplateBasicInfoReq()
    private var fileList = ArrayList<FileBean>()

    /**
     * Views must be bound before initViews touches them. EventBus is registered before
     * readIntentArgs can call finish, so onDestroy's unregister still pairs with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_base_fill)
        ButterKnife.bind(this)
        Injects.tempBaseFillComponent(this).inject(this)
        EventBus.getDefault().register(this)
        readIntentArgs()
        // readIntentArgs finishes the activity when the bundle is missing, and this check keeps
        // initViews from running on that path.
        if (isFinishing) return
        initViews()
    }

    private fun readIntentArgs() {
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            finish()
            return
        }
        fileName = bundle.getString("key_filename")
        compactId = bundle.getString("key_compactId")
        if (compactId.isEmpty()) {
            // In template mode the serialized request is required. Its theme and dates are
            // overwritten in submitTemplateInfo and the rest is sent on unchanged.
            basicInfoReq = bundle.getSerializable("key_template_basic") as CompactTemplateBasicInfoReq
        }
    }

    private fun initViews() {
        if (compactId.isEmpty()) {
            // The topic defaults to the name with everything from the first dot dropped (the whole
            // name when it has none), so "lease.v2.pdf" becomes "lease".
            val fileNames = fileName.substringBefore(".")
            etTopic.setText(fileNames)
            // The cursor goes to the end of the default topic but never past index 50. A
            // 12-character name puts it at 12, and a 70-character name at 50.
            val position = if (fileNames.length < 50) fileNames.length else 50
            etTopic.setSelection(position)
        } else {
            // The loaded values arrive later through showBasicInfo, which overwrites the topic,
            // remarks and dates.
            presenter.loadCompact(compactId)
        }
        etRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                /**字数监听*/
                tvLimited.text = "${editable.toString().length}/100"
            }
        })
    }

    @OnClick(R.id.ll_deadline, R.id.tv_next, R.id.ll_validity)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_deadline -> showDatePicker(TimePickerView.Mode.SINGLE)//签署截止时间
            R.id.ll_validity -> showDatePicker(TimePickerView.Mode.DOUBLE)//合同有效时间范围
            // The same button submits either mode, branching on compactId just as initViews does.
            R.id.tv_next -> {
                if (compactId.isEmpty()) {
                    submitTemplateInfo()
                } else {
                    submitCompactInfo()
                }
            }
        }
    }

    /**
     * [TimePickerView]
     * 时间选择器
     */
    private fun showDatePicker(dateSelectMode: TimePickerView.Mode) {
        // The selectable range runs from now to 50 years ahead. Only the range picker (DOUBLE)
        // reaches 20 years back, so a signing deadline cannot be set in the past.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        if (dateSelectMode == TimePickerView.Mode.DOUBLE) {
            startDate.add(Calendar.YEAR, -20)
        }
        endDate.add(Calendar.YEAR, 50)
        val picker = TimePickerView.Builder(this, object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(startTime: Date?, endTime: Date?, view: View?) {
                if (dateSelectMode == TimePickerView.Mode.SINGLE) {
                    val startStr = formatDate(startTime)
                    etDeadline.text = startStr
                    etDeadline.setTextColor(Color.parseColor("#333333"))
                    // The deadline is stored as the chosen day's "yyyy-MM-dd" text followed by "
                    // 23:59:59". The label shows only the date part.
                    signDeadline = "$startStr 23:59:59"
                } else {
                    val startStr = formatDate(startTime)
                    val endStr = formatDate(endTime)
                    etValidity.text = "$startStr - $endStr"
                    validityEndDate = "$endStr 23:59:59 "
                    // The range start is stored with the time " 00:00:01" and the end with
                    // "23:59:59" after the date. The label joins the two dates with " - ".
                    validityStartDate = "$startStr 00:00:01"
                    etValidity.setTextColor(Color.parseColor("#333333"))
                }
            }
        })
                //年月日
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                //单选和双选
                .setMode(dateSelectMode)
                .setSubmitTextSize(20)
                .setCancelTextSize(16)
                .setSubmitColor(Color.parseColor("#006EFE"))
                .setCancelColor(Color.parseColor("#999999"))
                .setTitle(getString(R.string.sign_deadline))
                .setCyclic(false)
                .setShowLabel(true)
                .setRange(startDate, endDate)
                .setTitleColor(Color.parseColor("#282828"))
                //分割线
                .setDrawDivider(false)
                .build()
        // The picker always opens on the current date, not on a previously chosen one.
        picker.setDate(Calendar.getInstance())
        picker.show()
    }

    fun formatDate(date: Date?): String {
        // A new formatter is built on each call with the pattern "yyyy-MM-dd", giving year, month
        // and day digits joined by dashes.
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    private fun submitTemplateInfo() {
        // The topic is trimmed, so a topic of only spaces counts as empty and stops the submit
        // with a toast.
        val topic = etTopic.text.toString().trim()
        if (topic.isEmpty()) {
            showToast(getString(R.string.create_contract_topic_not_null))
            return
        }
        basicInfoReq.compactTheme = topic
        basicInfoReq.signDeadline = signDeadline
        basicInfoReq.validityEndDate = validityEndDate
        basicInfoReq.validityStartDate = validityStartDate
        // The button stays disabled showing the loading text until showBasicInfoResult or
        // showWarning re-enables it. showError only shows a toast.
        setNextButtonReady(false)
        presenter.signCompact(basicInfoReq)
    }

    private fun submitCompactInfo() {
        val topic = etTopic.text.toString().trim()
        if (topic.isEmpty()) {
            showToast(getString(R.string.create_contract_topic_not_null))
            return
        }
        // The accessory code list is sent empty. Only the file ids collected from showBasicInfo go
        // into compactFileIdList.
        val list = ArrayList<CompactAccessoryCode>()
        val compactFileIdList = ArrayList<CompactFileId>()
        for (dto in fileList) {
            compactFileIdList.add(CompactFileId(dto.fileCode, dto.filePage))
        }
        // Unlike the topic, the remarks are sent untrimmed.
        val remarks = etRemarks.text.toString()
        val info = ComBaseInfoBean(
                list,
                compactFileIdList,
                compactId,
                topic,
                "01",
                remarks,
                signDeadline,
                validityEndDate,
                validityStartDate
        )
        setNextButtonReady(false)
        presenter.fillCompact(info)
    }

    override fun showBasicInfo(result: CompactBasicInfoBean) {
        etTopic.setText(result.compactTheme)
        etRemarks.setText(result.remake)
        signDeadline = result.signDeadline ?: ""
        validityStartDate = result.validityStartDate ?: ""
        validityEndDate = result.validityEndDate ?: ""
        if (!result.validityStartDate.isNullOrEmpty()) {
            // Stored values keep their full date-time, but the labels show only the part before
            // the first space, so "yyyy-MM-dd HH:mm:ss" displays as the date alone.
            etValidity.text = "${result.validityStartDate.split(" ")[0]} - ${result.validityEndDate.split(" ")[0]}"
        }
        if (!result.signDeadline.isNullOrEmpty()) {
            etDeadline.text = result.signDeadline.split(" ")[0]
        }
        if (!result.signDeadline.isNullOrEmpty()) {
            // The dark text colour is applied only to fields that received a value, so empty
            // fields keep their layout colour.
            etDeadline.setTextColor(Color.parseColor("#333333"))
        }
        if (!result.validityStartDate.isNullOrEmpty()) {
            etValidity.setTextColor(Color.parseColor("#333333"))
        }
        // Each entry keeps its file code and page, which submitCompactInfo turns into
        // CompactFileId values.
        fileList.addAll(result.compactFileIdList)
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun showBasicInfoResult(result: CompactBasicInfoRespVO) {
        // The new id is saved to UserPrefs, and a ContractKeyEvent is posted, before the next
        // screen opens with the same id under "key_compactId".
        UserPrefs.tempCompactId = result.compactId
        setNextButtonReady(true)
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
        val bundle = Bundle()
        bundle.putString("key_compactId", result.compactId)
        openActivity(TempSignSetActivity::class.java, bundle)
        // RESULT_OK is set before finish, so the screen that started this one receives it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showWarning(errorMsg: String) {
        // A warning re-enables the button so the user can correct input and submit again.
        setNextButtonReady(true)
        showToast(errorMsg)
    }

    /**
     * The button's enabled flag and its text change together, so a disabled button always shows
     * the loading text and an enabled one the next-step text.
     */
    private fun setNextButtonReady(readyGo: Boolean) {
        if (readyGo) {
            tvNext.text = getString(R.string.register_next)
            tvNext.isEnabled = true
        } else {
            tvNext.text = getString(R.string.commond_loadding)
            tvNext.isEnabled = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishEvent) {
        // Only a FinishEvent whose tag equals this exact literal closes the screen. Events with
        // other tags are ignored.
        if (event.tag == "发起签约") {
            finish()
        }

    }

    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
