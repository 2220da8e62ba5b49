/*
 * Drives a screen where the user uploads a seal image and defines a U-Key seal for an enterprise
 * order. The order comes either from an EnterpriseUkeyOrder in the launching intent or from the
 * presenter. An image from the album or camera is compressed and uploaded, and the returned
 * SealDataBean allows submission. Submitting sends a SealDefinedBean through the presenter.
 * Without an intent order, an OrderInfoBean follows and then the license screen opens. Presenter
 * replies arrive through the UkeyView callbacks, which update shared fields such as sealOrder,
 * sealData and continueAfterSave.
 */
package cn.com.elromex.ui.newsign

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CertificateListItem
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SealDefinedBean
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.ui.certificate.LicenseActivity
import cn.com.elromex.ui.my.contract.UkeyContract
import cn.com.elromex.ui.my.presenter.SealPresenter
import cn.com.elromex.utils.DataMaskUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.KeyboardUtils
import cn.com.elromex.utils.NumberLimitTextWatcher
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.file.ImageCompressor
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ColorModeListPopup
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.UploadView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

/**
 * Closes a dialog when its button is pressed; a null dialog is ignored.
 */
private object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/**
 * Passed as the error callback of the camera permission request, so a failure in that stream ends
 * without any handling.
 */
private object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    private fun onError(throwable: Throwable) {
        // Errors of the permission request are ignored
    }
}

/**
 * 创建 UKey 印章页面
 */
class CreateUkeySealActivity : BaseTitleActivity(), UkeyContract.UkeyView {

    /**
     * Injected in onCreate before loadIntentData, which may call it at once.
     */
    @Inject
    lateinit var presenter: SealPresenter

    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: UploadView

    @BindView(R.id.et_width)
    lateinit var etWidth: EditText

    @BindView(R.id.et_height)
    lateinit var etHeight: EditText

    @BindView(R.id.et_name)
    lateinit var etName: EditText

    @BindView(R.id.ll_preview)
    lateinit var llPreview: LinearLayout

    @BindView(R.id.tv_continue)
    lateinit var tvContinue: TextView

    @BindView(R.id.tv_sealtype)
    lateinit var tvSealtype: TextView

    @BindView(R.id.tv_submit)
    lateinit var tvSubmit: TextView

    @BindView(R.id.tv_reLoad)
    lateinit var tvReLoad: TextView

    /**
     * Entries for the image source popup; showImageSourceDialog reads position 0 as album and 1 as
     * camera, and any other entry does nothing.
     */
    private val photoModes = ArrayList<ModeBean>()

    /**
     * Seal type names; each index matches a two-digit code in showSealTypeDialog, so order and
     * codes must change together.
     */
    private val sealTypes = ArrayList<ModeBean>()

    /**
     * Filled only by collectCertificates and handed to LicenseActivity; it stays empty until that
     * runs.
     */
    private val certificates = ArrayList<CertificateListItem>()

    /**
     * File of the image being uploaded; the camera writes to it, so it survives recreation through
     * onSaveInstanceState.
     */
    private var imagePath = ""

    /**
     * Result of the last successful upload; null means nothing to submit, which turns the submit
     * button into a skip action.
     */
    private var sealData: SealDataBean? = null

    /**
     * Order every upload and submission depends on, built from the intent or delivered by
     * showUkeyOrder.
     */
    private var sealOrder: SealOrderBean? = null

    /**
     * Set when loading the order failed, so the next tap on the upload area retries the load.
     */
    private var orderLoadFailed = false

    /**
     * Chosen by which button started the submission; read when the presenter answers to decide
     * between resetting the form and leaving the screen.
     */
    private var continueAfterSave = false

    /**
     * Present when the screen was opened for a U-Key order; it also switches the flow after a seal
     * is created.
     */
    private var ukeyOrder: EnterpriseUkeyOrder? = null

    /**
     * Filled by isSealSizeMissing from the width field.
     */
    private var sealWidth = 0

    private var sealHeight = 0

    private var sealName = ""

