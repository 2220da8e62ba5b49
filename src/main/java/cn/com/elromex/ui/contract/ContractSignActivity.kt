/*
 * Drives signing of one contract. After the window is first focused and the pager has been
 * measured, it asks ContractSignPresenter for the contract's documents and field positions. It
 * shows each document's page images in a vertical pager, where a long press opens a popup for
 * choosing a signature or seal, and the image returned from that screen becomes a sticker.
 * Stickers for the document on screen live in the pager adapter. They are copied into
 * stickerGroupMap whenever another document is picked and again before signing. trySign checks
 * every document, converts sticker positions to page fractions, asks for the sign password and
 * passes the pack to the presenter, whose result or error callback opens the status screen.
 */
package cn.com.elromex.ui.contract

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import logger.core.AppLogger
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.Document
import cn.com.elromex.base.bean.FieldBean
import cn.com.elromex.base.bean.SignPack
import cn.com.elromex.base.bean.SignRecord
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.presenter.ContractSignPresenter
import cn.com.elromex.ui.contract.view.SignContract
import cn.com.elromex.ui.seal.SealListActivity
import cn.com.elromex.ui.signer.reject.RejectSignActivity
import cn.com.elromex.ui.signer.result.SignStatusActivity
import cn.com.elromex.ui.signer.signature.SignWriteActivity
import cn.com.elromex.ui.signpw.SignPWActivity
import cn.com.elromex.ui.signpw.SignPWOneActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.BitmapUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.view.ConfirmDialog
import cn.com.elromex.view.DocumentListPopup
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.SignPasswdDialog
import cn.com.elromex.view.SignTypePopup
import cn.com.elromex.view.viewpager.StickerGroup
import cn.com.elromex.view.viewpager.StickerItem
import cn.com.elromex.view.viewpager.StickerLayout
import cn.com.elromex.view.viewpager.VerticalPageTransformer
import cn.com.elromex.view.viewpager.VerticalPagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import javax.inject.Inject

/**
 * 合同签署activity
 */

class ContractSignActivity : BaseTitleActivity(), SignContract.View2 {


    @BindView(R.id.view_contract)
    lateinit var viewContract: VerticalViewPager //vertical viewpager 用于放置pdf图片

    @BindView(R.id.fl_contain)
    lateinit var flContain: FrameLayout //vertical viewpager 父布局framelayout 用于调整padding


    /**
     * Tapping this row, or the checkbox below, opens the document picker under the row.
     */
    @BindView(R.id.rl_name)
    lateinit var rlName: RelativeLayout

    @BindView(R.id.cb_show)
    lateinit var cbShow: CheckBox

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView //当前展示的pdf名字

    @BindView(R.id.tv_number)
    lateinit var tvNumber: TextView //合同文件数量

    @BindView(R.id.tv_page)
    lateinit var tvPage: TextView //当前展示的pdf页码

    @BindView(R.id.tv_sign)
    lateinit var tvSign: TextView //签署按钮

    /**
     * Rebuilt by loadDocumentPage for every document shown, so it only ever holds the stickers of
     * currentDocIndex.
     */
    lateinit var pagerAdapter: VerticalPagerAdapter
    //签名图标
    lateinit var signBitmap: Bitmap
    //公章图标、代签章图标
    lateinit var sealBitmap: Bitmap
    /**
     * Injected in onCreate before anything asks it for data.
     */
    @Inject
    lateinit var presenter: ContractSignPresenter
    private var unbinder: Unbinder? = null //ButterKnife反注册
    //长按PDF弹出的签名和公章选择
    private var signMenu: SignTypePopup? = null
    //被添加到PDF上用来设置签章位置的贴纸
    var selectedSticker: StickerItem? = null
    //从后台查询到的合同文件详细信息
    var detailPos: DetailPosBean? = null
        /**
         * Stays null if the server sends no documents, and then trySign and loadDocumentPage do
         * nothing.
         */
        private set
    //stickerLayout 签章贴纸容器view
    var stickerLayout: StickerLayout? = null
    //弹出签署菜单时记录的贴纸坐标
    var offsetX = 0f
    /**
     * Pixel position in the pager. It is written when a menu entry is picked and read later, when
     * the chosen image arrives, both to place the sticker and as its signature coordinates.
     */
    var offsetY = 0f

    //tag: 后台返回的信息中是否包含字段位置信息
    var hasFieldList = false
        /**
         * Set only when the detail has a non-empty field list; long presses look for a pending
         * field only when it is true.
         */
        private set

    //付费方式为"02"时提交用户ID
    private var useCertificate = false

    //合同中包含的文件list
    private val documents = ArrayList<Document>()

    //合同的签署位置信息
    private val fieldList = ArrayList<FieldBean>()

    //当前展示的页码，从1开始
    var startPage = 1

    /**
     * Index into documents of the document on screen. It is -1 until loadDocumentPage(0) runs, so
     * that first call is never skipped as a repeat, and -1 is also the key
     * storeCurrentStickerGroup would use before any document is loaded.
     */
    var currentDocIndex = -1
        private set

