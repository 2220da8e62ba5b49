/*
 * Shows a contract's documents as vertically paged images, lets the signer place signature, seal
 * and date stickers by long press, and submits them after a verification step. onCreate reads the
 * contract record and profile values; the first focus gain sizes the pager and starts loading,
 * optionally fetching template fields through showTemplateDetail before showDetailPos builds
 * default field stickers and opens document 0. Stickers placed on a document live in the current
 * adapter's sticker groups and are copied into mMap whenever another document is chosen or signing
 * starts. checkAndSign validates mMap, buildSignPack turns pixel positions into fractions of the
 * pager, and the chosen verification path calls presenter.signContract, whose answer comes back
 * through showSignResult or showError.
 */
package cn.com.elromex.ui.contract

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
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.bean.SignPack
import cn.com.elromex.base.bean.SignRecord
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.bean.VerifyBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.presenter.ContractSignPresenter
import cn.com.elromex.ui.contract.view.SignContract
import cn.com.elromex.ui.finger.FingerprintDialogFragment
import cn.com.elromex.ui.seal.SealListActivity
import cn.com.elromex.ui.signer.reject.RejectSignActivity
import cn.com.elromex.ui.signer.result.SignStatusActivity
import cn.com.elromex.ui.signer.revoke.RevokeActivity
import cn.com.elromex.ui.signer.signature.SignWriteActivity
import cn.com.elromex.ui.signer.transfer.TransferSignActivity
import cn.com.elromex.ui.signpw.SignPWActivity
import cn.com.elromex.ui.signpw.SignPWOneActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.BitmapUtils
import cn.com.elromex.utils.CountdownUtils
import cn.com.elromex.utils.DateFormatUtils
import cn.com.elromex.utils.DetailPosCallback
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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.trello.rxlifecycle2.android.ActivityEvent
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * 合同详情页：多文档 + 签章操作
 */
class ContractMoreActivity : BaseTitleActivity(), SignContract.View2 {

    // 轮播vp
    @BindView(R.id.view_contract)
    lateinit var viewContract: VerticalViewPager
    // 页码&文档名
    @BindView(R.id.tv_page)
    lateinit var tvPage: TextView
    /**
     * Document name of the open document; onCreate caps its width at the screen width minus 100dp,
     * and showDocumentMenu updates it when another document is picked.
     */
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    /**
     * Tapping this row, like cbShow, opens the document list popup anchored just below it.
     */
    @BindView(R.id.rl_name)
    lateinit var rlName: RelativeLayout
    /**
     * Shows the document count in parentheses, for example "(3)" for three documents, set once in
     * showDetailPos.
     */
    @BindView(R.id.tv_number)
    lateinit var tvNumber: TextView
    // 去签署
    @BindView(R.id.tv_sign)
    lateinit var tvSign: TextView
    // 拒签和撤销
    @BindView(R.id.tv_reject)
    lateinit var tvReject: TextView
    /**
     * Hidden in updateActionButtons whenever the current user id differs from the record's userId.
     */
    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView
    // 转交
    @BindView(R.id.tv_transfer)
    lateinit var tvTransfer: TextView
    /**
     * Only acts as a second trigger for the document list; its checked state is not read anywhere
     * here.
     */
    @BindView(R.id.cb_show)
    lateinit var cbShow: CheckBox
    /**
     * Receives contentPadding as top padding in onWindowFocusChanged so the shortened pager is
     * pushed down to the middle of the free space.
     */
    @BindView(R.id.fl_contain)
    lateinit var flContain: FrameLayout

    /**
     * Injected in onCreate by Injects.signComponent; the first call on it happens in
     * onWindowFocusChanged, after injection.
     */
    @Inject
    lateinit var presenter: ContractSignPresenter

    // 签署人名称
    private var username: String? = null
    // 合同数据
    private var record: Record? = null

    /**
     * Decoded in onCreate and recycled in onDestroy; buildStickersFor uses it as the image of
     * every default sticker for a field whose sealType is not "01".
     */
    lateinit var mSignBM: Bitmap // 签名贴
    /**
     * Image for default stickers of fields whose sealType is "01"; recycled together with mSignBM
     * in onDestroy.
     */
    lateinit var mSealBM: Bitmap // 签章贴
    /**
     * Template coordinates are divided by pageWidth and pageHeight in fieldsFor to get fractions,
     * and addDefaultSticker scales the date sticker with the same pair.
     */
    val pageWidth = 595 // 模版页宽
    val pageHeight = 842
    /**
     * Set in showDetailPos when contract fields or matching template fields exist; the long-press
     * handler only searches for a pending field sticker when it is true.
     */
    var hasFields = false // 是否有需要签署的签名域或签章域
    /**
     * Filled from the detail's document list in the same order, so an index here matches an index
     * in detailPos and in mMap; showDocumentMenu returns early while it is empty.
     */
    private val documents = ArrayList<Document>()
    /**
     * True when the detail's paymentMethod is "02"; it is passed to signContract and decides
     * whether buildSignPack sends UserPrefs.userId as the enterprise id.
     */
    private var isAgentSign = false
    /**
     * Only filled by showTemplateDetail, with template fields of signType 1 or 2 whose signUser
     * equals username; while contract fields exist, fieldsFor ignores it.
     */
    private val templateFields = ArrayList<TemplateFieldBean>()
    /**
     * Fields from the contract detail; fieldsFor prefers them over templateFields whenever the
     * list is non-empty.
     */
    private val fields = ArrayList<FieldBean>()

    /**
     * One-based page of the visible document, updated in onPageScrolled; new stickers use it as
     * both their start and end page.
     */
    var pageNumber = 1 // 翻页的页码
    /**
     * Starts at -1 so the duplicate check in selectDocument never skips the first
     * selectDocument(0); saveStickers uses it as the mMap key.
     */
    var documentIndex = -1 // 当前显示的合同文档下标
    // 合同id
    var compactId = ""
    /**
     * Enterprise name for enterprise users, real name for personal users; stays "" when the
     * profile lookup in readIntentExtras throws before reaching it.
     */
    private var enterpriseName = ""
    /**
     * Certificate number or identity card, depending on isEnterprise; copied into every
     * SignatureBean built here.
     */
    var certNo = ""
    /**
     * Account number from the enterprise or personal profile, sent in the SignPack;
     * verifyByMessage uses UserPrefs.accountNo instead.
     */
    private var accountNo = ""
    /**
     * Set only when addFingerprintMode adds the fingerprint option; otherwise the SignPack carries
     * "".
     */
    private var deviceId = ""
    // 是否企业身份
    var isEnterprise = true
    // 是否可编辑标签
    var stickerEditable = true // 默认签署可编辑
    /**
     * Cleared on the first focus gain so later focus changes resize the pager again but never
     * reload the contract.
     */
    private var needsLoad = true // 是否需要加载数据
    // 标签的缩放比例 (控件宽度/基准宽度)
    private var scale = 1.0f
    /**
     * Half of the extra pager height computed in onWindowFocusChanged; it is also added to the y
     * position of the long-press menu.
     */
    var contentPadding: Int = 0 // 内容偏移量

