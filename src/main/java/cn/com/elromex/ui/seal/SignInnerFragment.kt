/*
 * Shows a paged list of signature records loaded through the presenter. From the list the user can
 * preview a record, activate one through the adapter callback, or delete one from a long-press
 * popup. initViews wires up the list and sends the first request. The presenter answers through
 * showList, onError, onDeleteResult and showError, which rewrite the shared records list and the
 * empty-state image and text. pageNum is shared between the requests and these callbacks:
 * requestFirstPage resets it to 1, the load-more listener advances it, and the callbacks branch on
 * it.
 */
package cn.com.elromex.ui.seal

import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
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
import cn.com.elromex.base.bean.SealRecord
import cn.com.elromex.base.bean.SignBean
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.events.SealListEvent
import cn.com.elromex.ui.activation.UkeyActivationActivity
import cn.com.elromex.ui.newsign.SignPreviewActivity
import cn.com.elromex.ui.seal.adapter.SignListAdapter
import cn.com.elromex.ui.seal.contract.SignInnerContract
import cn.com.elromex.ui.seal.presenter.SignInnerPresenter
import cn.com.elromex.view.ActionPopup
import cn.com.elromex.view.CustomDecoration
import cn.com.elromex.view.DefineLoadMoreView
import cn.com.elromex.view.NormalDialog
import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view half of the sign-list contract, so the presenter drives every list update
 * through the overridden callbacks.
 */
class SignInnerFragment : BaseFullFragment(), SignInnerContract.View {

