/*
 * Shows the user's contract reminder messages in a reversed, paged list and sends a tap on a row
 * to one of three contract screens. The injected presenter does all loading and answers through
 * the CompactNoticeView callbacks. showNoticeList and showNoticeListError read pageNo to decide
 * whether to replace or append dataList, so pageNo must be set before each loadNotices call. A
 * long press leads to a popup, then a confirm dialog, then deleteNotices, whose answer arrives in
 * onDeleteResult. Opening the screen also asks the presenter to mark notices read, and returning
 * to it reloads every row already shown in one request.
 */
package cn.com.elromex.ui.message

import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CompactNotice
import cn.com.elromex.base.bean.CompactNoticeBean
import cn.com.elromex.base.bean.CompactNoticeResult
import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.NoticePageBean
import cn.com.elromex.base.bean.Record
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.events.RedEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.ContractDetailActivity
import cn.com.elromex.ui.contract.ContractMoreActivity
import cn.com.elromex.ui.contract.ContractTemplateActivity
import cn.com.elromex.ui.message.adapter.ContractNoticeAdapter
import cn.com.elromex.ui.my.contract.CompactNoticeContract
import cn.com.elromex.ui.my.presenter.ContractNoticePresenter
import cn.com.elromex.utils.DetailPosCallback
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.view.ActionPopup
import cn.com.elromex.view.NormalDialog
import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import javax.inject.Inject

class ContractNoticeActivity : BaseTitleActivity(), CompactNoticeContract.CompactNoticeView {

    @Inject
    lateinit var presenter: ContractNoticePresenter

    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: ContractNoticeAdapter
    /**
     * Row to return to after a first-page reload. It is saved in onStop and applied in
     * showNoticeList.
     */
    private var scrollPosition: Int = 0

    /**
     * Every loaded row in load order. The click listeners index into it by adapter position, so it
     * must match what the adapter shows.
     */
    private val dataList = ArrayList<CompactNoticeBean>()
    /**
     * 1-based page of the most recent request. requestFirstPage and onRestart set it to 1, and
     * showNoticeList can move it forward after a large reload.
     */
    private var pageNo = 1
    private var pageSize = 10
    private var pendingDeleteBean: CompactNoticeBean? = null

    /**
     * Posts RedEvent(1) whatever value read holds, including false.
     */
    override fun onReadResult(read: Boolean) {
        org.greenrobot.eventbus.EventBus.getDefault().post(RedEvent(1))
    }

    override fun initTitleBar() {
        setTitleText("合同提醒")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_notice)
        Injects.contractNoticeComponent(this).inject(this)

        initViews()

