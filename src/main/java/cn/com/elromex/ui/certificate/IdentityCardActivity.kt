/*
 * Lets the user pick or photograph the front and back of an ID card, compresses the image with
 * Luban on the IO thread and uploads it as multipart through the injected presenter. frontSide
 * ties the steps together: showPickDialog sets it, and then the permission request, the camera or
 * album result, uploadFront or uploadBack, uploadFile and finally onUploadSuccess or
 * onUploadFailed all act on that side. Uploaded server paths are kept in certificateList under id
 * "0" for the front and "1" for the back. The uploading flag blocks new picks while an upload
 * runs, and uploaded decides whether Next submits the order directly or opens the next screen.
 * Company users work with sealOrder and ukeyOrder, and persons work with signOrder.
 */
package cn.com.elromex.ui.certificate

import io.reactivex.Flowable
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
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
import cn.com.elromex.ui.certificate.contract.IdentityContract
import cn.com.elromex.ui.certificate.presenter.IdentityPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.VerifyStatusView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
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
 * 身份证上传（正面和反面）
 */
class IdentityCardActivity : BaseTitleActivity(), IdentityContract.View2 {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * camera capture from an album pick; code 1000 is used separately for the next screen.
     */
    private val cameraRequestCode = 1012
    private val albumRequestCode = 1013

    /**
     * Certificate ids that mark an entry in certificateList as the front or the back side;
     * showExistingImages and onUploadSuccess match entries on these values.
     */
    private val frontCertificateId = "0"
    private val backCertificateId = "1"

    //图片的路径
    private var imagePath = ""

    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: VerifyStatusView

    @BindView(R.id.vs_statusView2)
    lateinit var vsStatusView2: VerifyStatusView

    @BindView(R.id.bt_next)
    lateinit var btNext: android.widget.Button

    @BindView(R.id.tv_hint)
    lateinit var tvHint: android.widget.TextView

    @BindView(R.id.img_upload)
    lateinit var imgUpload: RoundImageView

    @BindView(R.id.rl_emblem)
    lateinit var rlEmblem: android.widget.RelativeLayout

    @BindView(R.id.rl_info)
    lateinit var rlInfo: android.widget.RelativeLayout

    @BindView(R.id.img_upload2)
    lateinit var imgUpload2: RoundImageView

    //邮寄地址
    private var address :String = ""

    /**
     * Entries for the pick popup; showPickDialog acts only on position 0 (album) and position 1
     * (camera), so the cancel entry at position 2 starts no action here.
     */
    private var modeList = ArrayList<ModeBean>()

    /**
     * Certificate entries carried through the flow: loaded from the intent, stripped of entries
     * without a path, updated by each upload, and then submitted with the order or passed to the
     * next screen.
     */
    private var certificateList = ArrayList<CertificateListItem>()

    /**
     * Side that the current pick, upload and callbacks apply to; set by showPickDialog and saved
     * across recreation, because the camera or album result arrives later.
     */
    private var frontSide = true

    /**
     * True from the start of uploadFile until onUploadSuccess or onUploadFailed; while it is set,
     * showPickDialog returns early, so a second pick cannot replace imagePath during an upload.
     */
    private var uploading = false

    @Inject
    lateinit var presenter: IdentityPresenter

    //是否驳回状态
    private var turnDown = false

    //签章寄送类型Bean
    private var signOrder: SignOrderBean? = null

    //当前为印章或是Ukey
    private var sealOrder: SealOrderBean? = null

    //申请发票信息
    private var receipt : Boolean = false

    /**
     * Read from the intent and passed on unchanged to the next screen; nothing else on this screen
     * reads it.
     */
    private var receiptCode : Boolean = false

    /**
     * Optional for companies; when it is null, the get* helpers below return empty strings for the
     * enterprise order.
     */
    private var ukeyOrder: EnterpriseUkeyOrder? = null

    //标记是否已经上传图片
    private var uploaded : Boolean = false