    @Inject
    lateinit var presenter: SignInnerPresenter

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    private var unbinder: Unbinder? = null
    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var adapter: SignListAdapter
    /**
     * Backs the adapter and the click handlers, which index into it by position. showList replaces
     * it on page one and onDeleteResult removes from it.
     */
    private val records = ArrayList<SealRecord>()
    /**
     * One-based page number, sent to the presenter as a string. It is reset by requestFirstPage
     * and pre-incremented by requestNextPage.
     */
    private var pageNum = 1
    private var pageSize = 100
    /**
     * Stays -1 until a delete is confirmed. onDeleteResult removes the row at this index, so
     * it must hold a real position by then.
     */
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before registration, because a sticky SealListEvent is delivered
        // during register and its handler calls the presenter.
        Injects.signInnerComponent(this).inject(this)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_signl_inner, container, false)
        unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView unregisters, so a view recreated on the same fragment instance must
        // register again. The isRegistered check keeps the first creation, already registered in
        // onCreate, from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initViews()
        // Sets the initial placeholder. showList, onError and onDeleteResult later swap in their
        // own images.
        imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null))
    }

    private fun initViews() {
        refreshLayout.setOnRefreshListener { requestFirstPage() }

        recyclerView.layoutManager = LinearLayoutManager(context)
        val padding = SizeUtils.dp2px(15f)
        recyclerView.addItemDecoration(CustomDecoration(requireContext(),
            DividerItemDecoration.VERTICAL, R.drawable.divider_padding, padding))
        // The position is used directly as an index into records, so records must stay in the same
        // order as the adapter's rows.
        recyclerView.setSwipeItemClickListener { _, position ->
            val width = records[position].signatureWidth
            val height = records[position].signatureHeight
            val path = records[position].signatureFilePath
            // signature type "04" is a UKey signature, "02" a cloud signature
            val type = if (records[position].signatureType == "04") "UKey签名预览"
                       else if (records[position].signatureType == "02") "云签名预览"
                       else "签章预览"
            // These keys are the ones the preview screen receives for the signature size, file
            // path and title.
            val bundle = Bundle()
            bundle.putInt("key_width", width)
            bundle.putInt("key_height", height)
            bundle.putString("key_path", path)
            bundle.putString("key_title", type)
            navigateTo(SignPreviewActivity::class.java, bundle)
        }
        recyclerView.setSwipeItemLongClickListener { itemView, position ->
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            val left = location[0]
            val right = left + itemView.measuredWidth
            // Sets the popup height to 15dp above the row's bottom edge on screen.
            val y = location[1] + itemView.measuredHeight - SizeUtils.dp2px(15f)
            val actionPopup = ActionPopup(context, AppConfig.deleteSignatureLabels, object : ActionPopup.ActionListener {
                override fun onActionClick(view: View, label: String) {
                    // Any label chosen in the popup leads here. Records of type "04" only get the
                    // cannot-delete notice, and every other type goes to the delete confirmation.
                    if (records[position].signatureType == "04") {
                        showCannotDeleteDialog()
                    } else {
                        showDeleteDialog(position)
                    }
                }
            })
            // Places the popup two thirds of the way to the row's right edge. For example, a row
            // spanning 0 to 1080 px puts it at x = 720.
            actionPopup.showAt(right * 2 / 3, y)
            // Grays the pressed row while the popup is open. The dismiss listener below restores
            // the white background.
            itemView.setBackgroundResource(R.drawable.shape_gray_bg)
            actionPopup.setPopupListener(object : razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                override fun onDismiss() { itemView.setBackgroundResource(R.drawable.shape_white_bg) }
            })
        }
        loadMoreView = DefineLoadMoreView(context)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)
        adapter = SignListAdapter(context!!)
        recyclerView.adapter = adapter
        adapter.setOnActivateListener(object : SignListAdapter.OnActivateListener {
            override fun onActivate(record: SealRecord) {
                val bundle = Bundle()
                bundle.putSerializable("key_seal", record)
                navigateTo(UkeyActivationActivity::class.java, bundle)
            }
        })
        // Setting isRefreshing in code does not fire the refresh listener, so the first page is
        // requested explicitly right after.
        refreshLayout.isRefreshing = true
        requestFirstPage()
    }

    private fun showCannotDeleteDialog() {
        NormalDialog(context!!).titleVisibility(View.GONE)
            .message(resources.getString(R.string.seal_cant_delete_sign_hint))
            .onConfirmClick(object : NormalDialog.ConfirmListener {
                override fun onClick(dialog: NormalDialog) { dialog.dismiss() }
            })
            .onCancelClick(object : NormalDialog.CancelListener {
                override fun onClick(dialog: NormalDialog) { dialog.dismiss() }
            })
            .show()
    }

    private fun showDeleteDialog(position: Int) {
        NormalDialog(context!!).titleVisibility(View.GONE)
            .message(resources.getString(R.string.seal_delete_sign_hint))
            .onConfirmClick(object : NormalDialog.ConfirmListener {
                override fun onClick(dialog: NormalDialog) {
                    presenter.deleteSign(records[position].bdcescEsealPictureId)
                    // Remembers the row so that onDeleteResult can remove it once the presenter
                    // replies.
                    selectedPosition = position
                    dialog.dismiss()
                }
            })
            .onCancelClick(object : NormalDialog.CancelListener {
                override fun onClick(dialog: NormalDialog) { dialog.dismiss() }
            })
            .show()
    }

    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener {
        requestNextPage()
    }

    override fun showList(result: SignBean) {
        // Only a first-page result rebuilds the list and the empty state.
        if (pageNum == 1) {
            records.clear()
            records.addAll(result.records)
            adapter.setRecords(records)
            refreshLayout.isRefreshing = false
            if (result.records.size == 0) {
                recyclerView.visibility = View.GONE
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_sign_null, null))
                tvStatus.text = getString(R.string.other_data_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                // Following the library's (dataEmpty, hasMore) arguments, this marks the list as
                // non-empty with no further pages.
                recyclerView.loadMoreFinish(false, false)
                loadMoreView.onLoadFinish(false, true)
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        // Only code -1 changes the screen. Any other code leaves it as it is.
        if (code == -1) {
            refreshLayout.isRefreshing = false
            if (pageNum == 1) {
                recyclerView.visibility = View.GONE
                tvStatus.text = message
                // The match ignores case. When message is null, isNetExc is null, so neither
                // branch runs and the status image stays unchanged.
                val isNetExc = message?.contains(AppConfig.networkName, true)
                if (isNetExc == true) {
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
                } else if (isNetExc == false) {
                    imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
                }
            } else {
                // On later pages the list stays visible, and the failure is reported on the
                // load-more footer and as a toast.
                showToast(message!!)
                recyclerView.loadMoreError(1, message)
            }
        }
    }

    override fun onDeleteResult(result: Boolean) {
        // Removes the row recorded in showDeleteDialog, then passes the shortened list back to the
        // adapter.
        records.removeAt(selectedPosition)
        adapter.setRecords(records)
        if (records.isEmpty()) {
            recyclerView.visibility = View.GONE
            // An emptied list shows ic_seal_null, while an empty first page in showList shows
            // ic_sign_null.
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null))
            tvStatus.text = getString(R.string.other_data_null)
        }
    }

    /**
     * A null error is shown as the text "null", since toString on a null receiver returns that
     * string.
     */
    override fun showError(error: String?) { showToast(error.toString()) }

    /**
     * Being sticky, the most recently posted SealListEvent is delivered as soon as this fragment
     * registers, not only when it is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSealListEvent(event: SealListEvent) {
        // Events with a null key are ignored. Any other key reloads from page one.
        if (event.key != null) requestFirstPage()
    }

    private fun requestFirstPage() {
        pageNum = 1
        // Requests the "all" category with pageSize records, starting again from page 1.
        presenter.loadSignList("all", pageSize.toString(), pageNum.toString())
    }

    private fun requestNextPage() {
        // Pre-increments before sending, so after page 1 the request asks for "2".
        presenter.loadSignList("all", pageSize.toString(), (++pageNum).toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        // Balances the registration in onCreate or onViewCreated, so no events reach the fragment
        // while it has no view.
        EventBus.getDefault().unregister(this)
    }

}
