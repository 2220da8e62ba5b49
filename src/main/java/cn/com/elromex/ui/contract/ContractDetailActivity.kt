/*
 * Shows one contract's documents as vertically paged page images and offers actions chosen by the
 * contract's status. onCreate reads the launch bundle, which carries either a serialized Record or
 * only a contract id, and sets which action buttons are visible. The detail request waits until
 * the window first gains focus, after the pager has been sized, and the presenter answers through
 * showDetail, which fills the documents list and shows the first document. Picking another
 * document in the popup updates pageIndex and rebuilds the pager adapter. Successful delete posts
 * a sticky refresh event and closes the screen, as does an OK result from the revoke,
 * reject-reason or revoke-reason screens.
 */
package cn.com.elromex.ui.contract

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import cn.com.elromex.base.bean.DetailBean
import cn.com.elromex.base.bean.Document
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.about.AboutUsActivity
import cn.com.elromex.ui.contract.presenter.DetailPresenter
import cn.com.elromex.ui.contract.view.DetailContract
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.signer.reject.RejectReasonActivity
import cn.com.elromex.ui.signer.revoke.RevokeActivity
import cn.com.elromex.ui.signer.revoke.RevokeReasonActivity
import cn.com.elromex.utils.FileDownloader
import cn.com.elromex.utils.InputMethodLeakFixer
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.view.DeletedDialog
import cn.com.elromex.view.DocumentListPopup
import cn.com.elromex.view.UrgeToast
import cn.com.elromex.view.viewpager.DownloadFileDialog
import cn.com.elromex.view.viewpager.VerticalPageTransformer
import cn.com.elromex.view.viewpager.VerticalPagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.webank.normal.thread.ThreadOperate
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 查看合同详情
 * 需要传(Record)合同信息 或合同ID
 */
class ContractDetailActivity : BaseTitleActivity(), DetailContract.View2 {

    /**
     * Injected in onCreate after view binding; it must be set before loadDetail, which first runs
     * from onWindowFocusChanged.
     */
    @Inject
    lateinit var presenter: DetailPresenter

