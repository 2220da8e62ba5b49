/*
 * Shows a paged list of package orders and lets the user save an invoice PDF from a row. The
 * injected presenter is asked for pages through loadFirstPage and loadNextPage. Its callbacks,
 * showPackageOrders and showPackageError, read the shared pageIndex to decide whether to replace
 * the list or append to it. Pull-to-refresh resets the list to page 1, and the list's load-more
 * listener advances the page. A download first requests storage permissions, then hands the URL to
 * FileDownloader, whose callbacks post back to the UI thread to show a toast or a completion
 * dialog.
 */
package cn.com.elromex.ui.order

import android.Manifest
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
import cn.com.elromex.base.bean.PackageOrderBean
import cn.com.elromex.base.bean.PackageOrderListBean
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.my.contract.PackageOrderContract
import cn.com.elromex.ui.my.presenter.PackageOrderPresenter
import cn.com.elromex.ui.order.adapter.PackageOrderlAdapter
import cn.com.elromex.utils.FileDownloader
import cn.com.elromex.view.DefineLoadMoreView
import cn.com.elromex.view.viewpager.DownloadFileDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.webank.normal.thread.ThreadOperate
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

/**
 * 套餐订单
 */
class PackageOrderFragment : BaseFullFragment(),PackageOrderContract.PackageOrderView {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    private var unbinder: Unbinder? = null
    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var adapter: PackageOrderlAdapter

    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView


    private val loadMoreListener: SwipeMenuRecyclerView.LoadMoreListener =
        SwipeMenuRecyclerView.LoadMoreListener { loadNextPage() }
    /**
     * Filled by the injection in onCreate, and it must be set before setupViews starts the first
     * load.
     */
    lateinit var presenter: PackageOrderPresenter
    /**
     * Backing list handed to the adapter. Page 1 replaces its contents and later pages append to
     * it.
     */
    private val orders = arrayListOf<PackageOrderBean>()

