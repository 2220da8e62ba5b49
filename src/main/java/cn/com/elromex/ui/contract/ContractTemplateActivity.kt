/*
 * Shows a contract's documents as page images in a vertical pager, lays the current user's
 * template signature placeholders over them, and hands off to a template editor. Nothing loads
 * until the first window focus: that step sizes the pager, then starts requestContract, and the
 * presenter answers through showTemplateDetail and then showDetailPos, which calls loadPage(0).
 * The signing fields are sorted into templateFields and signFields before the document list is
 * requested, so the placeholders can be built as soon as the documents arrive. Each document's
 * stickers live in the current adapter and are copied into stickerGroups before another document
 * loads or the editor opens. An OK result from the editor closes this screen with OK as well.
 */
package cn.com.elromex.ui.contract

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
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
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.contract.presenter.TemplateContractPresenter
import cn.com.elromex.ui.contract.view.TemplateContract
import cn.com.elromex.ui.template.TemplateActivity
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.utils.TitleBitmapUtils
import cn.com.elromex.view.DocumentListPopup
import cn.com.elromex.view.viewpager.StickerGroup
import cn.com.elromex.view.viewpager.StickerItem
import cn.com.elromex.view.viewpager.VerticalPageTransformer
import cn.com.elromex.view.viewpager.VerticalPagerAdapter

import com.blankj.utilcode.util.SizeUtils

import fr.castorflex.android.verticalviewpager.VerticalViewPager

import javax.inject.Inject

/**
 * @Description: 填写模板
 */
class ContractTemplateActivity : BaseTitleActivity(), TemplateContract.View2 {

    //预览图是a4纸大小 842x595
    private val pageWidth = 595
    /**
     * Field coordinates and widths are in this 595 x 842 space and are scaled by the pager's
     * measured size in createSignatureViews.
     */
    private val pageHeight = 842

    @Inject
    lateinit var presenter: TemplateContractPresenter

    /**
     * Filled only in showDetailPos, in the same order as detailPos.compactDocumentList, so its
     * positions are the document indices used as map keys below.
     */
    private val documents: ArrayList<Document> = arrayListOf()
    private val templateFields: ArrayList<TemplateFieldBean> = arrayListOf()//签章模板列表
    private val signFields: ArrayList<TemplateFieldBean> = arrayListOf()//签名模板列表

    /**
     * Updated from onPageScrolled as position + 1.
     */
    var pageNumber = 1//当前页从1开始
    /**
     * Starts at -1, so the first loadPage(0) passes the same-index guard.
     */
    var currentIndex = -1//当前合同

    private var record: Record? = null

    private var recordId = ""//记录id
    private var userName = ""//用户姓名
    var detailPos: DetailPosBean? = null
    private var firstLoad = true

