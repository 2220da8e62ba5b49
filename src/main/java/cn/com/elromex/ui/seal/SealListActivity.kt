/*
 * Shows a pageable list of the user's saved signatures or seals, chosen by the key_is_sign flag in
 * the launching Intent, and hands the tapped one back to the caller. onCreate binds the views,
 * reads the mode, injects the presenter and then wires the list, which requests page 1 at once.
 * Pull-to-refresh and the load-more footer request pages through the same presenter. The presenter
 * answers through showList or showError, and both read the shared page counter to decide whether
 * to redraw the whole screen or only the footer.
 */
package cn.com.elromex.ui.seal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.SealRecord
import cn.com.elromex.base.bean.SignBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.seal.adapter.SealListAdapter
import cn.com.elromex.ui.seal.contract.SealContract
import cn.com.elromex.ui.seal.presenter.SealPresenter
import cn.com.elromex.view.DefineLoadMoreView

import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration


import javax.inject.Inject

/**
 * 签章选择列表
 */
class SealListActivity : BaseTitleActivity(), SealContract.View {

    /**
     * Injected in onCreate only after initMode, and it must be set before initViews, because
     * initViews ends with a loadFirstPage call that uses it.
     */
    @Inject lateinit var presenter: SealPresenter
    private var unbinder: Unbinder? = null

    @BindView(R.id.img_status) lateinit var imgStatus: ImageView
    @BindView(R.id.recycler_view) lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.refresh_layout) lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.tv_status) lateinit var tvStatus: TextView

    /**加载更多View  */
    private lateinit var loadMoreView: DefineLoadMoreView
    /**
     * Adapter
     */
    private lateinit var mAdapter: SealListAdapter
    /** List */
    private var records = ArrayList<SealRecord>()
    /** page default first page -> 1 */
    private var page: Int = 1
    /** pageSize 每页数量 */
    private var pageSize: Int = 100
    /**
     * 是否是签名，true -> 签名,  false-->印章
     */
    private var isSign = true

    override fun initTitleBar() {
        setTitleText(getString(R.string.seal_manage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seal_list)
        unbinder = ButterKnife.bind(this)
        // Runs before initViews so that isSign is settled before the first request chooses between
        // the signature list and the seal list.
        initMode()
        Injects.sealComponent(this).inject(this)
        initViews()
        imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null))
    }

    private fun initMode() {
        // The launching Intent must carry a bundle under key_bundle, or the getBoolean call on it
        // fails; a missing key_is_sign reads as false, which means seal mode.
        val bundle = intent.getBundleExtra("key_bundle")
        isSign = bundle.getBoolean("key_is_sign")
        if (isSign) {
            setTitleText(getString(R.string.seal_sign_list))
        } else {
            setTitleText(getString(R.string.seal_seal_list))
        }
    }

    private fun initViews() {
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadFirstPage()
            }
        })

        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.addItemDecoration(DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_F5F5F5), 2, SizeUtils.dp2px(1f), -1))
        recyclerView.setSwipeItemClickListener(object : SwipeItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The row is read from the activity's own records list, which showList fills in
                // the same order as the adapter; the type code written onto the record is 02 for a
                // signature and 01 for a seal.
                val signRecord = records[position].getSignRecord()
                if (isSign) {
                    signRecord.signatureType = "02"
                } else {
                    signRecord.signatureType = "01"
                }
                // The caller gets the file path, the typed record and the mode flag under these
                // keys, along with RESULT_OK, and this screen then closes.
                val intent = Intent()
                intent.putExtra("PATH_OR_URL", records[position].signatureFilePath)
                intent.putExtra("KEY_SIGNRECORD", signRecord)
                intent.putExtra("key_is_sign", isSign)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        loadMoreView = DefineLoadMoreView(this)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)
        mAdapter = SealListAdapter(this)
        recyclerView.setAdapter(mAdapter)
        // Shows the spinner before the first request, so that showList or showError can turn it
        // off.
        refreshLayout.setRefreshing(true)
        loadFirstPage()
    }

    override fun showList(result: SignBean) {
        // Only a page-1 result changes the screen, and it replaces the list rather than adding to
        // it, so a refresh shows no duplicates.
        if (page == 1) {
            records.clear()
            records.addAll(result.records)
            mAdapter.setRecords(records)
            refreshLayout.setRefreshing(false)

            // An empty first page hides the list and shows the empty image for the current mode
            // together with the shared no-data text.
            if (result.records.size == 0) {
                recyclerView.setVisibility(View.GONE)
                if (isSign) {
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_sign_null, null))
                } else {
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null))
                }
                tvStatus.setText(getString(R.string.other_data_null))
            } else {
                recyclerView.setVisibility(View.VISIBLE)
                recyclerView.loadMoreFinish(false, false)
                loadMoreView.onLoadFinish(false, true)
            }
        }
    }

    override fun showError(errorMsg: String) {
        refreshLayout.setRefreshing(false)
        if (page == 1) {
            recyclerView.setVisibility(View.GONE)
            tvStatus.setText(errorMsg)
            // The icon is chosen from the message text alone: if the text contains
            // AppConfig.networkName, ignoring case, the network image is shown, and otherwise the
            // service image.
            val isNetworkError = errorMsg.contains(AppConfig.networkName, ignoreCase = true)
            if (isNetworkError) {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
            } else if (!isNetworkError) {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
            }
        } else {
            // For later pages the list stays visible, the error goes to a toast and to the footer,
            // and page keeps its advanced value.
            showToast(errorMsg)
            recyclerView.loadMoreError(1, errorMsg)
        }
    }

    //根据签章来源筛选
    private fun loadFirstPage() {
        page = 1
        if (isSign) {
            // The signature list takes an extra first argument, passed here as an empty string;
            // both calls send the size and page as strings, for example "100" and "1".
            presenter.loadSignList("", pageSize.toString(), page.toString())
        } else {
            presenter.loadSealList(pageSize.toString(), page.toString())
        }
    }

    private fun loadNextPage() {
        // The page is advanced before the request, so showList and showError see the page being
        // loaded; from page 1 this requests page 2.
        page++
        if (isSign) {
            presenter.loadSignList("", pageSize.toString(), page.toString())
        } else {
            presenter.loadSealList(pageSize.toString(), page.toString())
        }
    }

    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener { loadNextPage() }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }
}
