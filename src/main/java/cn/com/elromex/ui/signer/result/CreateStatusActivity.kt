/*
 * Shows the outcome screen after a contract is launched. onCreate binds the views, then initData
 * reads the result flag, time and compact id from the "key_bundle" extra and fills the date line.
 * It then posts a FinishEvent and a sticky ContractKeyEvent over EventBus. bt_look opens the
 * contract detail only when the launch succeeded, while bt_to_list opens the home screen; both
 * buttons close this screen.
 */
package cn.com.elromex.ui.signer.result

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.ui.contract.ContractDetailActivity
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.utils.DateFormatUtils

import org.greenrobot.eventbus.EventBus

class CreateStatusActivity : BaseTitleActivity() {
    @BindView(R.id.imageView)
    lateinit internal var imgStatus: ImageView

    @BindView(R.id.tv_status)
    lateinit internal var tvStatus: TextView

    @BindView(R.id.bt_look)
    lateinit internal var btLook: Button

    @BindView(R.id.bt_to_list)
    lateinit internal var btToList: Button

    @BindView(R.id.tv_date)
    lateinit internal var tvDate: TextView

    /**
     * Defaults to true, but it is always overwritten from key_result in initData.
     */
    private var success = true
    private var compactId =""
    private var time =""

    override fun initTitleBar() {
        setTitleText(getString(R.string.launch_complete))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_status)
        // Binding must happen before initData, because initData writes to tvDate.
        ButterKnife.bind(this)
        initData()
    }

    private fun initData() {
        // The caller must supply key_bundle with key_time and key_compact_id, since the values go
        // into non-null properties.
        val bundle = intent.getBundleExtra("key_bundle")
        success = bundle.getBoolean("key_result")
        time = bundle.getString("key_time")
        compactId = bundle.getString("key_compact_id")

        // An empty time such as "" falls back to the current time from formatNowMinute.
        if (time.isEmpty()) time = DateFormatUtils.formatNowMinute().toString()

        tvDate.text = getString(R.string.launch_date, time)
        // The FinishEvent goes out once per creation. The sticky ContractKeyEvent is kept for
        // subscribers that register later.
        EventBus.getDefault().post( FinishEvent("发起签约"))
        EventBus.getDefault().postSticky( ContractKeyEvent("refreh"))

    }

    @OnClick(R.id.bt_look, R.id.bt_to_list)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_look -> {
                // When the launch failed, bt_look only closes this screen without opening the
                // detail.
                if (success) {
                    /*跳转到合同预览界面*/
                    val bundle = Bundle()
                    bundle.putString("key_compactId", compactId)
                    openActivity(ContractDetailActivity::class.java, bundle)
                }
                finish()
            }

            R.id.bt_to_list -> {
                openActivity(HomeActivity::class.java)
                finish()
            }
        }
    }


}
