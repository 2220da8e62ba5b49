/*
 * Shows one tab's contract records as a paged, searchable list and turns taps and row-menu choices
 * into navigation, download, urge and delete actions. Page 1 is requested by pull-to-refresh or a
 * ContractKeyEvent, and later pages by the load-more footer; each request goes to the presenter.
 * Results come back through the ContainContract.View2 callbacks, which replace or extend dataList.
 * dataList is the same list the adapter draws from, and pageIndex is shared between the request
 * and result methods. EventBus registration in onViewCreated is paired with unregistration in
 * onDestroyView, and ButterKnife binding in onCreateView is paired with unbinding there too.
 */
package cn.com.elromex.ui.contract

import android.Manifest
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.adapter.ContainListAdapter
import cn.com.elromex.ui.contract.presenter.ContainPresenter
import cn.com.elromex.ui.contract.view.ContainContract
import cn.com.elromex.ui.signer.fill.FillInfoActivity
import cn.com.elromex.ui.signer.fill.SignSetActivity
import cn.com.elromex.ui.signer.reject.RejectReasonActivity
import cn.com.elromex.ui.signer.revoke.RevokeReasonActivity
import cn.com.elromex.ui.signer.signer.CreatedSignActivity
import cn.com.elromex.ui.template.TempBaseFillActivity
import cn.com.elromex.ui.template.TempSignSetActivity
import cn.com.elromex.utils.DetailPosCallback
import cn.com.elromex.utils.FileDownloader
import cn.com.elromex.view.CustomDecoration
import cn.com.elromex.view.DefineLoadMoreView
import cn.com.elromex.view.DeletedDialog
import cn.com.elromex.view.UrgeToast
import cn.com.elromex.view.viewpager.DownloadFileDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.webank.normal.thread.ThreadOperate
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 合同列表.
 */
class ContainFragment : BaseFullFragment(), ContainContract.View2 {

    /**
     * Set when views are bound in onCreateView and released at the end of onDestroyView, after
     * super has run.
     */
    private var unbinder: Unbinder ?= null
    /**
     * Filled by the component injection in onCreate, so every request method below needs onCreate
     * to have run first.
     */
    @Inject
    lateinit var presenter: ContainPresenter
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    /**
     * Created in setupRecyclerView and used as both footer and load-more view; showContracts
     * reports first-page completion to it.
     */
    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var adapter: ContainListAdapter
    /**
     * This same list instance is handed to the adapter through setRecords, so appending here and
     * calling notifyItemRangeInserted is enough to show a later page; row clicks index into it by
     * position.
     */
    private val dataList: ArrayList<Record> = ArrayList()
    /**
     * One-based page number. requestFirstPage resets it and requestNextPage increments it before
     * requesting; showContracts and showError read it when a response arrives to decide between
     * replacing and appending.
     */
    private var pageIndex = 1
    /**
     * Sent as a string with every loadContracts call.
     */
    private val pageSize = 10
    private var searchKey = ""//搜索条件，默认为空
    private var tabKey = ""//tab标记

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injects.containComponent(this).inject(this)

        // A missing arguments bundle or a missing key both leave tabKey as the empty string; the
        // value goes to the adapter and to every list request.
        tabKey = arguments?.getString("key_tab", "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_contract_contain, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscriber is sticky, so a ContractKeyEvent posted earlier with postSticky is
        // delivered during this call, before setupRecyclerView runs.
        EventBus.getDefault().register(this)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        //下拉刷新
        refreshLayout.setOnRefreshListener {
            // The pull gesture restarts from page 1 and keeps the current searchKey.
            requestFirstPage()
        }

        //设置分割线
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        // Adds a vertical divider drawn with the divider_hight_10 drawable between rows.
        recyclerView.addItemDecoration(CustomDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_hight_10, 0))
        //监听列表点击
        recyclerView.setSwipeItemClickListener { _, position ->
            val record = dataList[position]
            // This bundle is used only by the two navigateTo branches; openContract builds its
            // own.
            val bundle = Bundle()
            bundle.putString("key_compactId", record.id)
            bundle.putString("key_compactId_name", record.compactTheme)
            bundle.putSerializable("key_compact", record)

            // Rows with status "08" or "10" and source 2 go through openContract, which asks the
            // server for signing positions before choosing a screen. Other "08" rows open
            // ContractMoreActivity, and everything else opens the detail screen. For example,
            // status "10" with source 1 falls to the detail screen.
            if ((record.compactBelongedStatus == "08" || record.compactBelongedStatus == "10") && record.source == 2) {
                openContract(record)
            } else if (record.compactBelongedStatus == "08") {
                navigateTo(ContractMoreActivity::class.java, bundle)
            } else {//其他的均打开合同详情
                navigateTo(ContractDetailActivity::class.java, bundle)
            }
        }
        //加载更多
        loadMoreView = DefineLoadMoreView(context)
        recyclerView.addFooterView(loadMoreView)               // 添加为Footer。
        recyclerView.setLoadMoreView(loadMoreView)           // 设置LoadMoreView更新视图接口。
        recyclerView.setLoadMoreListener(loadMoreListener)   // 加载更多的监听。