    private var unbinder: Unbinder? = null
    /**
     * Set only when the bundle carries "key_compact"; in the id-only launch it stays null and the
     * status-driven buttons keep their layout visibility.
     */
    private var record: Record? = null
    @BindView(R.id.cb_show)
    lateinit var cbShow: CheckBox
    @BindView(R.id.view_contract)
    lateinit var viewContract: VerticalViewPager
    @BindView(R.id.fl_contain)
    lateinit var flContain: FrameLayout
    @BindView(R.id.rl_name)
    lateinit var rlName: RelativeLayout
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_page)
    lateinit var tvPage: TextView
    @BindView(R.id.tv_number)
    lateinit var tvNumber: TextView
    @BindView(R.id.tv_ugre)
    lateinit var tvUgre: TextView

    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView
    @BindView(R.id.tv_download)
    lateinit var tvDownload: TextView
    @BindView(R.id.tv_delete)
    lateinit var tvDelete: TextView
    @BindView(R.id.tv_cancelrs)
    lateinit var tvCancelrs: TextView
    @BindView(R.id.tv_rejectrs)
    lateinit var tvRejectrs: TextView
    @BindView(R.id.tv_evidence)
    lateinit var tvEvidence: TextView

    /**
     * Used as the id for the detail, urge, delete and download requests and in the certification
     * URL.
     */
    private var compactId = "" //合同ID
    /**
     * Filled only in the Record launch; downloadZip names the file compactName + ".zip".
     */
    private var compactName = "" //合同名称

    /**
     * Null until the presenter calls showDetail; showDocument dereferences it with !!, so
     * showDocument may only run after showDetail.
     */
    var detailBean: DetailBean? = null
    /**
     * Index in compactDocumentList of the document on screen; the popup compares against it so
     * reselecting the current document does nothing.
     */
    var pageIndex = 0
    /**
     * Makes loadDetail run on the first focus gain only, not each time focus comes back after a
     * dialog or another screen.
     */
    private var firstLoad = true

    override fun initTitleBar() {
        setTitleText(getString(R.string.contract_file_detail))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_detail)
        // Binding comes before loadFromIntent because that method changes bound views.
        unbinder = ButterKnife.bind(this)
        Injects.detailComponent(this).inject(this)
        loadFromIntent()
        // Caps the title width at screen width minus 100dp, e.g. 1080px at density 3 gives 1080 -
        // 300 = 780px.
        tvName.maxWidth = ScreenUtils.getScreenWidth(this) - SizeUtils.dp2px(100f)
    }

    /**
     * Load parameters from intent
     */
    private fun loadFromIntent() {
        val bundle = intent?.getBundleExtra("key_bundle")
        // Two launch forms: a Record under "key_compact", or only an id under "key_compactId"; the
        // id-only branch only shows tv_back.
        if (bundle?.getSerializable("key_compact") == null) {
            compactId = bundle?.getString("key_compactId").toString()
            findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE

        } else {
            record = bundle?.getSerializable("key_compact") as Record
            compactName = bundle?.getString("key_compactId_name").toString()
            compactId = record?.id.toString()

            // Each compactBelongedStatus code reveals its own set of buttons, and codes not listed
            // change nothing; "02" and "03" both restyle delete grey and show download, differing
            // only in showing the revoke-reason or reject-reason button.
            when (record!!.compactBelongedStatus) {

                "01" -> {
                    tvDelete.visibility = View.VISIBLE
                }
                "02" -> {
                    tvDelete.visibility = View.VISIBLE
                    tvDelete.setBackgroundResource(R.drawable.selector_sign_more_bg)
                    tvDelete.setTextColor(Color.parseColor("#666666"))
                    tvDownload.visibility = View.VISIBLE
                    tvCancelrs.visibility = View.VISIBLE
                }

                "03" -> {
                    tvDelete.visibility = View.VISIBLE
                    tvDelete.setBackgroundResource(R.drawable.selector_sign_more_bg)
                    tvDelete.setTextColor(Color.parseColor("#666666"))
                    tvDownload.visibility = View.VISIBLE
                    tvRejectrs.visibility = View.VISIBLE
                }
                "04" -> {
                    tvDownload.visibility = View.VISIBLE
                    tvEvidence.visibility = View.VISIBLE
                }

                "05" -> {
                    tvDelete.visibility = View.VISIBLE
                    tvDownload.visibility = View.VISIBLE
                }
                "06" -> {
                    // For "06", signStatus "01" shows only the back button; any other signStatus
                    // shows revoke and delete.
                    when (record!!.signStatus) {
                        "01" -> {
                            findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
                        }
                        else -> {
                            tvCancel.visibility = View.VISIBLE
                            tvDelete.visibility = View.VISIBLE
                            //撤销
                        }
                    }
                }
                "07" -> {
                    tvUgre.visibility = View.VISIBLE
                    // Revoke appears only when the logged-in user's id equals the Record's userId.
                    if (UserPrefs.userId == record!!.userId) {//发起方本人才可以撤销
                        tvCancel.visibility = View.VISIBLE
                    }
                }
                "08" -> {
                    findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
                }
                "11" -> {
                    if (UserPrefs.userId == record?.userId) {//发起方本人才可以撤销
                        tvCancel.visibility = View.VISIBLE
                    }
                    //撤销
                }
            }
        }
    }

    /**
     * Load contract detail
     */
    private fun loadDetail(id: String) {
        presenter.loadDetail(id)
    }

    /**
     * One ButterKnife handler for every action button, dispatched by view id.
     */
    @OnClick(R.id.home, R.id.tv_ugre, R.id.tv_cancel, R.id.tv_download, R.id.tv_delete, R.id.cb_show, R.id.tv_rejectrs, R.id.tv_cancelrs, R.id.rl_name, R.id.tv_evidence)
    fun onClick(view: android.view.View) {
        when (view.id) {
            R.id.home -> {
                openActivity(HomeActivity::class.java)
                finish()
            }
            R.id.tv_ugre//催办
            -> urgeSigners(compactId)
            R.id.tv_evidence -> {
                openCertification()
            }

            // Both the checkbox and the name row open the same document popup anchored under the
            // name row.
            R.id.cb_show, R.id.rl_name
            -> showDocumentPicker(rlName)

            R.id.tv_delete -> showDeleteDialog(compactId)

            R.id.tv_cancel//撤销
            -> {
                // Revoke, reject-reason and revoke-reason screens get this screen's launch bundle
                // unchanged and share request code 1002, so onActivityResult cannot tell which one
                // returned.
                val bundle = intent.getBundleExtra("key_bundle")
                openActivityForResult(RevokeActivity::class.java, bundle, 1002)
            }

            R.id.tv_rejectrs -> {
                val bundle = intent.getBundleExtra("key_bundle")
                openActivityForResult(RejectReasonActivity::class.java, bundle, 1002)
            }

            R.id.tv_cancelrs -> {//原因
                val bundle = intent.getBundleExtra("key_bundle")
                openActivityForResult(RevokeReasonActivity::class.java, bundle, 1002)
            }

            R.id.tv_download -> {
                checkPermissionAndDownload()
            }

        }
    }

    private fun checkPermissionAndDownload() {
        // RxPermissions emits one Boolean that is true only when both storage permissions are
        // granted; only then does the download start.
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer { isGranted ->
                    if (isGranted!!) {
                        downloadZip(ServerUrls.packageDownloadUrl)
                    } else {
                        showToast(getString(R.string.launch_no_permmission_cant_download))
                    }
                })
    }

    private fun downloadZip(url: String) {
        val name = compactName + ".zip"
        // The listener's results are posted through runOnUiThread before touching the UI; onStart
        // and onProgress do nothing.
        val downloader = FileDownloader(name)

        downloader.download(url, compactId, object : FileDownloader.DownloadListener {
            override fun onStart(contentLength: Long) {

            }

            override fun onProgress(currentLength: Long) {

            }

            override fun onError(exception: String) {
                // Skips posting once the activity is destroyed, so no toast is raised for a dead
                // screen.
                if (!this@ContractDetailActivity.isDestroyed) {
                    ThreadOperate.runOnUiThread(Runnable {
                        showToast(getString(R.string.hint_network_exception_retry))
                    })
                }
            }

            override fun onComplete(path: String) {
                if (!this@ContractDetailActivity.isDestroyed) {
                    ThreadOperate.runOnUiThread(Runnable {
                        // Checked again inside the runnable because the activity can be destroyed
                        // or finishing between posting and running, and showing a dialog then can
                        // throw.
                        if (this@ContractDetailActivity.isDestroyed || this@ContractDetailActivity.isFinishing) return@Runnable
                        DownloadFileDialog(this@ContractDetailActivity)
                                .withTitle(R.string.permission_hint_download_complete)
                                .withMessage(R.string.permission_hint_compact_save)
                                .cancelable(true)
                                .withConfirmListener(object : DownloadFileDialog.ConfirmListener {
                                    override fun onConfirm(dialog: DownloadFileDialog) {
                                        dialog.dismiss()
                                    }
                                })
                                .show()
                    })
                }
            }

            // Shows the same retry toast as onError.
            override fun onFailure(errorReqMsg: String) {
                if (!this@ContractDetailActivity.isDestroyed) {
                    ThreadOperate.runOnUiThread(Runnable {
                        showToast(getString(R.string.hint_network_exception_retry))
                    })
                }
            }
        })
    }

    /**
     * Document list popup
     */
    private fun showDocumentPicker(view: android.view.View) {
        // Does nothing until showDetail has filled documents.
        if (documents.size <= 0) {
            return
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Places the popup just under the anchor: e.g. a row whose top is at 200px and height 48px
        // gives y = 248, with x fixed at 0.
        val y = location[1] + view.measuredHeight
        DocumentListPopup(this, documents,
                object : DocumentListPopup.DocumentSelectListener {
                    override fun onDocumentClick(v: android.view.View, position: Int, document: Document) {
                        if (pageIndex != position) {
                            tvName.text = document.compactDocumentName
                            showDocument(position)
                            pageIndex = position
                        }
                    }
                })
                .showPopupWindow(0, y)
    }

    /**
     * Expects at least one document, since it reads index 0; the count label shows e.g. "(3份)" for
     * three documents.
     */
    override fun showDetail(result: DetailBean) {
        detailBean = result
        tvName.text = detailBean!!.compactDocumentList[0].compactDocumentName

        documents.addAll(detailBean!!.compactDocumentList)
        tvNumber.text = ("(" + detailBean!!.compactDocumentList.size + "份)")
        showDocument(0)
    }

    /**
     * Source list for the document popup, filled only by showDetail.
     */
    private val documents = ArrayList<Document>()

    private fun showDocument(index: Int) {
        tvName.text = detailBean!!.compactDocumentList[index].compactDocumentName
        // Resets the counter to "1/N", N being compactDocumentPage, because a new adapter starts
        // at the first page.
        tvPage.text = ("1/" + detailBean!!.compactDocumentList[index].compactDocumentPage)
        val contractImgList = detailBean!!.compactDocumentList[index].getImageUrlList()
        // Zoom is enabled only for documents whose compactDocumentType is "02".
        val canScale = "02" == detailBean!!.compactDocumentList[index].compactDocumentType
        viewContract.setPageTransformer(true, VerticalPageTransformer())
        // Replaces the whole adapter with the chosen document's image URLs; the long-click
        // listener is empty.
        viewContract.setAdapter(VerticalPagerAdapter(this, contractImgList, HashMap(), canScale, null, object : VerticalPagerAdapter.LongClickListener {
            override fun onLongClick(view: android.view.View, x: Float, y: Float) {//长按
            }
        }))

        viewContract.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The counter is rebuilt while scrolling from position + 1, e.g. the third page of
                // a 12-page document shows "3/12"; index is captured, and each showDocument
                // installs a new listener.
                tvPage.text = ((position + 1)).toString() + "/" + detailBean!!.compactDocumentList[index].compactDocumentPage
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Urge signers to sign.
     */
    private fun urgeSigners(contractId: String) {
        presenter.urgeCompact(contractId)
    }

    /**
     * The server's result text is ignored; a fixed message about the SMS notice is shown.
     */
    override fun showUrgeResult(result: String) {
        UrgeToast.show("已通过短信的方式通知对方及时完成合同签署")
    }

    override fun showUrgeError(error: String) {
        showToast(error)
    }

    /**
     * 弹窗删除合同
     */
    private fun showDeleteDialog(id: String) {

        DeletedDialog(this)
                .title(resources.getString(R.string.contract_sure_to_delete_file))
                .message(resources.getString(R.string.contract_file_deleted_cant_recover))
                .onConfirmClick(object : DeletedDialog.ConfirmListener {
                    override fun onClick(dialog: DeletedDialog) {
                        // The delete confirm button calls deleteCompact on the presenter.
                        presenter.deleteCompact(id)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : DeletedDialog.CancelListener {
                    override fun onClick(dialog: DeletedDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
    }


    /**
     * 删除合同
     */
    override fun showDeleteResult(result: String) {
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // refresh event.
        EventBus.getDefault().postSticky(ContractKeyEvent("refreh"))
        finish()
    }

    override fun showDeleteError(errorMsg: String) {
        showToast(errorMsg)
    }


    /**
     * Builds the certification page URL from the user's type: the enterprise certificate number
     * with idType "01" for company accounts, the identity card with "02" otherwise.
     */
    private fun openCertification() {
        val certNo: String?
        if (UserPrefs.isCompany) {
            val enterpriseBean = UserPrefs.userEnterprise
            certNo = enterpriseBean?.enterpriseCertificateNo
        } else {
            val personalBean = UserPrefs.userPersonal
            certNo = personalBean?.identityCard
        }
        val idType = if (UserPrefs.isCompany) "01" else "02"
        // Yields h5Url + "certification?compactId=…&idNum=…&idType=…&isApp=true", opened in
        // AboutUsActivity.
        val h5Url = StringBuffer(ServerUrls.h5Url)
                .append("certification")
                .append("?compactId=$compactId&idNum=$certNo&idType=$idType&isApp=true")
                .toString()
        AboutUsActivity.start(this@ContractDetailActivity, h5Url)
    }

    /**
     * Runs here because the pager has real width and height once the window has focus, while in
     * onCreate they are still 0.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val layoutParams = viewContract.layoutParams
            // Target height is width / 0.7: a 700px-wide pager that is 1200px tall gets h = 1000
            // and a top padding of (1200 - 1000) / 2 = 100 on flContain; if it were only 900px
            // tall, h stays 900 with no padding.
            var h = (viewContract.width / 0.7f).toInt()
            if (viewContract.height > h) {
                val padding = (viewContract.height - h) / 2
                flContain.setPadding(0, padding, 0, 0)
            } else {
                h = viewContract.height
            }
            layoutParams.height = h
            viewContract.layoutParams = layoutParams
            // The first load comes after sizing, so the adapter is set on a pager with its final
            // height.
            if (firstLoad) {
                firstLoad = false
                loadDetail(compactId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1002 with RESULT_OK closes this screen; other results leave it open.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK)
            finish()
    }

    override fun onDestroy() {
        // Releases the ButterKnife bindings and calls InputMethodLeakFixer before the base class
        // tears down.
        unbinder?.unbind()
        InputMethodLeakFixer.clearLastServedView(this)
        super.onDestroy()
    }
}
