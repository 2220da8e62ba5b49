/*
 * Shows a preview of a contract template: once the window first gains focus it sizes the vertical
 * pager, then asks the presenter to load the template whose id came from the intent. The presenter
 * answers through showTemplate, which fills the file list, the filtered signing fields, the
 * per-file sticker lists and the request object, then shows the first file. A popup switches
 * between files. Before a switch, the current adapter's sticker groups are cached by file index,
 * so they come back when that file is shown again. Next opens the fill screen with request code
 * 404 and finishes with RESULT_OK when that screen returns OK.
 */
package cn.com.elromex.ui.template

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

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CompactAccessoryInfoReqDTO
import cn.com.elromex.base.bean.CompactFileInfo
import cn.com.elromex.base.bean.CompactTemplateBasicInfoReq
import cn.com.elromex.base.bean.ContractFile
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.base.bean.TemplateFieldBean
import cn.com.elromex.base.bean.TemplateResp
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.template.contract.TemplatePreviewContract
import cn.com.elromex.ui.template.presenter2.TemplatePresenter
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.utils.TitleBitmapUtils
import cn.com.elromex.view.ContractFilePopup
import cn.com.elromex.view.viewpager.StickerGroup
import cn.com.elromex.view.viewpager.StickerItem
import cn.com.elromex.view.viewpager.VerticalPageTransformer
import cn.com.elromex.view.viewpager.VerticalPagerAdapter

import com.blankj.utilcode.util.SizeUtils

import fr.castorflex.android.verticalviewpager.VerticalViewPager

import javax.inject.Inject

/**
 * 模板预览
 */
class TemplatePreviewActivity : BaseTitleActivity(), TemplatePreviewContract.View2 {

