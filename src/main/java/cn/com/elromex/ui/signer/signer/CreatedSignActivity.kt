/*
 * Shows a contract's documents as vertically paged images, lets the current signer place
 * handwritten, seal and date stickers on them, and submits those placements for signing or
 * temporary saving. Loading runs in a fixed chain. The first window focus sizes the pager and
 * requests the template, and showTemplateDetail then requests the detail. showContractPosition
 * asks for one signature image per distinct field, and each showSignatureDetail reply is counted
 * in showError until all have answered and the per-document sticker lists are rebuilt. On screen,
 * sticker positions are view pixels with a top-left origin; collectSignatures turns them into
 * fractions with a bottom-left origin before sending. Signing passes through a choice of
 * fingerprint, SMS code or password, and each path ends in presenter.signField, with the presenter
 * answering through the View2 callbacks.
 */
package cn.com.elromex.ui.signer.signer

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.Document
import cn.com.elromex.base.bean.FieldBean
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.SignRecord
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.base.bean.SignatureDetailBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.bean.TemporaryBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.Sign1DialogFragment
import cn.com.elromex.ui.finger.FingerprintDialogFragment
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.seal.SealListActivity
import cn.com.elromex.ui.signer.result.SignStatusActivity
import cn.com.elromex.ui.signer.signature.SignWriteActivity
import cn.com.elromex.ui.signer.signer.contract.CreateContract
import cn.com.elromex.ui.signer.signer.presenter.SignPresenter
import cn.com.elromex.ui.signpw.SignPWActivity
import cn.com.elromex.ui.signpw.SignPWOneActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.BitmapUtils
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.DateFormatUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.FingerStore
import cn.com.elromex.utils.FingerprintHelper
import cn.com.elromex.utils.PermissionUtils
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.utils.TextBitmapUtils
import cn.com.elromex.view.ConfirmDialog
import cn.com.elromex.view.DocumentListPopup
import cn.com.elromex.view.ModeListPopup
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.SignMenuPopup
import cn.com.elromex.view.SignMessageDialog
import cn.com.elromex.view.SignPasswdDialog
import cn.com.elromex.view.viewpager.StickerGroup
import cn.com.elromex.view.viewpager.StickerItem
import cn.com.elromex.view.viewpager.StickerLayout
import cn.com.elromex.view.viewpager.VerticalPageTransformer
import cn.com.elromex.view.viewpager.VerticalPagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import org.greenrobot.eventbus.EventBus
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

/**
 * Keeps all sticker state for every document of one contract. Documents are addressed by their
 * index in detailBean.compactDocumentList, and currentPage holds that document index, not a page
 * number inside a document.
 */
