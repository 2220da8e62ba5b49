/*
 * Drives the home screen: a paged, pull-to-refresh contract list, three status counters, an
 * unread-message badge and shortcut tiles. Taps go through onClick and the adapter's menu
 * listener, which either post a CurrentItemEvent on EventBus, open another screen with a Bundle,
 * or call the injected HomePresenter. The presenter answers through the HomeContract.View2
 * callbacks such as showContracts, showStatusNums and showError. Those callbacks share pageIndex
 * and dataList with the loaders, so a reply is read as page one or as an appended page depending
 * on pageIndex at the time it arrives. onCreate injects the presenter and registers on EventBus,
 * and onDestroy unregisters.
 */
package cn.com.elromex.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.bean.StatusNumBean
import cn.com.elromex.base.ui.BaseFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.events.ChangeUserEvent
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.events.CurrentItemEvent
import cn.com.elromex.events.UpdateEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.ContractDetailActivity
import cn.com.elromex.ui.contract.ContractMoreActivity
import cn.com.elromex.ui.contract.ContractTemplateActivity
import cn.com.elromex.ui.contract.adapter.ContainListAdapter
import cn.com.elromex.ui.home.contract.HomeContract
import cn.com.elromex.ui.home.presenter.HomePresenter
import cn.com.elromex.ui.message.MessageCenterActivity
import cn.com.elromex.ui.newsign.CreateSignActivity
import cn.com.elromex.ui.newsign.CreateUkeySealActivity
import cn.com.elromex.ui.signer.fill.FillInfoActivity
import cn.com.elromex.ui.signer.fill.SignSetActivity
import cn.com.elromex.ui.signer.launch.LaunchActivity
import cn.com.elromex.ui.signer.reject.RejectReasonActivity
import cn.com.elromex.ui.signer.revoke.RevokeReasonActivity
import cn.com.elromex.ui.signer.signer.CreatedSignActivity
import cn.com.elromex.ui.template.TempBaseFillActivity
import cn.com.elromex.ui.template.TempSignSetActivity
import cn.com.elromex.ui.truth.VerifyTruthActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.ClickThrottle
import cn.com.elromex.utils.DetailPosCallback
import cn.com.elromex.utils.FileDownloader
import cn.com.elromex.view.CustomDecoration
import cn.com.elromex.view.DefineLoadMoreView
import cn.com.elromex.view.DeletedDialog
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.UrgeToast
import cn.com.elromex.view.viewpager.DownloadFileDialog

import com.tbruyelle.rxpermissions2.RxPermissions
import com.webank.normal.thread.ThreadOperate
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view callbacks; each override below is invoked by HomePresenter with
 * the result of a request this fragment started.
 */
class HomeFragment : BaseFragment(), HomeContract.View2 {
    @BindView(R.id.img_message)
    lateinit var imgMessage: ImageView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView

    @BindView(R.id.img_red)
    lateinit var imgRed: ImageView

    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView

    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    @BindView(R.id.tv_my_number)
    lateinit var tvMyNumber: TextView

    @BindView(R.id.tv_other_number)
    lateinit var tvOtherNumber: TextView

    @BindView(R.id.tv_soon_number)
    lateinit var tvSoonNumber: TextView

    @BindView(R.id.ll_more)
    lateinit var llMore: LinearLayout

    /**
     * Set by Injects.homeComponent in onCreate; as a lateinit property, any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: HomePresenter

    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var adapter: ContainListAdapter
    /**
     * Backing list handed to the adapter; row clicks index it by position, so it must hold the
     * same records in the same order the adapter shows.
     */
    private val dataList = ArrayList<Record>()

    /**
     * One-based page number; loadNextPage raises it before requesting, and showError lowers it
     * again when a later page fails.
     */
    private var pageIndex = 1
    private var pageSize = 10

    /**
     * Holds a single HomeFragment created the first time the holder is touched; only the
     * companion's private instance field reads it.
     */
    private object InstanceHolder {
        val fragment = HomeFragment()
    }

