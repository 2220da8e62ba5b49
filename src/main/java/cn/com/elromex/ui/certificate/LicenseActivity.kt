/*
 * Activity where the user supplies an "other" licence image for a seal order, either by picking
 * one from the gallery or by taking a photo, and then moves on to the identity-card step. It reads
 * the order, the certificate list and several flags from the launching intent. A chosen image is
 * compressed with Luban, uploaded through LicensePresenter, and merged into certificateList.
 * Pressing next then submits an OrderInfoBean built from the seal and ukey orders. The hasUploaded
 * and turnDown flags decide whether next submits the order or only forwards the collected state to
 * IdentityCardActivity.
 */
package cn.com.elromex.ui.certificate

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.bean.CertificateListItem
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.events.OrderRefreshEvent
import cn.com.elromex.ui.certificate.contract.LicenseContract
import cn.com.elromex.ui.certificate.presenter.LicensePresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.VerifyStatusView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import java.io.File
import javax.inject.Inject

class LicenseActivity : BaseTitleActivity(), LicenseContract.View2 {

    @Inject
    lateinit var presenter: LicensePresenter

    @BindView(R.id.bt_next)
    lateinit var btNext: Button

    /**
     * File path of the image to upload. The camera flow sets it before launching the capture, and
     * the album flow sets it from the returned Uri. It is saved under "mImagePath" so the camera
     * result can still find the file if the activity is recreated.
     */
    var picturePath: String? = null
    /**
     * Set only after a successful upload, and cleared whenever the user navigates to the identity
     * card. Next therefore submits at most once for each fresh upload.
     */
    private var hasUploaded = false

    @BindView(R.id.img_source)
    lateinit var imgSource: RoundImageView

    /**
     * Intent flags from the launching screen; only turnDown changes behaviour here, and all three
     * are passed on unchanged.
     */
    private var turnDown = false
    private var receipt = false
    private var receiptCode = false

    private var sealOrder: SealOrderBean? = null
    private var ukeyOrder: EnterpriseUkeyOrder? = null

    @BindView(R.id.tv_again)
    lateinit var tv_again: TextView

    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: VerifyStatusView

    /**
     * Request codes that onActivityResult uses to tell the camera result from the gallery result.
     */
    private val cameraRequestCode = 1012
    private val albumRequestCode = 1013
    /**
     * certificateId that marks the "other licence" entry in certificateList; this activity shows,
     * replaces or appends only that entry.
     */
    private val otherCertificateId = "2"

    /**
     * Picker options in display order; showPickerDialog relies on index 0 being the album and
     * index 1 being the camera.
     */
    private val modeList = ArrayList<ModeBean>()
    private var certificateList = ArrayList<CertificateListItem>()

