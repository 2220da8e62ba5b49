/*
 * Lists renewal orders page by page. setupViews wires pull-to-refresh and a load-more footer,
 * loadFirstPage and loadNextPage ask the injected presenter for pageSize rows, and the presenter
 * answers through showRenewOrders or showRenewError. Both callbacks read the shared page counter
 * to tell a first page, which replaces the list and may show an empty or error state, from a later
 * page, which is appended. The presenter must be injected in onCreate before the views request
 * data.
 */
package cn.com.elromex.ui.order

import android.graphics.Color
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
import cn.com.elromex.base.bean.RenewOrderBean
import cn.com.elromex.base.bean.RenewOrderListBean
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.my.contract.RenewOrderContract
import cn.com.elromex.ui.my.presenter.RenewOrderPresenter
import cn.com.elromex.ui.order.adapter.UKeyRenewalAdapter
import cn.com.elromex.view.DefineLoadMoreView

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import javax.inject.Inject

class UKRenewalFragment : BaseFullFragment(), RenewOrderContract.RenewOrderView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because setupViews calls the presenter straight away
        // through loadFirstPage.
        Injects.ukRenewalComponent(this).inject(this)
    }

    @Inject
    lateinit var presenter: RenewOrderPresenter
    private var unbinder: Unbinder? = null

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var loadMoreView: DefineLoadMoreView
    @BindView(R.id.iv_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    private var records = arrayListOf<RenewOrderBean>()
    private lateinit var mAdapter: UKeyRenewalAdapter
    /**
     * This is the number of the page last requested. Responses are judged by this value, not by
     * the request that produced them.
     */
    private var page: Int = 1
    private var pageSize: Int = 10

    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener {
        loadNextPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_uk_renewal, container, false)
        unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        refreshLayout.setOnRefreshListener { loadFirstPage() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        (recyclerView.layoutManager as LinearLayoutManager).isAutoMeasureEnabled = true
        loadMoreView = DefineLoadMoreView(context)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)
        val renewalListener: UKeyRenewalAdapter.RenewalListener = object : UKeyRenewalAdapter.RenewalListener {
        }
        mAdapter = UKeyRenewalAdapter(requireContext(), renewalListener)
        recyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"))
        recyclerView.adapter = mAdapter
        // Shows the spinner for the first load; it is cleared by the first-page response or by any
        // error.
        refreshLayout.isRefreshing = true
        loadFirstPage()
    }

    private fun loadFirstPage() {
        page = 1
        presenter.loadRenewOrders(page.toString(), pageSize.toString())
    }

    private fun loadNextPage() {
        // The page is advanced before the request, and showRenewError moves it back. After a
        // failed page 3, the next load-more asks for page 3 again.
        page++
        presenter.loadRenewOrders(page.toString(), pageSize.toString())
    }

    override fun showRenewOrders(result: RenewOrderListBean) {
        if (page == 1) {
            // Page one replaces the contents of records. Later pages append to this same list and
            // only notify the adapter of the inserted range, without calling setData again.
            records.clear()
            records.addAll(result.records)
            mAdapter.setData(records)
            refreshLayout.isRefreshing = false
            // An empty first page hides the list and shows the empty-order icon and text in the
            // status views.
            if (result.records.isEmpty()) {
                recyclerView.visibility = View.GONE
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_order_null, null))
                tvStatus.text = getString(R.string.other_data_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                // More pages exist while this page holds fewer rows than the total; for example,
                // 10 rows out of 25 gives true.
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false, true)
            }
        } else {
            records.addAll(result.records)
            // The inserted range starts at the old size: 10 rows plus 10 new ones gives start 10
            // and count 10.
            mAdapter.notifyItemRangeInserted(records.size - result.records.size, result.records.size)
            // An empty page is reported as empty data, and loading continues while total exceeds
            // the rows held; for example, a total of 25 with 25 rows held gives false.
            recyclerView.loadMoreFinish(result.records.isEmpty(), result.total > records.size)
        }
    }

    override fun showRenewError(errorMsg: String) {
        refreshLayout.isRefreshing = false
        // A first-page failure replaces the list with the message. The icon is the network one
        // when the message contains AppConfig.networkName, ignoring case, and the service one
        // otherwise.
        if (page == 1) {
            recyclerView.visibility = View.GONE
            tvStatus.text = errorMsg
            errorMsg?.let {
                if (it.contains(AppConfig.networkName, true))
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
                else
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
            }
        } else {
            showToast(errorMsg!!)
            page--
            recyclerView.loadMoreError(1, errorMsg)
        }
    }

    override fun onDestroyView() {
        // unbinder is null only if onCreateView never ran.
        unbinder?.unbind()
        super.onDestroyView()
    }

}