    @BindView(R.id.cb_show)
    lateinit var cbShow: CheckBox
    @BindView(R.id.view_contract)
    lateinit var viewContract: VerticalViewPager
    @BindView(R.id.tv_page)
    lateinit var tvPage: TextView
    @BindView(R.id.tv_number)
    lateinit var tvNumber: TextView
    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.rl_name)
    lateinit var rlName: RelativeLayout
    @BindView(R.id.fl_contain)
    lateinit var flContain: FrameLayout
    @Inject lateinit var presenter: TemplatePresenter

    /**
     * Field coordinates are in a 595 by 842 page space; buildStickers scales X, Y and width by the
     * pager size divided by these values.
     */
    private val pageWidth = 595
    private val pageHeight = 842
    private var unbinder: Unbinder? = null
    private var basicInfoReq= CompactTemplateBasicInfoReq()
    private val contractFiles = ArrayList<ContractFile>()
    private val fileBeans = ArrayList<FileBean>()
    private val signFields= ArrayList<TemplateFieldBean>()
    private var templateResp: TemplateResp? = null
    /**
     * Holds the 1-based page number last reported by the pager's scroll callback.
     */
    private var pageNumber = 1
    /**
     * Starts at -1 so the first showPage(0) is not skipped by its same-index check.
     */
    private var currentIndex = -1
    private var compactId = ""
    private var username = ""
    /**
     * Makes the template load run only once, although window focus can be gained many times.
     */
    private var firstLoad = true
    private var scale = 1f
    private val bitmaps = ArrayList<Bitmap>()
    /**
     * Maps a file index to the sticker groups taken from the adapter when the user left that file;
     * getStickerMap hands them back.
     */
    private val stickerCache= HashMap<Int,HashMap<Int,StickerGroup>>()
    /**
     * Maps a file index to the stickers built from its signing fields; initStickers fills it once
     * per template.
     */
    private val stickersByPage= HashMap<Int,ArrayList<StickerItem>>()
    lateinit var adapter: VerticalPagerAdapter
    lateinit var signBitmap: Bitmap
    lateinit var sealBitmap: Bitmap

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_preview_contract))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_preview)
        unbinder = ButterKnife.bind(this)
        Injects.templatePreviewComponent(this).inject(this)
        signBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sign_sign)
        sealBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sign_sealfield)
        parseIntent()
        tvName.setMaxWidth(ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(100f))
    }

    private fun parseIntent() {
        val bundle = intent?.getBundleExtra("key_bundle")
        // A missing bundle or key gives the text "null" here, because toString is called on a
        // nullable value.
        compactId = bundle?.getString("key_compactId").toString()
        username = bundle?.getString("key_username").toString()
    }

    private fun loadContract(id: String) {
        presenter.loadTemplate(id)
    }

    /**
     * A null or empty file list shows a toast and returns before templateResp is set, so showPage
     * and Next do nothing afterwards.
     */
    override fun showTemplate(result: TemplateResp) {
        if (result.contractFileList != null && result.contractFileList.isNotEmpty()) {
            val item = result.contractFileList[0]
            tvName.text = item.fileName
            tvNumber.text = "(${result.contractFileList.size})"
        } else {
            showToast(getString(R.string.other_template_null))
            return
        }
        templateResp=result
        // contractFiles and signFields must be filled before initStickers, because buildStickers
        // reads both.
        contractFiles.addAll(result.contractFileList)
        buildFileBeans(result)
        filterSignFields(result.signSysTemplateFieldReqVOList)
        if(signFields.size>0) {
            initStickers()
        }
        showPage(0)
        buildBasicInfo(result)
    }

    private fun buildBasicInfo(resp: TemplateResp) {
        resp.contractFileList.forEach {
            // Attachments go into the accessory list. Every other file goes into compactFileIdList
            // with only the signing fields whose fileCode matches it.
            if(it.fileType=="04"){//附件
                basicInfoReq.compactAccessoryCodeList.add(CompactAccessoryInfoReqDTO(it.fileCode,it.pageTotal))
            }else{//合同文件
                var compactSignatories=ArrayList<TemplateFieldBean>()
                resp.signSysTemplateFieldReqVOList.forEach {signField->
                    if(it.fileCode==signField.fileCode){
                        compactSignatories.add(signField)
                    }
                }
                basicInfoReq.compactFileIdList.add(CompactFileInfo(it.fileCode,it.pageTotal,compactSignatories))
            }
        }
       resp.templateSignatories.forEach {
           basicInfoReq.templateSignatories.add(it)
       }
        basicInfoReq.compactTheme=resp.theme
        basicInfoReq.step="01"
        basicInfoReq.operationType="02"
        basicInfoReq.signWay=resp.signWay
        basicInfoReq.templateId=resp.id
        basicInfoReq.userId=UserPrefs.userId
    }

    private fun buildFileBeans(resp: TemplateResp) {
        resp.contractFileList.forEach {
            fileBeans.add(FileBean(it.fileName, "", it.fileCode, it.pageTotal, "", false))
        }
    }

    private fun showPage(index: Int) {
        // Reselecting the file already shown would rebuild the adapter and lose its stickers, so
        // it returns early.
        if(currentIndex==index){//相同的不加载
            return
        }
        if (templateResp == null) return
        tvPage.text = "1 / ${templateResp!!.contractFileList[index].pageTotal}"
        val urls = templateResp!!.contractFileList[index].getImageUrlList()
        val isAttach =templateResp!!.contractFileList[index].fileType=="04"
        viewContract.setPageTransformer(true, VerticalPageTransformer())
        // The adapter gets any cached groups for this file and its prebuilt stickers;
        // stickersByPage[index] is null when the template had no kept signing fields.
        adapter = VerticalPagerAdapter(this, urls,getStickerMap(index), isAttach,
                stickersByPage[index], object : VerticalPagerAdapter.LongClickListener{
            override fun onLongClick(view: View, x: Float, y: Float) {

            }
        })
        viewContract.setAdapter(adapter)
        currentIndex=index
        viewContract.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is 0-based, so position 2 in a file of 5 pages shows "3 / 5".
                tvPage.text = (position + 1).toString() + " / " + templateResp!!.contractFileList[index].pageTotal
                pageNumber = position + 1
            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    private fun filterSignFields(tempList:List<TemplateFieldBean>){
        tempList.forEach {
            // signType is parsed as an Int, and only types 1 to 5 are kept. A non-numeric value
            // makes toInt throw NumberFormatException.
            when(it.signType.toInt()){
                3,4,5,1,2->{
                    signFields.add(it)
                }
            }
        }
    }

    @OnClick(R.id.cb_show, R.id.tv_next,R.id.rl_name)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_next -> {
                if(templateResp==null) return
                // Next is disabled so it cannot start a second fill screen; onActivityResult
                // enables it again unless the result is OK.
                tvNext.isEnabled=false
                openFillPage()
            }
            R.id.rl_name,R.id.cb_show->{
                showContractPopup(rlName)
            }
        }
    }

    private fun openFillPage() {
        if(templateResp==null) return
        var bundle= Bundle()
        bundle.putString("key_compactId","")
        bundle.putSerializable("key_template_basic",basicInfoReq)
        // The file name always comes from the first contract file, whichever file is on screen.
        bundle.putString("key_filename",templateResp!!.contractFileList[0].fileName)
        openActivityForResult(TempBaseFillActivity::class.java, bundle,404)
    }

    private fun showContractPopup(view: View) {
        if (contractFiles.size<=0) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The popup opens at the screen y of the anchor's bottom edge.
        val y:Int=location[1]+view.measuredHeight
        ContractFilePopup(this,contractFiles,
                object : ContractFilePopup.OnContractFileSelectListener{
                    override fun onFileSelected(view: View, position: Int, file: ContractFile) {
                         if(currentIndex!=position){
                             tvName.text=file.fileName
                             // The groups are saved before showPage replaces the adapter, because
                             // the old adapter holds the only copy.
                             saveCurrentStickers()
                             showPage(position)
                         }
                    }
                }).showPopupWindow(0,y)
    }

    private fun saveCurrentStickers(){
        // Reads the lateinit adapter, so showPage must have run at least once.
        stickerCache[currentIndex]=adapter.stickerGroups
    }

    fun initStickers(){
       // Builds one list per file index from the pager's current size, which is why the load waits
       // for window focus.
       templateResp!!.contractFileList.forEachIndexed { index, contractFile ->
           stickersByPage[index]=buildStickers(index)
       }
    }

    fun buildStickers(index: Int):ArrayList<StickerItem>{
        var list=getFieldsByCode(contractFiles[index].fileCode)
        var stickers=ArrayList<StickerItem>()
        list.forEach {
            // For example, a pager 1190 px wide and X = 100 give 1190 * 100 / 595 = 200 px.
            var fx=viewContract.width*it.signatureCoordinateX.toFloat()/pageWidth
            var fy=viewContract.height*it.signatureCoordinateY.toFloat()/pageHeight
            var bean=SignatureBean(compactId,"","",it.fileCode,"",
                    it.signUser,it.signUser, "","","",
                    it.signatureStartPage, it.signatureStartPage,0, fx.toDouble(), fy.toDouble(), "")
            val fwidth=viewContract.width*it.width.toFloat()/pageWidth
            // The height is a fixed 25 page units, using integer division: a pager 1684 px high
            // gives 1684 * 25 / 842 = 50 px.
            val fheight=viewContract.height*25/pageHeight
            var stickerBitmap:Bitmap
            val name=it.signName
            // Type 1 uses the seal image and type 2 the signature image. Types 3 to 5 get a bitmap
            // drawn with the field's signName at the scaled size.
            when (it.signType.toInt()) {
                1 -> {//盖章 图片
                    stickerBitmap=sealBitmap //签章
                }
                2 -> {//签名
                    stickerBitmap=signBitmap   //签名
                }
                else -> {
                    stickerBitmap= TitleBitmapUtils.createTitleBitmap(fwidth.toInt(),fheight,name)
                }
            }
            // Every sticker bitmap is kept here, so onDestroy recycles the generated ones as well
            // as the two shared ones.
            bitmaps.add(stickerBitmap)
            val stick = StickerItem(this, stickerBitmap,bean, false, true, false)
            // The sticker is centred half its width right of the field's left edge and 55% of its
            // height below its top. A field 200 by 50 px at (fx, fy) is centred at (fx + 100, fy +
            // 27.5).
            val dx=fwidth*0.5f
            val dy=fheight*0.55f
            stick.translateCentered(fx+dx,fy+dy)
            stickers.add(stick)
        }
        return stickers
    }

    fun getFieldsByCode(code:String):ArrayList<TemplateFieldBean>{
        var list=ArrayList<TemplateFieldBean>()
        signFields.forEach {
            if(it.fileCode==code){
                list.add(it)
            }
        }
        return list
    }

    private fun getStickerMap(index:Int):HashMap<Int,StickerGroup>{
        // Returns a new empty map when nothing is cached for this file.
        return if(stickerCache[index]==null) HashMap() else stickerCache[index]!!
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // scale is the pager width divided by 210; for example, a width of 1050 px gives 5.
            scale = viewContract.width * 1.0f / 210
            val params = viewContract.layoutParams
            // The target height is width / 0.7. If the pager is taller, it is cut to that height
            // and the top padding centres it: width 700 and height 1200 give hh 1000 and padding
            // 100.
            val hh = (viewContract.width / 0.7f).toInt()
            val h: Int = if (viewContract.height > hh) {
                val padding = (viewContract.height - hh) / 2
                flContain.setPadding(0, padding, 0, 0)
                hh
            } else {
                viewContract.height
            }
            params.height = h
            viewContract.layoutParams = params
            if (firstLoad) {
                firstLoad = false
                // Loading here means the pager already has its final size when buildStickers
                // scales the field coordinates.
                loadContract(compactId)
            }
        }
    }

    override fun onDestroy() {
        // Recycles each sticker bitmap and the two decoded images before the activity is torn
        // down.
        bitmaps.forEach {
            it.recycle()
        }
        signBitmap.recycle()
        sealBitmap.recycle()
        super.onDestroy()
        unbinder?.unbind()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result from the fill screen is passed on to this activity's caller, and this
        // screen closes.
        if(404==requestCode&&resultCode== Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            finish()
        }else if(404==requestCode){
            tvNext.isEnabled=true
        }
    }
}