        // Sends a CompactNotice built from an empty id list. The reply comes back through
        // onReadResult.
        presenter.markNoticesRead(CompactNotice(ArrayList<Int>()))
    }

    /**
     * Left empty, so presenter messages passed here are not shown.
     */
    override fun showNoticeMessage(error: String) {
    }


    private fun initViews() {
        // Rows begin at the bottom, so the pull-down gesture at the top asks for the next page
        // rather than reloading page 1.
        refreshLayout.setOnRefreshListener { requestNextPage() }
        // The third argument is reverseLayout = true, which places position 0 at the bottom edge.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        layoutManager.stackFromEnd = true
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.setSwipeItemClickListener { _, position ->
            val bean = dataList[position]
            // Status pairs pick the target screen. signStatus "01" with compactStatus "04" opens
            // the record screen, and "05" with "06" opens the signing flow. Every other pair,
            // including unknown codes, opens the detail page.
            when (bean.signStatus) {
                "01" -> {
                    if (bean.compactStatus == "04")
                        openCompactRecord(bean)
                    else
                        openDetailPage(bean)
                }
                "02", "03", "04", "06" -> openDetailPage(bean)
                "05" -> {
                    if (bean.compactStatus == "06")
                        openCompactForSigning(bean)
                    else
                        openDetailPage(bean)
                }
                else -> openDetailPage(bean)
            }
        }

        recyclerView.setSwipeItemLongClickListener { itemView, position ->
            // 展示删除消息浮窗
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            // The popup sits 35dp above the item's bottom edge. For example, an item with top 800
            // and height 200 gives top = 1000 and y = 1000 − 35dp.
            val topMargin = SizeUtils.dp2px(35f)
            val popLeft = location[0]
            // 长按上下位置时，调整弹窗文案位置
            val top = location[1] + itemView.measuredHeight
            // Puts the popup two thirds of the way across the item's right edge. For example, left
            // 0 and width 1080 give x = 720.
            val x = (popLeft + itemView.measuredWidth) * 2 / 3
            val y = top - topMargin

            val actionPopup = ActionPopup(this@ContractNoticeActivity, AppConfig.deleteMessageLabels, object : ActionPopup.ActionListener {
                override fun onActionClick(view: View, tag: String) {
                    // Any action in the popup leads to the confirm dialog, because the tag is not
                    // checked. The row is read from dataList when the action is clicked.
                    showDeleteDialog(dataList[position])
                }
            })

            // Keeps the popup at least 60dp above the screen bottom. On a 2000px-high screen at 3x
            // density the limit is 2000 − 180 = 1820, so y = 1900 is shown at 1820.
            val screenHeight = ScreenUtils.getScreenHeight(this@ContractNoticeActivity) - SizeUtils.dp2px(60f)
            actionPopup.showAt(x, if (y > screenHeight) screenHeight else y)

            // Dims the pressed row while the popup is open. The dismiss listener below restores
            // full opacity.
            itemView.alpha = 0.5f
            actionPopup.setPopupListener(object : razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    itemView.alpha = 1f
                }
            })
        }
        adapter = ContractNoticeAdapter(this)
        recyclerView.adapter = adapter
        // The spinner is cleared in showNoticeList or showNoticeListError.
        refreshLayout.isRefreshing = true

        requestFirstPage()
    }

    private fun openCompactRecord(bean: CompactNoticeBean) {
        // Only id, theme and source are filled in; every other field is an empty string.
        val record = Record(bean.compactId, bean.compactTheme, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", bean.compactSource, "", "")
        // Only source 2 fetches signatory details to find the user's sign name. Other sources open
        // the same screen with an empty name.
        if (bean.compactSource == 2) {
            presenter.loadDetailPos(bean.compactId, object : DetailPosCallback {
                override fun onDetailPos(detail: DetailPosBean) {
                    var signUser = ""
                    for (signatory in detail.compactSignatoryList) {
                        // Requires userInfo and its id to be non-null, otherwise !! throws. If
                        // several signatories match, the last one's signUser is kept.
                        if (signatory.identityNum == UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId!!) {
                            signatory.fillFieldFlag
                            signUser = signatory.signUser
                        }
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("key_compact", record)
                    bundle.putString("key_username", signUser)
                    openActivity(ContractMoreActivity::class.java, bundle)
                }
            })
        } else {
            val bundle = Bundle()
            bundle.putSerializable("key_compact", record)
            bundle.putString("key_username", "")
            openActivity(ContractMoreActivity::class.java, bundle)
        }
    }

    private fun openCompactForSigning(bean: CompactNoticeBean) {
        presenter.loadDetailPos(bean.compactId, object : DetailPosCallback {
            override fun onDetailPos(detail: DetailPosBean) {
                var needFillField = false
                var signUser = ""
                for (signatory in detail.compactSignatoryList) {
                    if (signatory.identityNum == UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId!!) {
                        // A matching signatory with fillFieldFlag 0 sends the user to the template
                        // screen to fill fields first. Any other value goes straight to the more
                        // screen.
                        if (signatory.fillFieldFlag == 0) {
                            needFillField = true
                        }
                        signUser = signatory.signUser
                    }
                }
                // Unlike openCompactRecord, the source here is always 2, whatever the bean holds.
                val record = Record(bean.compactId, bean.compactTheme, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 2, "", "")
                val bundle = Bundle()
                bundle.putString("key_compactId", bean.compactId)
                bundle.putSerializable("key_compact", record)
                bundle.putString("key_username", signUser)
                if (needFillField) {
                    openActivity(ContractTemplateActivity::class.java, bundle)
                } else {
                    openActivity(ContractMoreActivity::class.java, bundle)
                }
            }
        })
    }

    private fun openDetailPage(bean: CompactNoticeBean) {
        val bundle = Bundle()
        bundle.putString("key_compactId", bean.compactId)
        openActivity(ContractDetailActivity::class.java, bundle)
    }

    private fun showDeleteDialog(bean: CompactNoticeBean) {
        // Not cancelable, so only the confirm or cancel button closes it. Only confirm deletes.
        NormalDialog(this)
                .titleVisibility(View.GONE)
                .message(resources.getString(R.string.messgae_notice_deleted_hint))
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        deleteNotice(bean)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .cancelable(false)
                .show()
    }

    private fun deleteNotice(bean: CompactNoticeBean) {
        // The reply to deleteNotices reaches onDeleteResult without saying which row it was for, so
        // the row is remembered here.
        pendingDeleteBean = bean
        // Sends a one-item id list holding just this notice.
        presenter.deleteNotices(arrayListOf(bean.id))
    }

    override fun onRestart() {
        super.onRestart()
        pageNo = 1
        // Asks for everything shown as a single first page. For example, 23 rows loaded sends
        // NoticePageBean(1, 23), and showNoticeList then replaces the list.
        presenter.loadNotices(NoticePageBean(pageNo, dataList.size))
    }

    override fun onStop() {
        // Stores one row before the last fully visible one, and showNoticeList scrolls back to it
        // after a reload.
        scrollPosition = layoutManager.findLastCompletelyVisibleItemPosition() - 1
        super.onStop()
    }

    /**
     * 加载第一页
     */
    private fun requestFirstPage() {
        pageNo = 1
        presenter.loadNotices(NoticePageBean(pageNo, pageSize))
    }

    /**
     * 加载下一页
     */
    private fun requestNextPage() {
        // Raised before the request. showNoticeList and showNoticeListError read pageNo to decide
        // between replacing and appending.
        pageNo++
        presenter.loadNotices(NoticePageBean(pageNo, pageSize))
    }

    override fun showNoticeList(data: CompactNoticeResult) {
        refreshLayout.isRefreshing = false
        if (!data.records.isNullOrEmpty()) {
            // Page 1 replaces the rows and later pages append to them. An empty or null page 1
            // takes the else branches, so the old rows stay as they were.
            if (pageNo == 1) dataList.clear()
            dataList.addAll(data.records)
            adapter.setNotices(dataList)
            if (pageNo == 1) { // 显示之前位置
                // Runs 100ms later, so it overrides the scrollToPosition(0) further down in this
                // method.
                recyclerView.postDelayed({
                    layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                }, 100)
            }
        } else if (data.current > 1) {
            showToast(getString(R.string.messgae_no_more_data))
            refreshLayout.isEnabled = false
        }
        if (dataList.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            if (pageNo == 1) {
                recyclerView.scrollToPosition(0)
            }
        } else {
            recyclerView.visibility = View.GONE
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_message_null, null))
            tvStatus.text = getString(R.string.other_message_null)
        }
        if (pageNo == 1 && dataList.size > pageSize) {
            // A reload of everything shown covers several pages; the next pull continues after them.
            pageNo = (dataList.size + pageSize - 1) / pageSize
        }
    }

    override fun showDeleteError(error: String) {
        showToast(error)
    }

    override fun showNoticeListError(error: String) {
        refreshLayout.isRefreshing = false
        if (pageNo == 1) {
            recyclerView.visibility = View.GONE
            tvStatus.text = error
            // The icon depends on whether the message contains AppConfig.networkName, ignoring
            // case. A match shows the network icon, and anything else shows the service icon.
            if (error.contains(AppConfig.networkName, true)) {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
            } else if (!error.contains(AppConfig.networkName, true)) {
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
            }
        } else {
            // A failed later page keeps the loaded rows. Lowering pageNo makes the next pull ask
            // for the same page again; for example, a failed page 3 leaves pageNo at 2.
            showToast(error)
            recyclerView.loadMoreError(1, error)
            pageNo--
        }
    }

    override fun onDeleteResult(deleted: Boolean) {
        if (deleted) {
            // The row is removed only when the presenter reports deleted == true; otherwise the list
            // is left as it is.
            dataList.remove(pendingDeleteBean)
            // Hands the changed list back to the adapter so the removed row disappears from view.
            adapter.setNotices(dataList)
        }
    }

}