    /**
     * Picks the title by UserPrefs.isCompany; the hint set in onCreate is the same for both kinds
     * of user.
     */
    override fun initTitleBar() {
        showBackButton(true)
        if (UserPrefs.isCompany){
            setTitleText(getString(R.string.seal_ukey_idcard_title))
        }else{

            setTitleText(getString(R.string.seal_ukey_person_idcard_title))
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_card)
        // Injects the presenter before initData or any click handler can use it.
        Injects.identityComponent(this).inject(this)

        tvHint.text = getString(R.string.seal_ukey_person_idcard_hint)

        // initData reads the intent and writes to the bound views, so it runs after the layout is
        // set.
        initData()
    }

    //加载数据，初始
    private fun initData() {
        // The order matters: showPickDialog maps position 0 to the album and position 1 to the
        // camera, matching these entries.
        modeList.add(ModeBean(getString(R.string.from_album), false))
        modeList.add(ModeBean(getString(R.string.other_photograph), false))
        modeList.add(ModeBean(getString(R.string.dialog_cancel), false))

        // Without the bundle there is nothing to show, so the activity finishes and initData
        // returns.
        val bundle = intent.getBundleExtra("key_bundle") ?: return finish()

        turnDown = bundle.getBoolean("key_TURNDOWN")

        receipt = bundle.getBoolean("key_receipt")

        receiptCode = bundle.getBoolean("key_receipt_code")

        // Replaces the initial empty list with the list from the intent instead of adding to it.
        this.certificateList = bundle.getSerializable("key_certification") as ArrayList<CertificateListItem>

        // Companies read key_data as a SealOrderBean and may carry a UKey order whose delivery
        // address becomes address; persons read key_data as a SignOrderBean and take address
        // directly from key_address.
        if (UserPrefs.isCompany){
            //签章寄送类型订单
            sealOrder = bundle.getSerializable("key_data") as SealOrderBean
            //ukey寄送类型订单
            ukeyOrder = bundle.getSerializable("key_ukeyseal") as EnterpriseUkeyOrder?
            ukeyOrder?.let {
                this.address = it.orderAcceptInfo.deliveryAddress
            }
        }else{
            signOrder = bundle.getSerializable("key_data") as SignOrderBean
            this.address = bundle.getString("key_address")
        }

        showExistingImages()
    }

    /**
     * 显示已经存在的照片
     */
    private fun showExistingImages() {
        // Iterates a copy so that entries without a path can be removed from certificateList
        // inside the loop without disturbing the iteration.
        var removeList = this.certificateList.clone() as ArrayList<CertificateListItem>
        for (certificateListItem in removeList) {
            // An entry with the front id and a path fills the front slot, and one with the back id
            // fills the back slot; each hides its placeholder layout and marks its status as
            // succeeded.
            when {
                //正面照片
                (certificateListItem.certificateId == this.frontCertificateId) && !certificateListItem.certificatePath.isNullOrEmpty() -> {
                    val photoUrl = FilePathUtils.toPublicUrl(certificateListItem.certificatePath)
                    Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(photoUrl).into(imgUpload)
                    vsStatusView.setStatus(VerifyStatus.SUCCESS)
                    rlInfo.visibility = View.GONE
                }

                //反面照片
                (certificateListItem.certificateId == this.backCertificateId) && !certificateListItem.certificatePath.isNullOrEmpty() -> {
                    val photoUrl = FilePathUtils.toPublicUrl(certificateListItem.certificatePath)
                    Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(photoUrl).into(imgUpload2)
                    vsStatusView2.setStatus(VerifyStatus.SUCCESS)
                    rlEmblem.visibility = View.GONE
                }
            }
            // Next is enabled only once both placeholders are hidden, meaning both sides already
            // have images; for example, a list with only a front path leaves Next disabled.
            if (rlInfo.visibility == View.GONE){
                if (rlEmblem.visibility == View.GONE)
                    btNext.isEnabled = true
            }
            // Entries without a path are dropped, so only uploaded files are submitted or passed
            // on.
            if (certificateListItem.certificatePath.isNullOrEmpty()){
                this.certificateList.remove(certificateListItem)
            }
        }
    }

