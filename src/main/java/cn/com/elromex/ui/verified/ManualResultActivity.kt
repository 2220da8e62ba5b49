/*
 * Shows the result of a manual verification submission, read from a flag in the launching intent,
 * and lets the user return home. The view keeps the layout's default content unless the flag is
 * true. The back action closes every activity except home and posts a TabItemtEvent through
 * EventBus.
 */
package cn.com.elromex.ui.verified

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import cn.com.elromex.R
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.TabItemtEvent

import org.greenrobot.eventbus.EventBus

class ManualResultActivity : BaseTitleActivity() {

    /**
     * Stays false when the bundle or the key is missing.
     */
    private var success: Boolean = false
    @BindView(R.id.tv_result)
    lateinit var tvResult: TextView
    @BindView(R.id.tv_desc)
    lateinit var tvDesc: TextView
    @BindView(R.id.tv_back)
    lateinit var tvBack: TextView
    @BindView(R.id.img_result)
    lateinit var imgResult: ImageView


    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_artificial_real_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_result)
        // Must run before initResultView, because that method reads success.
        readResultExtras()
        initResultView()
    }

    fun readResultExtras() {
        // Reads a nested Bundle stored under "key_bundle", not the top-level extras; getBoolean
        // returns false when the key is absent.
        intent?.getBundleExtra("key_bundle")?.apply {
            success = this.getBoolean("key_success")
        }
    }

    private fun initResultView() {
        // Only the success case changes the views; otherwise the layout's own content stays.
        if (success) {
            imgResult.setBackgroundResource(R.drawable.ic_register_success)
            tvResult.text = getString(R.string.verified_submit_succes)
            tvDesc.text = getString(R.string.verified_submit_succes_hint)
        }
        tvBack.setOnClickListener {
            // The stack is trimmed to the home activity before TabItemtEvent(0) is posted to
            // subscribers on the default bus.
            AppManager.instance.finishAllExceptHome()
            EventBus.getDefault().post(TabItemtEvent(0))
        }
    }

}
