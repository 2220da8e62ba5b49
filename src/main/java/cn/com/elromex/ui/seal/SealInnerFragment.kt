/*
 * Shows the user's list of seals in a pull-to-refresh list and lets the user preview, activate or
 * delete them. The injected presenter loads pages and answers through the contract callbacks
 * showList, onError, onDeleteResult and showError, which update the shared records list, the
 * adapter and the empty or error status views. pageIndex is shared between the loaders and the
 * callbacks, so every response is read against the page most recently asked for. A sticky
 * SealListEvent carrying a key reloads the first page.
 */
package cn.com.elromex.ui.seal

import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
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
import cn.com.elromex.ui.seal.contract.SealInnerContract
import cn.com.elromex.ui.seal.presenter.SealInnerPresenter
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

import razerdp.basepopup.BasePopupWindow

class SealInnerFragment : BaseFullFragment(), SealInnerContract.View {

    @Inject
    lateinit var presenter: SealInnerPresenter

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    private lateinit var loadMoreView: DefineLoadMoreView
    private lateinit var mAdapter: SignListAdapter

    private var unbinder: Unbinder? = null

    /**
     * Backing list for the adapter; item positions from the RecyclerView click callbacks index
     * straight into it, so it must stay in the same order as the rows the adapter shows.
     */
    private val records = arrayListOf<SealRecord>()
    /**
     * Page number of the request most recently sent. The value 1 tells showList and onError that a
     * response belongs to a full reload rather than to load-more.
     */
    private var pageIndex = 1
    private var pageSize = 100
    private var selectedPosition = -1