    // 签章贴各文档分组列表
    private val mMap = HashMap<Int, HashMap<Int, StickerGroup>>()
    // 模板中签名域/签章域对象组
    val stickerItemsByDoc = HashMap<Int, ArrayList<StickerItem>>()
    /**
     * Replaced on every selectDocument; saveStickers reads its stickerGroups, so it must not be
     * called before the first document is shown.
     */
    lateinit var mAdapter: VerticalPagerAdapter
    /**
     * Released after super.onDestroy in onDestroy.
     */
    private var unbinder: Unbinder? = null
    // 签署验证方式集合
    private val modes = ArrayList<ModeBean>()
    /**
     * Countdown subscription captured in onSubscribe; showVerifyResult(false) and showVerifyError
     * cancel it to stop the timer early.
     */
    private var subscription: Subscription? = null
    // 长按弹起的签名签章界面
    private var sealMenu: SignMenuPopup? = null
    // 短信验证码和签署密码弹框
    private var messageDialog: SignMessageDialog? = null
    /**
     * Kept so showSignResult, showError and onDestroy can dismiss it or show an error in it.
     */
    private var passwdDialog: SignPasswdDialog? = null
    // 当前选择的标签
    var currentSticker: StickerItem? = null
    // 合同数据
    var detailPos: DetailPosBean? = null
    // 当前选择的标签组
    var stickerLayout: StickerLayout? = null
    // 长按坐标
    var downX = 0f
    /**
     * Together with downX, the pager position where a picked signature, seal or date sticker is
     * centered; onMenuItemClick sets both before any picker opens, and onActivityResult and
     * addDefaultSticker read them later.
     */
    var downY = 0f
    /**
     * Stored by signWithFingerprint before the fingerprint dialog opens; retrySign resubmits it.
     */
    private var pendingSignPack: SignPack? = null
    /**
     * Loaded in showFingerprintDialog; stays null when loading or key generation throws, which
     * makes the key lookup that follows fail too.
     */
    private var keyStore: KeyStore? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_file_detail))
    }

    /**
     * The order matters: views are bound before tvName is touched, and readIntentExtras must set
     * record before updateActionButtons reads its userId and status.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_more)
        unbinder = ButterKnife.bind(this)

        mSignBM = BitmapFactory.decodeResource(resources,
                R.drawable.ic_sign_sign)
        mSealBM = BitmapFactory.decodeResource(resources,
                R.drawable.ic_sign_sealfield)
        // Fills presenter and any other injected members; nothing here calls the presenter until
        // onWindowFocusChanged.
        Injects.signComponent(this).inject(this)

        readIntentExtras()
        updateActionButtons()
        tvName.maxWidth = ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(100F)
    }

    /**
     * 根据合同身份和状态更新顶部按钮
     */
    private fun updateActionButtons() {
        // 非合同创建人：隐藏撤销按钮
        if (UserPrefs.userId != record?.userId) {
            // A null record also lands here, since its userId reads as null and cannot equal the
            // stored user id.
            tvCancel.visibility = View.GONE
        }
        // Status "10" relabels the sign button and hides transfer, "11" hides both; any other
        // status keeps the layout defaults. The same two values make isSignBlocked true.
        when (record?.compactBelongedStatus) {
            "10" -> {
                tvSign.text = "立即完善"
                tvTransfer.visibility = View.GONE
            }
            "11" -> {
                // 隐藏去签署和转交
                tvSign.visibility = View.GONE
                tvTransfer.visibility = View.GONE
            }
        }
    }

    /**
     * True for status "10" or "11"; initStickers then builds no default field stickers and the
     * long-press handler returns at once.
     */
    fun isSignBlocked(): Boolean {
        val status = record?.compactBelongedStatus
        return status == "11" || status == "10"
    }

    /**
     * Expects the intent to carry "key_bundle" holding a Record under "key_compact"; the cast is
     * to a non-null Record, and compactId is that record's id as text.
     */
    private fun readIntentExtras() {
        val bundle = intent?.getBundleExtra("key_bundle")
        username = bundle?.getString("key_username")
        record = bundle?.getSerializable("key_compact") as Record
        compactId = record?.id.toString()
        isEnterprise = UserPrefs.isCompany
        // Each profile value is forced with !!, so the first null throws, the exception is only
        // printed, and that value and all later ones keep their previous contents; for example a
        // null enterpriseCertificateNo leaves certNo and accountNo as "".
        try {
            enterpriseName = if (isEnterprise) UserPrefs.userEnterprise!!.enterpriseName!!
            else UserPrefs.userPersonal!!.realName!!
            certNo = if (isEnterprise) UserPrefs.userEnterprise!!.enterpriseCertificateNo!!
            else UserPrefs.userPersonal!!.identityCard!!
            accountNo = if (isEnterprise) UserPrefs.userEnterprise?.accountNo!!
            else UserPrefs.userPersonal?.accountNo!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 短信验证
        modes.add(ModeBean(getString(R.string.contract_message_verify), false))
        // 签署密码验证
        modes.add(ModeBean(getString(R.string.contract_password_verify), false))
        // 指纹验证
        addFingerprintMode()
    }

    /**
     * 添加指纹验证方式
     */
    private fun addFingerprintMode() {
        // 判断是否有存储卡读写权限
        val hasPermission = PermissionUtils.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        // 有指纹功能并且有权限就显示指纹
        if (FingerprintHelper().isFingerprintAvailable() && hasPermission) {
            // Fingerprint is offered only when a stored fingerprint record exists, belongs to the
            // logged-in account and has signing enabled; it is inserted at index 0 so it heads the
            // list before the SMS and password modes.
            val fingerBean = FingerStore.load()
            // 账号相同并且开启指纹签名
            if (fingerBean != null && fingerBean.account == UserPrefs.accountNo &&
                    fingerBean.supportSign) {
                deviceId = fingerBean.deviceId
                // 添加到顶部
                modes.add(0, ModeBean(getString(R.string.contract_finger_verify), true))
            }
        }
    }

    /**
     * The presenter answers through showDetailPos.
     */
    private fun loadContractDetail(orderNum: String) {
        presenter.loadDetail(orderNum)
    }

    // 点击事件
    @OnClick(R.id.cb_show, R.id.rl_name, R.id.tv_cancel, R.id.tv_reject, R.id.tv_sign, R.id.tv_transfer)
    fun onClick(view: View) {
        // Revoke, reject and transfer all open with request code 1002 and the intent's own bundle;
        // a RESULT_OK from any of them makes onActivityResult finish this screen.
        when (view.id) {
            R.id.tv_cancel -> { // 撤销
                val bundle = intent.getBundleExtra("key_bundle")
                openActivityForResult(RevokeActivity::class.java, bundle, 1002)
            }
            R.id.tv_reject -> { // 拒签
                val bundle = intent.getBundleExtra("key_bundle")
                openActivityForResult(RejectSignActivity::class.java, bundle, 1002)
            }
            R.id.tv_transfer -> { // 转交
                val bundle = intent.getBundleExtra("key_bundle")
                // Passes the document count (0 until detailPos loads) to the transfer screen.
                bundle.putInt("key_transfer", detailPos?.compactDocumentList?.size ?: 0)
                openActivityForResult(TransferSignActivity::class.java, bundle, 1002)
            }
            R.id.tv_sign -> { // 去签署 or 立即完善
                val bean = record
                // Records with source 2 go through startTemplateSign, which may redirect to the
                // template fill screen; every other record goes straight to the checks in
                // checkAndSign.
                if (bean != null && bean.source == 2) {
                    // 先加载签署方信息，判断是否需要先填写
                    startTemplateSign(bean)
                } else {
                    checkAndSign()
                }
            }
            R.id.cb_show -> { // 显示文档列表
                showDocumentMenu(rlName)
            }
            R.id.rl_name -> { // 显示文档列表
                showDocumentMenu(rlName)
            }
        }
    }

    /**
     * Loads the detail again with a callback instead of reusing detailPos, so the signatory list
     * is fresh when deciding whether the current signer must fill fields first.
     */
    private fun startTemplateSign(compact: Record) {
        presenter.loadDetailWithCallback(compact.id, object : DetailPosCallback {
            override fun onDetailPos(detail: DetailPosBean) {
                // Among signatories whose identityNum equals the current person or enterprise id,
                // any one with fillFieldFlag 0 forces the fill screen; when several match,
                // signUser comes from the last match.
                var fillFieldFlag = 0
                var signUser = ""
                for (bean in detail.compactSignatoryList!!) {
                    if (bean.identityNum == UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId!!) { // 是当前签署者
                        if (bean.fillFieldFlag == 0) {
                            fillFieldFlag = 1 // 需要填写
                        }
                        signUser = bean.signUser
                    }
                }
                // The fill screen is opened with request 1002, so when it returns RESULT_OK this
                // activity finishes.
                if (fillFieldFlag != 0) { // 去填写再签
                    val bundle = Bundle()
                    bundle.putString("key_compactId", compact.id)
                    bundle.putSerializable("key_compact", compact)
                    bundle.putSerializable("key_username", signUser)
                    openActivityForResult(ContractTemplateActivity::class.java, bundle, 1002)
                } else {
                    // No filling needed: the checks run on the detailPos stored by showDetailPos,
                    // not on the detail passed to this callback.
                    checkAndSign()
                }
            }
        })
    }

    /**
     * Runs the checks in order: at least one non-date signature in the pack, no field sticker
     * still pending, every non-"02" document saved in mMap, and each such document holding a
     * non-date sticker; only then is the verification choice shown.
     */
    private fun checkAndSign() {
        // Tapping sign before the first detail arrives, or after an empty detail, does nothing.
        if (detailPos == null) {
            return
        }
        // Saves the current document's stickers into mMap first, so the pack and the checks below
        // see them. mAdapter already exists here because detailPos and the adapter are set
        // together in showDetailPos.
        saveStickers()
        // Built with an empty password; the SMS, password or fingerprint path fills in the
        // credentials later.
        val signPack = buildSignPack("")
        // 至少有一个签名域
        val signFields = signPack.compactFieldSignatureInfoList.filter {
            "05" != it.sealType
        }
        // Date stickers carry sealType "05" from buildSignature, so a pack holding only date
        // stickers counts as unsigned and shows the other_sign_click message.
        if (signFields.isNotEmpty()) {
            // 检查可签域里是否所有签名域都有标签
            for (items in stickerItemsByDoc.values) {
                // Any default field sticker still flagged mIsNeedSign in any document blocks
                // signing; the flag is cleared when a sticker is placed while that field was the
                // long-press target.
                for (item in items) {
                    if (item.mIsNeedSign) {
                        showConfirmMessage(getString(R.string.other_sign_position_unsign))
                        return
                    }
                }
            }

            // Documents of type "02" are counted so the coverage check below can leave them out.
            val numberWebFile = detailPos!!.compactDocumentList!!.count {
                "02" == it.compactDocumentType
            }
            // Drops those documents from mMap, so they count neither for coverage nor in later
            // packs; the pack above was already built before this removal.
            for (index in 0 until detailPos!!.compactDocumentList!!.size) {
                if ("02" == detailPos!!.compactDocumentList!![index].compactDocumentType) {
                    mMap.remove(index)
                }
            }
            // mMap only holds documents that were open when saveStickers ran, so each non-"02"
            // document must have been displayed; for example with 3 documents, one of type "02",
            // mMap needs at least 2 entries.
            if (mMap.size >= detailPos!!.compactDocumentList!!.size - numberWebFile) {
                // 每个非网页文档都需要有签署贴
                var isAllSigned = true
                // For each document, counts the sticker groups that hold at least one non-date
                // sticker; a document with zero such groups fails the whole check.
                for ((_, entry) in mMap) {
                    val sum = entry.values.map {
                        it.stickerLayout.stickers.filter {
                            it.signature.sealType != "05"
                        }
                    }.count { it.isNotEmpty() }
                    if (sum <= 0) {
                        isAllSigned = false
                        break
                    }
                }
                if (isAllSigned) {
                    // 进入签署校验
                    showVerifyModeDialog(signPack)
                } else {
                    showConfirmMessage(getString(R.string.other_sign_more_unsign))
                }
            } else {
                showConfirmMessage(getString(R.string.other_sign_more_unsign))
            }
        } else {
            showConfirmMessage(getString(R.string.other_sign_click))
        }
    }

    /**
     * Message-only dialog with a single button that just dismisses it.
     */
    private fun showConfirmMessage(message: String) {
        ConfirmDialog(this).titleVisibility(View.GONE)
                .message(message)
                .cancelable(true)
                .onConfirmClick(object : ConfirmDialog.ConfirmListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
    }

    // 选择签署验证方式
    private fun showVerifyModeDialog(pack: SignPack) {
        // The chosen mode is recognised by comparing its label with the string resources, so
        // anything that is neither the fingerprint nor the message label falls through to password
        // verification.
        ModeListPopup(this, modes)
                .setTitle(getString(R.string.sign_verify_mode))
                .setListener(object : ModeListPopup.OnModeSelectListener {
                    override fun onItemSelected(view: View, position: Int, mode: ModeBean) {
                        val text = mode.text
                        if (text == getString(R.string.contract_finger_verify)) {
                            signWithFingerprint(pack)
                        } else if (text == getString(R.string.contract_message_verify)) {
                            verifyByMessage(pack)
                        } else {
                            verifyByPassword(pack)
                        }
                    }
                })
                .showPopupWindow()
    }

    // 指纹签署
    private fun signWithFingerprint(pack: SignPack) {
        // The pack is kept so retrySign can submit it after fingerprint authentication.
        pendingSignPack = pack
        showFingerprintDialog()
    }

    // 展示指纹验证弹框
    @TargetApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialog() {
        // Creates an AES key for CBC with PKCS7 padding under the alias "default_key" in
        // AndroidKeyStore, usable only after user authentication; failures are printed and the
        // second block still runs.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            val keyGenerator: KeyGenerator
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(KeyGenParameterSpec.Builder("default_key", KeyProperties.PURPOSE_ENCRYPT or
                    KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build())
            keyGenerator.generateKey()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // If loading the key store or creating the key failed, keyStore or the key is null,
            // the cast throws, and the catch below means no fingerprint dialog appears.
            val key = keyStore?.getKey("default_key", null) as SecretKey
            val defaultCipher: Cipher
            defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
            // The cipher is initialized for encryption with the authentication-bound key and
            // handed to FingerprintDialogFragment; the pack to submit waits in pendingSignPack.
            defaultCipher.init(Cipher.ENCRYPT_MODE, key)
            val dFragment = FingerprintDialogFragment()
            dFragment.setCipher(defaultCipher)
            dFragment.setHintText(getString(R.string.my_set_check_fingerprint_hint))
            dFragment.showDialog(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 短信验证
    private fun verifyByMessage(pack: SignPack) {
        // Uses UserPrefs.accountNo as the phone number, not the profile accountNo field; the
        // entered code goes into the pack and is submitted with an empty password.
        val accountNo = UserPrefs.accountNo
        messageDialog = SignMessageDialog(this, accountNo)
                .bindConfirm(object : SignMessageDialog.ConfirmListener {
                    override fun onConfirm(dialog: SignMessageDialog, code: String) {
                        pack.phone = accountNo
                        pack.signSms = code
                        signWithPassword("", pack)
                    }
                })
                .bindCancel(object : SignMessageDialog.CancelListener {
                    override fun onCancel(dialog: SignMessageDialog) {
                        dialog.dismiss()
                    }
                })
                .bindResend(object : SignMessageDialog.ResendListener {
                    override fun onResend() {
                        // No code is requested when the dialog first opens: only a resend calls
                        // verifyContract with type "21" and starts the 120 tick countdown; the
                        // presenter answers through showVerifyResult or showVerifyError.
                        presenter.verifyContract(VerifyBean(accountNo, "21"))
                        startCountdown()
                    }
                })
                .withCancelable(false)
        messageDialog?.show()
    }

    // 倒计时
    private fun startCountdown() {
        // Counts 120 ticks, each shown in the dialog; binding to DESTROY stops updates after the
        // activity is destroyed, and on completion the dialog offers resend again.
        CountdownUtils.countdown(120)
                .compose(bindUntilEvent<Int>(ActivityEvent.DESTROY))
                .subscribe(object : Subscriber<Int> {
                    override fun onNext(t: Int?) {
                        messageDialog?.showCountdown(t.toString())
                    }

                    override fun onComplete() {
                        messageDialog?.showResend()
                    }

                    override fun onSubscribe(s: Subscription?) {
                        // Kept so showVerifyError can stop the countdown.
                        subscription = s
                        // Requests an unbounded amount so every countdown tick is delivered
                        // without further requests.
                        s?.request(java.lang.Long.MAX_VALUE)
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }
                })
    }

    // 密码验证
    private fun verifyByPassword(pack: SignPack) {
        // Reads the password flag for the current identity; without a sign password, an error
        // dialog with code 103 offers the password setup screens instead of asking for one.
        val isPwd = if (isEnterprise) UserPrefs.userEnterprise?.isSignPassword!!
        else UserPrefs.userPersonal?.isSignPassword!!
        if (!isPwd) {
            showSignErrorDialog(getString(R.string.other_sign_unset_pswd), 103)
        } else {
            passwdDialog = SignPasswdDialog(this)
                    .bindConfirm(object : SignPasswdDialog.ConfirmListener {
                        override fun onConfirm(dialog: SignPasswdDialog, passWord: String) {
                            signWithPassword(passWord, pack)
                        }
                    })
                    .bindCancel(object : SignPasswdDialog.CancelListener {
                        override fun onCancel(dialog: SignPasswdDialog) {
                            dialog.dismiss()
                        }
                    })
                    .withCancelable(false)
            passwdDialog?.show()
        }
    }

    /**
     * Every verification path ends here: SMS and fingerprint pass an empty password, the password
     * dialog passes the typed one.
     */
    private fun signWithPassword(signPassword: String, pack: SignPack) {
        // The button stays disabled while the request is pending. showSignResult and showError
        // re-enable it.
        pack.signPassword = signPassword
        presenter.signContract(pack, isAgentSign)
        tvSign.text = getString(R.string.contract_menu_signing)
        tvSign.isEnabled = false
    }

    // 修改生成签署参数
    private fun buildSignPack(signPassword: String): SignPack {
        // Clones each saved sticker's signature and rewrites its pixel position as fractions of
        // the pager, with Y measured from the bottom; for example a 1000 by 1600 pager and a
        // sticker at (250, 400) gives X 0.25 and Y 1 - 400/1600 = 0.75. Cloning leaves the
        // stickers' own pixel positions unchanged.
        val signatureInfoList = ArrayList<SignatureBean>()

        // 组建签署数据，设置签名域位置信息
        for ((_, groups) in mMap) {
            for (entry in groups.values) {
                for (sticker in entry.stickerLayout.stickers) {
                    val clone = sticker.signature.clone()
                    // 只需要非关联文件
                    if (clone.compactFileCode.isNullOrEmpty()) {
                        val left = clone.signatureCoordinateX
                        clone.signatureCoordinateX = left / viewContract.width.toDouble()
                        val top = 1.0 - clone.signatureCoordinateY / viewContract.height.toDouble()
                        // Y坐标从底部计算
                        clone.signatureCoordinateY = top
                        signatureInfoList.add(clone)
                    }
                }
            }
        }
        // An enterprise id is sent only for agent signing, which showDetailPos enables when
        // paymentMethod is "02".
        val enterpriseId = if (isAgentSign) UserPrefs.userId else ""
        // The enterprise id, account number, device id and password are the only variable values
        // besides the signature list; the other positions are fixed literals.
        return SignPack(compactId, 1, enterpriseId,
                "0", accountNo, "", signPassword,
                "", "", deviceId, signatureInfoList)
    }

    // 展示文档列表
    private fun showDocumentMenu(view: View) {
        // Shows the popup at the left edge, just under the anchor: its screen top plus its
        // measured height.
        if (documents.size <= 0) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val y = location[1] + view.measuredHeight
        DocumentListPopup(this, documents, object : DocumentListPopup.DocumentSelectListener {
            override fun onDocumentClick(view: View, position: Int, document: Document) {
                // Picking the document already shown does nothing; otherwise the current stickers
                // are saved under the old index before selectDocument replaces the adapter, or
                // they would be lost.
                if (documentIndex != position) {
                    tvName.text = document.compactDocumentName
                    saveStickers()
                    selectDocument(position)
                }
            }
        }).showPopupWindow(0, y)
    }

    /**
     * Stores the current adapter's sticker groups under documentIndex in mMap; checkAndSign and
     * showDocumentMenu call it before reading or replacing the adapter.
     */
    private fun saveStickers() {
        mMap.put(documentIndex, mAdapter.stickerGroups)
    }

    /**
     * An empty or null document list only shows a toast, leaving detailPos null so sign taps and
     * the document menu do nothing.
     */
    override fun showDetailPos(result: DetailPosBean) {
        if (result.compactDocumentList == null || result.compactDocumentList!!.size == 0) {
            showToast(getString(R.string.other_sign_null))
        } else {
            detailPos = result
            tvName.text = result.compactDocumentList!![0].compactDocumentName
            // Agent signing is decided once per detail, from paymentMethod "02".
            isAgentSign = "02" == result.paymentMethod
            tvNumber.text = "(" + result.compactDocumentList!!.size + ")"
            // documents must be filled before initStickers, because buildStickersFor looks up each
            // document's code or id here.
            documents.addAll(result.compactDocumentList!!)
            // 合同自带的签名域/签章域
            val signFields = result.compactFieldList
            if (signFields != null && signFields.size > 0) {
                hasFields = true
                fields.addAll(signFields)
                // Default stickers are built for every document before selectDocument(0), so the
                // first adapter already receives document 0's field stickers.
                initStickers()
                selectDocument(0)
                showSign1Dialog()
            } else { // 模板中的签名域/签章域
                // Without contract fields, template fields from showTemplateDetail are used; if
                // neither exists, hasFields stays false and the documents open with no default
                // stickers, though free placement by long press still works.
                if (templateFields.size > 0) {
                    hasFields = true
                    initStickers()
                }
                selectDocument(0)
                showSign1Dialog()
            }
        }
    }

    //  加载签名域/签章域
    fun initStickers() {
        // 状态为10或11时不加载
        if (isSignBlocked()) return
        // Builds one default sticker list per document index; positions are computed from the
        // pager's current width and height, so they are in pager pixels.
        for (index in detailPos!!.compactDocumentList!!.indices) {
            stickerItemsByDoc[index] = buildStickersFor(index)
        }
    }

    // 返回已有标贴或默认
    fun getStickersFor(documentNum: Int, page: Int): ArrayList<StickerItem> {
        // Once a document has saved groups in mMap, those stickers replace the defaults entirely;
        // only saved stickers without a compactFileCode and starting on the given page are
        // returned, while defaults are filtered by page alone.
        val result = ArrayList<StickerItem>()
        val groupMap = mMap[documentNum]
        if (groupMap != null && groupMap.size > 0) {
            for ((_, value) in groupMap) {
                for (sticker in value.stickerLayout.stickers) {
                    val code = sticker.signature.compactFileCode
                    // 非指定关联附件
                    if (code.isNullOrEmpty() && sticker.signature.signatureStartPage == page) {
                        result.add(sticker)
                    }
                }
            }
        } else {
            val defaults = stickerItemsByDoc[documentNum]
            if (defaults != null) {
                for (sticker in defaults) {
                    if (sticker.signature.signatureStartPage == page) {
                        result.add(sticker)
                    }
                }
            }
        }
        return result
    }

    // 生成文档的默认签署域标签
    fun buildStickersFor(index: Int): ArrayList<StickerItem> {
        // Template mode matches fields by the document's compactDocumentCode, otherwise by its
        // compactDocumentId; fieldsFor compares either against the field's file code.
        val fields = if (templateFields.size > 0) fieldsFor(documents[index].compactDocumentCode!!)
        else fieldsFor(documents[index].compactDocumentId!!)
        val items = ArrayList<StickerItem>()
        for (field in fields) {
            // 显示的签名域位置坐标 = (位置系数 * 轮播vp的宽高)
            val left = viewContract.width * field.signatureCoordinateX
            val top = viewContract.height * (1 - field.signatureCoordinateY)
            val signatureBean = SignatureBean(compactId, enterpriseName, certNo,
                    field.compactFileCode, "", field.sealId,
                    field.sealType, "", "", "",
                    field.signatureStartPage, field.signatureEndPage,
                    0, left.toDouble(), top.toDouble(), "")
            val sticker: StickerItem
            // Stickers are centered right of and below the field corner: seals move 10% of the
            // width and height, signatures 10% of the width and 5% of the height; with left 200 on
            // a 1000 px pager the center x is 300.
            if (field.sealType == "01") { // 签章域
                sticker = StickerItem(this, mSealBM, signatureBean, false, true, false)
                sticker.translateCentered(left + viewContract.width * 0.1f, top + viewContract.height * 0.1f)
            } else { // 签名域
                sticker = StickerItem(this, mSignBM, signatureBean, false, true, false)
                sticker.translateCentered(left + viewContract.width * 0.1f, top + viewContract.height * 0.05f)
            }
            items.add(sticker)
        }
        return items
    }

    /**
     * Contract fields win whenever any exist; template fields are converted only when there are
     * none, and with neither an empty list is returned.
     */
    fun fieldsFor(compactCode: String): ArrayList<FieldBean> {
        val list = ArrayList<FieldBean>()

        if (fields.size > 0) {
            for (field in fields) {
                // 操作附件
                if (field.compactFileCode == compactCode) {
                    list.add(field)
                }
            }
        } else if (templateFields.size > 0) { // 操作模板附件
            for (field in templateFields) {
                if (field.fileCode == compactCode) {
                    val docCode = field.fileCode
                    // signType must parse as an integer or parseInt throws; 1 maps to "01" and
                    // every other number to "02".
                    val sealType = if (Integer.parseInt(field.signType) == 1) "01" else "02"
                    val start = field.signatureStartPage
                    val end = field.signatureStartPage
                    // Template points become fractions with Y from the bottom; for example X 119
                    // gives 119/595 = 0.2, and Y 210.5 gives 1 - 210.5/842 = 0.75.
                    val left = field.signatureCoordinateX.toFloat() / pageWidth
                    val top = 1 - field.signatureCoordinateY.toFloat() / pageHeight
                    list.add(FieldBean("", "", docCode, "", sealType, "", start, end, left, top))
                }
            }
        }
        return list
    }

    /**
     * Returns early for the document already shown or while no detail exists; otherwise resets the
     * page label to page 1 and builds a fresh adapter from the saved groups (or an empty map) plus
     * the document's default field stickers.
     */
    private fun selectDocument(index: Int) {
        if (documentIndex == index) return// 重复点击
        if (detailPos == null) return

        // 设置页数
        tvPage.text = "1 / " + detailPos!!.compactDocumentList!![index].compactDocumentPage

        // Documents of type "02" are passed to the adapter with isWebPage true;
        // checkSignRestrictions refuses signing on them.
        val pageList = detailPos!!.compactDocumentList!![index].getImageUrlList()
        val isWebPage = "02" == detailPos!!.compactDocumentList!![index].compactDocumentType
        // 轮播vp的竖向页适配器
        viewContract.setPageTransformer(true, VerticalPageTransformer())
        // 初始化Vp适配器
        mAdapter = VerticalPagerAdapter(this@ContractMoreActivity,
                pageList, getStickerGroupsFor(index),
                isWebPage, stickerItemsByDoc[index],
                object : VerticalPagerAdapter.LongClickListener {
                    // x and y are the press position reported by the adapter; the chosen action is
                    // applied to the StickerLayout given as view.
                    override fun onLongClick(view: View, x: Float, y: Float) {
                        // Long press does nothing when a restriction dialog was shown or
                        // isSignBlocked() is true.
                        if (checkSignRestrictions() || isSignBlocked()) return
                        // Cleared first so a target from an earlier press is never reused; the
                        // first sticker on the current page still flagged mIsNeedSign becomes the
                        // target.
                        currentSticker = null // 重置
                        // 查找当前页待签署的签署域
                        if (hasFields && stickerItemsByDoc[documentIndex]!!.size > 0 &&
                                getStickersFor(index, pageNumber).size > 0) {
                            val iterator = getStickersFor(index, pageNumber).iterator()
                            while (iterator.hasNext()) {
                                val sticker = iterator.next()
                                if (sticker.mIsNeedSign) {
                                    currentSticker = sticker
                                    break
                                }
                            }
                        }
                        val sealType = currentSticker?.signature?.sealType
                        val type: Int
                        // Menu type follows the target: sealType "01" gives 3, "02" gives 2, and a
                        // press outside any pending field gives 0 for enterprises or 1 for
                        // persons.
                        type = when (sealType) {
                            "01" -> 3
                            "02" -> 2
                            else -> if (isEnterprise) 0 else 1
                        }
                        // 标签是点击坐标
                        var downX = x
                        var downY = y
                        // With a target, the stored field position replaces the press point, so
                        // the new sticker is centered on the field rather than where the finger
                        // was.
                        if (currentSticker != null) { // 标签是签署域坐标
                            downX = currentSticker!!.signature.signatureCoordinateX.toFloat()
                            downY = currentSticker!!.signature.signatureCoordinateY.toFloat()
                        }
                        // 点击空白处弹框
                        stickerEditable = currentSticker == null
                        // stickerEditable, which new stickers receive in their constructor, was
                        // set just above to true only when the press hit no pending field.
                        sealMenu = SignMenuPopup(this@ContractMoreActivity, type,
                                object : SignMenuPopup.OnSignMenuClickListener {
                                    override fun onMenuItemClick(menuView: View, position: Int) {
                                        // The locals shadow the fields and are copied only when a
                                        // menu item is chosen, so a dismissed menu leaves the
                                        // previous position untouched.
                                        this@ContractMoreActivity.downX = downX
                                        this@ContractMoreActivity.downY = downY
                                        // The layout that was pressed is kept; onActivityResult
                                        // and addDefaultSticker add the new sticker to it.
                                        stickerLayout = view as StickerLayout

                                        val bundle: Bundle
                                        // Positions 0 to 2 open the signature pad or the seal list
                                        // with request 1001 and finish in onActivityResult;
                                        // position 3 adds the date sticker at once.
                                        when (position) {
                                            0 -> { // 签名
                                                bundle = Bundle()
                                                bundle.putBoolean("CONP_SIGN", true)
                                                openActivityForResult(SignWriteActivity::class.java, bundle, 1001)
                                            }
                                            1 -> { // 选印章
                                                bundle = Bundle()
                                                bundle.putBoolean("key_is_sign", true)
                                                openActivityForResult(SealListActivity::class.java, bundle, 1001)
                                            }
                                            2 -> {
                                                bundle = Bundle()
                                                bundle.putBoolean("key_is_sign", false)
                                                openActivityForResult(SealListActivity::class.java, bundle, 1001)
                                            }
                                            3 -> { // 时间
                                                addDefaultSticker()
                                            }
                                        }
                                    }
                                })
                        // The menu opens 15dp right of the point and 150dp plus contentPadding
                        // below it.
                        sealMenu!!.showPopupWindow(downX.toInt() + SizeUtils.dp2px(15f),
                                downY.toInt() + SizeUtils.dp2px(150f) + contentPadding)
                    }
                })
        viewContract.adapter = mAdapter
        // Set only after the new adapter is attached; the long-press listener keeps the index it
        // was created with.
        documentIndex = index
        viewContract.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Page numbers are one-based, so position 2 shows "3 / n" and makes new stickers
                // start on page 3.
                val pageNumber = position + 1
                tvPage.text = pageNumber.toString() + " / " + detailPos!!.compactDocumentList!![index].compactDocumentPage
                this@ContractMoreActivity.pageNumber = pageNumber
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Any change in scroll state closes an open long-press menu so it cannot act on a
                // page that moved away.
                if (sealMenu != null && sealMenu!!.isShowing()) {
                    sealMenu!!.dismiss()
                    sealMenu = null
                }
            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    // 添加时间标签
    private fun addDefaultSticker() {
        // The 160 by 60 template-unit box is scaled to the pager with integer maths; a 1190 by
        // 1684 pager gives 160*1190/595 = 320 and 60*1684/842 = 120 pixels.
        val w = viewContract.width * 160 / pageWidth
        val h = viewContract.height * 60 / pageHeight
        // 绘制签章时间
        val dateStr = DateFormatUtils.formatNowChinese()
        val timeBitmap = TextBitmapUtils.createTextBitmap(dateStr)
        // The signature data, including its base64 image, is built from the full-size bitmap
        // before it is recycled; only the scaled copy is drawn.
        val signatureBean = buildSignature(timeBitmap)
        val scaled = BitmapUtils.scaleBitmap(timeBitmap, w, h)
        timeBitmap.recycle()
        val sticker = StickerItem(this, scaled, signatureBean, stickerEditable)
        sticker.translateCentered(downX, downY)
        stickerLayout?.addSticker(sticker)
        // If the date went onto a pending field, that field no longer blocks checkAndSign.
        currentSticker?.mIsNeedSign = false
    }

    // 检查当前文档是否允许签署
    private fun checkSignRestrictions(): Boolean {
        // Checks in order: documents of type "02" are refused; when the detail's isAuthentication
        // is 0 and the current profile's realNameAuthenticationFlag is 0, a code 104 dialog
        // follows; a detail with isKeySignature 1 is refused. Returning true tells the long-press
        // handler a dialog is already shown.
        if ("02" == detailPos!!.compactDocumentList!![documentIndex].compactDocumentType) {
            showSignErrorDialog(getString(R.string.other_sign_not_support), 0)
            return true
        } else {
            if (isEnterprise) {
                if (detailPos != null && detailPos!!.isAuthentication == 0) {
                    if (UserPrefs.userEnterprise != null &&
                            UserPrefs.userEnterprise!!.realNameAuthenticationFlag == 0) {
                        showSignErrorDialog(getString(R.string.other_sign_unreal_name), 104)
                        return true
                    }
                }
            } else {
                if (detailPos != null && detailPos!!.isAuthentication == 0) {
                    if (UserPrefs.userPersonal != null &&
                            UserPrefs.userPersonal!!.realNameAuthenticationFlag == 0) {
                        showSignErrorDialog(getString(R.string.other_sign_unreal_name), 104)
                        return true
                    }
                }
            }
            if (detailPos != null && detailPos!!.isKeySignature == 1) {
                showSignErrorDialog(getString(R.string.other_sign_not_support_ukey), 0)
                return true
            }
        }
        return false
    }

    /**
     * Code 103 leads to one of two password screens, 104 to authentication, and any other code
     * only closes the dialog; it cannot be dismissed by tapping outside.
     */
    private fun showSignErrorDialog(msg: String, reqCode: Int) {
        NormalDialog(this).titleVisibility(View.GONE).message(msg)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        // The password flag is read again here using UserPrefs.isCompany rather
                        // than the isEnterprise field.
                        if (reqCode == 103) {
                            val isPwd = if (UserPrefs.isCompany) UserPrefs.userEnterprise?.isSignPassword!!
                            else UserPrefs.userPersonal?.isSignPassword!!
                            if (isPwd) {
                                openActivity(SignPWOneActivity::class.java)
                            } else {
                                openActivity(SignPWActivity::class.java)
                            }
                        } else if (reqCode == 104) {
                            openActivity(AuthenticationActivity::class.java)
                        }
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .cancelable(false)
                .show()
    }


    // 标签是对象容器，每个文档可以绑定多个标签
    private fun getStickerGroupsFor(index: Int): HashMap<Int, StickerGroup> {
        // Unvisited documents get a new empty map; it only reaches mMap when saveStickers runs
        // while that document is shown.
        return mMap[index] ?: HashMap()
    }

    /**
     * A failed code request stops the countdown and offers resend at once; a successful one clears
     * the dialog's error text and shows a toast.
     */
    override fun showVerifyResult(success: Boolean) {
        if (!success) {
            subscription?.cancel()
            messageDialog?.showResend()
            return
        }
        messageDialog?.showError("")
        showToast(getString(R.string.register_code_sent))
    }

    /**
     * Also stops the countdown so the user can request another code right away.
     */
    override fun showVerifyError(errorMsg: String) {
        messageDialog?.showError(errorMsg)
        subscription?.cancel()
        messageDialog?.showResend()
    }

    /**
     * Ignored after destruction; otherwise the button is restored, both dialogs closed, the status
     * screen opened with success, and this screen finished.
     */
    override fun showSignResult(result: SignResultBean) {
        if (isDestroyed)
            return
        tvSign.text = getString(R.string.contract_back_sgin)
        tvSign.isEnabled = true
        passwdDialog?.dismiss()
        messageDialog?.dismiss()
        val bundle = Bundle()
        bundle.putBoolean("key_result", true)
        bundle.putString("key_time", result.signTime)
        bundle.putString("key_compact_id", result.compactId)
        openActivity(SignStatusActivity::class.java, bundle)
        finish()
    }

    /**
     * The button is restored first; the open SMS dialog decides which dialog shows the error,
     * otherwise the password dialog is used.
     */
    override fun showError(code: Int, message: String) {
        tvSign.text = getString(R.string.contract_back_sgin)
        tvSign.isEnabled = true
        if (messageDialog != null && messageDialog!!.isShowing) {
            // Codes 2007, 2031 and 20330 keep the dialog open with an inline message so the user
            // can try again; any other code closes it and opens the status screen with the failure
            // reason while this screen stays open.
            when (code) {
                2007 -> {
                    messageDialog?.showError(getString(R.string.sign_code_lose_efficacy))
                }
                2031 -> {
                    messageDialog?.showError(getString(R.string.sign_passwordw_error))
                }
                20330 -> {
                    messageDialog?.showError(getString(R.string.sign_phone_code_error))
                }
                else -> {
                    messageDialog?.dismiss()
                    messageDialog?.dismiss()
                    val bundle = Bundle()
                    bundle.putBoolean("key_result", false)
                    bundle.putString("key_reason", message)
                    openActivity(SignStatusActivity::class.java, bundle)
                }
            }
        } else {
            when (code) {
                2007 -> {
                    passwdDialog?.showError(getString(R.string.sign_code_lose_efficacy))
                }
                2031 -> {
                    passwdDialog?.showError(getString(R.string.sign_passwordw_error))
                }
                20330 -> {
                    passwdDialog?.showError(getString(R.string.sign_code_error))
                }
                else -> {
                    passwdDialog?.dismiss()
                    passwdDialog?.dismiss()
                    val bundle = Bundle()
                    bundle.putBoolean("key_result", false)
                    bundle.putString("key_reason", message)
                    openActivity(SignStatusActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Runs on every focus gain; with a pager 1050 px wide, scale becomes 1050/210 = 5.0 and the
     * target height 1050/0.7 = 1500, and a 1700 px tall pager is cut to 1500 with contentPadding
     * 100, while a shorter one keeps its height.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // 坐标点按宽度210换算
            scale = 1.0f * viewContract.width / 210
            // 调整高度
            val layoutParams = viewContract.layoutParams
            var height = (viewContract.width / 0.7f).toInt()
            if (viewContract.height > height) {
                contentPadding = (viewContract.height - height) / 2
                flContain.setPadding(0, contentPadding, 0, 0)
            } else {
                height = viewContract.height
            }
            layoutParams.height = height
            viewContract.layoutParams = layoutParams

            // Loading starts only on the first focus gain, after the pager has a measured size,
            // which buildStickersFor needs later.
            if (needsLoad) {
                needsLoad = false
                // 无签署人名称时直接加载合同详情
                if (username.isNullOrEmpty()) {
                    // Without a username no template fields are needed, so the contract detail
                    // loads directly.
                    loadContractDetail(compactId)
                } else {
                    // With a username, the template loads first and showTemplateDetail then loads
                    // the detail. This keeps templateFields filled before showDetailPos checks
                    // them.
                    presenter.loadTemplateDetail(compactId)
                }
            }
        }
    }

    /**
     * Expects a non-null field list; signType must parse as an integer, and the contract detail is
     * loaded afterwards even if no field matched.
     */
    override fun showTemplateDetail(result: TemplateDetailBean) {
        // 该用户待签署
        for (bean in result.signSysTemplateFieldReqVOList!!) {
            if ((Integer.valueOf(bean.signType) == 1 || Integer.valueOf(bean.signType) == 2) &&
                    bean.signUser == username) {
                templateFields.add(bean)
            }
        }
        loadContractDetail(compactId)
    }

    // 签名/印章选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1001 carries the picked image path and a SignRecord; the SignRecord extra is
        // required because the cast is to a non-null type.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val path = data?.getStringExtra("PATH_OR_URL")
            val signRecord = data?.getSerializableExtra("KEY_SIGNRECORD") as SignRecord
            data.getBooleanExtra("key_is_sign", true)
            // Target size is the record's size times scale; with scale 5.0 and a signatureWidth of
            // 60 the image loads 300 px wide.
            val inW = (scale * signRecord.signatureWidth).toInt()
            val inH = (scale * signRecord.signatureHeight).toInt()
            // 通过Glide加载签名图片
            Glide.with(this).asBitmap().load(FilePathUtils.toPublicUrl("$path"))
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false keeps Glide's default failure handling after the toast;
                        // no sticker is added when loading fails.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            showToast("系统繁忙，请稍后再试！")
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                    .into(object : SimpleTarget<Bitmap>(inW, inH) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The sticker uses the open document, the current page as start and
                            // end page, the long-press position, and the target field's sealType
                            // or "02" when there is no target.
                            val document = detailPos!!.compactDocumentList!![documentIndex]
                            val signatureBean = SignatureBean(compactId, enterpriseName, certNo,
                                    document.compactDocumentCode, document.compactDocumentId, signRecord.pictureCode,
                                    currentSticker?.signature?.sealType ?: "02", "", "", "",
                                    pageNumber, pageNumber,
                                    0, downX.toDouble(), downY.toDouble(), "")
                            val sticker = StickerItem(this@ContractMoreActivity, resource, signatureBean, stickerEditable)
                            sticker.translateCentered(downX, downY)
                            stickerLayout?.addSticker(sticker)
                            currentSticker?.mIsNeedSign = false
                        }
                    })
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Request 1002 covers revoke, reject, transfer and the template fill screen; a
            // RESULT_OK from any of them closes this screen.
            finish()
        }
    }

    // 生成时间标签的签署数据
    private fun buildSignature(bitmap: Bitmap): SignatureBean {
        // Date signatures always use sealType "05", which checkAndSign excludes when asking for a
        // real signature, and carry the bitmap as base64.
        val detailBean = detailPos!!.compactDocumentList!![documentIndex]
        val documentCode = detailBean.compactDocumentCode
        val documentId = detailBean.compactDocumentId
        val signStart = pageNumber
        val signEnd = pageNumber
        val coordinateX = downX.toDouble()
        val coordinateY = downY.toDouble()
        val base64 = Base64ImageUtils.bitmapToBase64(bitmap).toString()

        return SignatureBean(compactId, "", certNo,
                documentCode, documentId, "",
                "05", "", "01", "",
                signStart, signEnd,
                0, coordinateX, coordinateY, "",
                base64)
    }

    // 首次签署时弹出提示
    fun showSign1Dialog() {
        // Shown only while the firstSign preference is true, and the flag is cleared on every
        // call, so the hint appears at most once.
        if (UserPrefs.firstSign) {
            Sign1DialogFragment().showDialog(supportFragmentManager)
        }
        UserPrefs.firstSign = false
    }

    /**
     * Both dialogs are dismissed before teardown; the two field bitmaps are recycled, so default
     * field stickers must not be drawn after this point.
     */
    override fun onDestroy() {
        if (messageDialog != null) {
            messageDialog!!.dismiss()
        }
        if (passwdDialog != null) {
            passwdDialog!!.dismiss()
        }
        mSignBM.recycle()
        mSealBM.recycle()
        super.onDestroy()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    /**
     * Resubmits the pack kept by signWithFingerprint with an empty password; does nothing if no
     * fingerprint signing was started.
     */
    fun retrySign() {
        pendingSignPack?.let { signWithPassword("", it) }
    }

}
