/*
 * Shows a paged list of contract packages with pull-to-refresh and load-more, plus a contact line
 * whose link opens a dialog that dials customer service. Requests go to the injected presenter
 * with pageNum and pageSize, and results come back through showPackages or showError. Both
 * callbacks branch on pageNum: page 1 replaces the shared packages list and later pages append to
 * it. pageNum is advanced before a next-page request and rolled back if that request fails, and
 * pull-to-refresh is turned off while a next page loads.
 */
package cn.com.elromex.ui.packages

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.PackageListBean
import cn.com.elromex.base.bean.SignPackageBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.packages.adapter.PackageListAdapter
import cn.com.elromex.ui.signer.fill.contract.PackageListContract
import cn.com.elromex.ui.signer.fill.presenter.PackageListPresenter
import cn.com.elromex.view.DefineLoadMoreView
import cn.com.elromex.view.NormalDialog

import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.bugly.webank.crashreport.inner.InnerAPI
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import java.util.ArrayList

import javax.inject.Inject

class PackageListActivity : BaseTitleActivity(), PackageListContract.PackageListView {

    /**
     * page
     */
    private var pageNum = 1
    /**
     * Sent as the request size and also used in showPackages to decide whether more pages remain
     * after page 2 or later.
     */
    private var pageSize = 10

    /**
     * packages
     */
    private val packages = ArrayList<SignPackageBean>()

    private lateinit var adapter: PackageListAdapter

    /**
     * presenter
     */
    @Inject
    lateinit var presenter: PackageListPresenter

    /**
     * load more view
     */
    private lateinit var loadMoreView: DefineLoadMoreView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    @BindView(R.id.tv_contact)
    lateinit var tvContact: TextView

    override fun initTitleBar() {
        setTitleText(getString(R.string.other_package_compact))
    }

    /**
     * The order matters: views are bound before injection and initViews, because initViews uses
     * the bound views and calls the presenter at once through loadFirstPage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_list)
        ButterKnife.bind(this)
        Injects.packageListComponent(this).inject(this)
        initViews()
    }

    private fun initViews() {
        refreshLayout.setOnRefreshListener { loadFirstPage() }

        // The list is vertical and linear, with the load-more footer added below the items.
        recyclerView.layoutManager = LinearLayoutManager(InnerAPI.context)
        loadMoreView = DefineLoadMoreView(this)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)

        adapter = PackageListAdapter(this)
        recyclerView.adapter = adapter
        // A tapped item opens PackagePayActivity with the item's id under the key "package_id".
        adapter.setOnClickListener(object : PackageListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: SignPackageBean) {
                val bundle = Bundle()
                bundle.putString("package_id",bean.id)
                openActivity(PackagePayActivity::class.java,bundle)
            }
        })

        val spannableString = SpannableString(getString(R.string.other_package_call_service))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requestCallPermission()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文字颜色
                ds.color = resources.getColor(R.color.color_006EFE)
                ds.isUnderlineText = false
            }
        }
        // The clickable range is fixed: it starts at index 11 and ends seven characters before the
        // end, exclusive. For a 30-character string it covers indexes 11 to 22, so these offsets
        // must match the text of R.string.other_package_call_service.
        spannableString.setSpan(clickableSpan, 11, spannableString.length - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvContact.movementMethod = LinkMovementMethod.getInstance()
        tvContact.text = spannableString
        loadFirstPage()
        // Setting isRefreshing in code does not call the refresh listener, so this only shows the
        // spinner for the first load, which was started just above.
        refreshLayout.isRefreshing = true
    }

    /**
     * load first page of packages
     */
    private fun loadFirstPage(){
        pageNum = 1
        presenter.loadPackages(pageNum, pageSize)
    }

    /**
     * load next page of packages
     */
    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener {
        loadNextPage()
    }

    /**
     * load next page of packages
     */
    private fun loadNextPage(){
        // Turning off pull-to-refresh keeps a refresh from resetting pageNum to 1 while a later
        // page is still loading. Without this, that later page would be handled as page 1. Both
        // showPackages and showError turn it back on.
        refreshLayout.isEnabled = false
        // pageNum is advanced before the request, so the result callbacks see the page that was
        // asked for.
        presenter.loadPackages(++pageNum, pageSize)
    }

    private fun requestCallPermission(){
        // ACTION_CALL needs CALL_PHONE, so the dialog is shown only once the permission is
        // granted. If it is denied, nothing happens.
        RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe({
                    if(it)
                        showCallDialog()
                })
    }

    private fun showCallDialog(){
        //显示拨打电话的dialog
        NormalDialog(this)
                .titleVisibility(View.GONE)
                .messageRes(R.string.register_customer_service_number)
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:4000000000")
                        startActivity(intent)
                    }
                })
                .onCancelClick(CallDialogDismissListener())
                .show()
    }

    /**
     * 展示合同套餐列表
     *
     * @param result packages result
     */
    override fun showPackages(result: PackageListBean?) {
        refreshLayout.isRefreshing = false
        refreshLayout.isEnabled = true
        // A page-1 result clears the list, whether it came from the first load or from
        // pull-to-refresh.
        if(pageNum == 1){
            packages.clear()
            packages.addAll(result!!.records)
            adapter.setItems(packages)
            //refresh layout
            refreshLayout.isRefreshing = false
            if(result.records.isEmpty()){
                //show empty view
                recyclerView.visibility = View.GONE
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_data_null, null))
                tvStatus.text = getString(R.string.other_data_null)
            } else{
                recyclerView.visibility = View.VISIBLE
                // The library arguments are dataEmpty and hasMore, and more remain while this
                // first page holds fewer records than total. For example, with 10 records of 25
                // total, hasMore is true.
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false,true)
            }
        } else{
            packages.addAll(result!!.records)
            // New rows start at the old list size, so going from 10 to 20 items notifies positions
            // 10 to 19.
            adapter.notifyItemRangeInserted(packages.size - result.records.size, result.records.size)
            // With pageSize 10 and total 25, page 2 gives hasMore as 25 > 20, which is true, and
            // page 3 gives 25 > 30, which is false.
            recyclerView.loadMoreFinish(result.records.size == 0, result.total > pageNum * pageSize)
        }
    }

    /**
     * 展示错误信息
     *
     * @param errorMsg error message
     */
    override fun showError(errorMsg: String?) {
        refreshLayout.isRefreshing = false
        refreshLayout.isEnabled = true
        // A failed next-page load sets pageNum back so that the same page is asked for again. A
        // failure on page 1 leaves pageNum at 1.
        if(pageNum > 1){
            pageNum--
            recyclerView.loadMoreFinish(false, true)
        }
        showToast(errorMsg!!)
    }
}