    /**
     * Held in a field so the same instance is handed to the RecyclerView; scrolling to the footer
     * advances to the next page.
     */
    private val loadMoreListener = SwipeMenuRecyclerView.LoadMoreListener { loadNextPage() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills presenter, so it must run before setupViews, which triggers the first load.
        Injects.sealInnerComponent(this).inject(this)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_seal_inner, container, false)
        unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView unregisters from EventBus while onCreate does not run again when only the
        // view is rebuilt, so registration is repeated here; the check avoids a double
        // registration on the first pass. A sticky event is delivered again at each registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        setupViews()
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null)
        imgStatus.setImageDrawable(drawable)
    }

    private fun setupViews() {
        refreshLayout.setOnRefreshListener { loadFirstPage() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The 15dp inset is passed to the divider decoration along with its drawable.
        val padding = SizeUtils.dp2px(15f)
        recyclerView.addItemDecoration(CustomDecoration(requireContext(), RecyclerView.VERTICAL, R.drawable.divider_padding, padding))
        recyclerView.setSwipeItemClickListener { _, position ->
            val width = records[position].signatureWidth
            val height = records[position].signatureHeight
            val path = records[position].signatureFilePath
            // "01": UKey seal, "03": cloud seal
            val title = when {
                records[position].signatureType == "01" -> "UKey印章预览"
                records[position].signatureType == "03" -> "云印章预览"
                else -> "签章预览"
            }
            Bundle().apply {
                putInt("key_width", width)
                putInt("key_height", height)
                putString("key_path", path)
                putString("key_title", title)
                navigateTo(SignPreviewActivity::class.java, this)
            }
        }
        // A long press opens a delete popup anchored under the pressed row and highlights that row
        // until the popup is dismissed.
        recyclerView.setSwipeItemLongClickListener { itemView, position ->
            val location = intArrayOf(0, 0)
            itemView.getLocationOnScreen(location)
            val left = location[0]
            val width = itemView.measuredWidth
            val right = left + width

            // The popup's y is the row's bottom edge on screen raised by 15dp, so the popup
            // overlaps the lower part of the row.
            val y = location[1] + itemView.measuredHeight - SizeUtils.dp2px(15f)

            val actionPopup = ActionPopup(context, AppConfig.deleteSealLabels, object : ActionPopup.ActionListener {
                override fun onActionClick(view: View, label: String) {
                    // Records of type "01" are never deleted from here; only an explanatory dialog
                    // is shown.
                    if (records[position].signatureType == "01")
                        showCannotDeleteDialog()
                    else
                        showDeleteDialog(position)
                }
            })
            // The popup's x is two thirds of the row's right edge. For example, a row at x = 0
            // that is 1080px wide gives right = 1080 and x = 720.
            actionPopup.showAt(2 * right / 3, y)

            // The pressed background set here is undone by the dismiss listener below, whatever
            // the way the popup closes.
            itemView.setBackgroundResource(R.drawable.shape_gray_item_press_bg)
            actionPopup.setPopupListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    itemView.setBackgroundResource(R.drawable.shape_white_bg)
                }
            })
        }

        // The same view acts as the list footer and as the load-more indicator that loadMoreFinish
        // and loadMoreError update.
        loadMoreView = DefineLoadMoreView(context)
        recyclerView.addFooterView(loadMoreView)
        recyclerView.setLoadMoreView(loadMoreView)
        recyclerView.setLoadMoreListener(loadMoreListener)

        mAdapter = SignListAdapter(context!!)
        recyclerView.adapter = mAdapter
        mAdapter.setOnActivateListener(object : SignListAdapter.OnActivateListener {
            override fun onActivate(record: SealRecord) {
                val bundle = Bundle().apply {
                    putSerializable("key_seal", record)
                }
                navigateTo(UkeyActivationActivity::class.java, bundle)
            }
        })

        // The spinner is shown by hand because an initial programmatic load does not start the
        // refresh animation; showList or onError turns it off.
        refreshLayout.isRefreshing = true
        loadFirstPage()
    }

    private fun showCannotDeleteDialog() {
        NormalDialog(context!!)
                .titleVisibility(View.GONE)
                .message(resources.getString(R.string.seal_cant_delete_seal_hint))
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
    }

    private fun showDeleteDialog(position: Int) {
        NormalDialog(context!!)
                .titleVisibility(View.GONE)
                .message(resources.getString(R.string.seal_delete_seal_hint))
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        presenter.deleteSeal(records[position].bdcescEsealPictureId)
                        // Read by onDeleteResult to drop this row from records once the
                        // delete succeeds.
                        selectedPosition = position
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
    }

    override fun showList(result: SignBean) {
        // Only a response to a first-page request replaces the list and the status views.
        if (pageIndex == 1) {
            records.clear()
            records.addAll(result.records)
            mAdapter.setRecords(records)
            refreshLayout.isRefreshing = false
            // With no records the list is hidden, exposing the empty-state image and text.
            if (result.records.size == 0) {
                recyclerView.visibility = View.GONE
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null)
                imgStatus.setImageDrawable(drawable)
                tvStatus.text = getString(R.string.other_data_null)
            } else {
                recyclerView.visibility = View.VISIBLE
                // The list and the footer are both marked as finished and not empty.
                recyclerView.loadMoreFinish(false, false)
                loadMoreView.onLoadFinish(false, true)
            }
        }
    }

    override fun onError(code: Int, errMsg: String?) {
        // Only code -1 is handled; other codes leave the views unchanged.
        when (code) {
            -1 -> {
                refreshLayout.isRefreshing = false
                if (pageIndex == 1) {
                    recyclerView.visibility = View.GONE
                    tvStatus.text = errMsg
                    // isNetError is null when errMsg is null, which leaves the status image as it
                    // was. Otherwise the match against the network label ignores case and picks
                    // the network or service error image.
                    val isNetError = errMsg?.contains(AppConfig.networkName, true)
                    when (isNetError) {
                        true -> {
                            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null)
                            imgStatus.setImageDrawable(drawable)
                        }
                        false -> {
                            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null)
                            imgStatus.setImageDrawable(drawable)
                        }
                        else -> {}
                    }
                } else {
                    // On a load-more failure the current rows are kept, and the footer shows the
                    // error in place of loading.
                    showToast(errMsg.toString())
                    recyclerView.loadMoreError(1, errMsg!!)
                }
            }
        }
    }

    override fun onDeleteResult(result: Boolean) {
        // selectedPosition was set when the delete was confirmed; rows must not be reordered in
        // between or a different record would be removed. The result flag is not read.
        records.removeAt(selectedPosition)
        mAdapter.setRecords(records)
        // Removing the last row switches to the same empty state that an empty first page shows.
        if (records.isEmpty()) {
            recyclerView.visibility = View.GONE
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null))
            tvStatus.text = getString(R.string.other_data_null)
        }
    }

    override fun showError(errMsg: String?) {
        showToast(errMsg.toString())
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered on
     * registration; MAIN keeps the reload on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSealListEvent(event: SealListEvent) {
        if (event.key != null) {
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        // Resetting to 1 before the request makes showList clear records and replace them with the
        // response.
        pageIndex = 1
        presenter.loadSealList(pageSize.toString(), pageIndex.toString())
    }

    private fun loadNextPage() {
        // Incremented before the request so that onError sees a page above 1 and takes the
        // load-more branch.
        pageIndex++
        presenter.loadSealList(pageSize.toString(), pageIndex.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        // Paired with the registration in onViewCreated; once the view is gone, events no longer
        // reach bound views that are no longer valid.
        EventBus.getDefault().unregister(this)
    }
}
