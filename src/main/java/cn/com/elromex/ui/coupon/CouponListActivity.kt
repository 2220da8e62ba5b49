/*
 * Shows the user's coupons as a paged list with pull-to-refresh and load-more. onCreate injects
 * the presenter, and initViews then wires the list and requests page 1. The presenter answers
 * through showCouponRecorder or showError. pageNumber is the shared state. On page 1 the list is
 * replaced and an empty or error status is shown. On later pages records are appended, and a
 * failed later page steps pageNumber back so the next load-more retries it.
 */
package cn.com.elromex.ui.coupon

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.CouponRecorder
import cn.com.elromex.base.bean.CouponReqBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.coupon.adapter.CouponListAdapter
import cn.com.elromex.ui.coupon.contract.CouponContract
import cn.com.elromex.ui.coupon.presenter.CouponPresenter
import cn.com.elromex.view.DefineLoadMoreView

import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import javax.inject.Inject

class CouponListActivity : BaseTitleActivity(), CouponContract.View {

    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView

    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var adapter: CouponListAdapter

    @Inject
    lateinit var presenter: CouponPresenter

    /**
     * Holds every loaded page in order, and is cleared only when a page-1 result arrives.
     */
    private var coupons: ArrayList<CouponRecordBean> = ArrayList()

    private var pageNumber = 1

    private var pageSize = 10

    override fun initTitleBar() {
        setTitleText(getString(R.string.my_coupon))
        showBackButton(true)
        getRightView().text = "使用说明"
        getRightView().setOnClickListener {
            openActivity(CouponHelpActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_list)
        // Must run before initViews, because initViews ends by calling loadFirstPage, which uses
        // the injected presenter.
        Injects.couponComponent(this).inject(this)
        initViews()
    }

    private fun initViews() {
        refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_F5F5F5), 2, SizeUtils.dp2px(1f), -1))
        recyclerView.setSwipeItemClickListener { _, _ -> }
        loadMoreView = DefineLoadMoreView(this)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)
        adapter = CouponListAdapter(this)
        recyclerView.adapter = adapter

        // Shows the spinner for the first request, since the refresh listener only fires on a user
        // pull.
        refreshLayout.isRefreshing = true
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Resetting to 1 makes showCouponRecorder and showError treat the reply as a fresh load
        // rather than an append.
        pageNumber = 1
        presenter.requestCoupon(CouponReqBean(pageNumber, pageSize))
    }

    private fun loadNextPage() {
        // Incremented before the request, so on failure showError must decrement it again.
        pageNumber++
        presenter.requestCoupon(CouponReqBean(pageNumber, pageSize))
    }

    override fun showCouponRecorder(result: CouponRecorder) {
        if (pageNumber == 1) {
            coupons.clear()
            coupons.addAll(result.records)
            adapter.setCoupons(coupons)
            refreshLayout.isRefreshing = false
            if (result.records.isEmpty()) {
                recyclerView.visibility = View.GONE
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_coupon_null, null))
                tvStatus.text = getString(R.string.coupon_now_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                // More pages are signalled while the first page is smaller than total, for example
                // 10 records of 25.
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false, true)
            }
        } else {
            coupons.addAll(result.records)
            // The insert starts at the size before appending: with 10 shown and 10 new, positions
            // 10 to 19 are inserted.
            adapter.notifyItemRangeInserted(coupons.size - result.records.size, result.records.size)
            // An empty page marks the data as empty, and more remains while total exceeds what is
            // loaded, for example 20 of 25.
            recyclerView.loadMoreFinish(result.records.isEmpty(), result.total > coupons.size)
        }
    }

    override fun showError(errorMsg: String) {
        refreshLayout.isRefreshing = false
        // A page-1 failure replaces the list with a status view, while a later-page failure keeps
        // the loaded items.
        if (pageNumber == 1) {
            recyclerView.visibility = View.GONE
            tvStatus.text = errorMsg
            when {
                // A case-insensitive match on AppConfig.networkName picks the network image, and
                // any other message gets the service image.
                errorMsg.contains(AppConfig.networkName, true) -> imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
                !errorMsg.contains(AppConfig.networkName, true) -> imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
            }
        } else {
            // Rolls back the increment from loadNextPage so the next load-more requests the same
            // page.
            pageNumber--
            showToast(errorMsg)
            recyclerView.loadMoreError(1, errorMsg)
        }
    }

    /**
     * Each load-more callback advances exactly one page.
     */
    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener {
        loadNextPage()
    }
}
