/*
 * Lets the user supply photos of the front and back of the agent's identity card for a seal order,
 * uploads them, and then passes the order on to CertificateApplyActivity. initData reads the
 * order, the flags and the existing certificate list from the launching intent's bundle, and
 * refreshCertificateViews shows any sides that are already uploaded. Tapping an image opens a
 * picker popup; the album or camera result arrives in onActivityResult, which sets imagePath and
 * starts compressAndUpload, and the presenter reports back through onUploadSuccess or
 * onUploadFailure. isFront and isUploading are shared state: isFront tells every callback which
 * side the pending image belongs to, and isUploading blocks a new pick until the current upload
 * ends. The next button either submits the agent information through the presenter first or goes
 * straight on via onSubmitSuccess.
 */
package cn.com.elromex.ui.certificate

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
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
import cn.com.elromex.app.Injects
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
import cn.com.elromex.ui.certificate.contract.UpAgentContract
import cn.com.elromex.ui.certificate.presenter.UpAgentPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.VerifyStatusView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import java.io.File
import javax.inject.Inject

/**
 * 上传经办人身份证
 */
class UploadAgentActivity : BaseTitleActivity(), UpAgentContract.View2 {
    /**
     * Set from the launch bundle in initData and forwarded unchanged to the next screen; because
     * it is lateinit, reading it before initData runs throws.
     */
    lateinit var mSealOrderBean: SealOrderBean
    @Inject
    lateinit var presenter: UpAgentPresenter
    @BindView(R.id.bt_next)
    lateinit var btNext: Button
    /**
     * Set when compression starts and cleared on upload success or failure; while it is true,
     * selectImage returns without opening the picker.
     */
    private var isUploading = false//是否正在上传图片
    @BindView(R.id.img_upload)
    lateinit var imgUpload: RoundImageView
    @BindView(R.id.img_upload2)
    lateinit var imgUpload2: RoundImageView
    /**
     * Read from the bundle; when true, the next button skips submitOrder even if a new photo was
     * uploaded.
     */
    private var turnDown = false//是否退回
    /**
     * This flag and receiptCode are only carried from the incoming bundle into the bundle for
     * CertificateApplyActivity; nothing else here reads them.
     */
    private var receipt = false//有回执单
    private var receiptCode = false//有回执代码
    /**
     * Becomes true after any successful upload and false after onSubmitSuccess, so agent info is
     * submitted only when a photo was uploaded since the last hand-off.
     */
    private var certificateUploaded = false//是否上传过证件
    private var ukeyOrder: EnterpriseUkeyOrder? = null
    @BindView(R.id.rl_emblem)
    lateinit var rlEmblem: RelativeLayout
    @BindView(R.id.rl_info)
    lateinit var rlInfo: RelativeLayout
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView
    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: VerifyStatusView
    @BindView(R.id.vs_statusView2)
    lateinit var vsStatusView2: VerifyStatusView
    /**
     * These ids decide which entry of certificates belongs to the front or back photo;
     * refreshCertificateViews and onUploadSuccess both match on them.
     */
    private val frontCertificateId = "3"//代办人身份证正面
    private val backCertificateId = "4"//代办人身份证反面
    /**
     * Local file path of the image being handled, set before a camera capture or from the album
     * Uri, and kept across recreation by onSaveInstanceState.
     */
    private var imagePath = ""//缓存图片路径
    /**
     * Entries are added in a fixed order; selectImage maps position 0 to the album and 1 to the
     * camera, so reordering these adds changes what each choice does.
     */
    private val pickModes = ArrayList<ModeBean>()
    private var certificates = ArrayList<CertificateListItem>()
    /**
     * Remembered across the picker and upload round trip, because the result callbacks carry no
     * information about the side.
     */
    private var isFront = true//true:人像面false:国徽面

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.seal_ukey_upload_certificates))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_agent)
        ButterKnife.bind(this)
        // presenter is only available after this injection, so it has to run before any click can
        // reach submitOrder or uploadFile.
        Injects.upAgentComponent(this).inject(this)
        initData()
    }

    private fun initData() {
        pickModes.add(ModeBean(getString(R.string.from_album), false))
        pickModes.add(ModeBean(getString(R.string.other_photograph), false))
        pickModes.add(ModeBean(getString(R.string.dialog_cancel), false))
        //获取上个界面传递数据
        val bundleExtra = intent.getBundleExtra("key_bundle")
        // Without the bundle there is no order to work on, so the screen closes at once.
        if (bundleExtra == null) {
            finish()
            return
        }
        turnDown = bundleExtra.getBoolean("key_TURNDOWN")
        receipt = bundleExtra.getBoolean("key_receipt")//是否有回执单
        receiptCode = bundleExtra.getBoolean("key_receipt_code")
        // key_data must be present because the non-null cast throws on null, while key_ukeyseal
        // may be absent and leaves ukeyOrder null.
        mSealOrderBean = bundleExtra.getSerializable("key_data") as SealOrderBean
        ukeyOrder = bundleExtra.getSerializable("key_ukeyseal") as EnterpriseUkeyOrder?
        certificates = bundleExtra.getSerializable("key_certification") as ArrayList<CertificateListItem>

        // Shows the sides already uploaded on an earlier visit, using the list passed in.
        refreshCertificateViews()
    }

    /**
     * 刷新证件照，并更新视图状态
     */
    private fun refreshCertificateViews() {
        // For each entry whose id matches the front or back id, the public URL is loaded into that
        // side's image, the side is marked successful and its placeholder is hidden; entries with
        // other ids are ignored. The next button is enabled once both placeholders are hidden. For
        // example, a list with ids 3 and 4 enables it, but a list with only 3 does not.
        for (item in certificates) {
            if (item.certificateId == frontCertificateId) {
                val publicUrl = FilePathUtils.toPublicUrl(item.certificatePath)
                Glide.with(this)
                        .applyDefaultRequestOptions(GlideOptions.normalOption())
                        .load(publicUrl)
                        .into(imgUpload)
                vsStatusView.setStatus(VerifyStatus.SUCCESS)
                rlInfo.visibility = View.GONE
            } else if (item.certificateId == backCertificateId) {
                val publicUrl = FilePathUtils.toPublicUrl(item.certificatePath)
                Glide.with(this)
                        .applyDefaultRequestOptions(GlideOptions.normalOption())
                        .load(publicUrl)
                        .into(imgUpload2)
                vsStatusView2.setStatus(VerifyStatus.SUCCESS)
                rlEmblem.visibility = View.GONE
            }
            if (rlInfo.visibility == View.GONE) {
                if (rlEmblem.visibility == View.GONE) {
                    btNext.isEnabled = true
                }
            }
        }
    }

    /**
     * The image and the status view of the same side share one action, so tapping either one picks
     * a new photo for that side.
     */
    @OnClick(R.id.img_upload, R.id.vs_statusView, R.id.img_upload2, R.id.vs_statusView2, R.id.bt_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_upload, R.id.vs_statusView -> {
                selectImage(true)
            }
            R.id.img_upload2, R.id.vs_statusView2 -> {
                selectBackImage()
            }
            R.id.bt_next -> {
                // Disabled so a second tap does nothing while a submission runs; onSubmitSuccess
                // and onSubmitFailure enable it again.
                btNext.isEnabled = false
                // Turned-down orders and orders without a new upload go straight to the next
                // screen; only a fresh upload triggers submitOrder.
                if (turnDown) {//退回状态
                    onSubmitSuccess(true)
                } else if (certificateUploaded) {//上传过照片进入下一步先上传经办人信息
                    submitOrder()
                } else {//没有照片直接下一步
                    onSubmitSuccess(true)
                }
            }
        }
    }

    /**
     * 上传经办人信息
     */
    private fun submitOrder() {
        val sealOrderBean = mSealOrderBean ?: return
        // The request is built from the seal order plus agent details from ukeyOrder, and each
        // getter returns an empty string when ukeyOrder or its field is missing. City and province
        // fall back to empty strings, and the detailed address falls back to the delivery address.
        // The current certificates list goes along, including the entries that onUploadSuccess
        // replaced.
        val infoBean = OrderInfoBean(
                getAgentContactNumber(),
                sealOrderBean.orderNo,
                getEsealYear(),
                sealOrderBean.userAddress?.cityName ?: "",
                sealOrderBean.creditCode,
                getAgentCertificateNumber(),
                sealOrderBean.legalMan,
                sealOrderBean.userAddress?.proName ?: "",
                "01",
                getAgentName(),
                sealOrderBean.userAddress?.detailedAddress ?: getDeliveryAddress(),
                "01",
                sealOrderBean.enterpriseName,
                sealOrderBean.legalCertificateNo,
                certificates)
        // The result comes back through onSubmitSuccess or onSubmitFailure.
        presenter.submitOrder(infoBean)
    }

    /**
     * 年份
     */
    private fun getEsealYear(): String {
        // Takes the year from the first seal entry only; a null order, a null list or an empty
        // list all give an empty string.
        ukeyOrder?.esealList?.let {
            if (it.isNotEmpty()) {
                return ukeyOrder?.esealList?.get(0)?.esealYear ?: ""
            }
        }
        return ""
    }

    private fun getDeliveryAddress(): String {
        return ukeyOrder?.orderAcceptInfo?.deliveryAddress ?: ""
    }

    private fun getAgentName(): String {
        return ukeyOrder?.orderAcceptInfo?.agentName ?: ""
    }

    /**
     * 经办人证件号
     */
    private fun getAgentCertificateNumber(): String {
        return ukeyOrder?.orderAcceptInfo?.agentCertificateNumber ?: ""
    }

    /**
     * 经办人联系方式
     */
    private fun getAgentContactNumber(): String {
        return ukeyOrder?.orderAcceptInfo?.agentContactNumber ?: ""
    }

    /**
     * 获取代理人身份证反面
     */
    private fun selectBackImage() {
        selectImage(false)
    }

    /**
     * 选择图片
     */
    private fun selectImage(isFront: Boolean) {
        // Ignored during an upload, so isFront cannot change before onUploadSuccess or
        // onUploadFailure reads it.
        if (isUploading) return
        this.isFront = isFront
        // 选择照片
        ModePopup(this, pickModes)
                .setTitle(getString(R.string.permission_hint_select_picture))
                .setListener { _, position, _ ->
                    when (position) {
                    // 从相册中获取
                        0 -> pickFromAlbum()
                    // 拍照
                        1 -> openCamera()
                    }
                }.showPopupWindow()
    }

    /**
     * 拍照
     */
    private fun openCamera() {
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits true only when all three permissions are granted, and
        // onPermissionResult branches on that single value.
        rxPermissions.request(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted -> onPermissionResult(granted) }) {}
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            val sdcardStatus = Environment.getExternalStorageState()
            // The capture starts only when external storage is mounted; otherwise nothing happens
            // and no message is shown.
            if (sdcardStatus == Environment.MEDIA_MOUNTED) {
                val dcim = File(AppConfig.dcimDir)
                if (!dcim.exists()) {
                    dcim.mkdir()
                }
                // The path is stored before launching the camera because the capture writes to
                // EXTRA_OUTPUT, and the 1012 result is read from imagePath, not from the returned
                // intent.
                imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))
                startActivityForResult(intent, 1012)
            }
        } else {
            // On denial, the dialog offers the app's settings screen, where the permission can be
            // granted by hand.
            val builder = AlertDialog.Builder(this)
                    .setTitle(R.string.permission_hint_warm)
                    .setMessage(R.string.permission_hint_open_camera)
                    .setPositiveButton(R.string.commond_confirm) { dialog, _ -> openAppSettings() }
                    .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package scheme Uri makes the settings intent open this app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * 从相册选择图片
     */
    private fun pickFromAlbum() {
        //调用图库
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        // The picked image comes back with request code 1013 and its Uri in the
                        // intent data.
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, 1013)
                    } else {
                        val builder = AlertDialog.Builder(this)
                                .setTitle(R.string.permission_hint_warm)
                                .setMessage(R.string.permission_hint_open_album)
                                .setPositiveButton(R.string.commond_confirm) { dialog, _ -> openAppSettings() }
                                .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                        builder.create().show()
                    }
                })
    }

    /**
     * 上传图像
     */
    private fun uploadFrontImage() {
        // A path shorter than two characters counts as no image, so an empty path uploads nothing
        // and leaves the placeholder visible.
        if (imagePath.length <= 1) return
        // The placeholder is hidden before the upload begins, so it stays hidden even if the
        // upload then fails.
        rlInfo.visibility = View.GONE
        vsStatusView.setStatus(VerifyStatus.UPLOADING)
        compressAndUpload()
    }

    private fun uploadBackImage() {
        if (imagePath.length <= 1) return
        rlEmblem.visibility = View.GONE
        vsStatusView2.setStatus(VerifyStatus.UPLOADING)
        compressAndUpload()
    }

    /**
     * 压缩并上传
     */
    private fun compressAndUpload() {
        // Compression runs on the io scheduler, and the upload call is made back on the main
        // thread. An error in either step goes to onUploadFailure, which clears isUploading.
        isUploading = true
        Observable.just(imagePath).subscribeOn(Schedulers.io()).map(object : Function<String, File> {
            @Throws(Exception::class)
            override fun apply(s: String): File {
                // Luban compresses the single path, and the first resulting file is the one
                // uploaded.
                return Luban.with(this@UploadAgentActivity).load(s).get()[0]
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<File> {
            @Throws(Exception::class)
            override fun accept(file: File) {
                uploadFile(file)
            }
        }, Consumer<Throwable> { throwable -> onUploadFailure(throwable.message ?: "") })

    }

    private fun uploadFile(file: File) {
        // Sent under the form field certificateFile; every "jpeg" in the file name is changed to
        // "jpg", so a.jpeg becomes a.jpg.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // 把文件与类型放入Multipart.Part中
        val fileName = file.name
        val part = MultipartBody.Part.createFormData(
                "certificateFile",
                fileName.replace("jpeg", "jpg"),
                requestBody)
        // 调用Api上传图片
        presenter.uploadUpAgent(part)
    }

    /**
     * Applies the server path to the side named by isFront: it shows the uploaded image from its
     * public URL and updates that side's entry in certificates.
     */
    override fun onUploadSuccess(path: CertificateFilePath) {
        if (isFront) {
            vsStatusView.setStatus(VerifyStatus.SUCCESS)
            Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(FilePathUtils.toPublicUrl(path.certificateFilePath)).into(imgUpload)
            // An existing entry with the same certificateId is replaced in place; otherwise the
            // item is appended. The slot is chosen by certificateId, not by position.
            val frontIndex = certificates.indexOfFirst { it.certificateId == frontCertificateId }
            if (frontIndex >= 0) {
                certificates.removeAt(frontIndex)
                certificates.add(frontIndex, CertificateListItem(path.certificateFilePath, frontCertificateId, getString(R.string.other_idcard_front_agent)))
            } else {
                certificates.add(CertificateListItem(path.certificateFilePath, frontCertificateId, getString(R.string.other_idcard_front_agent)))
            }
        } else {
            vsStatusView2.setStatus(VerifyStatus.SUCCESS)
            Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(FilePathUtils.toPublicUrl(path.certificateFilePath)).into(imgUpload2)
            val backIndex = certificates.indexOfFirst { it.certificateId == backCertificateId }
            if (backIndex >= 0) {
                certificates.removeAt(backIndex)
                certificates.add(backIndex, CertificateListItem(path.certificateFilePath, backCertificateId, getString(R.string.other_idcard_back_agent)))
            } else {
                certificates.add(CertificateListItem(path.certificateFilePath, backCertificateId, getString(R.string.other_idcard_back_agent)))
            }
        }
        if (vsStatusView.visibility == View.GONE) {
            if (vsStatusView2.visibility == View.GONE) {
                btNext.isEnabled = true
            }
        }
        // From now on the next button submits agent info, and a new pick is allowed again.
        certificateUploaded = true
        isUploading = false
    }

    /**
     * Only the status view of the pending side shows the message; certificates and the other side
     * are left unchanged.
     */
    override fun onUploadFailure(errorMsg: String) {
        isUploading = false
        if (isFront) {
            vsStatusView.setFailureStatus(errorMsg)
        } else {
            vsStatusView2.setFailureStatus(errorMsg)
        }
    }

    /**
     * Also called directly from the next button. It re-enables the button, posts a refresh event,
     * and forwards every value this screen received plus the updated certificates to
     * CertificateApplyActivity with request code 1000; key_address is sent empty.
     */
    override fun onSubmitSuccess(data: Boolean) {
        btNext.isEnabled = true
        EventBus.getDefault().post(OrderRefreshEvent(true))
        val bundle = Bundle()
        bundle.putBoolean("key_TURNDOWN", turnDown)
        bundle.putBoolean("key_receipt", receipt)
        bundle.putBoolean("key_receipt_code", receiptCode)
        bundle.putSerializable("key_data", mSealOrderBean)
        bundle.putSerializable("key_ukeyseal", ukeyOrder)
        bundle.putSerializable("key_certification", certificates)
        bundle.putString("key_address", "")
        openActivityForResult(CertificateApplyActivity::class.java, bundle, 1000)
        // Reset so that coming back to this screen without a new upload skips submitOrder.
        certificateUploaded = false
    }

    override fun onSubmitFailure(errorMsg: String) {
        btNext.isEnabled = true
        showToast(errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // When the following screen reports success, this screen reports success to its own caller
        // and closes.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        if (resultCode == Activity.RESULT_OK) {
            // 1013: 相册, 1012: 拍照
            if (intent != null && intent.data != null && requestCode == 1013) {
                val data = intent.data
                imagePath = UriUtils.getPathFromUri(this, data!!)
                if (isFront) {
                    Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(data).into(imgUpload)
                    uploadFrontImage()
                } else {
                    Glide.with(this).load(data).into(imgUpload2)
                    uploadBackImage()
                }
            } else if (requestCode == 1012) {
                if (isFront) {
                    Glide.with(this).load(imagePath).into(imgUpload)
                    uploadFrontImage()
                } else {
                    Glide.with(this).load(imagePath).into(imgUpload2)
                    uploadBackImage()
                }
            }
        }
    }

    /**
     * Keeps the pending path and side if this activity is recreated while the camera or album is
     * open, so the result still finds the photo and the right side.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImagePath", imagePath)
        outState.putBoolean("isFace", isFront)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the values written in onSaveInstanceState, under the same keys.
            imagePath = savedInstanceState.getString("mImagePath")
            isFront = savedInstanceState.getBoolean("isFace")
        }
    }
}
