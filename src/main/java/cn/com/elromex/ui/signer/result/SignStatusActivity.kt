/*
 * Shows the outcome screen after a contract is signed. initData reads key_result from the
 * "key_bundle" extra. On success it shows the sign time; on failure it switches the icon, title,
 * status text, button label and date line to show the failure and its reason. A sticky
 * ContractKeyEvent is posted in both cases. bt_look opens the contract detail only on success and
 * then finishes with RESULT_OK, while bt_to_list opens the home screen.
 */
package cn.com.elromex.ui.signer.result

import android.app.Activity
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
import cn.com.elromex.ui.contract.ContractDetailActivity
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.utils.DateFormatUtils

import org.greenrobot.eventbus.EventBus

class SignStatusActivity : BaseTitleActivity() {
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

    private var success = true
    private var time = ""
    private var reason = ""
    private var compactId = ""

    override fun initTitleBar() {
        setTitleText(getString(R.string.launch_sign_complete))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_status)
        // Views must be bound first, because both branches of initData write to them.
        ButterKnife.bind(this)
        initData()
    }

    private fun initData() {
        val bundle = intent.getBundleExtra("key_bundle")
        success = bundle.getBoolean("key_result")
        // Only the success branch reads key_time and key_compact_id. On failure compactId stays
        // "", which is harmless because bt_look never opens the detail then.
        if (success) {
            time = bundle.getString("key_time")
            compactId = bundle.getString("key_compact_id")
            // An empty time is replaced by the current minute from formatNowMinute, then shown
            // after the "签署时间：" label.
            if (time.isEmpty()) time = DateFormatUtils.formatNowMinute().toString()
            tvDate.text = "签署时间：" + time
        } else {
            // The reason must be present: it is assigned to a non-null property and inserted into
            // the launch_sign_fail_reason text.
            reason = bundle.getString("key_reason")
            imgStatus.setImageResource(R.drawable.ic_failure_pre)
            setTitleText(getString(R.string.launch_sign_fail))
            tvStatus.text = getString(R.string.launch_sign_fail)
            btLook.text = getString(R.string.launch_sign_resign)
            tvDate.text = getString(R.string.launch_sign_fail_reason, reason)
        }

        // Posted for both outcomes and kept as a sticky event for subscribers that register later.
        EventBus.getDefault().postSticky( ContractKeyEvent("refreh"))

    }

    @OnClick(R.id.bt_look, R.id.bt_to_list)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_look -> {
                if (success){
                    /*跳转到合同预览界面*/
                    val bundle = Bundle()
                    bundle.putString("key_compactId", compactId)

                    openActivity(ContractDetailActivity::class.java,bundle)
                }
                // RESULT_OK is set on either outcome, so the caller gets OK even when bt_look
                // served as the re-sign button after a failure.
                setResult(Activity.RESULT_OK)
                finish()
            }

            R.id.bt_to_list -> {
                // Opens the home screen without setting a result, then closes this screen.
                openActivity(HomeActivity::class.java)
                finish()
            }
        }
    }

}