    @OnClick
    fun onClick(view: View) {
        // Drops a tap that follows the previous one too quickly, before any branch runs.
        if (ClickThrottle.isRapidClick()) return
        when (view.id) {
            // The counter rows and the more link post CurrentItemEvent with first argument 1 and
            // second argument 1, 2, 5 or none; what those numbers select is up to the subscriber.
            R.id.rl_me -> EventBus.getDefault().post(CurrentItemEvent(1, 1))
            R.id.rl_other -> EventBus.getDefault().post(CurrentItemEvent(1, 2))
            R.id.rl_expired -> EventBus.getDefault().post(CurrentItemEvent(1, 5))
            R.id.ll_more -> EventBus.getDefault().post(CurrentItemEvent(1))
            R.id.img_message -> navigateTo(MessageCenterActivity::class.java)
            // Request code 1 is the one onActivityResult checks for.
            R.id.ll_start -> navigateForResult(LaunchActivity::class.java, 1)
            R.id.ll_ukey -> startUkeySignFlow()
            R.id.ll_file -> navigateTo(VerifyTruthActivity::class.java)
        }
    }

    /**
     * Company and personal accounts read different profiles, but both continue only when the
     * profile exists and realNameAuthenticationFlag is 1.
     */
    private fun startUkeySignFlow() {
        if (UserPrefs.isCompany) {
            val userEnterpriseBean = UserPrefs.userEnterprise
            if (userEnterpriseBean != null && userEnterpriseBean.realNameAuthenticationFlag == 1) {
                navigateTo(CreateUkeySealActivity::class.java)
                return
            }
        } else {
            val userPersonBean = UserPrefs.userPersonal
            if (userPersonBean != null && userPersonBean.realNameAuthenticationFlag == 1) {
                // Personal accounts reach the ukey path through CreateSignActivity with key_isukey
                // set to true.
                navigateToWithBundle(
                    CreateSignActivity::class.java,
                    Bundle().apply { putBoolean("key_isukey", true) })
                return
            }
        }
        // Reached when the profile is null or its flag is not 1; confirming sends the user to
        // AuthenticationActivity.
        val normalDialog = NormalDialog(requireActivity())
        normalDialog.titleVisibility(View.GONE)
            .messageRes(R.string.ukey_apply_ukey_after_verified)
            .onConfirmClick(object : NormalDialog.ConfirmListener { override fun onClick(dialog: NormalDialog) {
                navigateTo(AuthenticationActivity::class.java)
                dialog.dismiss()
            } })
            .onCancelClick(object : NormalDialog.CancelListener { override fun onClick(dialog: NormalDialog) {
                dialog.dismiss()
            } })
            .cancelable(true)
            .show()
    }

    companion object {
        private val instance = InstanceHolder.fragment
    }