    private var sealTypeCode = ""

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.seal_create_ukey_seal))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target path before anything else, because the camera result may
        // arrive after the activity was recreated.
        imagePath = savedInstanceState?.getString("mImagePath") ?: imagePath
        setContentView(R.layout.activity_create_ukey_seal)
        // Binding and injection must precede loadIntentData and initViews, which touch the views
        // and the presenter.
        ButterKnife.bind(this)
        Injects.createUkeySealComponent(this).inject(this)
        loadIntentData()
        initModes()
        initViews()
    }

    private fun loadIntentData() {
        // Only the "key_bundle" extra is read; without it ukeyOrder stays null.
        intent?.getBundleExtra("key_bundle")?.let { bundle ->
            ukeyOrder = if (bundle.getSerializable("key_ukeyseal") != null) {
                bundle.getSerializable("key_ukeyseal") as EnterpriseUkeyOrder
            } else {
                null
            }
        }
        ukeyOrder?.let {
            // An order without esealList falls through to the network load, as does a missing
            // order.
            if (it.esealList != null) {
                sealOrder = SealOrderBean(
                    "",
                    it.enterpriseInfo.legalPersonName,
                    it.orderAcceptInfo.agentContactNumber,
                    it.orderBasicInfo.orderNo,
                    it.orderBasicInfo.orderId,
                    null,
                    it.enterpriseInfo.uniformCreditCode,
                    "",
                    it.enterpriseInfo.legalPersonCertificateNumber,
                    it.enterpriseInfo.legalPersonCertificateTypeDesc,
                    it.orderAcceptInfo.agentName,
                    "",
                    it.enterpriseInfo.enterpriseName,
                    it.enterpriseInfo.legalPersonCertificateType
                )
                // Returning early skips presenter.loadSealOrder, since the order is already known.
                return
            }
        }
        // The answer comes back in showUkeyOrder or showUkeyMessage.
        presenter.loadSealOrder()
    }

    private fun initModes() {
        photoModes += ModeBean(getString(R.string.from_album), false)
        photoModes += ModeBean(getString(R.string.other_photograph), false)
        photoModes += ModeBean(getString(R.string.dialog_cancel), false)

        sealTypes += ModeBean("行政章", false)
        sealTypes += ModeBean("财务专用章", false)
        sealTypes += ModeBean("业务专用章", false)
        sealTypes += ModeBean("法定代表人名章", false)
        sealTypes += ModeBean("报关专用章", false)
        sealTypes += ModeBean("合同专用章", false)
        sealTypes += ModeBean("其他公章", false)
    }

    private fun initViews() {
        vsStatusView.updateStatus(VerifyStatus.DEFAULT, getString(R.string.seal_seal_upload_hint))
        // Preview stays disabled until showUkeySeal reports a successful upload.
        llPreview.isEnabled = false
        etWidth.addTextChangedListener(object : NumberLimitTextWatcher(findViewById<EditText>(R.id.et_width)) {})
        etHeight.addTextChangedListener(object : NumberLimitTextWatcher(findViewById<EditText>(R.id.et_height)) {})
    }

    @OnClick(R.id.img_upload, R.id.ll_preview, R.id.ll_sealtype, R.id.tv_continue, R.id.tv_submit, R.id.vs_statusView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_sealtype -> showSealTypeDialog()
            R.id.img_upload -> showImageSourceDialog()
            R.id.vs_statusView -> showImageSourceDialog()
            R.id.ll_preview -> {
                // The preview opens only when width and height are both filled.
                if (!isSealSizeMissing()) {
                    Bundle().apply {
                        putInt("key_width", sealWidth)
                        putInt("key_height", sealHeight)
                        putString("key_path", sealData?.picturePath)
                        putString("key_title", "UKey印章预览")
                    }.let {
                        openActivity(SignPreviewActivity::class.java, it)
                    }
                }
            }
            // With no uploaded seal this button skips creation: it finishes when a U-Key order was
            // given, otherwise it opens the license screen.
            R.id.tv_submit -> {
                continueAfterSave = false
                if (sealData == null) {
                    if (ukeyOrder == null) {
                        openLicenseActivity()
                    } else {
                        finish()
                    }
                } else {
                    submitSeal()
                }
            }
            R.id.tv_continue -> {
                continueAfterSave = true
                submitSeal()
            }
        }
    }

    private fun submitSeal() {
        // Each check below stops at the first problem and shows one toast, in this order: order,
        // upload, name, type, size.
        sealName = etName.text.toString().trim()
        if (sealOrder == null) {
            showToast("订单尚未生成，请稍后或者重新进入当前页面！")
            return
        }
        if (sealData == null) {
            showToast(getString(R.string.other_sign_try_again))
            return
        }
        if (sealName.isEmpty()) {
            showToast(getString(R.string.other_seal_fill_name))
            return
        }
        if (sealTypeCode.isEmpty()) {
            showToast(getString(R.string.seal_ukey_chooce_seal_type))
            return
        }
        // Besides checking, this call parses the fields into sealWidth and sealHeight, so it must
        // run before the bean is built.
        if (isSealSizeMissing()) {
            return
        }

        val bean = SealDefinedBean(
            sealData!!.picturePath,
            sealName,
            DataMaskUtils.extractMiddleCode(sealOrder!!.creditCode),
            sealHeight.toString(),
            sealOrder!!.orderNo,
            sealOrder!!.orderId,
            sealData!!.pictureDataTmpId,
            sealWidth.toString(),
            sealTypeCode
        )
        // Buttons stay disabled until onDefinedSealResult or showUkeyError re-enables them, which
        // blocks a second submission.
        presenter.createDefinedSeal(bean)
        setSubmitEnabled(false)
    }

    /**
     * Runs only for the flow without a U-Key order, after the seal was created in onDefinedSealResult.
     * Missing address fields are sent as empty strings. Success arrives in onSubmitOrderResult.
     */
    private fun submitOrderInfo() {
        val order = sealOrder ?: return
        // Rebuilds the shared certificates list, which openLicenseActivity later hands on.
        val certificates = collectCertificates()
        val bean = OrderInfoBean(
            "",
            order.orderNo,
            "",
            order.userAddress?.cityName.orEmpty(),
            order.creditCode,
            "",
            order.legalMan,
            order.userAddress?.proName.orEmpty(),
            "01",
            "",
            order.userAddress?.detailedAddress.orEmpty(),
            "01",
            order.enterpriseName,
            order.legalCertificateNo,
            certificates
        )
        presenter.submitSealOrder(bean)
    }

    private fun showImageSourceDialog() {
        // While the order is still loading no retry is made; only after a reported failure is the
        // load repeated, and the user is told to wait either way.
        if (sealOrder == null) {
            if (orderLoadFailed) {
                presenter.loadSealOrder()
            }
            showToast(getString(R.string.other_sign_order_init))
            return
        }
        // Hides the keyboard first so it does not cover the popup.
        KeyboardUtils.hideSoftInput(etName)
        ModePopup(this, photoModes)
            .setTitle(getString(R.string.permission_hint_select_picture))
            .setListener { _, position, _ ->
                when (position) {
                    0 -> pickFromAlbum()
                    1 -> captureFromCamera()
                }
            }.showPopupWindow()
    }

    private fun showSealTypeDialog() {
        KeyboardUtils.hideSoftInput(etName)
        ColorModeListPopup(this, sealTypes).setTitle(getString(R.string.seal_ukey_chooce_seal_type))
            .setListener { _, position, bean ->
                tvSealtype.text = bean.text
                tvSealtype.setTextColor(Color.parseColor("#282828"))
                // Only one entry is marked selected, so the popup can highlight the current
                // choice.
                sealTypes.forEach { it.isSelected = false }
                sealTypes[position].isSelected = true
                // Maps the row to its code, for example position 3, the legal representative seal,
                // gives "04"; an unknown row gives "", which submitSeal rejects.
                sealTypeCode = when (position) {
                    0 -> "01"
                    1 -> "02"
                    2 -> "03"
                    3 -> "04"
                    4 -> "05"
                    5 -> "06"
                    6 -> "07"
                    else -> ""
                }
            }.showPopupWindow()
    }

    private fun captureFromCamera() {
        // Storage permissions are requested with the camera because the photo is written to an app
        // file path.
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe({ granted ->
            if (granted) {
                // With no mounted storage nothing happens and no message is shown.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val dcim = File(AppConfig.dcimDir)
                    if (!dcim.exists()) {
                        dcim.mkdir()
                    }
                    // The path is fixed before the camera starts; the 1012 result loads the image
                    // from this path.
                    imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // With EXTRA_OUTPUT the camera writes to the file, so the result intent
                        // may carry no data.
                        putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))
                    }.also {
                        startActivityForResult(it, 1012)
                    }
                }
            } else {
                showPermissionDialog()
            }
        }, IgnoreErrorConsumer)
    }

    /**
     * Shown when a permission was refused; confirming leads to the system settings page.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.permission_hint_warm)
            .setMessage(R.string.permission_hint_open_setting)
            .setPositiveButton(R.string.commond_confirm) { _, _ ->
                openAppSettings()
            }
            .setNegativeButton(R.string.dialog_cancel, DismissClickListener)
            .create()
            .show()
    }

    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's own details page in settings.
            data = Uri.fromParts("package", packageName, null)
        }.also { startActivity(it) }
    }

    private fun pickFromAlbum() {
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted) {
                // Result arrives with request code 1013 carrying the picked image's URI.
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }.also { startActivityForResult(it, 1013) }
            } else {
                showPermissionDialog()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImagePath", imagePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the license screen request; its success also closes this screen.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            this.finish()
        }
        if (resultCode != Activity.RESULT_OK) return
        when {
            // The album result needs a URI; it is turned into a file path for the upload.
            data?.data != null && requestCode == 1013 -> {
                val uri = data.data
                imagePath = UriUtils.getPathFromUri(this, uri)
                Glide.with(this).load(uri).into(findViewById<RoundImageView>(R.id.img_upload2))
                uploadSealFile()
            }

            // The camera result uses the path stored before launch, not the intent.
            requestCode == 1012 -> {
                Glide.with(this).load(imagePath).into(findViewById<RoundImageView>(R.id.img_upload2))
                uploadSealFile()
            }
        }
    }

    override fun showUkeyOrder(result: SealOrderBean) {
        // Clears the failure flag so the upload area stops retrying the load.
        sealOrder = result
        orderLoadFailed = false
    }

    override fun showUkeyMessage(errorMsg: String) {
        orderLoadFailed = true
    }

    private fun uploadSealFile() {
        // Disables preview and hides the reload label while the upload runs.
        llPreview.isEnabled = false
        vsStatusView.updateStatus(VerifyStatus.UPLOADING, getString(R.string.other_sign_uoploadding))
        tvReLoad.visibility = View.INVISIBLE
        val file = File(imagePath)
        // The compressed copy, not the original, is uploaded as the multipart part "file".
        val compressedFile = ImageCompressor(this).compress(file)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile)
        val fileItem = MultipartBody.Part.createFormData("file", compressedFile.name, requestBody)
        // Callers reach this only after showImageSourceDialog saw a non-null order.
        val creditCode = sealOrder!!.creditCode
        presenter.createUkeySeal(creditCode, "", "", fileItem)
    }

    override fun showUkeySeal(result: SealDataBean) {
        // Storing the result lets submitSeal go ahead and makes the submit button submit instead
        // of skip.
        sealData = result
        setSubmitEnabled(true)
        llPreview.isEnabled = true
        vsStatusView.updateStatus(VerifyStatus.SUCCESS, "")
        tvReLoad.visibility = View.VISIBLE
        // Pre-fills the size from the picture dimensions; the user may edit them before
        // submitting.
        findViewById<EditText>(R.id.et_width).setText(result.pictureWidth.toString())
        findViewById<EditText>(R.id.et_height).setText(result.pictureHeight.toString())
        val publicUrl = FilePathUtils.toPublicUrl(result.picturePath)
        Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(publicUrl).into(findViewById<RoundImageView>(R.id.img_upload2))
    }

    override fun showUploadError(errorMsg: String) {
        // sealData keeps its earlier value and preview stays disabled.
        vsStatusView.updateStatus(VerifyStatus.FAILURE, errorMsg)
    }

    override fun onDefinedSealResult(result: Boolean) {
        setSubmitEnabled(true)
        // With a U-Key order the caller gets RESULT_OK, and "continue" keeps the screen open for
        // another seal on the same order.
        if (ukeyOrder != null) {
            setResult(Activity.RESULT_OK)
            if (continueAfterSave) {
                resetForm()
            } else {
                finish()
            }
        } else {
            // Without a U-Key order the order details still have to be sent; the next step is
            // onSubmitOrderResult.
            submitOrderInfo()
        }
    }

    override fun onSubmitOrderResult(result: Boolean) {
        // Buttons were already re-enabled in onDefinedSealResult, so only the form is cleared.
        resetForm()
        if (!continueAfterSave) {
            openLicenseActivity()
        }
    }

    override fun showSubmitOrderError(errorMsg: String) {
        setSubmitEnabled(true)
        showToast(errorMsg)
    }

    private fun openLicenseActivity() {
        val bundle = Bundle().apply {
            putBoolean("key_TURNDOWN", false)
            putBoolean("key_receipt", false)
            putBoolean("key_receipt_code", false)
            // The "key_ukeyseal" extra is sent as null; request code 1000 lets onActivityResult
            // finish this screen when the license screen returns OK.
            putSerializable("key_data", sealOrder)
            putSerializable("key_ukeyseal", null)
            putSerializable("key_certification", certificates)
        }
        openActivityForResult(LicenseActivity::class.java, bundle, 1000)
    }

    private fun collectCertificates(): ArrayList<CertificateListItem> {
        // Clearing first keeps repeated submissions from duplicating items.
        certificates.clear()
        val order = sealOrder!!
        // Only filled picture fields are added; with only the front ID and license present the
        // list holds two items, typed "0" and "2".
        if (!order.legalPersonIdentityCardFrontPic.isNullOrEmpty()) {
            certificates.add(CertificateListItem(order.legalPersonIdentityCardFrontPic, "0", getString(R.string.other_idcard_front_legal)))
        }
        if (!order.legalPersonIdentityCardBackPic.isNullOrEmpty()) {
            certificates.add(CertificateListItem(order.legalPersonIdentityCardBackPic, "1", getString(R.string.other_idcard_back_legal)))
        }
        if (!order.businessLicensePic.isNullOrEmpty()) {
            certificates.add(CertificateListItem(order.businessLicensePic, "2", getString(R.string.other_license)))
        }
        return certificates
    }

    private fun resetForm() {
        // sealOrder and ukeyOrder are kept so another seal can be made for the same order;
        // clearing sealData makes submit act as skip again.
        llPreview.isEnabled = false
        etName.setText("")
        etWidth.setText("")
        etHeight.setText("")
        tvSealtype.text = getString(R.string.seal_ukey_chooce_seal_type)
        tvSealtype.setTextColor(Color.parseColor("#999999"))
        vsStatusView.updateStatus(VerifyStatus.DEFAULT, getString(R.string.seal_seal_upload_hint))
        sealData = null
        sealTypeCode = ""
        Glide.with(this).clear(findViewById<RoundImageView>(R.id.img_upload2))
        sealTypes.forEach { it.isSelected = false }
    }

    override fun showUkeyError(errorMsg: String) {
        showToast(errorMsg)
        // Re-enables the buttons disabled in submitSeal.
        setSubmitEnabled(true)
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        // Both buttons change together so neither can start a second request while one is pending.
        tvSubmit.isEnabled = enabled
        tvContinue.isEnabled = enabled
    }

    private fun isSealSizeMissing(): Boolean {
        val width = etWidth.text.toString().trim()
        val height = etHeight.text.toString().trim()
        // Example: "40" and " 30 " trim to 40 and 30 and return false; an empty field shows a
        // toast and returns true without changing the stored size.
        return if (width.isEmpty() || height.isEmpty()) {
            showToast(getString(R.string.other_sign_wh_not_null))
            true
        } else {
            sealWidth = width.toInt()
            sealHeight = height.toInt()
            false
        }
    }
}
