/*
 * Screen that lists templates page by page and lets the user pick files or images to start a
 * signing flow. onCreate binds views, registers for events and injects the presenter, then sets up
 * the list, which requests page 1, and checks real-name certification. The presenter answers
 * through showTemplates or showError, and both branch on pageNum. A shared loading flag keeps the
 * scroll listener from requesting a new page while one is pending. Picked files or images go on to
 * upload screens, and a preview result or a matching FinishEvent closes this screen.
 */
package cn.com.elromex.ui.signer.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.PageResult
import cn.com.elromex.base.bean.TemplateItemBean
import cn.com.elromex.base.bean.TemplatePage
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.file.FileManagerActivity
import cn.com.elromex.ui.signer.launch.adapter.TemplatePageAdapter
import cn.com.elromex.ui.signer.launch.contract.LaunchContract.View2
import cn.com.elromex.ui.signer.launch.presenter.LaunchPresenter
import cn.com.elromex.ui.template.TemplatePreviewActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.ClickThrottle
import cn.com.elromex.utils.glide.GlideImageLoader
import cn.com.elromex.view.MySwipeRecyclerView
import cn.com.elromex.view.NormalDialog

import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发起签约
 */
class LaunchActivity : BaseTitleActivity(), View2 {
    @BindView(R.id.scrollview)
    lateinit var scrollView: NestedScrollView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: MySwipeRecyclerView
    @BindView(R.id.ll_exception)
    lateinit var ll_exception: LinearLayout
    @BindView(R.id.ll_more)
    lateinit var llMore: LinearLayout
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    private lateinit var mAdapter: TemplatePageAdapter
    @Inject
    lateinit var presenter: LaunchPresenter

    /**
     * Number of the page last requested. Both result callbacks treat 1 as a fresh load and any
     * other value as an append.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Item clicks index into this list by adapter position.
     */
    private val templateItems = arrayListOf<TemplateItemBean>()
    private var certified: Boolean = false
    /**
     * Set by the scroll listener, cleared after a failed later page or when more records remain.
     * If it stays true, no further pages load.
     */
    private var loading: Boolean = false