    //拟请求的合同号
    var compactId = ""
        /**
         * Read from the launch bundle in loadSignerInfo and sent to the presenter once the pager
         * has its size.
         */
        private set
    //签署人名称、证书号码、账号、来源
    private var signerName = ""
    /**
     * Filled from the enterprise or personal profile in loadSignerInfo; copied into every
     * SignatureBean built here.
     */
    var certificateNo = ""
        private set
    private var accountNo = ""
    private var signSource = ""
    /**
     * True only when UserPrefs.isCompany is exactly true; a null value counts as a personal user.
     */
    var enterpriseFlag = true
        private set

    //长按时当前页是否没有需要签署的签署位置
    var noSelectedSticker = true
    /**
     * Makes onWindowFocusChanged request the contract detail once, on the first focus gain only.
     */
    private var pendingInit = true

    /**
     * Pager width in pixels per unit of a 210-unit-wide page. It stays 1.0 until the first focus
     * gain and is used to scale returned signature sizes to pixels.
     */
    private var pageScale = 1.0f

    //整合签章PDF单元的数据集合
    //HashMap - group - view map - layout
    private val stickerGroupMap = HashMap<Int, HashMap<Int, StickerGroup>>()
    //HashMap - sticker list
    val stickerListMap = HashMap<Int, ArrayList<StickerItem>>()


    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_sign_file))
    }

    /**
     * Order matters here: views are bound first, the two default icons are decoded for field
     * stickers, and the presenter is injected. The signer profile is read here, but the detail
     * request waits for onWindowFocusChanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_sign)
        unbinder = ButterKnife.bind(this)
        // Icon for signature fields; sealBitmap below is used for fields whose sealType is "01".
        // Both are recycled in onDestroy.
        signBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sign_sign)
        sealBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sign_sealfield)

        Injects.signComponent(this).inject(this) //presenter同步需要view和调用host
        loadSignerInfo()

        // Caps the document name at the screen width minus 100dp, leaving room for the count and
        // arrow beside it.
        tvName.setMaxWidth((ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(100f)))

    }

    /**
     * These View2 callbacks are not used by this screen and are left empty.
     */
    override fun showTemplateDetail(detailBean: TemplateDetailBean) {}

    override fun showVerifyError(errorMsg: String) {}

    fun setLoading(loading: Boolean) {}

    override fun showVerifyResult(isCodeOK: Boolean) {}

    /**
     * 解析数据 从Intent获取合同号，从用户信息获取 个人or企业用户的必要信息
     */
    private fun loadSignerInfo() {

        // The same bundle is passed on unchanged to RejectSignActivity.
        val userBundle = intent?.getBundleExtra("key_bundle")

        compactId = userBundle?.getString("key_compactId").toString()

        // Decides which profile supplies the name, certificate and account, and later which
        // password and auth flags checkSignBlocked reads.
        enterpriseFlag = UserPrefs.isCompany == true

        // If a profile or one of its values is missing, the !! or the explicit throw stops the
        // block. Values assigned before that point are kept, and the rest stay empty strings. For
        // example, a missing accountNo leaves signerName and certificateNo set.
        try {
            signerName = if (enterpriseFlag) UserPrefs.userEnterprise?.enterpriseName!!
            else UserPrefs.userPersonal?.realName!!

            certificateNo = if (enterpriseFlag) UserPrefs.userEnterprise?.enterpriseCertificateNo!!
            else UserPrefs.userPersonal?.identityCard!!

            accountNo = if (enterpriseFlag) UserPrefs.userEnterprise?.accountNo ?: throw NullPointerException()
            else UserPrefs.userPersonal?.accountNo ?: throw NullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 发送消息给presenter，请求合同信息
     */
    private fun loadContractDetail(compactId: String) {
        // The reply arrives in showDetailPos.
        presenter.loadDetail(compactId)
    }

    /**
     * 控件监听事件分发
     */
    @OnClick(R.id.tv_sign, R.id.rl_name, R.id.cb_show, R.id.tv_reject)
    fun onClick(view: View) {
        // Reject opens with request code 1002; onActivityResult closes this screen when that
        // result is OK.
        when (view.id) {
            R.id.tv_sign -> {  //点击签署按钮，触发签署流程
                trySign()
            }
            R.id.rl_name, R.id.cb_show -> {  //点击合同名称、下拉按钮 展示文件选择list
                showDocumentPicker(rlName)
            }
            //拒绝合同签署
            R.id.tv_reject -> {
                val bundleData = intent.getBundleExtra("key_bundle")
                openActivityForResult(RejectSignActivity::class.java, bundleData, 1002)
            }
        }
    }

    /**
     * 开始签署的业务逻辑
     */
    private fun trySign() {
        // Before the detail has loaded there is nothing to sign, so the tap is ignored.
        val wrappedData = detailPos ?: return

        //1. store current and prepare handlingData before sign
        storeCurrentStickerGroup()
        // The current document's stickers must be stored before the pack is built, or stickers
        // placed since the last document switch would be missed. The password is empty here and is
        // filled in by applyPasswordAndSign.
        val pack = buildSignPack("")

        //2. prerequisite check pack and layout
        if (pack == null || pack.compactFieldSignatureInfoList.isEmpty()) {
            // false means the dialog only closes, without opening the document picker.
            showConfirmDialog(getString(R.string.other_sign_click), false)
            return // 签署信息不能为空，需至少添加一个签章
        }

        // Any field sticker still marked mIsNeedSign blocks signing, across all documents, before the
        // group check runs.
        for ((_, stickers) in stickerListMap)
            for (sticker in stickers) {
                if (sticker.mIsNeedSign) {
                    showConfirmDialog(getString(R.string.other_sign_position_unsign), true)
                    return  // 检查签署位置是否被填充
                }
            }

        //3. 统计类型为"02"的文件（不参与签署），参与签署的文件数 maxCount = 总文件数 - 该类文件数
        var ignoreCount = 0
        // Documents of type "02" cannot be stamped (checkSignBlocked refuses them), so their
        // groups are dropped and they do not count toward the required total.
        wrappedData.compactDocumentList.forEachIndexed { index, document ->
            if (document.compactDocumentType == "02") {
                ignoreCount++
                stickerGroupMap.remove(index)
            }
        }
        // Example: 3 documents, one of them type "02", gives maxCount 2. At least two documents
        // must have stored groups, and each must hold a sticker.
        val maxCount = wrappedData.compactDocumentList.size - ignoreCount

        //4. check how many group is ready and quit if someone is unsigned.
        if (stickerGroupMap.size >= maxCount) {
            // Each stored document needs at least one group whose layout has a sticker. When a
            // group has one, continue@loop moves to the next document. If a document's groups are
            // all empty, the outer loop falls through to flag = false.
            var flag = true
            loop@ for ((_, signatureItems) in stickerGroupMap.entries) {
                for ((_, sticker) in signatureItems.entries) {
                    if (sticker.stickerLayout.stickers.size > 0) continue@loop
                }
                flag = false
                break
            }

            if (flag) {
                // Only reached when every counted document holds at least one sticker and no field
                // still needs signing.
                showPasswordDialog(pack)
            } else {
                showConfirmDialog(getString(R.string.other_sign_more_unsign), true)
            }

        } else {
            showConfirmDialog(getString(R.string.other_sign_more_unsign), true)
        }
    }

    /**
     * showConfirmDialog: 展示提示dialog，showFileOrDismiss为true时确认后展示合同文件列表
     */
    private fun showConfirmDialog(message: String, showFileOrDismiss: Boolean) {
        // A tap on confirm dismisses the dialog; showFileOrDismiss decides whether the picker
        // opens first.
        ConfirmDialog(this)
                .titleVisibility(View.GONE)
                .message(message)
                .cancelable(true)
                .onConfirmClick(object : ConfirmDialog.ConfirmListener {
                    override fun onClick(dialog: ConfirmDialog) {
                        if (showFileOrDismiss) showDocumentPicker(rlName)
                        dialog.dismiss()
                    }
                }).show()
    }

    /** showPasswordDialog: 展示签名密码输入框 */
    private fun showPasswordDialog(pack: SignPack) {
        // The dialog cannot be dismissed by touching outside it, so it is closed only through
        // confirm or its cancel button.
        SignPasswdDialog(this)
                .bindConfirm(object : SignPasswdDialog.ConfirmListener {
                    override fun onConfirm(dialog: SignPasswdDialog, passWord: String) {
                        applyPasswordAndSign(passWord, pack)
                        dialog.dismiss()
                    }
                })
                .bindCancel(DismissPasswdDialogListener())
                .withCancelable(false)
                .show()
    }

    /** applyPasswordAndSign: 填入签署密码信息 通知presenter */

    private fun applyPasswordAndSign(passwd: String, pack: SignPack) {
        // Sets the password on the same pack that trySign built and checked.
        pack.signPassword = passwd

        presenter.signContract(pack, useCertificate)

        // The button stays disabled while the request runs so the pack cannot be submitted twice.
        // showSignResult and showError enable it again.
        tvSign.text = getString(R.string.contract_menu_signing)
        tvSign.isEnabled = false
    }

    /** buildSignPack: 提交签署请求前填入Pack信息  */
    private fun buildSignPack(passwd: String): SignPack? {

        // Walks every stored document, every group and every sticker, and keeps only stickers
        // whose signature has a non-empty compactFileCode.
        val signatureBeans = ArrayList<SignatureBean>()

        for (stickerGroup in stickerGroupMap.values) {
            for (value in stickerGroup.values) {
                val layout = value.stickerLayout
                for (sticker in layout.stickers) {
                    // The coordinate changes below are applied to the object returned by clone(),
                    // not to sticker.signature, which the on-screen sticker still uses.
                    val signatureBean = sticker.signature.clone()

                    if (!signatureBean.compactFileCode.isNullOrEmpty()) {
                        // X becomes a fraction of the pager width, measured from the left edge.
                        signatureBean.signatureCoordinateX = signatureBean.signatureCoordinateX / viewContract.width
                        // Y becomes a fraction of the pager height measured from the bottom, the
                        // reverse of createStickerList. Example: a height of 1000 and y = 700 give
                        // 0.3.
                        signatureBean.signatureCoordinateY = 1 - signatureBean.signatureCoordinateY / viewContract.height

                        signatureBeans.add(signatureBean)
                    }

                }
            }
        }

        // The user id is sent only when the detail's paymentMethod was "02".
        val userId = if (useCertificate) UserPrefs.userId else ""
        return SignPack(compactId, 1, userId, "0", accountNo, "", passwd, "", "", signSource, signatureBeans)
    }


    /**
     * 展示合同文件列表选择栏 showDocumentPicker
     */
    private fun showDocumentPicker(anchor: View) {
        // The list is empty until showDetailPos fills it, so earlier taps do nothing.
        if (documents.size <= 0) return

        val outLocation = IntArray(2)
        anchor.getLocationOnScreen(outLocation)

        // Places the popup just below the bottom edge of the anchor, in screen coordinates.
        val offY = outLocation[1] + anchor.measuredHeight

        val popup = DocumentListPopup(this, documents, object : DocumentListPopup.DocumentSelectListener {
            override fun onDocumentClick(poup: View, position: Int, document: Document) {
                // Choosing the document already on screen does nothing.
                if (currentDocIndex != position) {
                    tvName.text = document.compactDocumentName

                    // The adapter is replaced next, so its stickers must be saved first or they
                    // would be lost.
                    storeCurrentStickerGroup()
                    loadDocumentPage(position)
                }
            }
        })

        popup.showPopupWindow(0, offY)
    }

    /**
     * 把当前展示的合同stickerGroup 缓存进stickerGroupMap中
     *
     */
    private fun storeCurrentStickerGroup() {
        // Stores the adapter's own map under the current index, so later edits to that adapter
        // still show up under that key.
        stickerGroupMap[currentDocIndex] = pagerAdapter.stickerGroups
    }


    /**
     * Called by the presenter with the contract detail. It runs after the pager has been measured,
     * which createStickerList needs.
     */
    override fun showDetailPos(record: DetailPosBean) {

        // With no documents, detailPos stays null and the screen shows no pages.
        if (record.compactDocumentList == null || record.compactDocumentList.size == 0) {
            showToast(getString(R.string.other_sign_null))
            return
        }

        this.detailPos = record

        tvName.text = detailPos!!.compactDocumentList[0].compactDocumentName
        // Decides whether buildSignPack includes the user id.
        useCertificate = "02" == detailPos!!.paymentMethod

        // Shows the document count, for example "(3份)".
        tvNumber.text = "(" + detailPos!!.compactDocumentList.size + "份)"

        documents.addAll(detailPos!!.compactDocumentList)

        if (detailPos!!.compactFieldList != null && detailPos!!.compactFieldList!!.size > 0) {
            hasFieldList = true
            fieldList.addAll(detailPos!!.compactFieldList!!)
            // Needs documents filled first, because createStickerList reads documents by index.
            initStickerLists()
        }

        //load first page with init sticker list
        loadDocumentPage(0)
        showFirstSignTip()

    }

    /**
     * Builds the field stickers for every document, keyed by its index in the document list.
     */
    fun initStickerLists() {
        val count = detailPos!!.compactDocumentList.size

        for (i in 0 until count) {
            stickerListMap[i] = createStickerList(i)
        }
    }

    /**
     * Returns the stickers of one document on one 1-based page. If the document already has stored
     * groups, it returns the layout stickers with an empty compactFileCode. Otherwise it returns
     * the field stickers from stickerListMap for that page. An unknown document returns an empty
     * list.
     */
    fun findStickersOnPage(documentIndex: Int, page: Int): ArrayList<StickerItem> {

        //find available stickers and return available before first sign
        val result = ArrayList<StickerItem>()

        //load cached stickers from group map
        val stickerGroup = stickerGroupMap[documentIndex]
        // Once a document has stored groups, stickerListMap is no longer read for it here.
        if (stickerGroup != null && stickerGroup.size > 0) {
            for (group in stickerGroup.values) {
                for (sticker in group.stickerLayout.stickers) { //find available from cached user layout
                    if (sticker.signature.compactFileCode.isNullOrEmpty() && sticker.signature.signatureStartPage == page)
                        result.add(sticker)
                }
            }
        } else {//load stickers from current sticker list
            val currentList = stickerListMap[documentIndex]
            currentList?.let {
                for (sticker in it) {
                    if (sticker.signature.signatureStartPage == page)
                        result.add(sticker)
                }
            }
        }

        return result
    }


    /**
     * Turns the server fields of one document into unplaced stickers, using the measured pager
     * size to convert fractions to pixels.
     */
    fun createStickerList(documentIndex: Int): ArrayList<StickerItem> {

        val document = documents[documentIndex]
        // Fields are matched by comparing their compactFileCode with the document's
        // compactDocumentId.
        val signatureList = findFieldsByCode(document.compactDocumentId)

        val result = ArrayList<StickerItem>()
        for (fieldBean in signatureList) {
            // Example: a width of 700 and a field X of 0.2 give 140 px.
            val currentX = viewContract.width * fieldBean.signatureCoordinateX

            // Y is stored from the bottom, so a height of 1000 and a field Y of 0.3 give 700 px
            // from the top.
            val currentY = viewContract.height * (1 - fieldBean.signatureCoordinateY)


            // The pixel position is kept in the bean, and the long-press handler later anchors the
            // menu at that point.
            val signatureBean = SignatureBean(compactId, signerName, certificateNo,
                    fieldBean.compactFileCode, "", fieldBean.sealId, fieldBean.sealType,
                    "", "", "",
                    fieldBean.signatureStartPage, fieldBean.signatureEndPage, 0,
                    currentX.toDouble(), currentY.toDouble(), "")

            val item : StickerItem
            // Fields with sealType "01" show the seal icon; all others show the signature icon.
            if ("01" == fieldBean.sealType) {
                item = StickerItem(this, sealBitmap, signatureBean, false, true, false)
                // The icon is centred 10% of the width and 10% of the height past the field point.
                // With 700 × 1000 a seal at (140, 700) is centred at (210, 800), and a signature,
                // using 5% for height, at (210, 750).
                item.translateCentered(currentX + viewContract.width * 0.1f , currentY + viewContract.height * 0.1f)

            } else {
                item = StickerItem(this, signBitmap, signatureBean, false, true, false)
                item.translateCentered(currentX + viewContract.width * 0.1f , currentY + viewContract.height * 0.05f)
            }


            result.add(item)
        }

        return result
    }

    /**
     * Linear scan of all fields; an unmatched code gives an empty list.
     */
    fun findFieldsByCode(compactCode: String): ArrayList<FieldBean> {
        val result = ArrayList<FieldBean>()

        for (fieldBean in fieldList) {
            if (fieldBean.compactFileCode == compactCode) {
                result.add(fieldBean)
            }
        }
        return result
    }

    /**
     * 加载展示合同第一页
     */
    private fun loadDocumentPage(documentIndex: Int) {
        // Both guards keep a repeated or premature call from rebuilding the adapter.
        if (currentDocIndex == documentIndex) return
        if (detailPos == null) return

        // The label always starts at page 1 because the new adapter starts there.
        tvPage.text = 1.toString() + " / " + detailPos!!.compactDocumentList[documentIndex].compactDocumentPage
        //获取PDF每一页原始图片
        val pages = detailPos!!.compactDocumentList[documentIndex].getImageUrlList()
        // Type "02" is passed to the adapter as the signed flag.
        val signed = "02" == detailPos!!.compactDocumentList[documentIndex].compactDocumentType

        viewContract.setPageTransformer(true, VerticalPageTransformer())

        // A stored group map is reused, so stickers placed earlier on this document reappear.
        // Otherwise a new empty map is used, and it is stored only on the next
        // storeCurrentStickerGroup.
        pagerAdapter = VerticalPagerAdapter(this, pages, getOrCreateStickerGroup(documentIndex), signed,
                stickerListMap[documentIndex], object : VerticalPagerAdapter.LongClickListener {
            override fun onLongClick(stickerView: View, x: Float, y: Float) {
                // The password, real-name and document-type checks run before any menu appears.
                if (checkSignBlocked()) return

                //1.查找当前页需要签署的签署位置
                var availableSticker: StickerItem? = null
                // Takes the first field still marked mIsNeedSign on the page being shown.
                if (hasFieldList) {
                    val stickers = stickerListMap[currentDocIndex]!!
                    if (stickers.size > 0) {
                        // Only the first field still marked mIsNeedSign on the page being shown is
                        // used; startPage is 1-based.
                        val availables = findStickersOnPage(documentIndex, startPage)
                        if (availables.size > 0) {
                            for (sticker in availables)
                                if (sticker.mIsNeedSign) {
                                    availableSticker = sticker
                                    break
                                }
                        }
                    }
                }

                // Stays null when there are no fields or none are pending on this page. The image
                // callbacks then have no field to mark as done.
                selectedSticker = availableSticker

                //2.根据签署位置的印章类型确定菜单类型
                val sealType = availableSticker?.signature?.sealType
                // The menu type follows the field: "01" gives 2, "02" or a personal user gives 1,
                // and anything else gives 0. Without a field the type depends only on
                // enterpriseFlag.
                val isGive = sealType == "01"

                val currentSignType = if (isGive) 2
                else if (sealType == "02" || !enterpriseFlag) 1
                else 0

                //3.link popup to tap position
                var anchorX = x
                // Tap coordinates are used unless a field was found; then the field's stored pixel
                // position anchors the menu and the sticker.
                var anchorY = y
                if (selectedSticker != null) {
                    selectedSticker!!.signature.let {
                        anchorX = it.signatureCoordinateX.toFloat()
                        anchorY = it.signatureCoordinateY.toFloat()
                    }
                }

                // Passed to every sticker created from this long press.
                noSelectedSticker = availableSticker == null

                //create menu
                signMenu = SignTypePopup(this@ContractSignActivity, currentSignType, object : SignTypePopup.OnSignTypeClickListener {
                    override fun onSignTypeClick(poup: View, type: Int) {
                        // Saved only when a menu entry is picked, for the image callbacks that
                        // come later.
                        offsetX = anchorX
                        offsetY = anchorY
                        // The long-pressed page's layout is kept so the returned image is added to
                        // that page.
                        stickerLayout = stickerView as StickerLayout

                        when (type) {
                            0 -> {//展示签名界面
                                val bundle = Bundle()
                                bundle.putBoolean("CONP_SIGN", true)
                                openActivityForResult(SignWriteActivity::class.java, bundle, 1001)
                            }
                            1 -> {//展示公章界面
                                val bundle = Bundle()
                                bundle.putBoolean("key_is_sign", true)
                                openActivityForResult(SealListActivity::class.java, bundle, 1001)
                            }
                            2 -> {//展示代签界面
                                val bundle = Bundle()
                                bundle.putBoolean("key_is_sign", false)
                                openActivityForResult(SealListActivity::class.java, bundle, 1001)
                            }
                        }
                    }
                })

                //4.show popup menu on tap position
                val realX = anchorX.toInt() + SizeUtils.dp2px(15f)
                // The popup is shown 15dp right of and 150dp below the anchor.
                val realY = anchorY.toInt() + SizeUtils.dp2px(150f)
                signMenu!!.showPopupWindow(realX, realY)
            }
        })


        // The listener below captures documentIndex, so the page label always refers to the
        // document this adapter shows.
        viewContract.adapter = pagerAdapter
        // Set only after the adapter is built, so the long-press handler's checks read the new
        // document.
        this.currentDocIndex = documentIndex
        this.viewContract.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Any scroll closes an open sign menu, whose anchor refers to the page being left.
                if (signMenu != null && signMenu!!.isShowing()) {
                    signMenu!!.dismiss()
                    signMenu = null
                }
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tvPage.text = (position + 1).toString() + " / " + detailPos!!.compactDocumentList[documentIndex].compactDocumentPage
                // Keeps startPage 1-based, for example position 0 gives page 1. New stickers use
                // it as both their start and end page.
                startPage = position + 1
            }
        })


    }

    /**
     * Returns true and shows a dialog at the first failing check: document type "02" (code 0), no
     * sign password (103), real-name auth required but missing (104), or key signature required
     * (0).
     */
    private fun checkSignBlocked(): Boolean {
        //1.document type not supported
        if ("02" == detailPos!!.compactDocumentList[currentDocIndex].compactDocumentType) {
            val message = getString(R.string.other_sign_not_support)
            showBlockDialog(message, 0)
            return true
        }

        //2. not set passwd
        //3. not auth account
        if (enterpriseFlag) {
            if (!UserPrefs.userEnterprise?.isSignPassword!!) {
                val message = getString(R.string.other_sign_unset_pswd)
                showBlockDialog(message, 103)
                return true
            }else if (detailPos!!.isAuthentication == 0) {
                // The auth check applies only when the detail's isAuthentication is 0.
                if (UserPrefs.userEnterprise?.realNameAuthenticationFlag == 0) {
                    val authMessage = getString(R.string.other_sign_unreal_name)
                    showBlockDialog(authMessage, 104)
                    return true
                }
            }

        } else {
            if (!UserPrefs.userPersonal?.isSignPassword!!) {
                val message = getString(R.string.other_sign_unset_pswd)
                showBlockDialog(message, 103)
                return true
            } else if (detailPos!!.isAuthentication == 0) {

                if (UserPrefs.userPersonal?.realNameAuthenticationFlag == 0) {
                    val authMessage = getString(R.string.other_sign_unreal_name)
                    showBlockDialog(authMessage, 104)
                    return true
                }
            }
        }

        //4.key sign not supply
        if (detailPos!!.isKeySignature == 1) {
            // Code 0 only closes the dialog.
            showBlockDialog(getString(R.string.other_sign_not_support_ukey), 0)
            return true
        }
        return false
    }

    /**
     * On confirm, code 103 opens one of the password screens and code 104 opens real-name
     * authentication; any other code just closes. The dialog cannot be cancelled by touching
     * outside it.
     */
    private fun showBlockDialog(message: String, code: Int) {
        NormalDialog(this)
                .titleVisibility(View.GONE)
                .message(message)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        // Re-reads the profile, so SignPWOneActivity opens if a password is now
                        // set and SignPWActivity if not.
                        if (code == 103) {
                            val hasPwd = if (UserPrefs.isCompany == true)
                                UserPrefs.userEnterprise?.isSignPassword
                            else
                                UserPrefs.userPersonal?.isSignPassword

                            if (hasPwd!!)
                                openActivity(SignPWOneActivity::class.java)
                            else
                                openActivity(SignPWActivity::class.java)
                        } else if (code == 104) {
                            openActivity(AuthenticationActivity::class.java)
                        }

                        dialog.dismiss()
                    }
                })
                .onCancelClick(DismissNormalDialogListener())
                .cancelable(false)
                .show()
    }


    /**
     * Returns the stored map for the document, or a new map that is not yet placed in
     * stickerGroupMap.
     */
    private fun getOrCreateStickerGroup(documentIndex: Int): HashMap<Int, StickerGroup> {
        return if (stickerGroupMap[documentIndex] != null) {
            stickerGroupMap[documentIndex]!!
        } else {
            HashMap()
        }
    }

    /**
     * 合同签署结果显示
     * @param record 签署结果信息，包含 合同ID和签约时间
     */
    override fun showSignResult(record: SignResultBean) {

        // The presenter may answer after the screen is gone; the views are not touched then.
        if (isDestroyed) return

        // Enables the button again after applyPasswordAndSign disabled it.
        tvSign.text = getString(R.string.contract_back_sgin)
        tvSign.isEnabled = true

        val bundle = Bundle()
        bundle.putBoolean("key_result", true)
        bundle.putString("key_time", record.signTime)
        bundle.putString("key_compact_id", record.compactId)

        openActivity(SignStatusActivity::class.java, bundle)
        // On success this screen closes behind the status screen.
        finish()
    }

    override fun showError(code: Int, message: String) {
        // On failure this screen stays open behind the status screen, keeping its stickers for
        // another try.
        if (isDestroyed) return

        tvSign.text = getString(R.string.contract_back_sgin)
        tvSign.isEnabled = true

        val bundle = Bundle()
        bundle.putBoolean("key_result", false)
        bundle.putString("key_reason", message)

        openActivity(SignStatusActivity::class.java, bundle)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Runs on every focus gain. The measured width gives the page scale, and the pager height
        // is set to a 0.7 width-to-height ratio.
        if (hasFocus) {
            //get width and height
            //add padding or change height
            //notify view do layout

            //按页面宽度210计算缩放比例
            this.pageScale = 1.0f * viewContract.width / 210

            // Example: a width of 630 gives pageScale 3.0 and a page height of 900.
            val lp = viewContract.layoutParams
            //通过控件宽度按比例计算页面高度
            var oldHeight = (viewContract.width / 0.7f).toInt()
            // A taller pager is cut to 900 and half of the spare height becomes top padding on the
            // parent, for example (1100 - 900) / 2 = 100.
            if (viewContract.height > oldHeight) {
                //translate white space to padding
                val pWhite = (viewContract.height - oldHeight) / 2
                //add padding to framelayout parent
                flContain.setPadding(0, pWhite, 0, 0)
            } else {
                // A shorter pager keeps its own height, so the page may be narrower than that
                // ratio.
                oldHeight = viewContract.height
            }
            lp.height = oldHeight
            viewContract.layoutParams = lp

            // The detail is requested only after the pager has a size, because createStickerList
            // and buildSignPack divide and multiply by it.
            if (pendingInit) {
                pendingInit = false
                loadContractDetail(compactId)
            }
        }
    }

    /**
     * Request 1001 returns the chosen signature or seal; request 1002 returns from rejection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val path = data?.getStringExtra("PATH_OR_URL")//path or url
            val signRecord = data?.getSerializableExtra("KEY_SIGNRECORD") as SignRecord
            val isSign = data?.getBooleanExtra("key_is_sign", true)

            // Converts the record's page-unit size to pixels, for example 3.0 × 40 = 120.
            val width = (pageScale * signRecord.signatureWidth).toInt()
            val height = (pageScale * signRecord.signatureHeight).toInt()

            // Glide loads the image at the scaled size and passes it to SignImageTarget, which
            // builds the sticker.
            Glide.with(this)
                    .asBitmap()
                    .load(FilePathUtils.toPublicUrl(path.toString()))
                    .into(SignImageTarget(path.toString(), signRecord, width, height))

        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }


    /**
     * Bitmap Source + Coordinate -> 签章信息封装  ==  贴纸
     */
    inner class SignImageTarget internal constructor(private val path: String, private val signRecord: SignRecord, private val width: Int, private val height: Int) : SimpleTarget<Bitmap>(width, height) {
        /**
         * A record with no bdcescEsealPictureId loads the image again and stores it as a picture
         * signature. Otherwise it becomes a seal signature that carries pictureCode.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

            AppLogger.log(("VerticalViewPager: bitmap.width=" + resource.width + "  bitmap.height=" + resource.height + " "))

            if (signRecord.bdcescEsealPictureId.isNullOrEmpty()) {
                loadSealPicture(path, resource, signRecord)
            } else {
                // The bean uses the current document, startPage and the saved offsets.
                val signatureBean = buildSealSignature(signRecord)

                // Scales the bitmap to fit the size computed in onActivityResult.
                val fitBitmap = BitmapUtils.scaleBitmapToFit(resource, width, height)
                val item = StickerItem(this@ContractSignActivity, fitBitmap, signatureBean, noSelectedSticker)
                // Centres the sticker on the point saved when the menu entry was picked.
                item.translateCentered(offsetX, offsetY)

                stickerLayout?.addSticker(item)
                // Placing any sticker clears mIsNeedSign on the field chosen at long press, if there
                // was one.
                selectedSticker?.mIsNeedSign = false
            }
        }

        /**
         * The bitmap argument is not used; SealPictureTarget receives its own copy of the image.
         */
        private fun loadSealPicture(path: String, bitmap: Bitmap, signRecord: SignRecord) {
            Glide.with(this@ContractSignActivity)
                    .asBitmap()
                    .load(FilePathUtils.toPublicUrl(path))
                    .into(SealPictureTarget(path, signRecord))
        }

        //构造SignatureBean 填入签章图片编号
        private fun buildSealSignature(signRecord: SignRecord): SignatureBean {
            // A seal bean: pictureCode and the record's signatureType, with the current page as
            // both start and end page and the saved offsets as pixel coordinates.
            return SignatureBean(compactId, signRecord.signatureName,
                    certificateNo,
                    detailPos!!.compactDocumentList[currentDocIndex].compactDocumentCode,
                    detailPos!!.compactDocumentList[currentDocIndex].compactDocumentId,
                    signRecord.pictureCode,
                    signRecord.signatureType,
                    "",
                    "01",
                    "", startPage, startPage, 0,
                    offsetX.toDouble(),
                    offsetY.toDouble(), "", "")
        }

        /**
         * A picture bean with signature type "99": it carries the path and the bitmap as Base64 in
         * place of a picture code.
         */
        private fun buildPictureSignature(path: String, bitmap: Bitmap, signRecord: SignRecord): SignatureBean {
            return SignatureBean(compactId, signRecord.signatureName,
                    certificateNo,
                    detailPos!!.compactDocumentList[currentDocIndex].compactDocumentCode,
                    detailPos!!.compactDocumentList[currentDocIndex].compactDocumentId,
                    "",
                    "99",
                    "",
                    "01",
                    "",
                    startPage, startPage, 0,
                    offsetX.toDouble(),
                    offsetY.toDouble(),
                    path,
                    Base64ImageUtils.bitmapToBase64(bitmap).toString())
        }


        /**
         * Target for a second load without a size; it reuses SignImageTarget's width and height to
         * scale the displayed sticker.
         */
        inner class SealPictureTarget internal constructor(private val path: String, private val signRecord: SignRecord) : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                AppLogger.log(("VerticalViewPager: bitmap.width=" + resource.width + "  bitmap.height=" + resource.height + " "))
                // The scaled bitmap is displayed, while buildPictureSignature encodes the loaded
                // resource.
                val fitBitmap = BitmapUtils.scaleBitmapToFit(resource, width, height)

                // Built the same way as in SignImageTarget, with the same page, offsets and field
                // marking.
                val signatureBean = buildPictureSignature(path, resource, signRecord)
                val item = StickerItem(this@ContractSignActivity, fitBitmap, signatureBean, noSelectedSticker)
                item.translateCentered(offsetX, offsetY)

                stickerLayout?.addSticker(item)
                selectedSticker?.mIsNeedSign = false
            }
        }
    }

    /**
     * Shows the tip only while the stored flag is set, then clears the flag, so it appears at most
     * once.
     */
    fun showFirstSignTip() {
        if (UserPrefs.firstSign) {
            Sign1DialogFragment().showDialog(supportFragmentManager)
        }
        UserPrefs.firstSign = false
    }

    /**
     * The two default icons are recycled before the base class is destroyed, and the views are
     * unbound after.
     */
    override fun onDestroy() {
        signBitmap.recycle()
        sealBitmap.recycle()
        super.onDestroy()
        unbinder?.unbind()
    }

    /**
     * Shared cancel handler for block dialogs; it only dismisses.
     */
    class DismissNormalDialogListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Cancel handler for the password dialog; it dismisses without signing, and tvSign stays as it
     * was.
     */
    class DismissPasswdDialogListener : SignPasswdDialog.CancelListener {
        override fun onCancel(dialog: SignPasswdDialog) {
            dialog.dismiss()
        }
    }
}
