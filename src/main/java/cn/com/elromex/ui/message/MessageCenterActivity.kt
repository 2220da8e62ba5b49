package cn.com.elromex.ui.message

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CompactNoticeBean
import cn.com.elromex.base.bean.MessageCenterBean
import cn.com.elromex.base.bean.MessageRecord
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.RedEvent
import cn.com.elromex.ui.my.contract.MessageContract
import cn.com.elromex.ui.my.presenter.MessagePresenter
import cn.com.elromex.utils.DateFormatUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageCenterActivity : BaseTitleActivity(), MessageContract.MessageView {

    override fun initTitleBar() {
        setTitleText(getString(R.string.messgae_center))
    }

    override fun showMessageError(error: String) {

    }

    @Inject
    lateinit var presenter: MessagePresenter

    @BindView(R.id.tv_desc1)
    lateinit var tv_desc1: TextView

    @BindView(R.id.tv_date1)
    lateinit var tv_date1: TextView

    @BindView(R.id.tv_date2)
    lateinit var tv_date2: TextView

    @BindView(R.id.tv_date3)
    lateinit var tv_date3: TextView

    @BindView(R.id.tv_date4)
    lateinit var tv_date4: TextView

    @BindView(R.id.tv_desc2)
    lateinit var tv_desc2: TextView

    @BindView(R.id.tv_desc3)
    lateinit var tv_desc3: TextView

    @BindView(R.id.tv_desc4)
    lateinit var tv_desc4: TextView

    @BindView(R.id.view_red1)
    lateinit var view_red1: View

    @BindView(R.id.view_red2)
    lateinit var view_red2: View

    @BindView(R.id.view_red3)
    lateinit var view_red3: View

    @BindView(R.id.view_red4)
    lateinit var view_red4: View

    @BindView(R.id.rl_one)
    lateinit var rl_one: RelativeLayout

    @BindView(R.id.rl_two)
    lateinit var rl_two: RelativeLayout

    @BindView(R.id.rl_three)
    lateinit var rl_three: RelativeLayout

    @BindView(R.id.rl_four)
    lateinit var rl_four: RelativeLayout

    @BindView(R.id.img1)
    lateinit var img1: ImageView

    @BindView(R.id.img2)
    lateinit var img2: ImageView

    @BindView(R.id.img3)
    lateinit var img3: ImageView

    @BindView(R.id.img4)
    lateinit var img4: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        Injects.messageCenterComponent(this)
                .inject(this)
        EventBus.getDefault().register(this)
        loadData()
    }

    private fun loadData() {
        presenter.loadMessageCenter()
        presenter.loadContractNotice()
        presenter.loadUnreadMessages()
        presenter.loadReadMessages()
    }

    override fun showUnreadInfo(data: MessageCenterBean) {
        var showRed = View.GONE
        if (data.compactNoticeReadFlag == 0) {
            showRed = View.VISIBLE
        }
        view_red1.visibility = showRed

        if (data.enterpriseNoticeReadFlag == 0) {
            showRed = View.VISIBLE
        } else {
            showRed = View.GONE
        }
        view_red3.visibility = showRed

        if (data.activityNoticeReadFlag == 0) {
            showRed = View.VISIBLE
        } else {
            showRed = View.GONE
        }
        view_red4.visibility = showRed
    }

    @OnClick(R.id.rl_four, R.id.rl_one, R.id.rl_three)
    fun onClick(view: View) {
        when (view.id) {
            R.id.rl_four -> openMessageList(2)
            R.id.rl_one -> openActivity(ContractNoticeActivity::class.java)
            R.id.rl_three -> openMessageList(1)
            else -> {
            }
        }
    }

    private fun openMessageList(messageType: Int) {
        val bundle = Bundle()
        bundle.putInt("key_message_type", messageType)
        openActivity(MessageListActivity::class.java, bundle)
    }

    override fun showCompactNotice(bean: CompactNoticeBean) {
        tv_date1.text = DateFormatUtils.toShortDateTime(bean.gmtCreate)
        tv_desc1.text = bean.compactTheme
    }

    override fun showMessageRecord(bean: MessageRecord) {
        tv_date3.text = DateFormatUtils.toShortDateTime(bean.sendTime)
        tv_desc3.text = bean.title
    }

    override fun showMessageRead(bean: MessageRecord) {
        tv_date4.text = DateFormatUtils.toShortDateTime(bean.sendTime)
        tv_desc4.text = bean.title
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedEvent(event: RedEvent) {
        when (event.item) {
            1 -> view_red1.visibility = View.GONE
            2 -> view_red2.visibility = View.GONE
            3 -> presenter.loadMessageCenter()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
