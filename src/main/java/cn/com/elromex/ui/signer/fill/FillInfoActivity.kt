/*
 * Collects a contract's topic, remarks, signing deadline and validity range, then sends them as
 * one ComBaseInfoBean through the injected presenter. The intent bundle supplies the file list and
 * draft id; the topic is then filled from the first file name, or the presenter is asked for saved
 * info, which returns through showBasicInfo. The date pickers write the display text and also the
 * string fields that submit reads. After a submit, the presenter answers with onSubmitInfoSuccess
 * or showError, and either one re-enables the next button. EventBus is registered in onCreate and
 * unregistered in onDestroy, and a matching FinishEvent closes the screen.
 */
package cn.com.elromex.ui.signer.fill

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
import cn.com.elromex.base.bean.CompactFileId
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.ui.signer.fill.contract.CompactContract
import cn.com.elromex.ui.signer.fill.presenter.FillInfoPresenter
import cn.com.elromex.view.picker.view.TimePickerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements CompactView so the presenter can call back into showBasicInfo, onSubmitInfoSuccess
 * and showError.
 */
class FillInfoActivity : BaseTitleActivity(), CompactContract.CompactView {

    @BindView(R.id.et_topic) lateinit var etTopic: EditText
    @BindView(R.id.et_deadline) lateinit var etDeadline: TextView
    @BindView(R.id.et_validity) lateinit var etValidity: TextView
    @BindView(R.id.et_remarks) lateinit var etRemarks: EditText
    @BindView(R.id.tv_limited) lateinit var tvLimited: TextView
    @BindView(R.id.tv_next) lateinit var tvNext: TextView
    /**
     * Injected in onCreate before initViews runs, because initViews may call loadCompactInfo on
     * it.
     */
    @Inject lateinit var presenter: FillInfoPresenter

    /**
     * Comes from the intent bundle or is appended by showBasicInfo, and each entry becomes one
     * CompactFileId in submit.
     */
    private var fileList: ArrayList<FileBean> = arrayListOf()
    /**
     * An empty value means there is no resumed draft, so initViews loads nothing and submit falls
     * back to UserPrefs.tempCompactId.
     */
    private var compactId = ""