    private var scale = 1f
    /**
     * Every placeholder bitmap is kept here so that onDestroy can recycle them.
     */
    private val bitmaps = arrayListOf<Bitmap>()
    /**
     * Maps a document index to the sticker map its adapter held when saveStickers last ran.
     */
    private val stickerGroups = hashMapOf<Int, HashMap<Int, StickerGroup>>()
    /**
     * Maps a document index to its placeholder stickers, filled once by buildSignatureViews.
     */
    private val signatureViews = hashMapOf<Int, ArrayList<StickerItem>>()

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.rl_name)
    lateinit var rlName: RelativeLayout
    @BindView(R.id.tv_number)
    lateinit var tvNumber: TextView
    @BindView(R.id.cb_show)
    lateinit var cbShow: CheckBox
    @BindView(R.id.view_contract)
    lateinit var viewContract: VerticalViewPager
    @BindView(R.id.tv_page)
    lateinit var tvPage: TextView
    @BindView(R.id.tv_sign)
    lateinit var tvSign: TextView
    @BindView(R.id.fl_contain)
    lateinit var flContain: FrameLayout

    /**
     * Replaced on every loadPage, so it always belongs to the document at currentIndex.
     */
    lateinit var pagerAdapter: VerticalPagerAdapter

    private var unbinder: Unbinder? = null

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_preview_contract))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_template)
        unbinder = ButterKnife.bind(this)
        // Injection must finish before the presenter is used, which first happens at window focus.
        Injects.templateComponent(this).inject(this)

        readIntentExtras()

        // Caps the document name at the screen width less 100 dp.
        tvName.maxWidth = ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(100f)
    }

    /**
     * 读取Extras数据
     */
    private fun readIntentExtras() {
        val bundle = intent?.getBundleExtra("key_bundle")
        record = bundle?.getSerializable("key_compact") as Record
        userName = bundle?.getString("key_username").toString()

        recordId = record?.id.toString()
    }

    /**
     * 请求合同条目
     */
    private fun requestContract(id: String) {
        presenter.loadTemplateDetail(id)
    }

    override fun showDetailPos(result: DetailPosBean) {
        // A null or empty list shows a toast and leaves detailPos null, so loadPage and
        // openTemplateEditor do nothing.
        if (result.compactDocumentList == null || result.compactDocumentList.size == 0)
            return showToast(getString(R.string.other_sign_null))
        detailPos = result

        tvName.text = result.compactDocumentList[0].compactDocumentName
        tvNumber.text = "(" + result.compactDocumentList.size + ")"

        documents.addAll(result.compactDocumentList)

        // With no fields for this user, signatureViews stays empty and the adapter gets null for
        // every document.
        if (templateFields.size > 0) {
            buildSignatureViews()
        }
        loadPage(0)
    }

    /**
     * 处理viewPager
     * @param index 合同位置
     */
    private fun loadPage(index: Int) {
        if (currentIndex == index) return
        val detail = detailPos ?: return

        // Each document opens on its first page, shown as "1 / total pages".
        tvPage.text = "${1} / ${detail.compactDocumentList[index].compactDocumentPage}"
        val urlList = detail.compactDocumentList[index].getImageUrlList()
        val annexOnly = detail.compactDocumentList[index].compactDocumentType == "02"

        viewContract.setPageTransformer(true, VerticalPageTransformer())

        // A new adapter is built for each document from its saved stickers and its own
        // placeholders, and long clicks are ignored.
        pagerAdapter = VerticalPagerAdapter(this, urlList, getStickerGroups(index), annexOnly, signatureViews[index], object : VerticalPagerAdapter.LongClickListener {
            override fun onLongClick(view: View, x: Float, y: Float) {
            }
        })
        viewContract.adapter = pagerAdapter

        // Set only after the new adapter exists, so the next saveStickers stores this adapter's
        // stickers under this index.
        currentIndex = index

        viewContract.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The label follows the scrolled position, so position 2 shows "3 / N" and sets
                // pageNumber to 3.
                val curPosition = position + 1
                tvPage.text = "${curPosition} / ${detailPos!!.compactDocumentList[index].compactDocumentPage}"
                pageNumber = curPosition
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun showTemplateDetail(result: TemplateDetailBean) {
        // Types 3, 4 and 5 are kept only when signUser equals userName, types 1 and 2 are kept for
        // every signer, and any other type is dropped.
        result.signSysTemplateFieldReqVOList.forEach {
            when (it.signType.toInt()) {
                3 -> {
                    if (it.signUser == userName) templateFields.add(it)
                }
                4 -> {
                    if (it.signUser == userName) templateFields.add(it)
                }
                5 -> {
                    if (it.signUser == userName) templateFields.add(it)
                }
                1 -> {
                    signFields.add(it)
                }
                2 -> {
                    signFields.add(it)
                }
            }
        }
        // The document list is requested only now, so showDetailPos finds templateFields already
        // filled.
        presenter.loadDetail(recordId)
    }

    @OnClick(R.id.rl_name, R.id.cb_show, R.id.tv_sign)
    fun onClick(view: View) {
        when (view.id) {
            // Both the name row and the checkbox open the same popup, anchored under rlName.
            R.id.rl_name, R.id.cb_show -> showDocumentMenu(rlName)

            R.id.tv_sign -> openTemplateEditor()
        }
    }

    private fun openTemplateEditor() {
        if (detailPos == null) return

        // The current document's stickers are stored before leaving, since only the adapter holds
        // them.
        saveStickers()
        val bundle = Bundle()
        bundle.putSerializable("key_template_field", templateFields)
        bundle.putSerializable("key_compact", record)
        bundle.putString("key_username", userName)
        bundle.putSerializable("key_sign_field", signFields)

        // Request code 1001 is matched in onActivityResult.
        openActivityForResult(TemplateActivity::class.java, bundle, 1001)
    }

    /**
     * 展示合同列表
     */
    private fun showDocumentMenu(view: View) {
        if (documents.size <= 0) return

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The popup's top edge sits at the anchor's bottom edge on screen, at x = 0.
        val y = location[1] + view.measuredHeight

        //加载合同列表
        DocumentListPopup(this, documents, object : DocumentListPopup.DocumentSelectListener {
            override fun onDocumentClick(view: View, position: Int, document: Document) {
                // Picking the open document does nothing; otherwise the old stickers are saved
                // under currentIndex before loadPage changes it.
                if (currentIndex != position) {
                    tvName.text = document.compactDocumentName
                    saveStickers()
                    loadPage(position)
                }
            }

        }).showPopupWindow(0, y)
    }

    /**
     * 保存贴条信息
     */
    private fun saveStickers() {
        // Must run while currentIndex still names the document the adapter shows, or the stickers
        // are filed under the wrong index.
        stickerGroups[currentIndex] = pagerAdapter.stickerGroups
    }

    /**
     * 创建模板签名View
     */
    fun buildSignatureViews() {
        // Builds one placeholder list per document index and keys it by that index.
        for (j in 0 until detailPos!!.compactDocumentList.size) {
            signatureViews[j] = createSignatureViews(j)
        }
    }

    fun createSignatureViews(index: Int): ArrayList<StickerItem> {
        // Only fields whose fileCode equals this document's code become placeholders.
        val fields = filterFieldsByCode(documents[index].compactDocumentCode)
        val result = arrayListOf<StickerItem>()
        fields.forEach { it ->
            val offsetX = viewContract.width * it.signatureCoordinateX.toFloat() / pageWidth
            // With a pager 1190 x 1684 px, a field at X = 100, Y = 421 gets offsetX = 1190 * 100 /
            // 595 = 200 and offsetY = 1684 * 421 / 842 = 842.
            val offsetY = viewContract.height * it.signatureCoordinateY.toFloat() / pageHeight

            // Carries the record id, the field's file code, signer and start page, and the scaled
            // pixel offsets.
            val signatureBean = SignatureBean(recordId, "", "", it.fileCode, "", it.signUser,
                    it.signUser, "", "", "", it.signatureStartPage, it.signatureStartPage, 0, offsetX.toDouble(),
                    offsetY.toDouble(), "")

            // A field width of 150 on that 1190 px pager gives 300 px, and the height uses integer
            // math: 1684 * 25 / 842 = 50 px.
            val bitmapWidth = viewContract.width * it.width.toFloat() / pageWidth
            val bitmapHeight = viewContract.height * 25 / pageHeight
            val bitMap = TitleBitmapUtils.createTitleBitmap(bitmapWidth.toInt(), bitmapHeight, it.signName)
            bitmaps.add(bitMap)
            val item = StickerItem(this,
                    bitMap,
                    signatureBean,
                    false,
                    true, false)
            // The offsets give the top-left corner, but translateCentered takes the centre. The 0.55
            // places the centre slightly below the middle.
            item.translateCentered(offsetX + bitmapWidth * 0.5f,
                    offsetY + bitmapHeight * 0.55f)

            result.add(item)
        }
        return result
    }

    /**
     * Linear scan that keeps template order and returns an empty list when no code matches.
     */
    fun filterFieldsByCode(compactCode: String): ArrayList<TemplateFieldBean> {
        val result = arrayListOf<TemplateFieldBean>()
        templateFields.forEach { it ->
            if (it.fileCode == compactCode)
                result.add(it)
        }
        return result
    }

    /**
     * 关联贴条信息
     */
    private fun getStickerGroups(index: Int): HashMap<Int, StickerGroup> {
        // An unseen index gets a new empty map, which is stored only when saveStickers runs for
        // it.
        return stickerGroups[index] ?: HashMap()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            scale = viewContract.width * 1f / 210
            //布局调整，使得viewPager宽高始终成比例
            val vpLayoutParams = viewContract.layoutParams
            // Keeps height = width / 0.7: a 700 px wide pager 1200 px tall becomes 1000 px tall
            // with 100 px top padding on the container, while a shorter pager keeps its height.
            var adjustHeight = (viewContract.width / 0.7f).toInt()
            if (viewContract.height > adjustHeight) {
                val padding = (viewContract.height - adjustHeight) / 2
                flContain.setPadding(0, padding, 0, 0)
            } else {
                adjustHeight = viewContract.height
            }
            vpLayoutParams.height = adjustHeight
            viewContract.layoutParams = vpLayoutParams

            if (firstLoad) {
                firstLoad = false
                // The first focus is the earliest point where the pager has its measured size,
                // which the sticker offsets depend on. The request chain runs from
                // loadTemplateDetail to showTemplateDetail, then loadDetail to showDetailPos, and
                // it starts only once.
                requestContract(recordId)
            }
        }
    }

    override fun onDestroy() {
        // The bitmaps are recycled here before super.onDestroy runs.
        bitmaps.forEach { it.recycle() }
        super.onDestroy()
        unbinder?.unbind()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the editor closes this screen; any other result returns here with
        // the loaded state kept.
        if (1001 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