    override fun initTitleBar() {
        setTitleText(getString(R.string.launch_sign))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        ButterKnife.bind(this)
        // Registered here and unregistered in onDestroy, so a FinishEvent can close this screen
        // while it sits behind the upload screens.
        EventBus.getDefault().register(this)
        // Injection must come before initRecyclerView, because that method already calls the
        // presenter through loadFirstPage.
        Injects.launchComponent(this).inject(this)
        initRecyclerView()
        checkCertification()
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_F5F5F5), 1, SizeUtils.dp2px(0.5f), -1))
        recyclerView.setSwipeItemClickListener(object : SwipeItemClickListener {
            override fun onItemClick(itemView: View?, position: Int) {
                val bundle = Bundle()
                // The template id and its creator go to the preview under request code 404, and an
                // OK result for that code finishes this screen.
                bundle.putString("key_compactId", templateItems[position].templateId)
                bundle.putString("key_username", templateItems[position].createUserName)
                openActivityForResult(TemplatePreviewActivity::class.java, bundle, 404)
            }
        })
        mAdapter = TemplatePageAdapter(this)
        recyclerView.adapter = mAdapter

        // Page 1 is requested before the scroll listener is attached.
        loadFirstPage()
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val rect = Rect()
            // getLocalVisibleRect overwrites the hit rect. Only its return value matters here, and
            // it is true when any part of the more row is on screen.
            scrollView.getHitRect(rect)
            if (llMore.getLocalVisibleRect(rect))
                // Every scroll change fires this listener, so without the flag a single fling
                // would request the same next page many times.
                if (!loading) {
                    loading = true
                    loadNextPage()
                }
        })
    }

    private fun checkCertification() {
        // Certification counts only when the flag equals 1. A missing enterprise or personal
        // profile compares null to 1, which is false, so the user counts as uncertified.
        certified = if (UserPrefs.isCompany) {
            UserPrefs.userEnterprise?.realNameAuthenticationFlag == 1
        } else {
            UserPrefs.userPersonal?.realNameAuthenticationFlag == 1
        }
        // The dialog only advises. Confirm opens authentication, cancel just dismisses, and
        // touching outside cannot close it, so the user must pick one.
        if (!certified) {
            val dialog = NormalDialog(this)
            dialog.title("提示")
                    .messageRes(R.string.contract_set_allow_uncertified_law)
                    .confirmRes(R.string.contract_set_allow_uncertified_verify)
                    .cancelRes(R.string.contract_set_allow_uncertified_continue)
                    .onConfirmClick(object : NormalDialog.ConfirmListener {
                        override fun onClick(d: NormalDialog) {
                            openActivity(AuthenticationActivity::class.java)
                            d.dismiss()
                        }
                    })
                    .onCancelClick(DismissListener())
                    .canceledOnTouchOutside(false)
                    .show()
        }
    }

    /**
     * A nested rather than inner class, so it holds no reference to the activity.
     */
    class DismissListener : NormalDialog.CancelListener {
        override fun onClick(d: NormalDialog) {
            d.dismiss()
        }
    }

    @OnClick(R.id.ll_file, R.id.ll_image)
    fun onClick(v: View) {
        // Taps that ClickThrottle reports as rapid are dropped before either picker opens.
        if (ClickThrottle.isRapidClick()) return
        when (v.id) {
            R.id.ll_file -> openActivityForResult(FileManagerActivity::class.java, 101)
            R.id.ll_image -> openImagePicker()
        }
    }

    private fun openImagePicker() {
        // Allows up to 9 images with the camera offered and video excluded. The selection comes
        // back under request code 102 as the string list "selectItems".
        com.lcw.library.imagepicker.ImagePicker.getInstance()
                .setTitle(getString(R.string.launch_choose_pictrue))
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(9)
                .setImageLoader(GlideImageLoader())
                .start(this, 102)

    }

    //加载第一页
    private fun loadFirstPage() {
        // Resetting to 1 makes showTemplates replace the list instead of appending to it.
        pageNum = 1
        presenter.loadTemplatePage(TemplatePage(pageNum, pageSize, ""))
    }

    //加载下一页
    private fun loadNextPage() {
        // The page number is bumped before the request. For example, if page 3 fails, showError
        // puts it back to 2, so the next scroll asks for page 3 again.
        ++pageNum
        presenter.loadTemplatePage(TemplatePage(pageNum, pageSize, ""))
    }

    override fun showTemplates(result: PageResult<TemplateItemBean>) {
        // For a first page the list is rebuilt, and an empty result swaps the list for the no-data
        // panel.
        if (pageNum == 1) {
            templateItems.clear()
            templateItems.addAll(result.records)
            mAdapter.setItems(templateItems)
            if (result.records.isEmpty()) {
                recyclerView.visibility = View.GONE
                ll_exception.visibility = View.VISIBLE
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_data_null, null))
                tvStatus.text = getString(R.string.other_data_null)
                llMore.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
                ll_exception.visibility = View.GONE
                // Example: with total 23 and pageSize 10, the more row shows at 10 and 20 items
                // and hides once page 3 brings the count to 23.
                llMore.visibility = if (result.total > templateItems.size) View.VISIBLE else View.GONE
            }
        } else {
            templateItems.addAll(result.records)
            // The start index is taken after addAll. With 10 old and 10 new records, size is 20,
            // so the insert starts at 10 with a count of 10.
            mAdapter.notifyItemRangeInserted(templateItems.size - result.records.size, result.records.size)
            llMore.visibility = if (result.total > templateItems.size) View.VISIBLE else View.GONE
        }

        // Once all records are loaded the flag stays true, so the scroll listener stops
        // requesting.
        if (result.total > templateItems.size)
            loading = false

    }


    override fun showError(errorMsg: String) {
        // A failed first page swaps the list for the error panel. A later failure toasts, steps the
        // page number back and unlocks paging.
        if (pageNum == 1) {
            recyclerView.visibility = View.GONE
            ll_exception.visibility = View.VISIBLE
            tvStatus.text = errorMsg
            // A case-insensitive match on AppConfig.networkName picks the network icon. Any other
            // message gets the service icon.
            if (errorMsg.contains(AppConfig.networkName, true))
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
            else if (!errorMsg.contains(AppConfig.networkName, true))
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
            llMore.visibility = View.GONE
        } else {
            showToast(errorMsg)
            --pageNum
            loading = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 101 is the file manager, which returns File objects under "key_filelist". They go
        // to the upload screen only if at least one was picked.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                val filelist = data.getSerializableExtra("key_filelist") as ArrayList<File>
                if (filelist.size > 0) {
                    val bundle = Bundle()
                    bundle.putSerializable("key_filelist", filelist)
                    openActivity(UploadFileActivity::class.java, bundle)
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The image picker returns path strings, which go to UploadImageActivity under the
                // same "key_filelist" key used for files.
                val images = data.getStringArrayListExtra("selectItems")
                if (images.size > 0) {
                    val bundle = Bundle()
                    bundle.putSerializable("key_filelist", images)
                    openActivity(UploadImageActivity::class.java, bundle)
                }
            }
        } else if (requestCode == 404 && resultCode == RESULT_OK) {
            // Code 404 is the template preview. Its OK result closes this screen as well.
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishEvent) {
        // Only events whose tag equals this string close the screen, and the same string appears
        // in the class doc. All other tags are ignored.
        if (event.tag == "发起签约") {
            finish()
        }
    }

    override fun onStart() {
        // Runs on every start, including a return from the upload or preview screens, so the
        // stored tempCompactId is cleared each time this screen becomes visible.
        UserPrefs.tempCompactId = ""
        super.onStart()
    }

    override fun onDestroy() {
        // Mirrors the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
