/*
 * Shows a paged list of message records of one type, fetched through the injected presenter, and
 * lets the user open a record or delete it. On create it reads the type from the intent bundle,
 * wires the list, then asks the presenter to check unread messages, and only the onUnreadChecked
 * callback starts the first page load. Pull-to-refresh asks for the next page, and each result is
 * appended to records and handed to the adapter. Deleting stores the chosen record in
 * pendingRecord so that showDeleteResult can remove it once the presenter replies.
 */
package cn.com.elromex.ui.message

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.MessageRecord
import cn.com.elromex.base.bean.MessageRecords
import cn.com.elromex.base.bean.MessageReqBean
import cn.com.elromex.base.bean.MsgDeletedBean
import cn.com.elromex.base.bean.MsgUpdateBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.events.RedEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.message.adapter.MessageListAdapter
import cn.com.elromex.ui.my.contract.MessageListContract
import cn.com.elromex.ui.my.presenter.MessagePresenter2
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.utils.StatusBarUtils
import cn.com.elromex.view.ActionPopup
import cn.com.elromex.view.NormalDialog
import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import razerdp.basepopup.BasePopupWindow

class MessageListActivity : BaseTitleActivity(), MessageListContract.MessageListView {

    /**
     * Set by deleteRecord and read by showDeleteResult; it holds one record, so a second delete
     * made before the first reply replaces it.
     */
    private var pendingRecord: MessageRecord? = null
    private lateinit var adapter: MessageListAdapter
    @Inject
    internal lateinit var presenter: MessagePresenter2

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: SwipeMenuRecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    /**
     * Holds every loaded page in arrival order; the adapter gets this list after each change, and
     * click positions index straight into it.
     */
    private val records = arrayListOf<MessageRecord>()

    /**
     * Page counter starting at 1; it is raised before a request and lowered again when a later
     * page fails.
     */
    private var page = 1
    private val pageSize = 10

    /**
     * Stays 1 when no bundle is passed; 1 picks the announcements title and any other value picks
     * the activities title.
     */
    private var messageType = 1

    override fun initTitleBar() {
        setTitleText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        ButterKnife.bind(this)
        // Must run after binding and before setupViews, which already calls presenter.
        Injects.messageComponent(this).inject(this)
        readArguments()
        setupViews()
        applyStatusBarStyle()
    }

    private fun readArguments() {
        val args = intent?.getBundleExtra("key_bundle")
        args?.let {
            // If the bundle exists but lacks this key, getInt gives 0, so the activities title is
            // shown.
            messageType = it.getInt("key_message_type")
            setTitleText(if (messageType == 1) "企业公告" else "热门活动")
        }
    }