        //List数据Adapter，为适配器设置监听
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // menuPosition codes: 0 opens, 1 is not available yet, 2 downloads, 3 deletes, 4 urges,
        // 5 rejects, 6 revokes, 7 views, and 8 resumes creation. Other values do nothing.
        adapter = ContainListAdapter(context!!, tabKey, manager, object : ContainListAdapter.ItemMenuListener {
            override fun onItemMenu(record: Record, menuPosition: Int) {
                when (menuPosition) {
                    //打开合同
                    0 -> {
                        val bundle = Bundle()
                        bundle.putString("key_compactId", record.id)
                        bundle.putSerializable("key_compact", record)
                        // Only source 2 goes through the signing-position lookup; other sources
                        // open ContractMoreActivity straight away.
                        if (record.source == 2) {//符添合同
                            openContract(record)
                        } else {//手工创建合同
                            navigateTo(ContractMoreActivity::class.java, bundle)
                        }
                    }
                    1 -> showToast("敬请期待！")
                    //下载
                    2 -> requestPermissionAndDownload(record)
                    //删除
                    3 -> showDeleteConfirm(record.id)
                    4 -> urgeContractById(record.id)
                    //拒签
                    5 -> {
                        val bundle = Bundle()
                        bundle.putSerializable("key_compact", record)
                        navigateTo(RejectReasonActivity::class.java, bundle)
                    }
                    //撤销
                    6 -> {
                        val bundle = Bundle()
                        bundle.putSerializable("key_compact", record)
                        navigateTo(RevokeReasonActivity::class.java, bundle)
                    }
                    //查看合同
                    7 -> {
                        // Status "08" or "10", or status "06" with signStatus "01", opens
                        // ContractMoreActivity with only the record. Anything else, for example
                        // "06" with signStatus "02", opens the detail screen and also passes the
                        // theme name.
                        if (record.compactBelongedStatus == "08" || record.compactBelongedStatus == "10" || (record.compactBelongedStatus == "06" && record.signStatus == "01")) {
                            val bundle = Bundle()
                            bundle.putSerializable("key_compact", record)
                            navigateTo(ContractMoreActivity::class.java, bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("key_compact", record)
                            bundle.putString("key_compactId_name", record.compactTheme)
                            navigateTo(ContractDetailActivity::class.java, bundle)
                        }
                    }
                    //继续创建
                    8 -> {
                        // compactStep picks the creation step to resume; an unmatched step code
                        // does nothing. Source 2 uses the template screens, with steps "02" and
                        // "03" both opening TempSignSetActivity, while other sources use the
                        // manual-upload screens.
                        if (record.compactStep == "01") { // 填写信息
                            if (record.source == 2) {//符添合同
                                val bundle = Bundle()
                                bundle.putString("key_compactId", record.id)
                                bundle.putString("key_filename", record.compactTheme)
                                navigateTo(TempBaseFillActivity::class.java, bundle)
                            } else {//手动上传的合同
                                val bundle = Bundle()
                                // FillInfoActivity gets an empty file list, and the id is stored
                                // with putSerializable, which accepts a String.
                                bundle.putSerializable("key_filelist", arrayListOf<Any>())
                                bundle.putSerializable("key_compactId", record.id)
                                navigateTo(FillInfoActivity::class.java, bundle)
                            }
                        } else if (record.compactStep == "02") { // 签署设置
                            if (record.source == 2) {//符添合同
                                val bundle = Bundle()
                                bundle.putString("key_compactId", record.id)
                                navigateTo(TempSignSetActivity::class.java, bundle)
                            } else {//手动上传的合同
                                val bundle = Bundle()
                                // The manual flow receives a CompactInfoBean built from the record
                                // id instead of a plain id string.
                                bundle.putSerializable("key_CompactInfoBean", CompactInfoBean(record.id, ""))
                                navigateTo(SignSetActivity::class.java, bundle)
                            }
                        } else if (record.compactStep == "03") { // 添加印章
                            if (record.source == 2) {//符添合同
                                val bundle = Bundle()
                                bundle.putString("key_compactId", record.id)
                                navigateTo(TempSignSetActivity::class.java, bundle)
                            } else {//手动上传的合同
                                val bundle = Bundle()
                                bundle.putInt("key_data", 0)
                                bundle.putString("key_compactId", record.id)
                                navigateTo(CreatedSignActivity::class.java, bundle)
                            }
                        } else if (record.compactStep == "04") { // 签署
                            // Step "04" reaches the same screen with the same extras as the manual
                            // branch of step "03", through the helper below.
                            startCreateSignActivity(record)
                        }
                    }
                }
            }
        })
        recyclerView.setAdapter(adapter)

        refreshLayout.isRefreshing = true
    }