    @OnClick(R.id.vs_statusView, R.id.vs_statusView2, R.id.img_upload, R.id.img_upload2, R.id.bt_next)
    fun onClick(view: android.view.View) {
        when (view.id) {
            R.id.vs_statusView,R.id.img_upload -> {//增加正面
                showPickDialog(true)
            }

            R.id.vs_statusView2, R.id.img_upload2 -> {
                pickBackSide()
            }

            R.id.bt_next -> {

                // Disabled to stop repeat taps; goNextStep, goUploadAgent and showError enable it
                // again.
                this.btNext.isEnabled = false

                // A rejected order (turnDown) always goes to the next screen. Otherwise, an upload
                // made on this screen submits the order straight away, and with no new upload the
                // next screen opens with the existing list.
                if (UserPrefs.isCompany){
                    if (turnDown){//驳回
                        //跳转联系人信息填写界面(签章和ukey的驳回)
                        goUploadAgent()
                    }else{
                        if (uploaded)
                            submitEnterpriseOrder()
                        else
                            goUploadAgent()
                    }
                }else {
                    //个人
                    if (turnDown){//驳回
                        //下一步
                        goNextStep(true)
                    }else{
                        if (uploaded)
                            submitPersonalOrder()
                        else
                            goNextStep(true)
                    }
                }
            }
        }
    }

    /**
     * 提交个人订单
     */
    private fun submitPersonalOrder() {
        // Does nothing when signOrder is null. The person's own certificate number fills both the
        // agent and the person fields, missing address parts become empty strings, and the detail
        // address falls back to the address from the intent.
        this.signOrder?.let {
            val order = PersonalOrderInfo(
                agentCertificateNumber = it.personalCertificateNo,
                orderType = "01",
                orderNo = it.orderNo,
                personCertificateNumber = it.personalCertificateNo,
                city = it.userAddress?.cityName ?: "",
                agentContactNumber = it.recipientPhone,
                agentCertificateType = "01",
                agentName = it.recipient,
                personName = it.personalName,
                province = it.userAddress?.proName ?: "",
                detailAddress = it.userAddress?.detailedAddress ?: this.address,
                deliveryWay = "01",
                certificateList = this.certificateList,
                personCertificateType = it.personalCertificateType
            )
            presenter.submitPersonalOrder(order)
        }
    }

    /**
     * 提交企业订单
     */
    private fun submitEnterpriseOrder() {
        // Does nothing when sealOrder is null; the recipient fields and the year come from
        // ukeyOrder through the helpers below and are empty when there is no UKey order.
        this.sealOrder?.let {
            val order = OrderInfoBean(
                recipientPhone = getAgentContactNumber(),
                orderNo = it.orderNo,
                esealYear = getEsealYear(),
                city = it.userAddress?.cityName ?: "",
                uniformCreditCode = it.creditCode,
                recipientCertificateNumber = getAgentCertificateNumber(),
                legalPersonName = it.legalMan,
                province = it.userAddress?.proName ?: "",
                recipientCertificateType = "01",
                recipient = getAgentName(),
                detailAddress = it.userAddress?.detailedAddress
                    ?: getDeliveryAddress(),
                legalPersonCertificateType = "01",
                enterpriseName = it.enterpriseName,
                legalPersonCertificateNumber = it.legalCertificateNo,
                certificateList = this.certificateList
            )
            presenter.submitOrder(order)
        }
    }

    //年限
    private fun getEsealYear(): String {
        // Takes the year of the first eseal in the UKey order; an absent order, or a null or empty
        // list, gives an empty string.
        ukeyOrder?.let {
            if (it.esealList?.isNotEmpty() == true){
                return it.esealList!![0].esealYear
            }
        }
        return ""
    }

    // 获取物流信息——地址
    private fun getDeliveryAddress(): String {
        // Returns an empty string when there is no UKey order; the three helpers below follow the
        // same pattern.
        return if (ukeyOrder != null) {
            ukeyOrder!!.orderAcceptInfo.deliveryAddress
        } else {
            ""
        }
    }

    // 获取物流信息——接收人名字
    private fun getAgentName(): String {
        return if (ukeyOrder != null) {
            ukeyOrder!!.orderAcceptInfo.agentName
        } else {
            ""
        }
    }

    // 获取物流信息——接收人证件号码
    private fun getAgentCertificateNumber(): String {
        return if (ukeyOrder != null) {
            ukeyOrder!!.orderAcceptInfo.agentCertificateNumber
        } else {
            ""
        }
    }

