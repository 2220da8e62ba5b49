/*
 * Collects one certificate image for an electronic seal order (company users) or signature order
 * (personal users), then hands off to UKeyOrderActivity. initData reads the order beans,
 * certificate list and flags from the launching intent's bundle, picking seal and enterprise types
 * when UserPrefs.isCompany is true and sign types otherwise, and shows any matching image already
 * on record. An album or camera pick sets imagePath; onActivityResult then compresses the image
 * off the UI thread and passes it to presenter.uploadFile. The presenter answers through
 * showUploadResult, which updates certificates in place and sets uploaded. The next button either
 * saves a draft through the presenter, whose success callback opens the order screen, or opens
 * that screen directly.
 */
package cn.com.elromex.ui.certificate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CertificateFilePath
import cn.com.elromex.base.bean.CertificateListItem
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.events.OrderRefreshEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.certificate.contract.CertificateContract
import cn.com.elromex.ui.certificate.presenter.CertificatePresenter
import cn.com.elromex.ui.ukey.UKeyOrderActivity
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ConfirmDialog
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.VerifyStatusView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban

/**
 * 电子印章入口
 */
class CertificateApplyActivity : BaseTitleActivity(), CertificateContract.View2 {


    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.seal_ukey_digital_certificate_apply))
    }


    /**
     * Filled by Injects.certificateComponent in onCreate, so it must not be touched before that
     * call.
     */
    @Inject
    lateinit var presenter: CertificatePresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certificate_apply)
        // Binding has to follow setContentView because it resolves the @BindView ids in the
        // inflated layout; initData relies on these views through showExistingCertificates.
        ButterKnife.bind(this)
        Injects.certificateComponent(this).inject(this)
        initData()
        // Assigning the flags replaces the paint's whole flag set with the underline flag alone.
        tvDown.paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
    }

    @BindView(R.id.bt_next)
    internal lateinit var btNext: Button
    /**
     * When true, the next button skips draft saving and always opens the order screen; the flag is
     * passed on to that screen unchanged.
     */
    private var turnDown: Boolean = false//是否是退件
    /**
     * Read from the bundle only to be passed back out in startOrderActivity; this class never
     * branches on it, nor on receiptCode below.
     */
    private var receipt: Boolean = false//营业执照复印件标志
    private var receiptCode: Boolean = false//统一信用代码复印件标志
    /**
     * Set only in showUploadResult and cleared in startOrderActivity, so a draft is saved at most
     * once per successful upload.
     */
    private var uploaded: Boolean = false//是否更新过图片
    @BindView(R.id.img_upload)
    internal lateinit var imgUpload: RoundImageView
    /**
     * Only one of signOrder and sealOrder is filled, chosen by UserPrefs.isCompany;
     * enterpriseOrder is optional even for companies.
     */
    private var signOrder: SignOrderBean? = null
    private var sealOrder: SealOrderBean? = null
    private var enterpriseOrder: EnterpriseUkeyOrder? = null
    @BindView(R.id.rl_info)
    internal lateinit var rlInfo: RelativeLayout
    @BindView(R.id.tv_down)
    internal lateinit var tvDown: TextView
    @BindView(R.id.vs_statusView)
    internal lateinit var vsStatusView: VerifyStatusView
    /**
     * Target of the camera capture or path of the album pick; it is saved across recreation
     * because the camera result can arrive after the activity is rebuilt.
     */
    private var imagePath = ""
    /**
     * Order matters: showPickerDialog maps position 0 to the album, 1 to the camera, and 2
     * (cancel) to no action.
     */
    private val modes = ArrayList<ModeBean>()
    /**
     * Shared list: both draft beans and the order screen receive this same instance, and
     * showUploadResult changes it in place.
     */
    private var certificates: ArrayList<CertificateListItem> = arrayListOf()//原有凭据
    /**
     * For companies it is the enterprise order's delivery address; for personal users it comes
     * from the bundle and is the fallback detail address in submitSignOrder.
     */
    private var address = ""
    /**
     * 初始化数据
     */

    private fun initData() {
        modes.add(ModeBean(getString(R.string.from_album), false))
        modes.add(ModeBean(getString(R.string.other_photograph), false))
        modes.add(ModeBean(getString(R.string.dialog_cancel), false))
        // Without the bundle the activity finishes and returns at once, so no order field is set
        // and nothing is shown.
        val bundle = intent.getBundleExtra("key_bundle") ?: let {
            finish()
            return
        }
        turnDown = bundle.getBoolean("key_TURNDOWN")
        receipt = bundle.getBoolean("key_receipt")
        receiptCode = bundle.getBoolean("key_receipt_code")
        if (UserPrefs.isCompany) {
            // The casts require the bundle to hold the bean types that match the current user
            // type; other types throw ClassCastException here.
            sealOrder = bundle.getSerializable("key_data") as SealOrderBean
            certificates = bundle.getSerializable("key_certification") as ArrayList<CertificateListItem>
            // key_ukeyseal is optional; when it is absent, enterpriseOrder stays null and every
            // agent getter below yields "".
            enterpriseOrder = if (bundle.getSerializable("key_ukeyseal") != null) {
                bundle.getSerializable("key_ukeyseal") as EnterpriseUkeyOrder
            } else {
                null
            }
            if (enterpriseOrder != null) {
                address = enterpriseOrder!!.orderAcceptInfo.deliveryAddress
            }
        } else {
            signOrder = bundle.getSerializable("key_data") as SignOrderBean
            address = bundle.getString("key_address")
            certificates = bundle.getSerializable("key_certification") as ArrayList<CertificateListItem>
        }
        showExistingCertificates()
    }


    /**
     * 展示已经上传的文件
     */
    private fun showExistingCertificates() {
        // Entries with id "2" count for personal users and "5" for company users; every match
        // reloads the image, so the last matching entry is the one displayed.
        for (item in certificates) {
            if (item.certificateId == "2" && !UserPrefs.isCompany || item.certificateId == "5" && UserPrefs.isCompany) {
                val certificateFilePath = FilePathUtils.toPublicUrl(item.certificatePath)
                Glide.with(this)
                        .applyDefaultRequestOptions(GlideOptions.normalOption())
                        .load(certificateFilePath)
                        .into(imgUpload)
                vsStatusView.setStatus(VerifyStatus.SUCCESS)
                rlInfo.visibility = View.GONE
                // A previous upload already satisfies the step, so next is enabled without a new
                // upload.
                btNext.isEnabled = true
            }
        }
    }

    @OnClick(R.id.img_upload, R.id.tv_down, R.id.bt_next, R.id.vs_statusView)
    fun onClick(view: View) {
        when (view.id) {
            // Tapping the image or the status view opens the same picker.
            R.id.img_upload -> showPickerDialog(true)
            R.id.vs_statusView -> showPickerDialog(true)
            R.id.tv_down -> {
                var url = ""
                // The download file name is appended to apiBaseUrl; completion or failure comes
                // back through showFilePath, showDownloadError or showDownloadFailure.
                url = if (UserPrefs.isCompany) {
                    ServerUrls.apiBaseUrl + "web/Download/企业电子印章申请表及用户责任书.docx"
                } else {
                    ServerUrls.apiBaseUrl + "web/Download/个人电子印章申请表及用户责任书.docx"
                }
                presenter.downloadFile(1, url)
            }
            R.id.bt_next -> {
                // Both user types follow one rule: a returned order (turnDown) or no new upload
                // opens the order screen directly, while a fresh upload saves a draft first.
                // Example: a company user, not turnDown, who just uploaded goes submitSealOrder,
                // then saveOrderDraft, then showOrderResult, then startOrderActivity.
                if (UserPrefs.isCompany) {
                    if (turnDown) {
                        startOrderActivity()
                        return
                    }
                    if (uploaded) {
                        submitSealOrder()
                    } else {
                        startOrderActivity()
                    }
                } else {
                    if (turnDown) {
                        startOrderActivity()
                        return
                    }
                    if (uploaded) {
                        submitSignOrder()
                    } else {
                        startOrderActivity()
                    }
                }
            }
        }
    }

    /**
     * **企业提交电子印章
     */
    private fun submitSealOrder() {
        // With no seal order nothing is sent, and the button stays as it was.
        if (sealOrder == null) {
            return
        }
        // City and province fall back to "" and the detail address to the enterprise delivery
        // address when userAddress is null; the agent fields come from enterpriseOrder through the
        // getters below.
        val orderInfoBean = OrderInfoBean(
                recipientPhone = getAgentContactNumber(),
                orderNo = sealOrder!!.orderNo,
                esealYear = getEsealYear(),
                city = sealOrder!!.userAddress?.cityName ?: "",
                uniformCreditCode = sealOrder!!.creditCode,
                recipientCertificateNumber = getAgentCertificateNumber(),
                legalPersonName = sealOrder!!.legalMan,
                province = sealOrder!!.userAddress?.proName ?: "",
                recipientCertificateType = "01",
                recipient = getAgentName(),
                detailAddress = sealOrder!!.userAddress?.detailedAddress
                        ?: getDeliveryAddress(),
                legalPersonCertificateType = "01",
                enterpriseName = sealOrder!!.enterpriseName,
                legalPersonCertificateNumber = sealOrder!!.legalCertificateNo,
                certificateList = certificates
        )
        // The outcome arrives through showOrderResult or showOrderError.
        presenter.saveOrderDraft(orderInfoBean)
    }

    /**
     * Returns the first eseal's year, or "" when there is no enterprise order or its eseal list is
     * null or empty.
     */
    private fun getEsealYear(): String {
        if (enterpriseOrder == null) {
            return ""
        }
        val esealList = enterpriseOrder!!.esealList
        if (esealList?.isNotEmpty() == true) {
            return esealList[0].esealYear
        }
        return ""
    }

    /**
     * This getter and the three after it read orderAcceptInfo of enterpriseOrder and return ""
     * when there is no enterprise order.
     */
    private fun getDeliveryAddress(): String {
        return if (enterpriseOrder == null) {
            ""
        } else enterpriseOrder!!.orderAcceptInfo.deliveryAddress

    }

    private fun getAgentName(): String {
        return if (enterpriseOrder == null) {
            ""
        } else enterpriseOrder!!.orderAcceptInfo.agentName

    }

    private fun getAgentCertificateNumber(): String {
        return if (enterpriseOrder == null) {
            ""
        } else enterpriseOrder!!.orderAcceptInfo.agentCertificateNumber

    }

    private fun getAgentContactNumber(): String {
        return if (enterpriseOrder == null) {
            ""
        } else enterpriseOrder!!.orderAcceptInfo.agentContactNumber

    }


    /**
     * **个人提交电子签名
     */
    private fun submitSignOrder() {
        // With no sign order nothing is sent.
        if (signOrder == null) {//申报信息
            return
        }
        // The agent and the person share personalCertificateNo, and the detail address falls back
        // to the bundle's address when userAddress is null.
        val personOrderInfo = PersonalOrderInfo(
                agentCertificateNumber = signOrder!!.personalCertificateNo,
                orderType = "01",
                orderNo = signOrder!!.orderNo,
                personCertificateNumber = signOrder!!.personalCertificateNo,
                city = signOrder!!.userAddress?.cityName ?: "",
                agentContactNumber = signOrder!!.recipientPhone,
                agentCertificateType = "01",
                agentName = signOrder!!.recipient,
                personName = signOrder!!.personalName,
                province = signOrder!!.userAddress?.proName ?: "",
                detailAddress = signOrder!!.userAddress?.detailedAddress
                        ?: address,
                deliveryWay = "01",
                certificateList = certificates,
                personCertificateType = signOrder!!.personalCertificateType
        )
        // Success or failure returns through the same showOrderResult and showOrderError callbacks
        // used for company drafts.
        presenter.savePersonalOrderDraft(personOrderInfo)
    }

    /**
     * 跳转到填写电子印章地址信息页面
     */
    private fun startOrderActivity() {
        // The keys mirror those read in initData, so the order screen gets the same data plus the
        // current certificates; for companies enterpriseOrder may be null.
        val bundle = Bundle()
        if (UserPrefs.isCompany) {
            bundle.putSerializable("key_data", sealOrder)
            bundle.putSerializable("key_ukeyseal", enterpriseOrder)
        } else {
            bundle.putSerializable("key_data", signOrder)
        }
        bundle.putSerializable("key_certification", certificates)
        bundle.putString("key_address", address)
        bundle.putBoolean("key_TURNDOWN", turnDown)
        bundle.putBoolean("key_receipt", receipt)
        bundle.putBoolean("key_receipt_code", receiptCode)
        // Request code 0; when the order screen returns result code 1, onActivityResult closes
        // this screen with RESULT_OK.
        openActivityForResult(UKeyOrderActivity::class.java, bundle, 0)
        // Clearing uploaded here makes a later next press without a new upload open the order
        // screen instead of saving again.
        uploaded = false
    }


    /*1********************证件图片上传相关*************************/

    /**
     * 展示选择图片弹框
     */
    private fun showPickerDialog(cancelable: Boolean) {
        val dialog = ModePopup(this, modes)
        dialog.setTitle(getString(R.string.permission_hint_select_picture))
                .setListener { _, position, _ ->
                    when (position) {
                        0 -> openAlbum()
                        1 -> openCamera()
                        else -> {
                        }
                    }
                }
                .showPopupWindow()
    }

    /**
     * 打开相机拍照
     */
    private fun openCamera() {
        // RxPermissions emits true only when all three permissions are granted; a refusal shows a
        // dialog whose confirm button opens the app settings page.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA,//6.0获取权限
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ isGranted ->
                    if (isGranted) {
                        // If external storage is not mounted, nothing happens and no message is
                        // shown.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            val file = File(AppConfig.dcimDir)
                            if (!file.exists()) {
                                // mkdir creates only the last path level, so the parent of dcimDir
                                // has to exist already.
                                file.mkdir()
                            }
                            // imagePath is set before the camera starts so the 1012 branch of
                            // onActivityResult can load and upload the written file.
                            imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))
                            startActivityForResult(intent, 1012)
                        }
                    } else {
                        val dialog = android.app.AlertDialog.Builder(this@CertificateApplyActivity)
                                .setTitle(R.string.permission_hint_warm)
                                .setMessage(R.string.permission_hint_open_camera)
                                .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
                                .setNegativeButton(R.string.dialog_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                                .create()
                        dialog.show()
                    }
                }, { e -> showToast(e.message ?: e.toString()) })
    }

    /**
     * 打开APP详情页,用于引导用户打开权限
     */
    private fun openAppSettings() {
        // Opens this package's details screen in system settings, where the user can grant the
        // refused permissions.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        // Only the two storage permissions are needed to pick from the gallery; the result comes
        // back with request code 1013.
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { isGranted ->
                    if (isGranted) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, 1013)
                    } else {
                        val dialog = android.app.AlertDialog.Builder(this@CertificateApplyActivity)
                                .setTitle(R.string.permission_hint_warm)
                                .setMessage(R.string.permission_hint_open_album)
                                .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
                                .setNegativeButton(R.string.dialog_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                                .create()
                        dialog.show()
                    }
                }
    }

    /**
     * 上传图片文件,包括压缩
     * 在Ui线程之外处理图片
     */
    private fun uploadImage() {
        // The work runs on the io scheduler. Luban compresses the image and get()[0] takes the
        // first output file, then the result moves to the main thread to build the multipart part.
        // Any exception in that chain reaches showUploadError with its message or "".
        Observable.just(imagePath)
                .subscribeOn(Schedulers.io())//线程分发
                .map{
                    Luban.with(this).load(it).get()[0]
                }
                .observeOn(AndroidSchedulers.mainThread())//结果必须显示在ui线程
                .subscribe({//回调 在ui线程
                    val requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), it)
                                /*获取其文件名*/
                    val name = it.name
                    // The form field is "certificateFile", and every "jpeg" in the name becomes
                    // "jpg", so "IMG_7.jpeg" is sent as "IMG_7.jpg".
                    val body = okhttp3.MultipartBody.Part.createFormData("certificateFile", name.replace("jpeg", "jpg"), requestFile)
                    presenter.uploadFile(body)
                }, { showUploadError(it.message ?: "") })
    }

    /**
     * 用户选择了图片
     */
    private fun uploadSelectedImage() {
        // Uploads nothing when the path is empty or a single character, as when the album path
        // could not be resolved.
        if (imagePath.length <= 1) {
            return
        }
        rlInfo.visibility = View.GONE
        // The uploading status stays until showUploadResult or showUploadError replaces it.
        vsStatusView.setStatus(VerifyStatus.UPLOADING)
        uploadImage()
    }

    /**
     * 图片上传成功
     */
    override fun showUploadResult(path: CertificateFilePath) {
        // Called by the presenter when the upload succeeds; the preview is reloaded from the
        // server path, not the local file.
        vsStatusView.setStatus(VerifyStatus.SUCCESS)
        Glide.with(this)
                .applyDefaultRequestOptions(GlideOptions.normalOption())
                .load(FilePathUtils.toPublicUrl(path.certificateFilePath))
                .into(imgUpload)
        // The loop has no break, so position ends at the last entry with the user type's id, or -1
        // when there is none.
        var position = -1
        var certificateId = "2"
        for ((index, certificateListItem) in certificates.withIndex()) {
            if (certificateListItem.certificateId == "2" && !UserPrefs.isCompany || certificateListItem.certificateId == "5" && UserPrefs.isCompany) {
                position = index
            }
        }
        if (UserPrefs.isCompany) {
            certificateId = "5"
        }
        // An existing entry is replaced at the same index to keep the list order. Example: a
        // personal user with [id "1", id "2"] gets index 1 replaced, while [id "1"] gets a new id
        // "2" entry appended.
        if (position != -1) {//存在 就修改
            certificates.removeAt(position)
            certificates.add(position, CertificateListItem(path.certificateFilePath, certificateId, getString(R.string.other_petition1)))
        } else {
            certificates.add(CertificateListItem(path.certificateFilePath, certificateId, getString(R.string.other_petition1)))//不存在就插入
        }
        btNext.isEnabled = true
        // Tells the next button to save a draft before it moves on.
        uploaded = true
    }

    /**
     * 图片上传出错
     */
    override fun showUploadError(errorMsg: String) {
        // Only the status view shows the failure; uploaded and the next button are left unchanged.
        vsStatusView.setFailureStatus(errorMsg)
    }

    /*2********************证件图片上传相关*************************/
    /**
     * 订单提交成功后回调
     */
    override fun showOrderResult(result: Boolean) {
        // Posts OrderRefreshEvent(true) so subscribers can reload orders, then opens the order
        // screen, which also clears uploaded.
        EventBus.getDefault().post(OrderRefreshEvent(true))
        btNext.isEnabled = true
        startOrderActivity()//提交成功跳转
    }

    /**
     * 订单提交失败后回调
     */
    override fun showOrderError(errorMsg: String) {
        // The button is re-enabled so the user can retry the save after the toast.
        btNext.isEnabled = true
        showToast(errorMsg)
    }


    /*3********************下载文件*************************/

    override fun showProgress(progress: Long) {
    }

    override fun setTotalLength(totalLength: Long) {
        // Only logs that the download has started; progress updates are ignored.
        timber.log.Timber.d("开始下载")
    }

    override fun showFilePath(path: String) {
        // The dialog is built on the UI thread whichever thread delivers this callback; it
        // confirms the save but does not show the path.
        runOnUiThread {
            ConfirmDialog(this)
                    .titleRes(R.string.permission_hint_download_complete)
                    .messageRes(R.string.permission_hint_petition_save)
                    .cancelable(true)
                    .onConfirmClick(object : ConfirmDialog.ConfirmListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            dialog.dismiss()
                        }
                    })
                    .show()
        }
    }

    override fun showDownloadError(exception: String) {
        // Both download failure callbacks show the same retry toast and drop the exception text.
        runOnUiThread { showToast(getString(R.string.hint_network_exception_retry)) }
    }

    override fun showDownloadFailure(exception: String) {
        runOnUiThread { showToast(getString(R.string.hint_network_exception_retry)) }
    }


    /**
     * 处理回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK or 1, such as a cancelled pick, leaves imagePath and the
        // preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // An album result needs a data Uri; its file path is resolved for the upload, while
            // the preview loads straight from the Uri.
            if (data?.data != null && requestCode == 1013) {//相册选择结果成功
                val uri = data.data
                imagePath = UriUtils.getPathFromUri(this, uri)//获取图片地址
                Glide.with(this)//加载
                        .applyDefaultRequestOptions(GlideOptions.normalOption())
                        .load(uri)
                        .into(imgUpload)
                uploadSelectedImage()
            } else if (requestCode == 1012) {//相机回调结果
                Glide.with(this)//加载
                        .load(imagePath)
                        .into(imgUpload)
                uploadSelectedImage()
            }
        } else if (resultCode == 1) {
            setResult(RESULT_OK)
            finish()
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending camera path so the 1012 result can still find the photo after the
        // activity is recreated.
        outState.putString("mImagePath", imagePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the path saved in onSaveInstanceState before any pending activity result is
            // delivered.
            imagePath = savedInstanceState.getString("mImagePath")
        }
    }

}