    /**
     * Opens CreatedSignActivity with key_data 0 and the record id.
     */
    private fun startCreateSignActivity(record: Record) {
        val bundle = Bundle()
        bundle.putInt("key_data", 0)
        bundle.putString("key_compactId", record.id)
        navigateTo(CreatedSignActivity::class.java, bundle)
    }

    /**
     * As a property initializer this runs while the fragment is constructed, so it is already set
     * when setupRecyclerView passes it to the list.
     */
    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener {
        requestNextPage()
    }

    private fun requestPermissionAndDownload(record: Record) {
        // RxPermissions emits true only when both storage permissions are granted; a single denial
        // leads to the no-permission toast.
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({
                    if (it) {
                        saveCompactZip(record)
                    } else {
                        showToast(getString(R.string.launch_no_permmission_cant_download))
                    }
                })
    }

    /**
     * 打开符添合同
     */
    private fun openContract(record: Record) {
        // The lookup is asynchronous, and navigation happens only inside the callback. If the
        // current user's info or its id is null, the !! comparison throws.
        presenter.loadSignPosition(record.id, object : DetailPosCallback {
            override fun onDetailPos(detail: DetailPosBean) {
                // For each signatory whose identityNum matches the current user, fillFieldFlag 0
                // marks the user as a member, and signUserName keeps the last match's signUser.
                // For example, if the user matches one signatory with flag 0, the template screen
                // opens with that name; with no match, ContractMoreActivity opens with an empty
                // name.
                var isCurrentMember = false
                var signUserName = ""
                detail.compactSignatoryList.forEach { signatory ->
                    if (signatory.identityNum == UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId!!) {
                        if (signatory.fillFieldFlag == 0) {
                            isCurrentMember = true
                        }
                        signUserName = signatory.signUser
                    }
                }
                val bundle = Bundle()
                bundle.putString("key_compactId", record.id)
                bundle.putSerializable("key_compact", record)
                bundle.putString("key_username", signUserName)

                if (isCurrentMember) {
                    navigateTo(ContractTemplateActivity::class.java, bundle)
                } else {
                    navigateTo(ContractMoreActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * 下载合同压缩包
     */
    private fun saveCompactZip(record: Record) {
        // The archive is named from the contract theme, so theme "Lease" saves as "Lease.zip"; the
        // record id selects the package at packageDownloadUrl.
        val fileName = "${record.compactTheme}.zip"
        FileDownloader(fileName).download(ServerUrls.packageDownloadUrl, record.id, object : FileDownloader.DownloadListener {
            // Start and progress callbacks are left empty; only the final outcome shows anything.
            override fun onStart(fileSize: Long) {

            }

            override fun onProgress(currentLength: Long) {

            }

            override fun onComplete(path: String) {
                // Each outcome is posted to the UI thread through ThreadOperate. isAdded is
                // checked before posting, and context is checked again inside, because the
                // fragment may be detached before the Runnable runs.
                if (isAdded) {
                    ThreadOperate.runOnUiThread(Runnable {
                        val ctx = context ?: return@Runnable
                        DownloadFileDialog(ctx)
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

            override fun onError(exception: String) {
                if (isAdded) {
                    ThreadOperate.runOnUiThread(Runnable {
                        // Checked again because detachment can happen between posting and running.
                        if (isAdded) showToast(getString(R.string.hint_network_exception_retry))
                    })
                }
            }

            // A failed request shows the same retry message as an exception.
            override fun onFailure(errorReqMsg: String) {
                if (isAdded) {
                    ThreadOperate.runOnUiThread(Runnable {
                        if (isAdded) showToast(getString(R.string.hint_network_exception_retry))
                    })
                }
            }
        })
    }

    /**
     * 监听刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onContractKeyEvent(event: ContractKeyEvent) {
        // "refreh" clears the search, any other non-null key becomes the search, and a null key
        // keeps the current one. The list then reloads from page 1; for example, key "abc"
        // requests page 1 filtered by "abc".
        if (event.key == "refreh") {
            searchKey = ""
        } else if (event.key != null) {
            searchKey = event.key
        }

        // Setting this flag by code shows the spinner without calling the OnRefreshListener, so
        // the request is made explicitly on the next line.
        refreshLayout.isRefreshing = true
        requestFirstPage()
    }


    /**
     * Page 1 replaces the list. Later pages append and report more only while total exceeds the
     * loaded count: with total 25, page 1 gives 10 < 25 so more remains, and page 3 returning 5
     * inserts at position 20 with 5 rows and leaves 25, so loading stops.
     */
    override fun showContracts(result: ContractBean) {
        if (pageIndex == 1) {
            dataList.clear()
            dataList.addAll(result.records)
            adapter.setRecords(dataList)
            refreshLayout.isRefreshing = false

            // An empty first page hides the list and swaps the status image and text to the
            // empty-data state.
            if (result.records.size == 0) {
                recyclerView.visibility = View.GONE
                //改变默认提示图片与文案
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_data_null, null))
                tvStatus.text = getString(R.string.other_data_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false, true)
            }
        } else {
            dataList.addAll(result.records)
            adapter.notifyItemRangeInserted(dataList.size - result.records.size, result.records.size)
            recyclerView.loadMoreFinish(result.records.size == 0, result.total > dataList.size)
        }
    }

    /**
     * Only code -1 is handled; any other code leaves the view unchanged.
     */
    override fun showError(code: Int, errorMsg: String) {
        if (code == -1) {
            refreshLayout.isRefreshing = false
            if (pageIndex == 1) {
                recyclerView.visibility = View.GONE
                tvStatus.text = errorMsg

                // The status image is chosen by whether the message contains
                // AppConfig.networkName, ignoring case.
                val isNetException = errorMsg?.contains(AppConfig.networkName, true)
                if (isNetException == true) {//网络异常
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
                } else if (isNetException == false) {//服务器异常
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
                }
            } else {
                showToast(errorMsg!!)
                recyclerView.loadMoreError(1, errorMsg)
                // Undoes the increment from requestNextPage so the next load-more asks for the
                // same page again; for example, a failed page 3 leaves pageIndex at 2, and the
                // next scroll requests 3 again.
                pageIndex--
            }
        }
    }

    /**
     * Resetting pageIndex before the call makes showContracts treat the response as a replacement.
     */
    private fun requestFirstPage() {
        pageIndex = 1
        presenter.loadContracts(tabKey, pageSize.toString(), pageIndex.toString(), searchKey)
    }

    /**
     * Increments before requesting, so showContracts appends the response.
     */
    private fun requestNextPage() {
        pageIndex++
        presenter.loadContracts(tabKey, pageSize.toString(), pageIndex.toString(), searchKey)
    }


    /**
     * The outcome arrives later through showUrgeResult or showUrgeError.
     */
    private fun urgeContractById(contractId: String) {
        presenter.urgeCompact(contractId)
    }

    override fun showUrgeResult(compactId: String) {
        // The id is ignored; every successful urge shows the same fixed notice.
        UrgeToast.show("已通过短信的方式通知对方及时完成合同签署")
    }

    override fun showUrgeError(errorMsg: String) {
        showToast(errorMsg)
    }


    //删除
    private fun showDeleteConfirm(contractId: String) {
        // Requires an attached context, because context!! throws otherwise.
        DeletedDialog(context!!)
                .title(resources.getString(R.string.contract_sure_to_delete_file))
                .message(resources.getString(R.string.contract_file_deleted_cant_recover))
                .onConfirmClick(object : DeletedDialog.ConfirmListener {
                    override fun onClick(dialog: DeletedDialog) {
                        // The delete request is sent before the dialog closes; its outcome arrives
                        // through showDeleteResult or showDeleteError.
                        presenter.deleteCompact(contractId)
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
     * Removes only the first record with a matching id and then resets the adapter. The posted
     * non-sticky "refreh" event clears the search and reloads page 1, here and in every other
     * registered subscriber.
     */
    override fun showDeleteResult(compactId: String) {
        for (i in 0 until dataList.size) {
            if (dataList[i].id == compactId) {
                dataList.removeAt(i)
                break
            }
        }
        adapter.setRecords(dataList)
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
    }

    override fun showDeleteError(errorMsg: String) {
        showToast(errorMsg)
    }


    /**
     * Unregisters before the views are torn down so no event handler touches released views, and
     * unbinds only after super.onDestroyView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
        unbinder?.unbind()
    }
}