    // 获取物流信息——接收人电话
    private fun getAgentContactNumber(): String {
        return if (ukeyOrder != null) {
            ukeyOrder!!.orderAcceptInfo.agentContactNumber
        } else {
            ""
        }
    }

    /**
     * 选择背面
     */
    private fun pickBackSide() {
        showPickDialog(false)
    }

    /**
     * 显示提示选择弹窗
     */
    private fun showPickDialog(front: Boolean) {
        //正在上传则不执行
        if (uploading) {
            return
        }
        // Set before the popup opens, so the later activity result and upload callbacks know which
        // side they belong to.
        frontSide = front
        ModePopup(this, this.modeList).setTitle(getString(R.string.permission_hint_select_picture))
            .setListener(object : ModePopup.OnModeSelectedListener {
                override fun onModeSelected(view: android.view.View, position: Int, bean: ModeBean) {
                    // Position 0 is the album entry and position 1 the camera entry from initData;
                    // the cancel entry matches neither case.
                    when (position) {
                        0 -> requestAlbumPermission()
                        1 -> requestCameraPermission()
                    }
                }
            }).showPopupWindow()
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        // The camera also asks for storage permissions because the photo is written to a file
        // under the app path; the request emits true only when all three are granted.
        RxPermissions(this).request(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            .subscribe(Consumer<Boolean> { granted ->
                if (granted!!) {
                    // When external storage is not mounted, nothing is launched and the tap has no
                    // visible effect.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        val file = File(AppConfig.dcimDir)
                        if (!file.exists()) {
                            file.mkdir()
                        }
                        // The path is stored before the camera launches because onActivityResult
                        // reads the photo from imagePath, not from the result data;
                        // onSaveInstanceState keeps it if the activity is recreated in the
                        // meantime.
                        imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        //根据文件地址创建文件
                        val imageFile = File(imagePath)
                        val uri = android.net.Uri.fromFile(imageFile)
                        //设置拍照后图片保存到指定路径file
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        startActivityForResult(intent, this.cameraRequestCode)
                    }
                } else {
                    // When permission is denied, the dialog offers to open the app's settings page
                    // or to dismiss.
                    AlertDialog.Builder(this@IdentityCardActivity)
                        .setTitle(R.string.permission_hint_warm)
                        .setMessage(R.string.permission_hint_open_camera)
                        .setPositiveButton(R.string.commond_confirm) { dialogInterface, i -> openAppSettingsPage() }
                        .setNegativeButton(R.string.dialog_cancel, DismissDialogListenerB)
                        .create().show()
                }
            }, IgnoreErrorConsumer) //忽略异常

    }

    /**
     * 打开当前应用的设置界面
     */
    private fun openAppSettingsPage() {
        // Opens the system details page for this package, where the user can grant permissions by
        // hand.
        val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = android.net.Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * 请求相册权限
     */
    private fun requestAlbumPermission() {
        // Album picks need only storage access; the chosen image comes back as a Uri in
        // onActivityResult.
        RxPermissions(this).request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            .subscribe(Consumer<Boolean> { granted ->
                if (granted) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    startActivityForResult(intent, this.albumRequestCode)
                } else {
                    AlertDialog.Builder(this@IdentityCardActivity)
                        .setTitle(R.string.permission_hint_warm)
                        .setMessage(R.string.permission_hint_open_album)
                        .setPositiveButton(R.string.commond_confirm) { dialogInterface, i -> openAppSettingsPage() }
                        .setNegativeButton(R.string.dialog_cancel, DismissDialogListenerA)
                        .create().show()
                }
            })
    }

    private fun uploadFront() {
        // A path of zero or one character is treated as missing, so nothing is marked as uploading
        // and no upload starts.
        if (imagePath.length <= 1) {
            return
        }
        // Hides the placeholder and shows the uploading state before the network call; success or
        // failure later updates this same status view.
        rlInfo.visibility = View.GONE
        vsStatusView.setStatus(VerifyStatus.UPLOADING)
        uploadFile()
    }

    private fun uploadBack() {
        if (imagePath.length <= 1) {
            return
        }
        // Same as uploadFront, but for the back side's placeholder and status view.
        rlEmblem.visibility = View.GONE
        vsStatusView2.setStatus(VerifyStatus.UPLOADING)
        uploadFile()
    }