    private fun setupViews() {
        // A pull fetches the next page instead of reloading, so older entries arrive at the top of
        // the reversed list.
        refreshLayout.setOnRefreshListener { loadNextPage() }
        // With reverseLayout true, item 0 is drawn at the bottom, so later pages stack above
        // earlier ones.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        layoutManager.stackFromEnd = true
        recyclerView.apply {
            hasFixedSize()
            setLayoutManager(layoutManager)
            setSwipeItemClickListener { view, adapterPosition ->
                val intent = Intent(this@MessageListActivity, MessageDetailActivity::class.java)
                intent.putExtra("KEY_MESSAGEID", records[adapterPosition].noticeId)
                startActivity(intent)
            }
            setSwipeItemLongClickListener { view, adapterPosition ->
                val location = IntArray(2)
                // 获取控件在屏幕上的位置
                view.getLocationOnScreen(location)

                // Right edge of the pressed row in screen pixels.
                val right = location[0] + view.measuredWidth

                // Aims the popup just above the row's bottom; at density 3, a row bottom of 1900
                // px gives 1900 - 105 = 1795.
                var y = location[1] + view.measuredHeight - SizeUtils.dp2px(35f)

                val actionPopup = ActionPopup(this@MessageListActivity, AppConfig.deleteMessageLabels,
                        object : ActionPopup.ActionListener {
                            override fun onActionClick(v: View, label: String) {
                                showDeleteDialog(records[adapterPosition])
                            }
                        }
                )

                // Keeps the popup 60 dp above the screen bottom; on a 1920 px screen at density 3
                // the limit is 1740, so 1795 becomes 1740.
                y = if (y > ScreenUtils.getScreenHeight(this@MessageListActivity) - SizeUtils.dp2px(60f))
                    ScreenUtils.getScreenHeight(this@MessageListActivity) - SizeUtils.dp2px(60f) else y
                // A right edge of 1080 px puts the popup at x = 720.
                actionPopup.showAt(right * 2 / 3, y)

                // Dims the row while the popup is open; the dismiss listener below restores it.
                view.alpha = 0.5f
                actionPopup.setPopupListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        view.alpha = 1.0f
                    }
                }) // 关闭的监听器
            }
            this@MessageListActivity.adapter = MessageListAdapter(this@MessageListActivity).also {
                setAdapter(it)
            }
        }

        // The spinner stays on until showMessageRecords or showListError turns it off.
        refreshLayout.isRefreshing = true
        // The reply comes back through onUnreadChecked, which loads the first page.
        presenter.checkUnreadMessages()
    }

    override  fun onUnreadChecked() {
        loadFirstPage()
    }

    private fun showDeleteDialog(record: MessageRecord) {
        NormalDialog(this@MessageListActivity)
                .titleVisibility(View.GONE)
                .message(resources.getString(R.string.messgae_notice_deleted_hint))
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        // The list only changes when showDeleteResult runs after the server
                        // replies.
                        deleteRecord(record)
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

    private fun deleteRecord(record: MessageRecord) {
        pendingRecord = record
        presenter.deleteMessages(MsgUpdateBean("1", listOf(record.recordId), UserPrefs.userId))
    }

    private fun loadFirstPage() {
        // Resets only the counter; records already in the list are kept.
        page = 1
        presenter.loadMessageRecords(MessageReqBean(
                -1, page, pageSize, 1, messageType, UserPrefs.userId))
    }

    private fun loadNextPage() {
        page++
        presenter.loadMessageRecords(MessageReqBean(
                -1, page, pageSize, 1, messageType, UserPrefs.userId))
    }

    override fun showMessageRecords(data: MessageRecords) {
        // Each successful load clears all push notifications and posts RedEvent(3).
        JPushInterface.clearAllNotifications(applicationContext)
        EventBus.getDefault().post(RedEvent(3))

        refreshLayout.isRefreshing = false

        val newRecords = data.records
        // An empty reply for a page past the first ends paging by disabling refresh; an empty
        // first page falls through to the empty-state view.
        if (newRecords.isNullOrEmpty()) {
            if (data.current > 1) {
                showToast(getString(R.string.messgae_no_more_data))
                refreshLayout.isEnabled = false
            }
        } else {
            records.addAll(newRecords)
            adapter.setMessages(records)
        }

        if (records.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            // Position 0 is the bottom row, the first record loaded.
            if (page == 1) recyclerView.scrollToPosition(0)
        } else {
            recyclerView.visibility = View.GONE
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources,
                    R.drawable.ic_message_null,null))
            tvStatus.text = getString(R.string.other_message_null)
        }
    }

    override fun showListError(error: String) {
        refreshLayout.isRefreshing = false
        // A failed first page replaces the list with a status text and image, chosen by whether
        // the error contains AppConfig.networkName, ignoring case.
        if (page == 1) {
            recyclerView.visibility = View.GONE
            tvStatus.text = error
            val netError = error.contains(AppConfig.networkName, ignoreCase = true)
            if (netError)
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_net_exception,null))
            else if (!netError)
                imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_service_exception,null))
        } else {
            showToast(error)
            recyclerView.loadMoreError(1, error)
            // Rolls the counter back, so the next pull asks for the same page again.
            page--
        }
    }

    override fun showDeleteResult(data: MsgDeletedBean) {
        // Removes the record by equality; nothing changes if it is null or no longer present.
        records.remove(pendingRecord)
        adapter.setMessages(records)
    }

    override fun showListMessage(message: String) {
        showToast(message)
    }

    fun applyStatusBarStyle() {
        // Runs only on API 19 and above; the completion callback does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setLightStatusBar(this, object : StatusBarUtils.Callback {
                override fun onDone() {
                }
            })
        }
    }

}