    /**
     * Delivery address from the ukey order, forwarded to the identity-card screen; it stays ""
     * when there is no ukey order.
     */
    private var address: String?=""

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.seal_ukey_license_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target path before anything else runs, because the capture app may
        // have caused the activity to be recreated.
        picturePath = savedInstanceState?.getString("mImagePath") ?: picturePath
        setContentView(R.layout.activity_license)
        Injects.licenseComponent(this).inject(this)
        initModeList()
        readIntentExtras()
    }

    private fun initModeList() {
        modeList.add(ModeBean(getString(R.string.from_album), false))
        modeList.add(ModeBean(getString(R.string.other_photograph), false))
        modeList.add(ModeBean(getString(R.string.dialog_cancel), false))
    }

    /**
     * Expects key_data and key_certification to be present, and finishes immediately when the
     * whole bundle is missing. If the list already holds an "other" certificate with a path, it is
     * shown and next is enabled without a new upload.
     */
    private fun readIntentExtras() {
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) finish()
        else {
            turnDown = bundle.getBoolean("key_TURNDOWN")
            receipt = bundle.getBoolean("key_receipt")
            receiptCode = bundle.getBoolean("key_receipt_code")
            sealOrder = bundle.getSerializable("key_data") as SealOrderBean
            certificateList = bundle.getSerializable("key_certification") as ArrayList<CertificateListItem>
            ukeyOrder = if (bundle.getSerializable("key_ukeyseal") != null) {
                bundle.getSerializable("key_ukeyseal") as EnterpriseUkeyOrder
            } else {
                null
            }
            certificateList.forEach {
                if (it.certificateId == otherCertificateId && !it.certificatePath.isNullOrEmpty()) {
                    showCertificate(it)
                }
            }
            if(ukeyOrder != null) address = ukeyOrder!!.orderAcceptInfo.deliveryAddress
        }
    }

    @OnClick(R.id.bt_next, R.id.img_source, R.id.vs_statusView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_next -> {
                when {
                    // A rejected (turnDown) order never resubmits here; it always goes straight to
                    // the identity-card step.
                    turnDown -> goToIdentityCard()
                    hasUploaded -> submitOrder()
                    else -> goToIdentityCard()
                }
            }

            R.id.vs_statusView,
            R.id.img_source -> showPickerDialog(true)
        }
    }

    /**
     * Arguments are positional. City and province fall back to "" when missing, and the detailed
     * address falls back to the ukey delivery address. The outcome arrives through the View2
     * callbacks onSubmitSuccess and onSubmitFailure.
     */
    private fun submitOrder() {
        if (sealOrder == null) return
        val orderInfo = OrderInfoBean(
            getAgentContactNumber(),
            sealOrder!!.orderNo,
            getFirstEsealYear(),
            if (sealOrder!!.userAddress?.cityName != null) sealOrder!!.userAddress?.cityName.toString() else "",
            sealOrder!!.creditCode,
            getAgentCertificateNumber(),
            sealOrder!!.legalMan,
            if (sealOrder!!.userAddress?.proName != null) sealOrder!!.userAddress?.proName.toString() else "",
            "01",
            getAgentName(),
            if (sealOrder!!.userAddress?.detailedAddress != null) sealOrder!!.userAddress?.detailedAddress.toString() else getDeliveryAddress(),
            "01",
            sealOrder!!.enterpriseName,
            sealOrder!!.legalCertificateNo,
            certificateList
        )
        presenter.submitOrder(orderInfo)
    }

    /**
     * Returns the esealYear of the first eseal in the ukey order, or "" when there is no ukey
     * order or its list is null or empty.
     */
    private fun getFirstEsealYear() = if (ukeyOrder != null && !ukeyOrder?.esealList.isNullOrEmpty()) {
        val item = ukeyOrder?.esealList!![0]
        item.esealYear
    } else {
        ""
    }

    /**
     * These getters read from the ukey order's acceptance info and each return "" when ukeyOrder
     * is null.
     */
    private fun getDeliveryAddress() = if (ukeyOrder != null) ukeyOrder!!.orderAcceptInfo.deliveryAddress else ""

    private fun getAgentName() = if (ukeyOrder != null) ukeyOrder!!.orderAcceptInfo.agentName else ""

    private fun getAgentCertificateNumber() = if (ukeyOrder != null) ukeyOrder!!.orderAcceptInfo.agentCertificateNumber else ""

    private fun getAgentContactNumber() = if (ukeyOrder != null) ukeyOrder!!.orderAcceptInfo.agentContactNumber else ""

    /**
     * Forwards the whole collected state, including the possibly updated certificateList, to the
     * next step. For example: an upload sets hasUploaded, next submits, success comes back here
     * and clears the flag, so pressing next again later only navigates.
     */
    private fun goToIdentityCard() {
        val bundle = Bundle().apply {
            putSerializable("key_data", sealOrder)
            putSerializable("key_ukeyseal", ukeyOrder)
            putSerializable("key_certification", certificateList)
            putString("key_address",address)
            putBoolean("key_TURNDOWN", turnDown)
            putBoolean("key_receipt",receipt)
            putBoolean("key_receipt_code",receiptCode)
        }
        openActivityForResult(IdentityCardActivity::class.java, bundle, 0)
        hasUploaded = false
    }

    /**
     * Position 0 opens the gallery and position 1 the camera; position 2 (cancel) matches neither
     * branch and does nothing.
     */
    private fun showPickerDialog(flag: Boolean) {
        ModePopup(this, modeList)
            .setTitle(getString(R.string.permission_hint_select_picture))
            .setListener(object : ModePopup.OnModeSelectedListener {
                override fun onModeSelected(view: View?, position: Int, bean: ModeBean?) {
                    if (position == 0) {
                        openAlbum()
                    } else if (position == 1) {
                        openCamera()
                    }
                }
            })
            .showPopupWindow()
    }

    /**
     * Shows an already stored certificate from its public URL and marks it verified. The item must
     * be non-null.
     */
    private fun showCertificate(item: CertificateListItem?) {
        Glide.with(this)
            .applyDefaultRequestOptions(GlideOptions.normalOption())
            .load(FilePathUtils.toPublicUrl(item!!.certificatePath))
            .into(imgSource)
        vsStatusView.setStatus(VerifyStatus.SUCCESS)
        btNext.isEnabled = true
    }

    /**
     * Asks for the camera and storage permissions; RxPermissions emits true only if all of them
     * are granted. If external storage is not mounted, nothing happens. Errors from the permission
     * stream are discarded by IgnoreErrorConsumer.
     */
    private fun openCamera() {
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe({ granted ->
                if (granted) {
                    val state = Environment.getExternalStorageState()
                    if (state == Environment.MEDIA_MOUNTED) {
                        val dir = File(AppConfig.dcimDir)
                        if (!dir.exists()) {
                            dir.mkdir()
                        }
                        // The path must be assigned before the capture starts, because the camera
                        // writes to it through EXTRA_OUTPUT and onActivityResult reads it
                        // afterwards.
                        picturePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(picturePath)))
                        startActivityForResult(intent, cameraRequestCode)
                    }
                } else {
                    showPermissionDialog()
                }
            }, IgnoreErrorConsumer)
    }

    /**
     * Gallery pick needs only the storage permissions; a denial shows the same settings prompt as
     * the camera flow.
     */
    private fun openAlbum() {
        RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    startActivityForResult(intent, albumRequestCode)
                } else {
                    showPermissionDialog()
                }
            }
    }

    /**
     * Confirm opens this app's system settings page so the user can grant the permission; cancel
     * just closes the dialog.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.permission_hint_warm)
            .setMessage(R.string.permission_hint_open_setting)
            .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
            .setNegativeButton(R.string.dialog_cancel, DismissListener)
            .create().show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImagePath", picturePath)
    }

    /**
     * Only RESULT_OK is handled. A gallery result additionally needs a non-null Uri, which is
     * resolved to a file path for compression. A camera result reuses the picturePath set before
     * the capture. Both show a local preview, then upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null && data.data != null && requestCode == albumRequestCode) {
                val uri = data.data
                picturePath = UriUtils.getPathFromUri(this, uri)
                Glide.with(this).load(uri).into(imgSource)
                uploadCertificate()
            } else if (requestCode == cameraRequestCode) {
                Glide.with(this).load(picturePath).into(imgSource)
                uploadCertificate()
            }
        }
    }

    /**
     * Compression runs on the io scheduler and the first output file is used; the multipart part
     * is built back on the main thread. "jpeg" in the file name becomes "jpg", so "a.jpeg" is sent
     * as "a.jpg". A compression error shows the failure status with its message, or "" if it has
     * none.
     */
    private fun uploadCertificate() {
        vsStatusView.setStatus(VerifyStatus.UPLOADING)
        Observable.just(picturePath)
            .observeOn(Schedulers.io())
            .map { t: String? ->
                Luban.with(this).load(t).get()[0]
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                val part = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                val formData = MultipartBody.Part.createFormData("certificateFile", file.name.replace("jpeg", "jpg"), part)
                presenter.uploadLicense(formData)
            }, { onUploadFailure(it.message ?: "") })
    }

    /**
     * Replaces the preview with the server copy. The "other" entry keeps its position: with ids
     * [1, 2], index 1 is replaced; with no id-2 entry, a new one is appended. Afterwards next will
     * submit.
     */
    override fun onUploadSuccess(data: CertificateFilePath) {
        vsStatusView.setStatus(VerifyStatus.SUCCESS)
        Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption())
            .load(FilePathUtils.toPublicUrl(data.certificateFilePath)).into(imgSource)

        var otherIndex = -1
        // The loop does not break, so if several entries share the id, the last one is replaced.
        for (i in 0 until certificateList.size) {
            if (certificateList[i].certificateId == otherCertificateId) {
                otherIndex = i
            }
        }
        if (otherIndex != -1) {
            certificateList.removeAt(otherIndex)
            certificateList.add(otherIndex, CertificateListItem(data.certificateFilePath, otherCertificateId, getString(R.string.other_license)))
        } else {
            certificateList.add(CertificateListItem(data.certificateFilePath, otherCertificateId, getString(R.string.other_license)))
        }
        btNext.isEnabled = true
        hasUploaded = true
    }

    /**
     * Only the status view changes; hasUploaded and the button state are left as they were, so an
     * earlier upload still counts.
     */
    override fun onUploadFailure(errorMsg: String) {
        vsStatusView.setFailureStatus(errorMsg)
    }

    /**
     * Posts an OrderRefreshEvent so EventBus subscribers can reload orders, then continues to the
     * identity-card step, which also clears hasUploaded.
     */
    override fun onSubmitSuccess(data: Boolean) {
        EventBus.getDefault().post(OrderRefreshEvent(true))
        btNext.isEnabled = true
        goToIdentityCard()
    }

    /**
     * Re-enables next so the user can retry the submission after reading the error.
     */
    override fun onSubmitFailure(errorMsg: String) {
        btNext.isEnabled = true
        showToast(errorMsg)
    }

}