    //压缩图片后上传
    private fun uploadFile() {
        // Set before the asynchronous chain starts, so showPickDialog ignores taps until a
        // callback clears the flag.
        this.uploading = true
        // Luban compression runs on the IO thread; the first compressed file is then wrapped on
        // the main thread and handed to the presenter. Any error in the chain goes to
        // onUploadFailed, which clears uploading.
        Flowable.just(imagePath)
            .observeOn(Schedulers.io())
            .map(object : Function<String, File> {
                override fun apply(t: String): File {
                    return Luban.with(this@IdentityCardActivity).load(t).get()[0]
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<File> {
                override fun accept(file: File) {
                    val requestFile: RequestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    // Changes jpeg to jpg only in the multipart file name and leaves the file on
                    // disk unchanged; for example, a.jpeg is sent as a.jpg.
                    val fileName = file.name.replace("jpeg","jpg")
                    val body: MultipartBody.Part = MultipartBody.Part.createFormData("certificateFile", fileName, requestFile)
                    presenter.uploadIdentity(body)
                }
            }, Consumer<Throwable> { t -> onUploadFailed(t.message ?: "") })
    }

    /**
     * Applies the server path to whichever side frontSide names, replacing an entry with the same
     * id in place or inserting a new one.
     */
    override fun onUploadSuccess(certificateFilePath: CertificateFilePath) {
        if (frontSide) {
            vsStatusView.setStatus(VerifyStatus.SUCCESS)
            Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(FilePathUtils.toPublicUrl(certificateFilePath.certificateFilePath)).into(imgUpload)

            // Scans the whole list, so if several entries share the id, the last index wins.
            var found = -1
            for (i in 0 until certificateList.size) {
                if (certificateList[i].certificateId == frontCertificateId) {
                    found = i
                }
            }

            val title = if (UserPrefs.isCompany) {
                getString(R.string.other_idcard_front_legal)
            } else {
                getString(R.string.other_idcard_front)
            }

            // When no front entry exists, the front is inserted at index 0 so it comes first; for
            // example, [back] becomes [front, back].
            if (found != -1) {
                certificateList.removeAt(found)
                certificateList.add(
                    found,
                    CertificateListItem(
                        certificateFilePath.certificateFilePath,
                        frontCertificateId,
                        title
                    )
                )
            } else {
                certificateList.add(
                    0,
                    CertificateListItem(
                        certificateFilePath.certificateFilePath,
                        frontCertificateId,
                        title
                    )
                )
            }
        } else {
            vsStatusView2.setStatus(VerifyStatus.SUCCESS)
            Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(FilePathUtils.toPublicUrl(certificateFilePath.certificateFilePath)).into(imgUpload2)
            var found = -1
            for (i in 0 until certificateList.size) {
                if (certificateList[i].certificateId == backCertificateId) {
                    found = i
                }
            }

            val title = if (UserPrefs.isCompany) {
                getString(R.string.other_idcard_back_legal)
            } else {
                getString(R.string.other_idcard_back)
            }

            if (found != -1) {
                certificateList.removeAt(found)
                certificateList.add(
                    found,
                    CertificateListItem(
                        certificateFilePath.certificateFilePath,
                        backCertificateId,
                        title
                    )
                )
            } else {
                // When no back entry exists, the back goes right after the front: at index 1, or
                // at 0 when the list is empty. For example, [front] becomes [front, back] and []
                // becomes [back].
                certificateList.add(
                    minOf(1, certificateList.size),
                    CertificateListItem(
                        certificateFilePath.certificateFilePath,
                        backCertificateId,
                        title
                    )
                )
            }

        }

        if (vsStatusView.visibility == View.GONE){
            if (vsStatusView2.visibility == View.GONE)
                btNext.isEnabled = true
        }
        // uploaded makes Next submit the order directly; goNextStep and goUploadAgent reset it
        // when they leave this screen.
        this.uploaded = true
        this.uploading = false
    }

    /**
     * Clears uploading so another pick is allowed and shows the message on the side being
     * uploaded; the message is empty when the Throwable had none.
     */
    override fun onUploadFailed(msg: String) {
        this.uploading = false
        if (frontSide) {
            vsStatusView.setFailureStatus(msg)

        } else {
            vsStatusView2.setFailureStatus(msg)
        }
    }

    /**
     * Companies are always redirected to goUploadAgent. The result argument is not read.
     */
    override fun goNextStep(result: Boolean) {
        if (UserPrefs.isCompany){
            this.goUploadAgent()
            return
        }
        // Re-enables Next, posts a refresh event, then forwards the person's order, flags, list
        // and address to CertificateApplyActivity.
        btNext.isEnabled = true
        EventBus.getDefault().post(OrderRefreshEvent(true))
        val bundle = android.os.Bundle()

        bundle.putBoolean("key_receipt", this@IdentityCardActivity.receipt)

        bundle.putBoolean("key_receipt_code", this@IdentityCardActivity.receiptCode)

        bundle.putBoolean("key_TURNDOWN", this@IdentityCardActivity.turnDown)

        bundle.putSerializable("key_data", this@IdentityCardActivity.signOrder)

        bundle.putSerializable("key_ukeyseal", this@IdentityCardActivity.ukeyOrder)

        bundle.putSerializable(
            "key_certification",
            this.certificateList
        )

        bundle.putString("key_address", this@IdentityCardActivity.address)
        // Request code 1000 links to onActivityResult, which closes this screen with RESULT_OK
        // when the next screen returns it.
        openActivityForResult(CertificateApplyActivity::class.java, bundle, 1000)
        this.uploaded = false
    }

    /**
     * The company counterpart of goNextStep: forwards sealOrder, ukeyOrder, the flags and the list
     * to UploadAgentActivity, without the address.
     */
    private fun goUploadAgent(){
        btNext.isEnabled = true
        EventBus.getDefault().post(OrderRefreshEvent(true))
        val bundle = Bundle()

        bundle.putBoolean("key_TURNDOWN", this@IdentityCardActivity.turnDown)

        bundle.putBoolean("key_receipt", this@IdentityCardActivity.receipt)

        bundle.putBoolean("key_receipt_code", this@IdentityCardActivity.receiptCode)

        bundle.putSerializable("key_data", this@IdentityCardActivity.sealOrder)

        bundle.putSerializable("key_ukeyseal", this@IdentityCardActivity.ukeyOrder)

        bundle.putSerializable("key_certification", this.certificateList)
        openActivityForResult(UploadAgentActivity::class.java, bundle,1000)
        this.uploaded = false
    }

    override fun showError(errorMsg: String) {
        // Re-enables Next after a failed request so the user can try again.
        this.btNext.isEnabled = true
        showToast(errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The next screen finished with success, so this screen passes success back to its caller
        // and closes.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Album results need a data Uri; camera results are matched by request code alone because
        // the photo was already written to imagePath.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (data != null && data.data != null && requestCode == this.albumRequestCode) {
                val imageUri = data.data//相册
                // imagePath is what uploadFile compresses; the Uri is used only for the preview.
                imagePath = UriUtils.getPathFromUri(this, imageUri)//获取存储的路径
                if (frontSide) {
                    Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(imageUri).into(imgUpload)
                    uploadFront()
                } else {
                    Glide.with(this).load(imageUri).into(imgUpload2)
                    uploadBack()
                }
            } else if (requestCode == cameraRequestCode) {
                if (frontSide) {
                    Glide.with(this).load(imagePath).into(imgUpload)
                    uploadFront()
                } else {
                    Glide.with(this).load(imagePath).into(imgUpload2)
                    uploadBack()
                }

            }
        }
    }

    /**
     * 保存onSaveInstanceState的Bundle
     */
    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending camera path and side, so a result that arrives after recreation still
        // knows where the photo is and which side it belongs to.
        outState.putString("mImagePath", imagePath)
        outState.putBoolean("isFace", frontSide)
    }

    /**
     * 取回onSaveInstanceState的Bundle
     */
    override fun onRestoreInstanceState(savedInstanceState: android.os.Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            // Restores the values saved above before any pending camera or album result is
            // handled.
            imagePath = it.getString("mImagePath")
            this.frontSide = it.getBoolean("isFace")
        }
    }
}
