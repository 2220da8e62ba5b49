/*
 * Runs the screen that creates a signature image from a gallery or camera photo or from an image
 * returned by SignWriteActivity, and in UKey mode also submits a signature order and moves on to
 * the identity card step. parseIntentArgs reads the intent extras, which choose the mode. In UKey
 * mode the order is either built from a serialized PersonUkeyOrder or fetched through
 * presenter.loadSignOrder. Each image path goes through uploadImage, which compresses and
 * Base64-encodes it for presenter.submitSignPicture; showSignSeal then stores the returned
 * SealDataBean in mSealBean, which the preview and both submit paths read. Submitting disables
 * tvSubmit until a presenter callback re-enables it, and a RESULT_OK from any REQ_INFO child
 * closes this screen with RESULT_OK.
 */
package cn.com.elromex.ui.newsign

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.base.bean.AddSignBean
import cn.com.elromex.base.bean.CertificateListItem
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.PersonUkeyOrder
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SignDefinedBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.bean.SignPictBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.events.OrderRefreshEvent
import cn.com.elromex.app.Injects
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.certificate.IdentityCardActivity
import cn.com.elromex.ui.my.contract.SignContract
import cn.com.elromex.ui.my.presenter.SignPresenter
import cn.com.elromex.ui.signer.signature.SignWriteActivity
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.KeyboardUtils
import cn.com.elromex.utils.NumberLimitTextWatcher
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.UploadView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import java.io.File
import javax.inject.Inject

class CreateSignActivity : BaseTitleActivity(), SignContract.SignView {
    companion object {
        /**
         * REQ_INFO is shared by CreateStateActivity and IdentityCardActivity; onActivityResult
         * treats a RESULT_OK from either one the same way, by finishing this screen.
         */
        private const val REQ_INFO = 1000
        private const val REQ_ATTACH = 1005
        private const val REQ_TAKE_PHOTO = 1012
        private const val REQ_PICK_IMAGE = 1013

        /**
         * Type codes passed as the second CertificateListItem argument in fillCertificateList for
         * the front and back identity card pictures.
         */
        private const val ID_CARD_FRONT = "0"
        private const val ID_CARD_BACK = "1"
    }

    /**
     * Set by showSignSeal after an upload, or in onCreate from the first UKey signature entry; the
     * preview and both submit paths read it, so one of those must have run first.
     */
    lateinit var mSealBean: SealDataBean
    @Inject
    lateinit var presenter: SignPresenter
    @BindView(R.id.et_height)
    lateinit var etHeight: EditText
    @BindView(R.id.et_name)
    lateinit var etName: EditText
    @BindView(R.id.et_width)
    lateinit var etWidth: EditText

    /**
     * Parsed from the size fields by isInputRejected, then sent to the preview and in AddSignBean.
     */
    private var signWidth = 0
    private var signHeight = 0
    /**
     * In UKey mode chooseSignImage refuses to pick an image until this is set, either in onCreate
     * or by showSignOrder.
     */
    private var signOrder: SignOrderBean? = null
    private var ukeyOrder: PersonUkeyOrder?=null
    private var isUkey = false
    @BindView(R.id.ll_preview)
    lateinit var llPreview: LinearLayout
    private var isTurnDown = false
    private var isReceipt = false
    private var isReceiptCode = false
    /**
     * Set when the order could not be obtained, so that the next image tap retries
     * presenter.loadSignOrder.
     */
    private var loadFailed = false

    @BindView(R.id.rg_pattern)
    lateinit var rgPattern: RadioGroup
    @BindView(R.id.tv_reLoad)
    lateinit var tvReLoad: TextView
    @BindView(R.id.tv_submit)
    lateinit var tvSubmit: TextView
    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: UploadView
    /**
     * Looked up with findViewById on every access instead of being bound like the other views.
     */
    private val img_upload2 get() = findViewById<ImageView>(R.id.img_upload2)

    /**
     * Entry order matters: the popup listener in chooseSignImage maps position 0 to the gallery
     * and 1 to the camera, and has no branch for the third entry.
     */
    private val modeList = ArrayList<ModeBean>()