    /**
     * 1-based page number sent to the presenter. Both result callbacks read it back to tell a
     * first-page result from a further page.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 10


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the presenter is ready by the time setupViews calls
        // loadFirstPage.
        Injects.packageOrderComponent(this)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_package_order, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        refreshLayout.setOnRefreshListener { loadFirstPage() }

        recyclerView.layoutManager = LinearLayoutManager(context)
        loadMoreView = DefineLoadMoreView(context)
        // One DefineLoadMoreView serves as both the list footer and the load-more view. The
        // loadMoreView field keeps it so showPackageOrders can call onLoadFinish on it.
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView) // 设置LoadMoreView更新监听。
        recyclerView.setLoadMoreListener(loadMoreListener) // 加载更多的监听。
        recyclerView.setBackgroundColor(Color.parseColor("#F5F5F5"))

        adapter = PackageOrderlAdapter(requireContext(), object : PackageOrderlAdapter.OnDownloadListener {
            override fun onDownload(bean: PackageOrderBean) {
                val invoicePath = bean.invoicePath
                // Rows without an invoice path do nothing. Otherwise the path is carried through
                // the permission request to the download.
                if (!invoicePath.isNullOrEmpty()){
                    requestStoragePermission(invoicePath)
                }
            }
        })
        recyclerView.adapter = adapter

        // Shows the spinner for the initial load, because the refresh listener only fires on a
        // user pull. The first-page result or error clears it.
        refreshLayout.isRefreshing = true
        loadFirstPage()
    }

    private fun requestStoragePermission(invoicePath: String) {
        // request emits one Boolean, which is true only when both storage permissions are granted.
        RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted: Boolean ->
                handlePermissionResult(
                    granted,
                    invoicePath
                )
            }
    }

    private fun handlePermissionResult(granted: Boolean, invoicePath: String) {
        if (granted) {
            downloadPdf(invoicePath)
        } else {
            showToast(getString(R.string.launch_no_permmission_cant_download))
        }
    }

    private fun downloadPdf(url: String) {
        // 取最后一个"/"之后的部分作为文件名
        val name = url.substring(url.lastIndexOf("/")+1,url.length)+".pdf"
        FileDownloader(name).download(url,object : FileDownloader.DownloadListener {
            override fun onStart(dataSize: Long) {
            }

            override fun onProgress(value: Long) {
            }

            override fun onFailure(errorReqMsg: String) {
                // Callbacks are posted to the UI thread. isDetached is checked before posting, and
                // isAdded is checked again inside the Runnable, because the fragment can leave
                // between the two checks.
                if (!isDetached) {
                    ThreadOperate.runOnUiThread(object : Runnable {
                        override fun run() {
                            if (!isAdded) return
                            showToast(getString(R.string.hint_network_exception_retry))
                        }
                    })
                }
            }

            override fun onComplete(path: String) {
                // Uses the same two-step lifecycle check, since requireContext for the dialog
                // needs the fragment still attached.
                if (!isDetached) {
                    ThreadOperate.runOnUiThread(object : Runnable {
                        override fun run() {
                            if (!isAdded) return
                            DownloadFileDialog(requireContext())
                                .withTitle(R.string.permission_hint_download_complete)
                                .withMessage(R.string.permission_hint_receipt_save)
                                .cancelable(true)
                                .withConfirmListener(object :
                                    DownloadFileDialog.ConfirmListener {
                                    override fun onConfirm(dialog: DownloadFileDialog) {
                                        dialog.dismiss()
                                    }

                                })
                                .show()
                        }
                    })
                }
            }

            override fun onError(exception: String) {
                if (!isDetached) {
                    ThreadOperate.runOnUiThread(object : Runnable {
                        override fun run() {
                            if (!isAdded) return
                            showToast(getString(R.string.hint_network_exception_retry))
                        }
                    })
                }
            }
        })
    }


    private fun loadFirstPage() {
        pageIndex = 1
        // Only the page size and index change between calls, and the three empty strings are
        // always passed as they are.
        presenter.loadPackageOrders(pageSize.toString(),pageIndex.toString(),"","","")
    }

    private fun loadNextPage() {
        // Advanced before the request is sent. showPackageError undoes this when that page fails.
        pageIndex++
        presenter.loadPackageOrders(pageSize.toString(),pageIndex.toString(),"","","")
    }

    /**
     * 套餐订单信息获取成功
     */
    override fun showPackageOrders(result: PackageOrderListBean) {
        // Page 1 replaces the list and stops the refresh spinner, while any other page appends to
        // the list.
        if (pageIndex == 1) {
            orders.clear()
            orders.addAll(result.records)
            adapter.setData(orders)

            refreshLayout.isRefreshing = false
            // An empty first page hides the list and shows the empty-state image and text through
            // imgStatus and tvStatus.
            if (result.records.isEmpty()) {
                recyclerView.visibility = View.GONE
                imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_order_null, null
                    )
                )
                tvStatus.text = getString(R.string.other_data_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                // For example, 10 records with a total of 25 passes true as the second argument,
                // since 10 < 25. 25 records of 25 passes false.
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false, true)
            }
        } else {
            orders.addAll(result.records)
            // For example, with 10 rows shown and 10 more arriving, orders.size becomes 20, so
            // rows 10 to 19 are reported as inserted.
            adapter.notifyItemRangeInserted(orders.size - result.records.size, result.records.size)
            // With a total of 25 and 20 rows loaded, total > orders.size is true. An empty page
            // passes true as the first argument.
            recyclerView.loadMoreFinish(result.records.isEmpty(), result.total > orders.size)
        }
    }

    override fun showPackageError(errorMsg: String) {
        refreshLayout.isRefreshing = false
        // A failed first page replaces the list with the error text. The icon is chosen by a
        // case-insensitive match of AppConfig.networkName in the message.
        if (pageIndex == 1) {
            recyclerView.visibility = View.GONE
            tvStatus.text = errorMsg
            if (errorMsg?.contains(AppConfig.networkName, true) == true) {
                imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_net_exception,
                        null
                    )
                )
            } else if (errorMsg?.contains(AppConfig.networkName, true) == false) {
                imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_service_exception, null
                    )
                )
            }
        } else {
            // When a later page fails, the rows already shown stay, a toast appears, and the
            // load-more footer gets the error.
            showToast(errorMsg!!)
            // Rolls back the increment from loadNextPage, so the next load-more asks for the same
            // page again.
            pageIndex--
            recyclerView.loadMoreError(1, errorMsg)
        }
    }
    override fun onDestroyView() {
        // Releases the ButterKnife bindings before the view is torn down, after which the bound
        // fields must not be touched.
        unbinder?.unbind()
        super.onDestroyView()
    }
}