class CreatedSignActivity : BaseTitleActivity(), CreateContract.View2 {
    //=============================常量=====================================
    private val pageWidth = 595
    private val pageHeight = 842
    //=============================属性声明=====================================
    var isEnterprise = true         //true 企业  false 个人
        private set
    /**
     * Starts from the launch bundle's key_data flag and is replaced by the detail's
     * isAuthentication; checkSignRestrictions consults it before any sticker can be placed.
     */
    private var authenticated = false        //实名认证
    /**
     * Filled only when a fingerprint record for this account is found, and sent with every
     * SignatureFieldBean; stays empty otherwise.
     */
    private var deviceId = ""               //设备标识
    private var accountNo = ""
    private var signerName = ""
    var identityNo = ""
        private set
    var signatoryId = ""
        private set
    /**
     * Template fields of signType 1 or 2 for all signers. userTemplateFields keeps the subset
     * whose signUser matches this signer, and hasTemplateFields is set once that subset is
     * non-empty.
     */
    private var templateFields: ArrayList<TemplateFieldBean> = ArrayList()
    private var userTemplateFields: ArrayList<TemplateFieldBean> = ArrayList()
    var hasTemplateFields = false
        private set
    /**
     * Layout the last long press happened on, captured when a menu item is chosen, so a sticker
     * added after a returning activity lands in that same layout.
     */
    var stickerLayout: StickerLayout? = null
    //=============================成员变量===================================
    var movable = true
        private set
    /**
     * Pixel position of the last long press, or of the chosen placeholder; the sticker added
     * afterwards is centered here and buildSignatureBean records it.
     */
    var stickerX = 0f
    var stickerY = 0f
    /**
     * Placeholder images decoded in onCreate and recycled in onDestroy; createPageStickers uses
     * sealBitmap for sealType 1 fields and signBitmap for the rest.
     */
    lateinit var signBitmap: Bitmap
    lateinit var sealBitmap: Bitmap
    /**
     * One-based page inside the current document, updated while the pager scrolls; new stickers
     * and placeholder lookups both use it.
     */
    var signPage = 1               //签章位置对应页码
    private var firstFocus = true
    private var actionPopup: SignMenuPopup? = null
    /**
     * Field saved when fingerprint verification starts, so retryPendingSign can submit it later
     * from outside the verification popup's closure.
     */
    private var pendingSignField: SignatureFieldBean? = null
    //====================== 注：以下为规范的属性使用方式 ============================
    @BindView(R.id.fl_contain) lateinit var flContain: FrameLayout
    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.tv_number) lateinit var tvNumber: TextView
    @BindView(R.id.tv_reject) lateinit var tvReject: TextView
    @BindView(R.id.tv_page) lateinit var tvPage: TextView
    @BindView(R.id.tv_sign) lateinit var tvSign: TextView
    @BindView(R.id.rl_name) lateinit var rlName: RelativeLayout
    @BindView(R.id.cb_show) lateinit var cbShow: CheckBox
    @BindView(R.id.view_contract) lateinit var viewContract: VerticalViewPager
    /**
     * documents mirrors compactDocumentList. fields holds every field of the contract including
     * duplicates, signFields the distinct ones with one signature request each, and stickers the
     * server-side stickers built from those replies.
     */
    private var documents: ArrayList<Document> = ArrayList()
    private var fields: ArrayList<FieldBean> = ArrayList()
    private var signFields: ArrayList<FieldBean> = ArrayList()
    private var stickers: ArrayList<StickerItem> = ArrayList()
    /**
     * Number of signature replies counted so far; when it equals signFields.size the sticker lists
     * are rebuilt and the current document redrawn.
     */
    private var loadedCount = 0
    var detailBean: DetailPosBean? = null
        private set
    private var pagerAdapter: VerticalPagerAdapter? = null
    var currentPage = -1
        private set
    var selectedSticker: StickerItem? = null
    private var unbinder: Unbinder? = null
    private var signUser = ""
    var compactId = ""
        private set
    private var keyStore: KeyStore? = null
    /**
     * Outer key is the document index, and the inner map is the adapter's group map for that
     * document. A document gets an entry only when saveCurrentStickers runs while it is shown, so
     * a document never opened has none.
     */
    private var stickerGroups: HashMap<Int, HashMap<Int, StickerGroup>> = HashMap() // 保存每个文件的签章位置
    /**
     * Stickers preloaded per document index and handed to the adapter when that document is shown;
     * rebuilt by fillPageStickers.
     */
    var pageStickers: HashMap<Int, ArrayList<StickerItem>> = HashMap()          // 每个文件的预置贴纸
        private set
    private var verifyModes: ArrayList<ModeBean> = ArrayList()
    /**
     * Countdown subscription, kept so showVerifyError can stop the timer.
     */
    private var subscription: Subscription? = null
    private var signMessageDialog: SignMessageDialog? = null
    private var signPasswdDialog: SignPasswdDialog? = null
    /**
     * Pixels per unit of signature size, set on focus as pager width divided by 210; multiplied
     * with server or record widths and heights to size images.
     */
    private var density: Float = 1f
    //============================注入的成员变量=======================================
    @Inject
    lateinit var presenter: SignPresenter

    /*<---------------------------------生命周期函数--------------------------->*/
    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_sign_file))
    }

    /**
     * Binding and injection run before initData and before any presenter call. Data loading itself
     * waits for onWindowFocusChanged, when the pager has a measured size.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_create)
        unbinder = ButterKnife.bind(this)
        Injects.createComponent(this).handle(this)
        signBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sign_sign)
        sealBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sign_sealfield)
        initData()
        tvName.maxWidth = ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(100f)
    }

    private fun initData() {
        // The bundle may be absent: compactId then becomes the text "null" through toString on a
        // null value, and authenticated stays false.
        val bundle = intent?.getBundleExtra("key_bundle")
        compactId = bundle?.getString("key_compactId").toString()
        signUser = bundle?.getString("key_username", "").toString()
        authenticated = bundle != null && bundle.getInt("key_data") == 1
        isEnterprise = UserPrefs.isCompany
        // Each !! throws when the chosen profile or one of its values is null. The catch stops at
        // the first failure, so a missing enterpriseName leaves signerName, identityNo and
        // accountNo all empty.
        try {
            signerName = if (isEnterprise) UserPrefs.userEnterprise?.enterpriseName!! else UserPrefs.userPersonal?.realName!!
            identityNo = if (isEnterprise) UserPrefs.userEnterprise?.enterpriseCertificateNo!! else UserPrefs.userPersonal?.identityCard!!
            accountNo = if (isEnterprise) UserPrefs.userEnterprise?.accountNo!! else UserPrefs.userPersonal?.accountNo!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // SMS and password modes are always offered; addFingerprintMode may insert fingerprint in
        // front of them.
        verifyModes.add(ModeBean(getString(R.string.contract_message_verify), false))
        verifyModes.add(ModeBean(getString(R.string.contract_password_verify), false))
        addFingerprintMode()
    }

    private fun addFingerprintMode() {
        // Fingerprint signing needs fingerprint hardware support plus both read and write storage
        // permissions.
        val bRead = PermissionUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val fingerHelper = FingerprintHelper()
        if (fingerHelper.isFingerprintAvailable() && bRead) {
            val fBean = FingerStore.load()
            // The stored record must belong to the logged-in account and be marked supportSign;
            // its deviceId is then sent with the sign request.
            if (fBean != null && fBean.account == UserPrefs.accountNo
                    && fBean.supportSign) {
                //用户账号已保存，且绑定了指纹
                deviceId = fBean.deviceId
                verifyModes.add(0, ModeBean(getString(R.string.contract_finger_verify), true))
            }
        }
    }

    private fun requestDetail(compactId: String) {
        presenter.loadDetail(compactId)
    }

    @OnClick(R.id.cb_show, R.id.rl_name, R.id.tv_sign, R.id.tv_reject)
    fun onClick(view: View) {
        // Both the checkbox and the name row open the document picker just below the name row.
        when (view.id) {
            R.id.cb_show, R.id.rl_name -> showDocumentPicker(rlName)
            R.id.tv_sign -> {
                confirmAndSign()
            }
            R.id.tv_reject -> {
                // Reject saves whatever the signer has placed. Stickers of sealType 99 and 05 are
                // dropped; with nothing left the screen only posts FinishEvent and closes,
                // otherwise submitTemporary answers in showTemporaryFieldResult.
                val sings: ArrayList<SignatureBean> = collectSignatures()
                val list = ArrayList(
                    filterSealType99(sings)
                        .filter { it.sealType != "05" }
                )
                if (list.isEmpty()) {
                    EventBus.getDefault().post(FinishEvent("发起签约"))
                    finish()
                } else presenter.submitTemporary(TemporaryBean(this.compactId, list))
            }
        }
    }

    /**
     * Returns a new list, so the caller's list is left untouched; an empty input gives an empty
     * result.
     */
    private fun filterSealType99(list: ArrayList<SignatureBean>): ArrayList<SignatureBean> {
        //筛选掉 sealType=="99" 的签章
        val filteredList = list.filter { it.sealType != "99" }
        return ArrayList(filteredList)
    }
    /*<---------------------------------接口回调--------------------------->*/

    override fun showContractPosition(result: DetailPosBean) {
        if (result.compactDocumentList == null || result.compactDocumentList.isEmpty()) {
            showToast(getString(R.string.other_sign_null))
            return
        }
        detailBean = result
        tvName.text = detailBean!!.compactDocumentList[0].compactDocumentName
        authenticated = detailBean!!.isAuthentication == 1
        // Defaults to the first signatory; the loop below replaces it, together with signUser, by
        // the signatory whose identityNum matches the current user.
        signatoryId = detailBean!!.compactSignatoryList[0].compactSignatoryId
        tvNumber.text = "(${detailBean!!.compactDocumentList.size}份)"
        documents.addAll(detailBean!!.compactDocumentList)
        loadFieldSeals(detailBean!!.compactFieldList)
        result.compactSignatoryList?.forEach { vo ->
            if (UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId == vo.identityNum) {
                signUser = vo.signUser
                signatoryId = vo.compactSignatoryId
            }
        }
        // Must run after the signatory loop, because it matches on the signUser found there.
        templateFields.forEach { bean ->
            if (bean.signUser == signUser) {
                userTemplateFields.add(bean)
            }
        }
        // Builds placeholders right away so the first document shows them; they are rebuilt again
        // once all signature images have arrived.
        if (userTemplateFields.size > 0) {
            hasTemplateFields = true
            fillPageStickers()
        }
        // Shows the first document before signature images load; showError redraws currentPage
        // once every reply is counted.
        showPage(0)
        showSign1Tip()
    }

    /**
     * Requests one image per distinct field and skips requests once the activity is destroyed.
     * Each reply is expected to reach showError, which counts it against signFields.size.
     */
    private fun loadFieldSeals(list: List<FieldBean>) {
        fields.addAll(list)  //载入该合同中所有签章的信息
        signFields = distinctFields(list) as ArrayList<FieldBean>
        for (field in signFields) {
            if (!isDestroyed) presenter.loadSignature(field.sealId)
        }
    }

    /**
     * Keeps first occurrences in input order, comparing through FieldBean equality in contains;
     * for [a, b, a] it returns [a, b].
     */
    fun distinctFields(arrayList: List<FieldBean>): List<FieldBean> {
        val filteredList = ArrayList<FieldBean>()
        for (i in arrayList.indices) {       //剔除重复的签章
            val item = arrayList[i]
            if (!filteredList.contains(item)) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    /**
     * Types 01 and 04, an empty picture and an undecodable picture add no sticker but still reach
     * showError, so the reply counter advances either way.
     */
    override fun showSignatureDetail(result: SignatureDetailBean) {
        //图片数据
        if (!result.pictureData64.isNullOrEmpty()) {
            if (result.signatureType == "01" || result.signatureType == "04") {
                showError("")
                return
            }
            // Sizes are server units times density: with density 5, a width of 40 gives 200
            // pixels. parseInt throws on non-numeric text.
            val width = (density * Integer.parseInt(result.signatureWidth)).toInt()
            val height = (density * Integer.parseInt(result.signatureHeight)).toInt()
            val bitmap = Base64ImageUtils.base64ToBitmap(result.pictureData64)
            if (bitmap == null) {
                showError("")
                return
            }
            //缩放到指定需要显示的大小
            val scaledBitmap = BitmapUtils.scaleBitmap(bitmap, width, height)
            // One image may serve several fields with the same sealId, so every matching field
            // gets its own sticker sharing the scaled bitmap.
            for (field in fields) {
                if (result.pictureCode == field.sealId) {
                    //记得显示的时候，要的坐标目标是以左上角为顶点，但传输需要以左下角为顶点
                    val displayCoordinateX = viewContract.width * field.signatureCoordinateX
                    val displayCoordinateY = viewContract.height * (1 - field.signatureCoordinateY)
                    val signatureBean = SignatureBean(
                        compactId,
                        field.signName,
                        identityNo,
                        "",
                        field.compactFileCode,
                        field.sealId,
                        field.sealType,
                        field.signatoryId,
                        field.signatureMethod,
                        "",
                        field.signatureStartPage,
                        field.signatureEndPage,
                        0,
                        displayCoordinateX.toDouble(),
                        displayCoordinateY.toDouble(),
                        ""
                    )
                    //添加签名
                    val stickerItem =
                        StickerItem(this, scaledBitmap, signatureBean)
                    stickerItem.translateCentered(signatureBean.signatureCoordinateX.toFloat(), signatureBean.signatureCoordinateY.toFloat())
                    stickers.add(stickerItem)
                }
            }
        }
        showError("")
    }

    /**
     * Doubles as the reply counter for signature loading: showSignatureDetail always ends here and
     * the message is not used. Only the call that makes loadedCount equal signFields.size rebuilds
     * the lists and redraws.
     */
    override fun showError(errorMsg: String) {
        loadedCount++
        if (loadedCount == signFields.size) {
            fillPageStickers()
            showPage(currentPage)
        }
    }

    /**
     * Replaces every document's list in pageStickers with freshly built items, one entry per
     * document index.
     */
    fun fillPageStickers() {
        for (i in 0 until detailBean!!.compactDocumentList.size) {
            pageStickers[i] = createPageStickers(i)
        }
    }

    /**
     * Combines server stickers whose compactFileCode equals the document id with new placeholders
     * built from this signer's template fields. The else branch always produces an empty list,
     * because templateFieldsFor returns nothing without user template fields.
     */
    fun createPageStickers(documentIndex: Int): ArrayList<StickerItem> {
        val pageStickerList = ArrayList<StickerItem>()
        stickers.forEach { item ->
            if (item.signature.compactFileCode == documents[documentIndex].compactDocumentId) {
                pageStickerList.add(item)
            }
        }
        val fields: List<FieldBean> = if (userTemplateFields.size > 0) {
            templateFieldsFor(documents[documentIndex].compactDocumentCode)
        } else {
            templateFieldsFor(documents[documentIndex].compactDocumentId)
        }
        // Field Y was stored as 1 - templateY / pageHeight, so this gives templateY / pageHeight
        // of the pager height: template (297.5, 421) on a 1000 x 1400 pager lands at (500, 700).
        for (field in fields) {
            val displayCoordinateX = viewContract.width * field.signatureCoordinateX
            val displayCoordinateY = viewContract.height * (1 - field.signatureCoordinateY)
            val signatureBean = SignatureBean(
                compactId,
                signerName,
                identityNo,
                field.compactFileCode,
                "",
                field.sealId,
                field.sealType,
                "",
                "",
                "",
                field.signatureStartPage,
                field.signatureEndPage,
                0,
                displayCoordinateX.toDouble(),
                displayCoordinateY.toDouble(),
                ""
            )
            val stickerItem: StickerItem
            // Seal placeholders (sealType 1) are shifted by 10% of width and height, the others by
            // 10% and 5%, and then centered there; in the example above a seal centers at (600,
            // 840).
            if (field.sealType.toInt() == 1) {
                stickerItem = StickerItem(this, sealBitmap, signatureBean, false, true, false)
                stickerItem.translateCentered(
                    displayCoordinateX + viewContract.width * 0.1f,
                    displayCoordinateY + viewContract.height * 0.1f
                )
            } else {
                stickerItem = StickerItem(this, signBitmap, signatureBean, false, true, false)
                stickerItem.translateCentered(
                    displayCoordinateX + viewContract.width * 0.1f,
                    displayCoordinateY + viewContract.height * 0.05f
                )
            }
            pageStickerList.add(stickerItem)
        }
        return pageStickerList
    }

    /**
     * Keeps user template fields whose fileCode equals the given code and turns each into a
     * FieldBean with seal type 01 for signType 1 and 02 otherwise. X becomes a fraction of
     * pageWidth and Y becomes 1 minus its fraction of pageHeight. Start and end page both take
     * signatureStartPage, so each placeholder covers a single page.
     */
    fun templateFieldsFor(compactCode: String): ArrayList<FieldBean> {
        val fields = ArrayList<FieldBean>()
        if (userTemplateFields.size > 0) {
            for (field in userTemplateFields) {
                if (field.fileCode == compactCode) {
                    fields.add(
                        FieldBean(
                            "",
                            "",
                            field.fileCode,
                            "",
                            if (field.signType.toInt() == 1) "01" else
                                "02",
                            "",
                            field.signatureStartPage,
                            field.signatureStartPage,
                            field.signatureCoordinateX.toFloat() / pageWidth,
                            1 - field.signatureCoordinateY.toFloat() / pageHeight
                        )
                    )
                }
            }
        }
        return fields
    }

    /**
     * Collects the stickers on one one-based page of a document. Once the document has live
     * groups, only their stickers with an empty compactFileCode count; before that, the preloaded
     * pageStickers list is filtered by start page instead.
     */
    fun getStickersOnPage(documentIndex: Int, page: Int): ArrayList<StickerItem> {
        val stickerList = ArrayList<StickerItem>()
        val pageStickerGroups = stickerGroups[documentIndex]
        if (pageStickerGroups?.isNotEmpty() == true) {
            for (entry in pageStickerGroups.entries) {
                val stickerLayout = entry.value.stickerLayout
                val stickers = stickerLayout.getStickers()
                for (item in stickers) {
                    val compactFileCode = item.signature.compactFileCode

                    if (compactFileCode.isNullOrEmpty() && item.signature.signatureStartPage == page) {
                        stickerList.add(item)
                    }
                }
            }
        } else {
            val pageStickers = pageStickers[documentIndex]
            pageStickers?.forEach { item ->
                if (item.signature.signatureStartPage == page) {
                    stickerList.add(item)
                }
            }
        }
        return stickerList
    }

    /*<---------------------------------用户操作--------------------------->*/
    private fun confirmAndSign() {
        // Two checks run before any verification. There must be at least one collected signature
        // whose sealType is not 05, and every document must hold such a sticker. The second check
        // reads stickerGroups, so in a three-document contract where only two documents were
        // opened it fails with size 2, and confirming opens the picker.
        val detail = detailBean ?: return
        val signatures = collectSignatures()
        // Signatures are collected once here, so stickers changed while the verification dialogs
        // are open are not part of this request.
        val fieldBean = SignatureFieldBean(
            accountNo, compactId, UserPrefs.userId, "0",
            "1", "", "", UserPrefs.userId, "", "",
            deviceId, signatures, "0"
        )

        //防止用户没有签署，直接点“签署”按钮
        val hasSeal = signatures.any { it.sealType != "05" }
        if (!hasSeal) {
            showConfirmDialog(getString(R.string.other_sign_click), false)
            return
        }
        //检查是否所有文件都有签章
        val hasAllSeals = stickerGroups.size >= detail.compactDocumentList.size &&
                stickerGroups.values.all { innerMap ->
                    innerMap.values.any { groupV ->
                        groupV.stickerLayout.stickers.any { sticker ->
                            sticker.signature.sealType != "05" &&
                                    !sticker.signature.compactFileCode.isNullOrEmpty()
                        }
                    }
                }
        if (!hasAllSeals) {
            showConfirmDialog(getString(R.string.other_sign_more_unsign), true)
            return
        }
        showVerifyModeDialog(fieldBean)
    }

    /**
     * When pickOnConfirm is true, confirming also opens the document list so the signer can move
     * to a document still lacking a sticker.
     */
    private fun showConfirmDialog(message: String, pickOnConfirm: Boolean) {
        ConfirmDialog(this)
            .titleVisibility(View.GONE)
            .message(message)
            .cancelable(true)
            .onConfirmClick(object : ConfirmDialog.ConfirmListener {
                override fun onClick(dialog: ConfirmDialog) {
                    if (pickOnConfirm) showDocumentPicker(rlName)
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * Dispatches on the visible label, so each mode's text must equal the string resources
     * compared here; anything that is neither fingerprint nor SMS goes to the password dialog.
     */
    private fun showVerifyModeDialog(fieldBean: SignatureFieldBean) {
        val modePopup = ModeListPopup(this, verifyModes)
            .setTitle(getString(R.string.sign_verify_mode))
            .setListener(object : ModeListPopup.OnModeSelectListener {
                override fun onItemSelected(view: View, position: Int, bean: ModeBean) {
                    when (bean.text) {
                        getString(R.string.contract_finger_verify) -> startFingerprintVerify(fieldBean)
                        getString(R.string.contract_message_verify) -> showSignMessageDialog(fieldBean)
                        else -> showPasswordDialog(fieldBean)
                    }
                }
            })
        modePopup.showPopupWindow()
    }

    private fun startFingerprintVerify(fieldBean: SignatureFieldBean) {
        pendingSignField = fieldBean
        showFingerprintDialog()
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialog() {
        val name = "default_key"
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            val keyGenerator: KeyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    name,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator.generateKey()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val key = keyStore?.getKey(name, null) as SecretKey
            val cipher: Cipher
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/" +
                        KeyProperties.BLOCK_MODE_CBC + "/" +
                        KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val fingerprintDialogFragment = FingerprintDialogFragment()
            fingerprintDialogFragment.setCipher(cipher)
            fingerprintDialogFragment.setHintText(getString(R.string.my_set_check_fingerprint_hint))
            fingerprintDialogFragment.showDialog(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The phone number is the account number. Confirming writes it and the entered code into the
     * field bean and submits with an empty password. Resending asks the presenter for a code with
     * type 21 and restarts the 120-tick countdown.
     */
    private fun showSignMessageDialog(fieldBean: SignatureFieldBean) {
        val phone = UserPrefs.accountNo
        signMessageDialog = SignMessageDialog(this, phone)
            .bindConfirm(object : SignMessageDialog.ConfirmListener {
                override fun onConfirm(dialog: SignMessageDialog, code: String) {
                    fieldBean.phone = phone
                    fieldBean.signSms = code
                    submitSign("", fieldBean)
                }
            })
            .bindCancel(SignMessageDialogDismisser())
            .bindResend(object : SignMessageDialog.ResendListener {
                override fun onResend() {
                    presenter.verifySignature(VerifyBean(phone, "21"))
                    startCountdown()
                }
            })
            .withCancelable(false)
        signMessageDialog?.show()
    }

    private fun startCountdown() {
        // Bound to the activity's DESTROY event, so ticks stop with the screen. Each tick's value
        // is shown as text and completion brings the resend option back; requesting Long.MAX_VALUE
        // accepts every tick.
        CountdownUtils.countdown(120).compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
            .subscribe(object : Subscriber<Any?> {
                override fun onNext(o: Any?) {
                    signMessageDialog?.showCountdown(o.toString())
                }

                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }

                override fun onComplete() {
                    signMessageDialog?.showResend()
                }

                override fun onSubscribe(s: Subscription?) {
                    subscription = s
                    s?.request(Long.MAX_VALUE)
                }
            })
    }

    private fun showPasswordDialog(fieldBean: SignatureFieldBean) {
        // Without a sign password set, it offers action 103, whose confirm button leads to
        // password setup; the !! throws if the chosen profile is missing.
        val isSigning = if (isEnterprise) UserPrefs.userEnterprise?.isSignPassword!! else
            UserPrefs.userPersonal?.isSignPassword!!
        if (!isSigning) {
            showActionDialog(getString(R.string.other_sign_unset_pswd), 103)
            return
        }
        signPasswdDialog = SignPasswdDialog(this)
            .bindConfirm(object : SignPasswdDialog.ConfirmListener {
                override fun onConfirm(dialog: SignPasswdDialog, passWord: String) {
                    submitSign(passWord, fieldBean)
                }
            })
            .bindCancel(SignPasswdDialogDismisser())
            .withCancelable(false)
        signPasswdDialog?.show()
    }

    /**
     * Disables both buttons and shows the signing label until showStatus or
     * showTemporaryFieldResult enables them again, so a second tap cannot resubmit meanwhile.
     */
    private fun submitSign(password: String, fieldBean: SignatureFieldBean) {
        fieldBean.signPassword = password
        presenter.signField(fieldBean)
        tvSign.text = getString(R.string.contract_menu_signing)
        tvSign.isEnabled = false
        tvReject.isEnabled = false
    }

    private fun collectSignatures(): ArrayList<SignatureBean> {
        // Runs saveCurrentStickers first so the shown document's layout is included. Each
        // signature is cloned before conversion, so on-screen stickers keep pixel coordinates, and
        // stickers with an empty compactFileCode are skipped. On a 1000 x 1400 pager a sticker at
        // (250, 350) is sent as X 0.25, Y 0.75.
        saveCurrentStickers()
        val sets = ArrayList<SignatureBean>()
        for (stickerMap in stickerGroups.values) {
            //遍历每个文件的贴纸
            for ((_, value) in stickerMap.entries) {
                val sticker = value.stickerLayout.stickers
                for (item in sticker) {
                    val bean = item.signature.clone()
                    if (!bean.compactFileCode.isNullOrEmpty()) {
                        bean.signatureCoordinateX /= viewContract.width.toDouble()
                        bean.signatureCoordinateY = 1.0 - bean.signatureCoordinateY / viewContract.height.toDouble()
                        sets.add(bean)
                    }
                }
            }
        }
        return sets
    }

    private fun showDocumentPicker(view: View) {
        // Does nothing before documents load. The popup opens at the left edge just below the
        // given view. Choosing the shown document again changes nothing; choosing another saves
        // the current stickers before switching.
        if (documents.size <= 0) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val y = location[1] + view.measuredHeight
        val documentListPopup = DocumentListPopup(this, documents) { v, position, document ->
            if (currentPage != position) {
                tvName.text = document.compactDocumentName
                saveCurrentStickers()
                showPage(position)
            }
        }
        documentListPopup.showPopupWindow(0, y)
    }

    private fun saveCurrentStickers() {
        // Stores the adapter's groups under the shown document's index, overwriting any earlier
        // entry. It must run before pagerAdapter is replaced, or the shown document's stickers
        // would be missing from collectSignatures.
        if (pagerAdapter != null) {
            stickerGroups[currentPage] = pagerAdapter!!.stickerGroups
        }
    }

    private fun showPage(pageIndex: Int) {
        // Rebuilds the pager for one document: a fresh adapter gets the document's image list, its
        // saved group map, the type-02 flag and its preloaded stickers. The page label resets to
        // page 1, and currentPage changes only after the adapter is installed.
        if (detailBean == null) {
            return
        }

        tvPage.text = "1 / ${detailBean!!.compactDocumentList[pageIndex].compactDocumentPage}"
        val imagePathList = detailBean!!.compactDocumentList[pageIndex].getImageUrlList()
        val isPdf = detailBean!!.compactDocumentList[pageIndex].compactDocumentType == "02"
        viewContract.setPageTransformer(true, VerticalPageTransformer())
        pagerAdapter = VerticalPagerAdapter(this, imagePathList, getOrCreatePageMap(pageIndex), isPdf,
            pageStickers[pageIndex], object : VerticalPagerAdapter.LongClickListener {
                override fun onLongClick(stickerView: View, x: Float, y: Float) {
                    // checkSignRestrictions returns true when signing is blocked.
                    if (checkSignRestrictions()) return
                    var placeholder: StickerItem? = null
                    if (hasTemplateFields) {
                        val stickers = pageStickers[currentPage]
                        // pageStickers[currentPage] is expected to exist here, because
                        // fillPageStickers ran when hasTemplateFields was set.
                        if (stickers!!.size > 0 && getStickersOnPage(pageIndex, signPage).size > 0) {
                            placeholder = getStickersOnPage(pageIndex, signPage).firstOrNull { it.mIsNeedSign }
                        }
                    }
                    selectedSticker = placeholder
                    var x = x
                    var y = y
                    if (selectedSticker != null) {
                        x = selectedSticker!!.signature.signatureCoordinateX.toFloat()
                        y = selectedSticker!!.signature.signatureCoordinateY.toFloat()
                    }
                    // Menu type is 3 for a 01 placeholder and 2 for a 02 placeholder; without a
                    // placeholder it is 0 for enterprises and 1 for individuals.
                    val type = when {
                        placeholder?.signature?.sealType == "01" -> 3
                        placeholder?.signature?.sealType == "02" -> 2
                        isEnterprise -> 0
                        else -> 1
                    }
                    actionPopup = SignMenuPopup(this@CreatedSignActivity, type,
                        object : SignMenuPopup.OnSignMenuClickListener {
                            // Entries 0 to 2 open an activity with request 1001, whose result
                            // onActivityResult places at stickerX, stickerY on stickerLayout;
                            // entry 3 adds a date sticker at once.
                            override fun onMenuItemClick(view: View, position: Int) {
                                this@CreatedSignActivity.stickerX = x //当前的页面绝对坐标给全局变量
                                this@CreatedSignActivity.stickerY = y
                                stickerLayout = stickerView as StickerLayout
                                when (position) {
                                    0 -> {
                                        val data = Bundle()
                                        data.putBoolean("CONP_SIGN", true)
                                        openActivityForResult(SignWriteActivity::class.java, data, 1001)
                                    }
                                    1 -> {
                                        val data = Bundle()
                                        data.putBoolean("key_is_sign", true)
                                        openActivityForResult(SealListActivity::class.java, data, 1001)
                                    }
                                    2 -> {
                                        val data = Bundle()
                                        data.putBoolean("key_is_sign", false)
                                        openActivityForResult(SealListActivity::class.java, data, 1001)
                                    }
                                    3 -> addSignatureSticker()
                                }
                            }
                        })
                    // The menu appears 15dp right of and 150dp below the chosen point.
                    actionPopup!!.showPopupWindow(x.toInt() + SizeUtils.dp2px(15f),
                        y.toInt() + SizeUtils.dp2px(150f))
                }
            })
        viewContract.setAdapter(pagerAdapter)
        currentPage = pageIndex
        // onPageScrolled fires continuously while dragging, keeping the label and the one-based
        // signPage in step; any scroll state change closes an open sign menu.
        viewContract.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tvPage.text = "${position + 1} / ${detailBean!!.compactDocumentList[pageIndex].compactDocumentPage}"
                signPage = position + 1
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
                if (actionPopup != null && actionPopup!!.isShowing()) {
                    actionPopup?.dismiss()
                    actionPopup = null
                }
            }
        })
    }

    private fun addSignatureSticker() {
        // The box is 160 by 60 template units scaled to the pager: on 1000 x 1400 that is
        // 1000*160/595 = 268 by 1400*60/842 = 99 pixels after integer division. The bean is built
        // from the unscaled bitmap before that bitmap is recycled, so the order of these steps
        // matters.
        val width = viewContract.width * 160 / 595
        val height = viewContract.height * 60 / 842
        val text: String = DateFormatUtils.formatNowChinese()
        val bitmap = TextBitmapUtils.createTextBitmap(text)
        val sticker = buildSignatureBean(bitmap)
        val scaledBitmap = BitmapUtils.scaleBitmap(bitmap, width, height)
        bitmap.recycle()
        val stickerItem = StickerItem(this, scaledBitmap, sticker, movable)
        stickerItem.translateCentered(stickerX, stickerY)
        stickerLayout?.addSticker(stickerItem)
        // Marks the placeholder as filled, so the next long press on this page moves on to the
        // next placeholder still needing a signature.
        selectedSticker?.mIsNeedSign = false
    }

    private fun checkSignRestrictions(): Boolean {
        // Returns true after showing a dialog when the shown document is of type 02, or when the
        // user is not authenticated and the profile flag is 0; a missing profile does not block.
        if (detailBean!!.compactDocumentList[currentPage].compactDocumentType == "02") {
            showActionDialog(getString(R.string.other_sign_not_support), 0)
            return true
        }
        if (!authenticated) {
            if (isEnterprise) {
                val enterprise = UserPrefs.userEnterprise
                if (enterprise != null && enterprise.realNameAuthenticationFlag == 0) {
                    showActionDialog(getString(R.string.other_sign_unreal_name), 104)
                    return true
                }
            } else {
                val personal = UserPrefs.userPersonal
                if (personal != null && personal.realNameAuthenticationFlag == 0) {
                    showActionDialog(getString(R.string.other_sign_unreal_name), 104)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Code 103 opens SignPWOneActivity when a sign password is already set and SignPWActivity
     * otherwise, and code 104 opens AuthenticationActivity. Any other code only closes the dialog.
     */
    private fun showActionDialog(message: String, code: Int) {
        NormalDialog(this)
            .titleVisibility(View.GONE)
            .message(message)
            .onConfirmClick(object : NormalDialog.ConfirmListener {
                override fun onClick(dialog: NormalDialog) {
                    if (code == 103) {
                        val isSetSignPassword = if (UserPrefs.isCompany) UserPrefs.userEnterprise?.isSignPassword else
                            UserPrefs.userPersonal?.isSignPassword
                        if (isSetSignPassword!!) {
                            openActivity(SignPWOneActivity::class.java)
                        } else {
                            openActivity(SignPWActivity::class.java)
                        }
                    } else if (code == 104) {
                        openActivity(AuthenticationActivity::class.java)
                    }
                    dialog.dismiss()
                }
            }).onCancelClick(NormalDialogDismisser())
            .cancelable(false)
            .show()
    }

    private fun buildSignatureBean(bitmap: Bitmap): SignatureBean {
        // Describes a date sticker: sealType 05, a single page at signPage, and stickerX, stickerY
        // in pixels, which collectSignatures later turns into fractions. The image travels as
        // Base64 in the last argument.
        val fileCode = detailBean!!.compactDocumentList[currentPage].compactDocumentCode
        val fileId = detailBean!!.compactDocumentList[currentPage].compactDocumentId
        return SignatureBean(
            compactId,
            "",
            identityNo,
            fileCode,
            fileId,
            "",
            "05",
            signatoryId,
            "01",
            "",
            signPage,
            signPage,
            0,
            stickerX.toDouble(),
            stickerY.toDouble(),
            "",
            Base64ImageUtils.bitmapToBase64(bitmap).toString()
        )
    }

    private fun getOrCreatePageMap(pageIndex: Int): HashMap<Int, StickerGroup> {
        // getOrElse does not insert, so a new map reaches stickerGroups only through
        // saveCurrentStickers.
        return stickerGroups.getOrElse(pageIndex) { HashMap() }
    }

    /*<---------------------------------显示结果--------------------------->*/
    override fun showSignResult(result: SignResultBean) {
        // A successful sign returns to the home screen and closes this one; the result content is
        // not read.
        openActivity(HomeActivity::class.java)
        finish()
    }

    override fun showVerifyResult(verified: Boolean) {
        // Clears any error in the SMS dialog and tells the user the code was sent.
        signMessageDialog?.showError("")
        showToast(getString(R.string.register_code_sent))
    }

    override fun showVerifyError(errorMsg: String) {
        signMessageDialog?.showError(errorMsg)
        // Cancelling the subscription stops the countdown, so resend is available again at once.
        subscription?.cancel()
        signMessageDialog?.showResend()
    }

    override fun showTemporaryFieldResult(result: SignResultBean) {
        // Reply to the reject path's temporary save. It resets the buttons, closes the dialogs,
        // posts FinishEvent and opens the status screen with the save time and contract id.
        if (isDestroyed) return
        tvSign.text = getString(R.string.contract_back_sgin)
        tvSign.isEnabled = true
        tvReject.isEnabled = true
        signPasswdDialog?.dismiss()
        signMessageDialog?.dismiss()
        EventBus.getDefault().post(FinishEvent("发起签约"))
        val bundle = Bundle().apply {
            putBoolean("key_result", true)
            putString("key_time", result.signTime)
            putString("key_compact_id", result.compactId)
        }
        openActivity(SignStatusActivity::class.java, bundle)
        finish()
    }

    override fun showStatus(code: Int, reason: String) {
        // Failure reply from signing. The SMS dialog is targeted when it is showing, otherwise the
        // password dialog. Codes 2007, 2031 and 20330 show an inline message and keep the dialog
        // open for a retry; every other code closes it and opens the status screen with the
        // reason.
        tvSign.text = getString(R.string.contract_back_sgin)
        tvSign.isEnabled = true
        tvReject.isEnabled = true
        if (signMessageDialog != null && signMessageDialog?.isShowing() == true) {
            when (code) {
                2007 -> signMessageDialog?.showError(getString(R.string.sign_code_lose_efficacy))
                2031 -> signMessageDialog?.showError(getString(R.string.sign_passwordw_error))
                20330 -> signMessageDialog?.showError(getString(R.string.sign_phone_code_error))
                else -> {
                    signMessageDialog?.dismiss()
                    signMessageDialog?.dismiss()
                    val bundle = Bundle().apply {
                        putBoolean("key_result", false)
                        putString("key_reason", reason)
                    }
                    openActivity(SignStatusActivity::class.java, bundle)
                }
            }
        } else {
            when (code) {
                2007 -> signPasswdDialog?.showError(getString(R.string.sign_code_lose_efficacy))
                2031 -> signPasswdDialog?.showError(getString(R.string.sign_passwordw_error))
                20330 -> signPasswdDialog?.showError(getString(R.string.sign_code_error))
                else -> {
                    signPasswdDialog?.dismiss()
                    signPasswdDialog?.dismiss()
                    val bundle = Bundle().apply {
                        putBoolean("key_result", false)
                        putString("key_reason", reason)
                    }
                    openActivity(SignStatusActivity::class.java, bundle)
                }
            }
        }
    }

    /*<---------------------------------系统方法--------------------------->*/
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain, so the sizing repeats, but loading starts only on the first.
        // Example: width 1050 gives density 5 and a target height of 1500; with 1700 available the
        // container gets 100 pixels of top padding, and with 1400 available the height stays 1400.
        if (hasFocus) {
            density = viewContract.width * 1.0f / 210

            val containerParams = viewContract.layoutParams
            var containerHeight = (viewContract.width / 0.7f).toInt()
            if (viewContract.height > containerHeight) {
                val marginSize = (viewContract.height - containerHeight) / 2
                flContain.setPadding(0, marginSize, 0, 0)
            } else {
                containerHeight = viewContract.height
            }
            containerParams.height = containerHeight
            viewContract.layoutParams = containerParams
            if (firstFocus) {
                firstFocus = false
                // Loading waits until here because sticker positions are computed from the pager's
                // measured size.
                presenter.loadTemplate(compactId) // 请求完后再请求 requestDetail
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the write and seal activities started with 1001. The data must carry
        // KEY_SIGNRECORD, since the non-null cast fails otherwise. Sizes follow density, so a
        // record of 40 by 20 at density 5 becomes 200 by 100 pixels. Glide fetches the image,
        // SignatureBitmapTarget places it, and the listener only reports load failures.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val signUrl = data?.getStringExtra("PATH_OR_URL")
            val record = data?.getSerializableExtra("KEY_SIGNRECORD") as SignRecord
            val signWidth: Int = (density * record.signatureWidth).toInt()
            val signHeight: Int = (density * record.signatureHeight).toInt()
            val imagePath = FilePathUtils.toPublicUrl(signUrl.toString())
            Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        showToast("系统繁忙，请稍后再试！")
                        return false
                    }
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?, target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(SignatureBitmapTarget(this, record, signUrl.toString(), signWidth, signHeight, signWidth, signHeight))
        }
    }

    fun showSign1Tip() {
        // The first-sign flag is cleared whether or not the tip was shown, so the tip appears at
        // most once per stored preference.
        if (UserPrefs.firstSign) { // 显示合同上的操作提示
            val dialog: Sign1DialogFragment = Sign1DialogFragment()
            dialog.showDialog(supportFragmentManager)
        }
        UserPrefs.firstSign = false
    }

    override fun onDestroy() {
        // Placeholder bitmaps are recycled before super.onDestroy, and views are unbound after it.
        signMessageDialog?.dismiss()
        signPasswdDialog?.dismiss()
        signBitmap.recycle()
        sealBitmap.recycle()
        super.onDestroy()
        unbinder?.unbind()
    }

    fun retryPendingSign() {
        // Resubmits the field saved by startFingerprintVerify with an empty password; it does
        // nothing if fingerprint verification was never started.
        if (pendingSignField != null) {
            submitSign("", pendingSignField!!)
        }
    }

    override fun showTemplateDetail(result: TemplateDetailBean) {
        // Only template fields of signType 1 or 2 are kept. The detail request is chained here so
        // the templates are known before showContractPosition matches them to the signer.
        result.signSysTemplateFieldReqVOList.forEach {
            if (it.signType.toInt() == 1 || it.signType.toInt() == 2) {
                templateFields.add(it)
            }
        }
        requestDetail(compactId)
    }

}