    /**
     * True for upload mode (rb_upload) and false for rb_write; a change of this flag triggers
     * resetUploadState.
     */
    private var isPatternSelected: Boolean = true

    /**
     * Holds the camera output path between takePhoto and its result, and it is the path that
     * uploadImage compresses.
     */
    private var imagePath: String = ""
    private var signName: String = ""
    private val certificateList = ArrayList<CertificateListItem>()

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.seal_sign_create_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_sign)
        ButterKnife.bind(this)
        // Views are bound before injection and intent parsing. The UKey branch below runs after
        // setupListeners so that fillUkeyInfo can re-enable the preview that setupListeners
        // disables.
        Injects.createSignComponent(this).inject(this)
        parseIntentArgs()
        setupListeners()
        // UKey mode relabels the submit button and needs an order: without a serialized order one
        // is fetched; with one, the order is built locally and the form is prefilled.
        if (isUkey) {
            setTitleText(getString(R.string.seal_create_ukey_sign))
            tvSubmit.text = getString(R.string.register_next)
            if (ukeyOrder==null){
                presenter.loadSignOrder()
            }else{
                // If any part of ukeyOrder is missing, including an empty ukeySignList or a
                // non-numeric picture size, the exception leaves the form blank. If signOrder is
                // unset too, loadFailed makes the next image tap retry loadSignOrder.
                try {
                    // Builds the order from the serialized UKey order, so this branch needs no
                    // loadSignOrder call.
                    signOrder= SignOrderBean(null, ukeyOrder!!.pobOrderPersonalRespVO.personCertificateNumber
                            , ukeyOrder!!.orderAcceptInfo.agentContactNumber
                            , ukeyOrder!!.orderBasicInfo.orderNo
                            , ""
                            , ukeyOrder!!.orderBasicInfo.orderId
                            , ukeyOrder!!.pobOrderPersonalRespVO.personName
                            , ukeyOrder!!.pobOrderPersonalRespVO.personName
                            , ""
                            , ukeyOrder!!.pobOrderPersonalRespVO.personCertificateType
                    )
                    // Uses the first ukeySignList entry with an empty pictureDataTmpId; its size
                    // strings are parsed to Int, so "300" becomes 300.
                    mSealBean= SealDataBean(pictureDataTmpId = "",picturePath =ukeyOrder!!.ukeySignList!![0].picturePath , pictureHeight =ukeyOrder!!.ukeySignList!![0].pictureHeight.toInt()
                            , pictureWidth =ukeyOrder!!.ukeySignList!![0].pictureWidth.toInt() )
                    loadFailed=false
                    fillUkeyInfo()
                }catch (e:Exception){
                    e.printStackTrace()
                    loadFailed = true
                }

            }
        }
    }
    /**
     * Shows the first stored UKey signature as if it had just been uploaded: it fills the name and
     * size fields, sets the success status, shows the reload link, enables preview and submit, and
     * loads the image from its public URL.
     */
    private fun fillUkeyInfo(){
        etName.setText(ukeyOrder!!.ukeySignList!![0].pictureName)
        etWidth.setText(ukeyOrder!!.ukeySignList!![0].pictureWidth)
        etHeight.setText(ukeyOrder!!.ukeySignList!![0].pictureHeight)
        vsStatusView.updateStatus(VerifyStatus.SUCCESS, "")
        tvReLoad.visibility = View.VISIBLE
        llPreview.isEnabled = true
        tvSubmit.isEnabled = true
        val url = FilePathUtils.toPublicUrl(ukeyOrder!!.ukeySignList!![0].picturePath)
        Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(url).into(img_upload2!!)

    }

    /**
     * modeList is filled here, and its order fixes the popup positions. The bundle under
     * key_bundle sets the mode flags and the optional UKey order; without the bundle all flags
     * stay false.
     */
    private fun parseIntentArgs() {
        modeList.add(ModeBean(getString(R.string.from_album), false))
        modeList.add(ModeBean(getString(R.string.other_photograph), false))
        modeList.add(ModeBean(getString(R.string.dialog_cancel), false))
        intent?.getBundleExtra("key_bundle")?.let { bundle ->
            isUkey = bundle.getBoolean("key_isukey", false)
            isReceipt = bundle.getBoolean("key_receipt", false)
            isReceiptCode = bundle.getBoolean("key_receipt_code", false)
            isTurnDown = bundle.getBoolean("key_TURNDOWN", false)
            ukeyOrder = bundle.getSerializable("key_signature") as PersonUkeyOrder?
        }
    }

    private fun setupListeners() {
        llPreview.isEnabled = false
        vsStatusView.updateStatus(VerifyStatus.DEFAULT, getString(R.string.seal_sign_upload_hint))
        // Each size field gets its own NumberLimitTextWatcher bound to that field.
        etWidth.addTextChangedListener(object : NumberLimitTextWatcher(etWidth) {})
        etHeight.addTextChangedListener(object : NumberLimitTextWatcher(etHeight) {})
        // The isPatternSelected guards make re-checking the current mode a no-op, so the form
        // resets only when the mode actually changes.
        rgPattern.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_upload -> if (!isPatternSelected) {
                    isPatternSelected = true
                    resetUploadState(isPatternSelected)
                }
                R.id.rb_write -> if (isPatternSelected) {
                    isPatternSelected = false
                    resetUploadState(isPatternSelected)
                }
            }
        }
    }

    /**
     * Clears the sizes and the image and disables submit and preview, so a new image must be
     * produced in the chosen mode before the form is usable again; the hint text and the
     * UploadView upload flag follow the mode.
     */
    private fun resetUploadState(isUpload: Boolean) {
        etWidth.setText("")
        etHeight.setText("")
        tvSubmit.isEnabled = false
        llPreview.isEnabled = false
        tvReLoad.visibility = View.INVISIBLE
        if (isUpload) {
            vsStatusView.updateStatus(VerifyStatus.DEFAULT, getString(R.string.seal_sign_upload_hint))
            vsStatusView.setImageUpload(true)
        } else {
            vsStatusView.updateStatus(VerifyStatus.DEFAULT, getString(R.string.seal_sign_write_hint))
            vsStatusView.setImageUpload(false)
        }
        Glide.with(this).clear(img_upload2!!)
    }

    @OnClick(R.id.tv_reLoad, R.id.ll_preview, R.id.tv_cancel, R.id.tv_submit, R.id.vs_statusView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> finish()
            // A tap on the status view or on the reload link restarts image selection in the
            // current mode.
            R.id.vs_statusView -> chooseSignImage(isPatternSelected)
            R.id.tv_reLoad -> chooseSignImage(isPatternSelected)
            R.id.ll_preview -> {
                // The preview needs only width and height, not a name; the image path comes from
                // mSealBean.
                if (!isInputRejected(false)) {
                    // The preview title depends on whether this is the UKey flow.
                    val title = if (isUkey) "UKey签名预览" else "云签名预览"
                    val bundle = Bundle()
                    bundle.putString("key_title", title)
                    bundle.putInt("key_width", signWidth)
                    bundle.putInt("key_height", signHeight)
                    bundle.putString("key_path", mSealBean.picturePath)
                    openActivity(SignPreviewActivity::class.java, bundle)
                }
            }
            R.id.tv_submit -> {
                // UKey mode submits a defined sign order; otherwise a plain signature is added.
                if (isUkey) {
                    submitUkeySign()
                } else {
                    submitSign()
                }
            }
        }
    }

    /**
     * Returns true after showing a toast when the input is unusable. Besides checking, it stores
     * signName, signWidth and signHeight for the caller, and it requires the name only when
     * isSubmit is true. For example, a width of " 120 " trims to 120.
     */
    private fun isInputRejected(isSubmit: Boolean): Boolean {
        val widthStr = etWidth.text.toString().trim()
        val heightStr = etHeight.text.toString().trim()
        signName = etName.text.toString().trim()
        if (isSubmit) {
            if (signName.isEmpty()) {
                showToast(getString(R.string.other_sign_fill_name))
                return true
            }
        }
        if (widthStr.isEmpty() || heightStr.isEmpty()) {
            showToast(getString(R.string.other_sign_wh_not_null))
            return true
        }
        signWidth = widthStr.toInt()
        signHeight = heightStr.toInt()
        return false
    }

    private fun submitSign() {
        if (isInputRejected(true)) return
        // Upload mode sends createMode 2; the other mode sends 1.
        val pattern = if (isPatternSelected) 2 else 1
        val signBean = AddSignBean(
                createMode = pattern,
                width = signWidth,
                height = signHeight,
                pictureDataTmpId = mSealBean.pictureDataTmpId,
                signatureFilePath = mSealBean.picturePath,
                signatureName = signName,
                signatureType = "02",
                ucSessionToken = UserPrefs.accessToken
        )
        presenter.addSign(signBean)
        // Disabled to block double submits; onAddSignResult and showSignMessage re-enable it.
        tvSubmit.isEnabled = false
    }

    private fun chooseSignImage(isUploadMode: Boolean) {
        // In UKey mode an image is accepted only once an order exists. An earlier failed load is
        // retried here, and the user is asked to wait in either case.
        if (isUkey && signOrder == null) {
            if (loadFailed) presenter.loadSignOrder()
            showToast(getString(R.string.other_sign_order_init))
            return
        }
        KeyboardUtils.hideSoftInput(etName)
        // Upload mode offers the gallery or the camera through the popup; the other mode gets its
        // image from SignWriteActivity under REQ_ATTACH.
        if (isUploadMode) {
            ModePopup(this, modeList)
                    .setTitle(getString(R.string.permission_hint_select_picture))
                    .setListener { _, position, _ ->
                        when (position) {
                            0 -> pickImageFromGallery()
                            1 -> takePhoto()
                        }
                    }
                    .showPopupWindow()
        } else {
            openActivityForResult(SignWriteActivity::class.java, REQ_ATTACH)
        }
    }

    private fun takePhoto() {
        // Errors from the permission request go to ErrorIgnoringConsumer; if any of the three
        // permissions is denied, showPermissionDialog opens.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        // When external storage is not mounted, nothing happens and no message is
                        // shown.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            val dir = File(AppConfig.dcimDir)
                            if (!dir.exists()) {
                                dir.mkdir()
                            }
                            // The path is stored in imagePath before launch because the camera
                            // writes to EXTRA_OUTPUT, and onActivityResult reads imagePath for
                            // REQ_TAKE_PHOTO.
                            imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName()) //保存原始图片
                            val intent = Intent("android.media.action.IMAGE_CAPTURE")
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))//指定图片输出地址
                            startActivityForResult(intent, REQ_TAKE_PHOTO)
                        }
                    } else {
                        showPermissionDialog()
                    }
                }, ErrorIgnoringConsumer)
    }

    /**
     * Opens the system details page for this app, where the user can grant the denied permissions.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun pickImageFromGallery() {//打开应用相册
        // Needs both storage permissions; the picked image comes back under REQ_PICK_IMAGE.
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, REQ_PICK_IMAGE)
                    } else {
                        showPermissionDialog()
                    }
                }
    }

    /**
     * Confirm leads to the app settings page; cancel only dismisses the dialog.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.permission_hint_warm)
                .setMessage(R.string.permission_hint_open_setting)
                .setPositiveButton(R.string.commond_confirm) { dialog, which -> openAppSettings() }
                .setNegativeButton(R.string.dialog_cancel, DismissDialogListener)
                .create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from CreateStateActivity or IdentityCardActivity ends this screen and passes
        // RESULT_OK on.
        if (requestCode == REQ_INFO && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        if (requestCode == REQ_ATTACH && resultCode == Activity.RESULT_OK) {
            // SignWriteActivity returns its image location in the PATH_OR_URL extra.
            imagePath = data?.getStringExtra("PATH_OR_URL").toString()
            uploadImage(imagePath)
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // A gallery result carries a content URI, which UriUtils turns into a file path. A
            // camera result carries no path, so the one saved in takePhoto is reused. Results that
            // are not RESULT_OK are ignored.
            if (data != null && data.data != null && requestCode == REQ_PICK_IMAGE) {
                val uri = data.data
                imagePath = UriUtils.getPathFromUri(this@CreateSignActivity, uri)
                uploadImage(imagePath)

            } else if (requestCode == REQ_TAKE_PHOTO) {
                uploadImage(imagePath)
            }
        }
    }

    /**
     * Shows the image at once. Then, on an io thread, it compresses imagePath with Luban, takes
     * the first output file, Base64-encodes it as a JPEG data URI and passes it to
     * presenter.submitSignPicture on the main thread. Callers set imagePath to path first, so both
     * name the same file. An exception in compression or encoding marks the upload as failed.
     */
    private fun uploadImage(path: String) {
        Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(path).into(img_upload2!!)
        vsStatusView.updateStatus(VerifyStatus.UPLOADING, getString(R.string.other_sign_uopload_wait))
        // Hidden during the upload; showSignSeal shows it again on success.
        tvReLoad.visibility = View.INVISIBLE
        Observable.just(imagePath)
                .subscribeOn(Schedulers.io())
                .map {
                    val luban = Luban.with(this@CreateSignActivity)
                    val photoFile = luban.load(it).get()[0]
                    val filePath = photoFile.absolutePath
                    val base64 = Base64ImageUtils.encodeImageFileToBase64(filePath)
                    "data:image/jpg;base64,$base64"
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    val bean = SignPictBean(data, "01")
                    presenter.submitSignPicture(bean)
                }, { e ->
                    e.printStackTrace()
                    vsStatusView.updateStatus(VerifyStatus.FAILURE, getString(R.string.other_sign_try_again))
                })
    }

    /**
     * Copies the size fields into mSealBean before validation, so non-numeric text becomes 0
     * ("abc" gives 0). It then checks the name and the fields, and sends a SignDefinedBean with
     * the sizes as strings and sealType 80.
     */
    private fun submitUkeySign() {

        signName = etName.text.toString().trim()
        // an empty size field is reported by isInputRejected below
        mSealBean.pictureHeight = etHeight.text.toString().trim().toIntOrNull() ?: 0
        mSealBean.pictureWidth = etWidth.text.toString().trim().toIntOrNull() ?: 0
        if (mSealBean == null) {
            showToast(getString(R.string.other_sign_try_again))
            return
        }
        if (signName.isEmpty()) {
            showToast(getString(R.string.other_sign_fill_name))
            return
        }
        if (isInputRejected(true)) return
        val bean = SignDefinedBean(
                orderId = signOrder!!.orderId,
                orderNo = signOrder!!.orderNo,
                personalCertificateNo = signOrder!!.personalCertificateNo,
                personalCertificateType = signOrder!!.personalCertificateType,
                pictureDataTmpId = mSealBean.pictureDataTmpId,
                pictureHeight = mSealBean.pictureHeight.toString(),
                picturePath = mSealBean.picturePath,
                pictureWidth = mSealBean.pictureWidth.toString(),
                sealName = signName,
                sealType = "80"
        )
        presenter.submitDefinedSign(bean)
        // Re-enabled by showOrderMessage, by showSubmitOrderError or, in UKey mode, by
        // onSubmitOrderResult.
        tvSubmit.isEnabled = false
    }

    /**
     * Does nothing without an order. The agent certificate number reuses the person's number, and
     * detailAddress falls back to the UKey delivery address when the order has no detailed
     * address.
     */
    private fun submitPersonalInfo() {
        if (signOrder == null) return
        val bean = PersonalOrderInfo(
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
                detailAddress = signOrder!!.userAddress?.detailedAddress ?: deliveryAddress(),
                deliveryWay = "01",
                certificateList = certificateList,
                personCertificateType = signOrder!!.personalCertificateType
        )
        presenter.submitPersonalOrder(bean)
    }

    /**
     * Empty when no UKey order came with the intent.
     */
    private fun deliveryAddress(): String = if (ukeyOrder != null) ukeyOrder!!.orderAcceptInfo.deliveryAddress else ""

    /**
     * The message is not shown; only loadFailed is set, so the next image tap retries the load.
     */
    override fun showSignOrderError(errorMsg: String) {

        loadFailed = true
    }

    override fun showSignOrder(result: SignOrderBean) {
        signOrder = result
        loadFailed = false
    }

    /**
     * Certificates are collected first because onSubmitOrderResult passes them on. A turned-down
     * order skips the personal order submit and goes straight to the identity card step.
     */
    override fun onDefinedSignResult(isSuccess: Boolean) {
        fillCertificateList()
        if (isTurnDown) {
            onSubmitOrderResult(true)
        } else {
            submitPersonalInfo()
        }
    }

    override fun showOrderMessage(errorMsg: String) {
        showToast(errorMsg)
        tvSubmit.isEnabled = true
    }

    /**
     * Posts OrderRefreshEvent, then opens IdentityCardActivity with the certificates, the order,
     * the mode flags and the delivery address; its RESULT_OK under REQ_INFO closes this screen.
     */
    override fun onSubmitOrderResult(isSuccess: Boolean) {
        if (isUkey)tvSubmit.isEnabled = true
        EventBus.getDefault().post(OrderRefreshEvent(true))
        val bundle = Bundle()
        bundle.putSerializable("key_certification", certificateList)
        bundle.putSerializable("key_data", signOrder)
        bundle.putBoolean("key_TURNDOWN", isTurnDown)
        bundle.putBoolean("key_receipt", isReceipt)
        bundle.putBoolean("key_receipt_code", isReceiptCode)
        bundle.putString("key_address",deliveryAddress())
        openActivityForResult(IdentityCardActivity::class.java, bundle, REQ_INFO)
    }

    /**
     * Rebuilds certificateList from scratch. A UKey order with a certificate list takes
     * precedence, keeping only entries that have a path. Otherwise the front and back identity
     * card pictures of signOrder are added when non-empty, so the list can end up empty.
     */
    private fun fillCertificateList() {
        certificateList.clear()
        if (ukeyOrder!=null){

            if (ukeyOrder!!.certificateList!=null){
                ukeyOrder!!.certificateList!!.forEach {
                    if (!it.certificatePath.isNullOrEmpty()){
                        certificateList.add(it)
                    }
                }
                return
            }

        }
        val idCardFront = signOrder!!.identityCardFrontPic
        if (!idCardFront.isNullOrEmpty()) {
            certificateList.add(CertificateListItem(idCardFront, ID_CARD_FRONT, getString(R.string.other_idcard_front)))
        }
        val idCardBack = signOrder!!.identityCardBackPic
        if (!idCardBack.isNullOrEmpty()) {
            certificateList.add(CertificateListItem(idCardBack, ID_CARD_BACK, getString(R.string.other_idcard_back)))
        }
    }

    override fun showSubmitOrderError(errorMsg: String) {
        tvSubmit.isEnabled = true
        showToast(errorMsg)
    }

    /**
     * Receives the result of submitSignPicture from the presenter. It stores the bean for preview
     * and submit, enables both, and fills the size fields with the server's dimensions.
     */
    override fun showSignSeal(result: SealDataBean) {
        mSealBean = result
        tvSubmit.isEnabled = true
        llPreview.isEnabled = true
        vsStatusView.updateStatus(VerifyStatus.SUCCESS, "")
        tvReLoad.visibility = View.VISIBLE
        etWidth.setText(result.pictureWidth.toString())
        etHeight.setText(result.pictureHeight.toString())
        val url = FilePathUtils.toPublicUrl(result.picturePath)
        Glide.with(this).applyDefaultRequestOptions(GlideOptions.fitCenterOption()).load(url).into(img_upload2!!)
    }

    /**
     * tvReLoad stays hidden, but a tap on the status view still restarts selection.
     */
    override fun showUploadError(errorMsg: String) {
        vsStatusView.updateStatus(VerifyStatus.FAILURE, errorMsg)
    }

    override fun onAddSignResult(isSuccess: Boolean) {
        tvSubmit.isEnabled = true
        showCreateResult(isSuccess)
    }

    /**
     * The error text is not shown; the result screen reports failure instead.
     */
    override fun showSignMessage(errorMsg: String) {
        tvSubmit.isEnabled = true
        showCreateResult(false)
    }

    /**
     * Both outcomes open CreateStateActivity under REQ_INFO, so its RESULT_OK also finishes this
     * screen.
     */
    fun showCreateResult(isSuccess: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("SUCCESE_KEY", isSuccess)
        bundle.putBoolean("ISSIGN_KEY", true)
        openActivityForResult(CreateStateActivity::class.java, bundle, REQ_INFO)
    }
}