    override fun getTitleBarVisibility(): Int
        = View.GONE

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before reloadUserData, which calls the presenter.
        Injects.homeComponent(this).inject(this)
        // Because onContractKeyEvent is sticky, a ContractKeyEvent posted earlier is delivered as
        // soon as this registration runs.
        EventBus.getDefault().register(this)
        reloadUserData()
    }

    override fun initData() {
        // A swipe reloads page one and the counters together.
        refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.addItemDecoration(
            CustomDecoration(
                context, LinearLayout.VERTICAL, R.drawable.divider_hight_10, 0
            )
        )
        // Routing of a tapped row: for example status "08" with source 2 goes to
        // fetchPositionAndOpen, "08" with another source opens ContractMoreActivity, and "10" with
        // a source other than 2 falls to ContractDetailActivity.
        recyclerView.setSwipeItemClickListener(SwipeItemClickListener { _, position ->
            // 跳转合同详情
            val bundle = Bundle()
            // Position is used directly as an index into dataList; only a footer is added, so no
            // header shifts the positions.
            bundle.putString("key_compactId", dataList[position].id)
            bundle.putString("key_compactId_name", dataList[position].compactTheme)
            bundle.putSerializable("key_compact", dataList[position])
            if ((dataList[position].compactBelongedStatus == "08" || dataList[position].compactBelongedStatus == "10") && dataList[position].source == 2) {
                fetchPositionAndOpen(dataList[position])
            } else if (dataList[position].compactBelongedStatus == "08") {
                navigateToWithBundle(ContractMoreActivity::class.java, bundle)
            } else {
                navigateToWithBundle(ContractDetailActivity::class.java, bundle)
            }
        })
        // The same view is both the footer and the load-more indicator, so loadMoreFinish and
        // loadMoreError calls change what the footer shows.
        loadMoreView = DefineLoadMoreView(context)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)

        // The listener below receives a menu action code in its position argument, not a list row.
        adapter = ContainListAdapter(
            context!!,
            "",
            recyclerView.layoutManager as LinearLayoutManager,
            object : ContainListAdapter.ItemMenuListener {
                override fun onItemMenu(record: Record, position: Int) {
                    when (position) {
                        // 打开合同
                        0 -> {
                            val bundle = Bundle()
                            bundle.putString("key_compactId", record.id)
                            bundle.putSerializable("key_compact", record)
                            // Source 2 records first look up the signatories so
                            // fetchPositionAndOpen can pick the screen.
                            if (record.source == 2) {
                                fetchPositionAndOpen(record)
                            } else {
                                navigateToWithBundle(ContractMoreActivity::class.java, bundle)
                            }
                        }
                        // Action 1 only shows a toast.
                        1 -> showToast("敬请期待！")
                        // 下载
                        2 -> requestDownloadPermission(record)
                        // 删除合同
                        3 -> showDeleteDialog(record.id)
                        // 催办
                        4 -> urgeContract(record.id)
                        // 拒签合同
                        5 -> {
                            val bundle = Bundle()
                            bundle.putSerializable("key_compact", record)
                            navigateToWithBundle(RejectReasonActivity::class.java, bundle)
                        }
                        // 撤销合同
                        6 -> {
                            val bundle = Bundle()
                            bundle.putSerializable("key_compact", record)
                            navigateToWithBundle(RevokeReasonActivity::class.java, bundle)
                        }
                        // 查看合同
                        7 -> {
                            // Status "08" or "10", or "06" with signStatus "01", opens
                            // ContractMoreActivity; every other record opens the detail screen
                            // with its theme as the name.
                            if ((record.compactBelongedStatus == "08")
                                || (record.compactBelongedStatus == "10")
                                || (record.compactBelongedStatus == "06" && record.signStatus == "01")
                            ) {
                                val bundle = Bundle()
                                bundle.putSerializable("key_compact", record)
                                navigateToWithBundle(ContractMoreActivity::class.java, bundle)
                            } else {
                                val bundle = Bundle()
                                bundle.putSerializable("key_compact", record)
                                bundle.putString("key_compactId_name", record.compactTheme)
                                navigateToWithBundle(ContractDetailActivity::class.java, bundle)
                            }
                        }
                        // 签署合同
                        8 -> {
                            // Steps "01" to "03" split by source, with source 2 going to the
                            // template screens; step "04" always starts signing, and any other
                            // step value does nothing.
                            if (record.compactStep == "01") {
                                if (record.source == 2) {
                                    // 模板类
                                    val bundle = Bundle()
                                    bundle.putString("key_compactId", record.id)
                                    bundle.putString("key_filename", record.compactTheme)
                                    navigateToWithBundle(TempBaseFillActivity::class.java, bundle)
                                } else {
                                    // 填写合作信息
                                    val bundle = Bundle()
                                    // FillInfoActivity receives an empty file list alongside the
                                    // contract id.
                                    bundle.putSerializable("key_filelist", ArrayList<Any>())
                                    bundle.putSerializable("key_compactId", record.id)
                                    navigateToWithBundle(FillInfoActivity::class.java, bundle)
                                }
                            } else if (record.compactStep == "02") {
                                if (record.source == 2) {
                                    val bundle = Bundle()
                                    bundle.putString("key_compactId", record.id)
                                    navigateToWithBundle(TempSignSetActivity::class.java, bundle)
                                } else {
                                    // 开始签署
                                    val bundle = Bundle()
                                    bundle.putSerializable("key_CompactInfoBean", CompactInfoBean(record.id, ""))
                                    navigateToWithBundle(SignSetActivity::class.java, bundle)
                                }
                            } else if (record.compactStep == "03") {
                                if (record.source == 2) {
                                    val bundle = Bundle()
                                    bundle.putString("key_compactId", record.id)
                                    navigateToWithBundle(TempSignSetActivity::class.java, bundle)
                                } else {
                                    // 签署合同
                                    startCreateSign(record)
                                }
                            } else if (record.compactStep == "04") {
                                startCreateSign(record)
                            }
                        }
                    }
                }
            })
        recyclerView.setAdapter(adapter)

        // The spinner is turned on by hand because this first load is not started by a swipe;
        // showContracts or showError turns it off.
        refreshLayout.setRefreshing(true)
        loadFirstPage()
    }

    /**
     * Opens CreatedSignActivity with key_data 0 and the contract id.
     */
    private fun startCreateSign(compact: Record) {
        navigateToWithBundle(CreatedSignActivity::class.java,
            Bundle().apply {
                putInt("key_data", 0)
                putString("key_compactId", compact.id)
            })
    }

    /**
     * RxPermissions emits a single boolean that is true only when both storage permissions are
     * granted; otherwise a toast explains that the download cannot run.
     */
    private fun requestDownloadPermission(contract: Record) {
        RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { hasPerm ->
                if (hasPerm) {
                    downloadContractZip(contract)
                } else {
                    showToast(getString(R.string.launch_no_permmission_cant_download))
                }
            }
    }

    /**
     * Opens ContractTemplateActivity when the current user is listed as a signatory with
     * fillFieldFlag 0, else ContractMoreActivity. For example, a list where the user's entry has
     * fillFieldFlag 1 gives isSigner false. If several entries match, the last one sets
     * key_username, and a single match with flag 0 is enough to set isSigner.
     */
    private fun fetchPositionAndOpen(contract: Record) {
        //获取签署方详情
        presenter.fetchSignPosition(contract.id, object : DetailPosCallback {
            override fun onDetailPos(detailPosBean: DetailPosBean) {
                var isSigner = false
                var name = ""
                for (bean in detailPosBean.compactSignatoryList) {
                    // Matches signatories by comparing identityNum with the current personal or
                    // enterprise id from UserPrefs.
                    if (bean.identityNum == UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId!!) {
                        if (bean.fillFieldFlag == 0) isSigner = true
                        name = bean.signUser
                    }
                }
                val bundle = Bundle()
                bundle.putString("key_compactId", contract.id)
                bundle.putSerializable("key_compact", contract)
                bundle.putString("key_username", name)
                if (isSigner) {
                    navigateToWithBundle(ContractTemplateActivity::class.java, bundle)
                } else {
                    navigateToWithBundle(ContractMoreActivity::class.java, bundle)
                }
            }
        })


    }

    private fun downloadContractZip(contract: Record) {
        // The saved name is the contract theme with a .zip suffix.
        val fileName = (contract.compactTheme + ".zip")  //下载的文件名
        val fileDownloader = FileDownloader(fileName)

        // The package is fetched from ServerUrls.packageDownloadUrl for this contract id.
        fileDownloader.download(
            ServerUrls.packageDownloadUrl,
            contract.id,
            object : FileDownloader.DownloadListener {
                override fun onComplete(path: String) {
                    // isAdded is checked before posting to the UI thread and again inside, since
                    // the fragment can detach in between and requireContext would then throw.
                    if (isAdded) {
                        ThreadOperate.runOnUiThread {
                            if (!isAdded) return@runOnUiThread
                            DownloadFileDialog(requireContext())
                                .withTitle(R.string.permission_hint_download_complete)
                                .withMessage(R.string.permission_hint_compact_save)
                                .cancelable(true)
                                .withConfirmListener(object : DownloadFileDialog.ConfirmListener { override fun onConfirm(dialog: DownloadFileDialog) { dialog.dismiss() } })
                                .show()
                        }
                    }
                }

                // Start and progress are ignored, so no progress is shown while downloading.
                override fun onStart(fileSize: Long) {}

                override fun onProgress(progress: Long) {}

                // Failure and error both show the same retry toast, guarded by isAdded the same
                // way as onComplete.
                override fun onFailure(errorReqMsg: String) {
                    if (isAdded) {
                        ThreadOperate.runOnUiThread { if (isAdded) showToast(getString(R.string.hint_network_exception_retry)) }
                    }
                }

                override fun onError(exception: String) {
                    if (isAdded) {
                        ThreadOperate.runOnUiThread { if (isAdded) showToast(getString(R.string.hint_network_exception_retry)) }
                    }
                }
            })
    }

    /**
     * Runs on the main thread and only reacts when the key equals "refreh"; any other key is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onContractKeyEvent(event: ContractKeyEvent) {
        if (event.key == "refreh") {
            loadFirstPage()
        }
    }

    /**
     * A user change reloads the profile but not the contract list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeUserEvent(event: ChangeUserEvent) {
        reloadUserData()
    }

    /**
     * pageIndex is reset before the request so showContracts replaces the list instead of
     * appending; the counters are refreshed with it.
     */
    private fun loadFirstPage() {
        pageIndex = 1
        presenter.loadContracts("09", pageSize.toString(), pageIndex.toString())
        presenter.loadContractStatusNums()
    }

    /**
     * The page is raised before the request; if it fails, showError lowers it, so page 3 failing
     * leaves pageIndex at 2 and the next scroll asks for 3 again.
     */
    private fun loadNextPage() {
        pageIndex++
        presenter.loadContracts(
            "09",
            pageSize.toString(),
            pageIndex.toString()
        )
    }

    private fun urgeContract(compactId: String) {
        presenter.urgeContract(compactId)
    }

    /**
     * The result string is ignored and a fixed message is shown.
     */
    override fun onUrgeSuccess(result: String) {
        UrgeToast.show("已通过短信的方式通知对方及时完成合同签署")
    }

    override fun onUrgeFailure(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Confirming only sends the delete request; the list changes later in onDeleteSuccess.
     */
    private fun showDeleteDialog(contractId: String) {
        DeletedDialog(context!!).title(resources.getString(R.string.contract_sure_to_delete_file))
            .message(resources.getString(R.string.contract_file_deleted_cant_recover))
            .onConfirmClick(object : DeletedDialog.ConfirmListener { override fun onClick(dialog: DeletedDialog) {
                presenter.deleteContract(contractId)
                dialog.dismiss()
            } })
            .onCancelClick(object : DeletedDialog.CancelListener { override fun onClick(dialog: DeletedDialog) {
                dialog.dismiss()
            } }).show()
    }

    /**
     * result is compared with record ids and only the first match is removed; with no match the
     * list is unchanged but still reset on the adapter.
     */
    override fun onDeleteSuccess(result: String) {
        for (index in 0 until dataList.size) {
            if (dataList[index].id == result) {
                dataList.removeAt(index)
                break
            }
        }
        adapter?.setRecords(dataList)
    }

    override fun onDeleteFailure(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Page one replaces dataList and stops the spinner; any later page is appended.
     */
    override fun showContracts(result: ContractBean) {
        if (pageIndex == 1) {
            dataList.clear()
            dataList.addAll(result.records)
            adapter?.setRecords(dataList)
            refreshLayout.setRefreshing(false)

            if (result.records.size == 0) {
                recyclerView.setVisibility(View.GONE)
                imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_data_null, null
                    )
                )
                tvStatus.setText(getString(R.string.other_data_null))
            } else {
                showGuideIfNeeded()
                recyclerView.setVisibility(View.VISIBLE)
                // On page one, more data exists when fewer records came back than total; for total
                // 25 and 10 records, loading more stays enabled.
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false, true)
            }

            // showGuideIfNeeded clears firstHome when it schedules the guide, so this event is
            // posted only when the first page is empty or the fragment is not visible.
            if (UserPrefs.firstHome) {
                EventBus.getDefault().post(UpdateEvent(2))
            }

        } else {
            dataList.addAll(result.records)
            // New rows start at the old size; with 10 rows and 10 new records, items 10 to 19 are
            // inserted.
            adapter?.notifyItemRangeInserted(
                dataList.size - result.records.size,
                result.records.size
            )
            // Empty pages mark data as empty, and more is reported while total exceeds pageIndex
            // times pageSize; total 25 on page 3 gives 25 > 30, so loading stops.
            recyclerView.loadMoreFinish(
                result.records.size == 0,
                result.total > pageIndex * pageSize
            )
        }
    }

    /**
     * Only types "05", "07" and "08" update a counter; a counter whose type is missing keeps its
     * previous text.
     */
    override fun showStatusNums(result: List<StatusNumBean>) {
        if (!result.isNullOrEmpty()) {
            for (bean in result) {
                when (bean.type) {
                    "05" -> tvSoonNumber.setText("" + bean.num)
                    "07" -> tvOtherNumber.setText("" + bean.num)
                    "08" -> tvMyNumber.setText("" + bean.num)
                }
            }
        }
    }

    /**
     * Only code -1 is handled; other codes leave the list, status view and spinner as they are.
     */
    override fun showError(code: Int, errorMsg: String?) {
        if (code == -1) {
            if (pageIndex == 1) {
                recyclerView.setVisibility(View.GONE)
                tvStatus.setText(errorMsg)
                // The image depends on whether the message contains AppConfig.networkName,
                // ignoring case; a null message matches neither branch, so the image is left
                // unchanged.
                when {
                    errorMsg?.contains(AppConfig.networkName, ignoreCase = true) == true -> {
                        imgStatus.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_net_exception, null
                            )
                        )
                    }
                    errorMsg?.contains(AppConfig.networkName, ignoreCase = true) == false -> {
                        imgStatus.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_service_exception, null
                            )
                        )
                    }
                }
            } else {
                // Restores the page number so the failed page is requested again next time.
                pageIndex--
                showToast(errorMsg!!)
                recyclerView.loadMoreError(1, errorMsg)
            }
            refreshLayout.setRefreshing(false)
        }
    }

    override fun showUnreadMark(hasUnread: Boolean) {
        // imgRed is visible only when there are unread messages.
        imgRed.setVisibility(if (hasUnread) View.VISIBLE else View.GONE)
    }

    /**
     * 加载更多
     */
    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener { loadNextPage() }

    /**
     * The guide is shown at most once: firstHome is cleared as soon as the message is queued, even
     * before the guide appears.
     */
    private fun showGuideIfNeeded() {
        if (UserPrefs.firstHome && isVisible) {
            // onPause removes this message, so leaving within 100 ms skips the guide while
            // firstHome is already false.
            guideHandler.sendEmptyMessageDelayed(0, 100)
            UserPrefs.firstHome = false
        }
    }

    /**
     * Places the guide below llMore using its on-screen y coordinate, read when the delayed
     * message runs.
     */
    private val guideHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val location = IntArray(2)
            llMore.getLocationOnScreen(location)
            // The guide cannot be dismissed by back or outside taps and is shown through the host
            // activity's fragment manager.
            GuideDialogFragment().apply {
                setTopMargin(location[1])
                isCancelable = false
            }.showDialog(activity?.supportFragmentManager)
        }
    }

    /**
     * Public so onChangeUserEvent can call it as well as onCreate; loads the enterprise or the
     * personal profile according to UserPrefs.isCompany.
     */
    fun reloadUserData() {
        if (UserPrefs.isCompany) {
            presenter.loadEnterpriseInfo()
        } else {
            presenter.loadPersonInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Message flags are requested again on every resume.
        presenter.loadMessageFlags()
    }

    override fun onPause() {
        super.onPause()
        // Cancels any guide still waiting in guideHandler.
        guideHandler.removeMessages(0)
    }

    override fun onDestroy() {
        // Unregistering here balances the registration in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the LaunchActivity result started with request code 1 and RESULT_OK posts
        // CurrentItemEvent(3, 0).
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(CurrentItemEvent(3, 0))
        }
    }
}