    // validityStartDate是到天，是"yyyy-MM-dd" 拼接固定 00:00:01，validityEndDate 拼接固定 23:59:59
    // signDeadline是到天，是"yyyy-MM-dd" 拼接固定 23:59:59
    private var signDeadline = ""
    private var validityEndDate = ""
    private var validityStartDate = ""

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.create_contract_fill_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fill_info)
        ButterKnife.bind(this)
        // Views are bound before injection and registration, so the views exist when initViews and
        // any early presenter callback use them.
        Injects.fillInfoComponent(this).inject(this)
        EventBus.getDefault().register(this)

        readIntentData()
        initViews()
    }

    private fun readIntentData() {
        var bundle: Bundle? = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            // finish() does not stop onCreate, so initViews still runs with the empty defaults;
            // that only attaches the remarks watcher.
            finish()
            return
        }
        fileList = bundle.getSerializable("key_filelist") as ArrayList<FileBean>
        compactId = bundle.getString("key_compactId")
    }

    private fun initViews() {
        if (fileList.isNotEmpty()) {
            val fileName = fileList[0].fileName
            // Keeps the text before the first dot, so "lease.v2.pdf" gives "lease", and a name
            // with no dot is kept whole.
            val topic = fileName.substringBefore(".")
            etTopic.setText(topic)
            // Puts the cursor at the end of the topic but never past index 50; a 60-character
            // topic leaves it at 50.
            etTopic.setSelection(if (topic.length < 50) topic.length else 50)
        } else {
            if (compactId.isNotEmpty()) {
                presenter.loadCompactInfo(compactId)
            }
        }

        etRemarks.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Shows the current remark length against 100, so 37 characters display as
                        // "37/100".
                        tvLimited.text = "${s.toString().length}/100"
                    }

                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {}
                })
    }

    @OnClick(R.id.ll_deadline, R.id.ll_validity, R.id.tv_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_deadline -> {
                showDatePicker(TimePickerView.Mode.SINGLE)
            }
            R.id.ll_validity -> {
                showDatePicker(TimePickerView.Mode.DOUBLE)
            }
            R.id.tv_next -> {
                submit()
            }
        }
    }

    /**
     * Both modes allow dates up to 50 years ahead; only the validity range (DOUBLE) also reaches
     * 20 years back, and the deadline picker starts from today.
     */
    private fun showDatePicker(mode: TimePickerView.Mode) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        if (mode == TimePickerView.Mode.DOUBLE) {
            startDate.add(Calendar.YEAR, -20)
        }
        endDate.add(Calendar.YEAR, 50)

        //时间选择器
        val pvTime: TimePickerView =
                TimePickerView.Builder(
                                this,
                                TimePickerView.OnTimeSelectListener { date, date2, v ->
                                    if (mode == TimePickerView.Mode.SINGLE) {
                                        val deadlineTime = formatDate(date)
                                        etDeadline.text = deadlineTime
                                        etDeadline.setTextColor(Color.parseColor("#333333"))
                                        // The field keeps the day plus a fixed end-of-day time,
                                        // while the view shows only the day.
                                        signDeadline = "$deadlineTime 23:59:59"
                                    } else {
                                        // For a picked range S to E, the view shows "S - E", and
                                        // the fields store "S 00:00:01" and "E 23:59:59".
                                        val startTime = formatDate(date)
                                        val endTime = formatDate(date2)
                                        etValidity.text = "$startTime - $endTime"
                                        validityEndDate = "$endTime 23:59:59"
                                        validityStartDate = "$startTime 00:00:01"
                                        etValidity.setTextColor(Color.parseColor("#333333"))
                                    }
                                }
                        )
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setMode(mode)
                        .setSubmitTextSize(20)
                        .setCancelTextSize(16)
                        .setSubmitColor(Color.parseColor("#006EFE"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .setTitle(getString(R.string.sign_deadline))
                        .setCyclic(false)
                        .setShowLabel(true)
                        .setRange(startDate, endDate)
                        // 标题文字颜色
                        .setTitleColor(Color.parseColor("#282828"))
                        .setDrawDivider(false)
                        .build()
        // Each time it opens, the picker starts on the current date, not on the value picked
        // before.
        pvTime.setDate(Calendar.getInstance())
        pvTime.show()
    }

    fun formatDate(date: Date): String {
        // The pattern zero-pads month and day, which matches the day part that showBasicInfo
        // splits out of stored values.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(date)
    }

    private fun submit() {
        var subject = etTopic.text.toString()
        // Trimming makes a topic of only spaces count as empty and be rejected.
        subject = subject.trim()
        if (subject.isEmpty()) {
            showToast(getString(R.string.create_contract_topic_not_null))
            return
        }
        // This list is sent empty; only basicInfoFileIdList carries the files.
        val signedFileIds: MutableList<CompactAccessoryCode> = mutableListOf()
        val basicInfoFileIdList = ArrayList<CompactFileId>()
        // Each file's code and page count go in, in the same order as fileList.
        fileList.forEach {
            basicInfoFileIdList.add(CompactFileId(it.fileCode, it.filePage))
        }
        // The draft this screen was opened for (resumed from a list), else the one this launch made.
        val buyServicerParty: String = if (compactId.isNotEmpty()) compactId else UserPrefs.tempCompactId
        // The remark is sent untrimmed, unlike the topic.
        val remake = etRemarks.text.toString()
        // The arguments are positional, so their order must match the ComBaseInfoBean constructor;
        // any date not yet picked goes as an empty string.
        val complexParams =
                ComBaseInfoBean(
                        signedFileIds,
                        basicInfoFileIdList,
                        buyServicerParty,
                        subject,
                        "02",
                        remake,
                        signDeadline,
                        validityEndDate,
                        validityStartDate
                )
        // The button stays disabled until onSubmitInfoSuccess() or showError() re-enables it, which
        // blocks a second submit while one is pending.
        setNextButtonState(false)
        presenter.submitFillInfo(complexParams)
    }

    /** 回显基本信息 */
    override fun showBasicInfo(result: CompactBasicInfoBean) {
        etTopic.setText(result.compactTheme)
        etRemarks.setText(result.remake)
        // Keeps only the part before the first space, so a value like "yyyy-MM-dd HH:mm:ss" shows
        // as its day.
        etDeadline.text = result.signDeadline.split(" ")[0]
        // The full stored value is kept, so a resubmit sends back the original time part
        // unchanged.
        signDeadline = result.signDeadline ?: ""
        validityStartDate = result.validityStartDate ?: ""
        validityEndDate = result.validityEndDate ?: ""
        // The range text is set only when a start date exists, so a draft without one keeps the
        // layout's default text.
        if (!result.validityStartDate.isNullOrEmpty())
                etValidity.text =
                "${result.validityStartDate.split(" ")[0]} - ${result.validityEndDate
                        .split(" ")[0]}"
        if (!result.signDeadline.isNullOrEmpty()) etDeadline.setTextColor(Color.parseColor("#333333"))
        if (!result.validityStartDate.isNullOrEmpty())
                etValidity.setTextColor(Color.parseColor("#333333"))
        // Loaded files are appended, so the next submit includes them in basicInfoFileIdList.
        fileList.addAll(result.compactFileIdList)
    }

    override fun onSubmitInfoSuccess(result: CompactInfoBean) {
        // Saved so that a later submit from a screen with no compactId uses this draft id.
        UserPrefs.tempCompactId = result.compactId
        // Re-enabled before navigation, so the button is usable when the user comes back.
        setNextButtonState(true)

        val bundle = Bundle()
        bundle.putSerializable("key_CompactInfoBean", result)
        openActivity(SignSetActivity::class.java, bundle)

        EventBus.getDefault().post(ContractKeyEvent("refreh"))
    }

    override fun showError(errorMsg: String) {
        setNextButtonState(true)
        showToast(errorMsg)
    }

    /**
     * The disabled state also swaps the label to the loading text, and enabling restores the next
     * label.
     */
    private fun setNextButtonState(enable: Boolean) {
        if (enable) {
            tvNext.text = getString(R.string.register_next)
            tvNext.isEnabled = true
        } else {
            tvNext.text = getString(R.string.commond_loadding)
            tvNext.isEnabled = false
        }
    }

    /**
     * Delivered on the main thread because the handler may call finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishEvent) {
        // Only a FinishEvent whose tag equals this literal closes the screen; other tags are
        // ignored.
        if ("发起签约" == event.tag) finish()
    }

    //反注册EventBus
    override fun onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
