/*
 * Lists the friends the user has invited, with totals, in a paged list fed by
 * InvitedRecordPresenter. The activity implements InvitedRecordContract.View: it asks the
 * presenter for the summary and for pages of records, and the presenter answers through
 * showSummary, showRecords and the two error callbacks. The page field is shared between requests
 * and responses. loadFirstPage resets it to 1, loadNextPage increments it before asking, and the
 * responses check page == 1 to decide whether to replace or append. Injection must happen before
 * setupViews, because setupViews triggers the first load.
 */
package cn.com.elromex.ui.invite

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
import cn.com.elromex.base.bean.InviteRegister
import cn.com.elromex.base.bean.InviteRegisterList
import cn.com.elromex.base.bean.InviteSummary
import cn.com.elromex.base.bean.PageBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.invite.adapter.InvitedListAdapter
import cn.com.elromex.ui.invite.contract.InvitedRecordContract
import cn.com.elromex.ui.invite.presenter.InvitedRecordPresenter
import cn.com.elromex.view.DefineLoadMoreView

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import javax.inject.Inject

class InvitedRecordActivity : BaseTitleActivity(), InvitedRecordContract.View {

    @BindView(R.id.tv_coupon_count) lateinit var tvCouponCount: TextView
    @BindView(R.id.tv_friend_count) lateinit var tvFriendCount: TextView
    @BindView(R.id.refresh_layout) lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view) lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.tv_status) lateinit var tvStatus: TextView
    @BindView(R.id.img_status) lateinit var imgStatus: ImageView

    @Inject lateinit var presenter: InvitedRecordPresenter

    /**
     * Backing list handed to the adapter; first-page results replace its contents and later pages
     * are appended to it.
     */
    private val records = ArrayList<InviteRegister>()
    private var page = 1
    /**
     * Number of records requested per page.
     */
    private var pageSize = 10

    private lateinit var adapter: InvitedListAdapter
    private lateinit var loadMoreView: DefineLoadMoreView

    override fun initTitleBar() {
        setTitleText("邀请记录")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invited_record)
        // Injects presenter before setupViews, whose loadFirstPage call uses it.
        Injects.invitedRecordComponent(this).inject(this)
        setupViews()
    }

    private fun setupViews() {
        refreshLayout.setOnRefreshListener { loadFirstPage() }

        recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_F5F5F5), 1, 1, -1)
        recyclerView.addItemDecoration(divider)
        // Registers a listener whose click handler does nothing.
        recyclerView.setSwipeItemClickListener(NoOpItemClickListener)

        loadMoreView = DefineLoadMoreView(this)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)

        adapter = InvitedListAdapter(this)
        recyclerView.adapter = adapter

        // Shows the refresh spinner for the initial load, which is otherwise started only by
        // pull-to-refresh.
        refreshLayout.isRefreshing = true
        loadFirstPage()
    }

    /**
     * Being a property initializer, this is set while the activity is constructed, before
     * setupViews reads it in onCreate.
     */
    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener { loadNextPage() }

    private fun loadFirstPage() {
        // The summary and the first page are requested together; their responses arrive through
        // separate callbacks.
        presenter.loadSummary()
        page = 1
        presenter.loadRecords(PageBean(page, pageSize))
    }

    /**
     * Increments before requesting; showRecordsError undoes the increment so that a retry asks for
     * the same page.
     */
    private fun loadNextPage() {
        page++
        presenter.loadRecords(PageBean(page, pageSize))
    }

    override fun showSummary(result: InviteSummary) {
        tvCouponCount.text = result.totalCouponCount.toString()
        tvFriendCount.text = result.inviteUserCount.toString()
    }

    /**
     * Both counters show -- when the summary fails, and the error text itself is not displayed.
     */
    override fun showSummaryError(error: String) {
        tvCouponCount.setText("--")
        tvFriendCount.setText("--")
    }

    override fun showRecords(result: InviteRegisterList) {
        // For example, with total 25 and 10 records returned, hasMore is 10 < 25, which is true.
        if (page == 1) {
            records.clear()
            records.addAll(result.records)

            adapter.setRecords(records)

            refreshLayout.isRefreshing = false
            // An empty first page hides the list and shows other_data_null, with the status image
            // hidden but still taking up space.
            if (records.isEmpty()) {
                recyclerView.visibility = View.GONE
                imgStatus.visibility = View.INVISIBLE
                tvStatus.text = getString(R.string.other_data_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false, true)
            }
        } else {
            records.addAll(result.records)

            // New rows start at the old size: with 10 records held and 10 returned, 10 items are
            // inserted from index 10.
            adapter.notifyItemRangeInserted(records.size - result.records.size, result.records.size)
            // hasMore compares total with the accumulated count. With total 25 and pages of 10, 10
            // and 5, the second page gives 25 > 20 and the third gives 25 > 25, which is false and
            // ends loading.
            recyclerView.loadMoreFinish(result.records.isEmpty(), result.total > records.size)
        }
    }

    override fun showRecordsError(error: String) {
        // Any records error ends the pull-to-refresh spinner.
        refreshLayout.isRefreshing = false
        if (page == 1) {
            recyclerView.visibility = View.GONE
            tvStatus.text = error
            // A case-insensitive match on AppConfig.networkName picks the network icon; otherwise
            // the service icon is shown.
            val isNetError = error.contains(AppConfig.networkName, true)
            // For example, an error text containing AppConfig.networkName in any case shows
            // ic_net_exception.
            if (isNetError) {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
            } else {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
            }
        } else {
            // An error on a later page keeps the loaded list and is reported by toast and through
            // the load-more footer.
            showToast(error)
            page--
            recyclerView.loadMoreError(1, error)
        }
    }

    private object NoOpItemClickListener : SwipeItemClickListener {
        override fun onItemClick(itemView: View?, position: Int) {
        }
    }
}
