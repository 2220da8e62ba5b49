/*
 * Shows a paged, multi-select list of the user's contacts and returns the chosen ones as signers.
 * Pages come from ContactListPresenter through fetchContacts. Pull-to-refresh resets pageNum to 1
 * and load-more increments it. The presenter answers through showContactList or showError, and
 * both branch on whether page 1 was requested. On confirm, the chosen operators go to the
 * presenter one at a time; each reply, success or failure, advances currentIndex until the last
 * one, and then the whole list is returned as the activity result.
 */
package cn.com.elromex.ui.signer.signer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.ContactListBean
import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.OperatorInfoBean
import cn.com.elromex.base.bean.UserContactBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.signer.signer.adapter.ContactListAdapter
import cn.com.elromex.ui.signer.signer.contract.ContactListContract
import cn.com.elromex.ui.signer.signer.presenter.ContactListPresenter
import cn.com.elromex.view.CustomDecoration
import cn.com.elromex.view.DefineLoadMoreView
import com.blankj.utilcode.util.SizeUtils
import com.tencent.bugly.webank.crashreport.inner.InnerAPI
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

/**
 * 通讯录联系人选择页，多选联系人作为签署人返回
 */
class ContactListActivity : BaseTitleActivity(), ContactListContract.View2 {

    @BindView(R.id.cb_all)
    lateinit var cbAll: CheckBox
    /**
     * Together with tvStatus, shows the empty or error state whenever the list is hidden.
     */
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    /**
     * Assigned by the Injects component in onCreate, so it must be set before initViews triggers
     * the first fetchContacts.
     */
    lateinit var presenter: ContactListPresenter
    private lateinit var loadMoreView: DefineLoadMoreView
    /**
     * Snapshot of the adapter's chosen operators taken on confirm; identityNum is filled into
     * these same objects and the list is returned under "key_data".
     */
    private lateinit var signers: ArrayList<OperatorInfoBean>
    /**
     * Index into signers of the request currently in flight; only proceedToNextSigner advances it.
     */
    private var currentIndex = 0

    private lateinit var adapter: ContactListAdapter
    /**
     * Accumulates every loaded page; page 1 replaces it, later pages append to it.
     */
    private var contacts = arrayListOf<UserContactBean>()
    /**
     * One-based number of the page last requested; rolled back when a later page fails.
     */
    private var pageNum = 1
    private var pageSize = 10

    override fun initTitleBar() {
        setTitleText("${getString(R.string.contract_set_signer_from_contact)}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_list)
        ButterKnife.bind(this)
        // Injection has to run before initViews, because initViews calls presenter.loadContactList
        // at once.
        Injects.contactlistComponent(this).handle(this)
        initViews()
        // The adapter reports back through onAllSelected, which keeps this box in sync when rows
        // are ticked one by one.
        cbAll.setOnClickListener {
            adapter.selectAll(cbAll.isChecked)
        }
    }

    private fun initViews() {
        refreshLayout.setOnRefreshListener{
            pageNum = 1
            fetchContacts()
        }
        recyclerView.layoutManager = LinearLayoutManager(InnerAPI.context)
        recyclerView.addItemDecoration(CustomDecoration(this, 1, R.drawable.divider_padding, SizeUtils.dp2px(15f)))
        loadMoreView = DefineLoadMoreView(this)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener{
            pageNum ++
            fetchContacts()
        }
        adapter = ContactListAdapter(this)
        adapter.setOnAllSelectedClickListener(object : ContactListAdapter.OnAllSelectedListener{
            override fun onAllSelected(isAll: Boolean) {
                cbAll.isChecked = isAll
            }
        })
        recyclerView.adapter = adapter

        // The first load starts with the refresh spinner shown; both showContactList and showError
        // turn it off.
        refreshLayout.isRefreshing = true
        fetchContacts()
    }

    private fun fetchContacts(){
        presenter.loadContactList(pageNum, pageSize)
    }

    override fun showContactList(result: ContactListBean) {
        refreshLayout.isRefreshing = false
        // A first page replaces the list, so a refresh drops previously loaded rows.
        if (pageNum == 1){
            contacts.clear()
            contacts.addAll(result.records)
            if (result.records.isEmpty()){
                recyclerView.visibility = View.GONE
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_signer_null, null))
                tvStatus.text = getString(R.string.other_data_null)
            }else{
                recyclerView.visibility = View.VISIBLE
                // More pages are offered while the first page is shorter than the total, e.g. 10
                // records of 25 leaves load-more enabled.
                recyclerView.loadMoreFinish(false, result.records.size < result.total)
                loadMoreView.onLoadFinish(false, true)
            }
        }else{
            // An empty later page appends nothing and leaves load-more untouched.
            if (result.records.isNotEmpty()){
                contacts.addAll(result.records)
                // New rows start where the old list ended, e.g. 10 existing plus 10 new gives
                // position 10, count 10.
                adapter.notifyItemRangeInserted(contacts.size - result.records.size, result.records.size)
                recyclerView.loadMoreFinish(result.records.isEmpty(), contacts.size < result.total)
            }
        }
        // The adapter always receives the full accumulated list.
        adapter.setContacts(contacts)
    }

    override fun showError(errorMsg: String) {
        refreshLayout.isRefreshing = false
        // A first-page failure hides the list and shows the message; the image depends on a
        // case-insensitive match of AppConfig.networkName in the message.
        if (pageNum == 1){
            recyclerView.visibility = View.GONE
            tvStatus.text = errorMsg
            when {
                errorMsg.contains(AppConfig.networkName, true) -> {
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
                }
                else -> {
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
                }
            }
        }else{
            // Undoes the increment from the load-more listener, so the next load-more asks for the
            // same page again.
            pageNum --
            showToast(errorMsg)
            recyclerView.loadMoreError(1, errorMsg)
        }
    }

    @OnClick(R.id.tv_confirm)
    fun onClick(view: View){
        when(view.id){
            R.id.tv_confirm -> {
                if (adapter.getChosenOperators().isEmpty()){
                    showToast(getString(R.string.launch_select_null))
                }else{
                    // The chosen operators are read again here, and this list is what gets sent
                    // and returned.
                    signers = adapter.getChosenOperators()
                    showLoaddingDilog()
                    requestIdentity()
                }
            }
        }
    }

    private fun requestIdentity(){
        // Each signer's operatorContact is sent on its own; the next request waits for the reply
        // to this one.
        val operator = signers[currentIndex].operatorContact
        presenter.addSigner(operator)
    }

    override fun showIdentityOnes(result: IdentityOnesBean) {
        if (result.identityOnes.isNotEmpty()){
            // Only the first returned identity's id is used; with none, identityNum keeps whatever
            // value it had.
            signers[currentIndex].identityNum = result.identityOnes[0].id
        }
        proceedToNextSigner()
    }

    /**
     * A failed lookup does not stop the chain; this signer stays in the result without a new
     * identityNum.
     */
    override fun showAddSignerError(errorMsg: String) {
        proceedToNextSigner()
    }

    private fun proceedToNextSigner(){
        // With 3 signers the chain ends when currentIndex reaches 2, after the third reply.
        if (currentIndex >= signers.size - 1){
            hideLoaddingDilog()
            val resultIntent = Intent()
            resultIntent.putExtra("key_data", signers)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }else{
            currentIndex ++
            requestIdentity()
        }
    }
}
