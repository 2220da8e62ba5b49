/*
 * Shows the outcome of creating a seal or a signature, based on two flags read at start. Success
 * hides the error text and retry button and posts a sticky SealListEvent. Failure shows the error
 * text and the failure icon. The buttons either go back to the creation screen or close every
 * screen except home.
 */
package cn.com.elromex.ui.newsign

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.SealListEvent
import org.greenrobot.eventbus.EventBus

class CreateStateActivity : BaseTitleActivity() {

    /**
     * Both stay false when no bundle arrives, so the failure state is shown.
     */
    private var isSuccess: Boolean = false
    private var isSignFlow: Boolean = false

    @BindView(R.id.bt_backlist)
    lateinit var btBacklist: Button
    @BindView(R.id.bt_create)
    lateinit var btCreate: Button
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_error)
    lateinit var tvError: TextView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView


    override fun initTitleBar() {
        setTitleText(getString(R.string.seal_sign_create_succesec))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_state)
        ButterKnife.bind(this)
        // The flags must be read before updateStatus uses them.
        readArguments()
        updateStatus()
    }

    private fun updateStatus() {
        if (isSuccess) {
            tvError.visibility = View.INVISIBLE
            btCreate.visibility = View.INVISIBLE

            if (isSignFlow) tvStatus.text = getString(R.string.seal_sign_create_succese)
            else tvStatus.text = getString(R.string.seal_seal_create_succese)

            // Posted as sticky so a list screen that subscribes later still receives the update.
            EventBus.getDefault().postSticky(SealListEvent("true"))
        } else {
            tvError.visibility = View.VISIBLE
            imgStatus.setImageResource(R.drawable.ic_failure_pre)
            if (isSignFlow) tvStatus.text = getString(R.string.seal_sign_create_fail)
            else tvStatus.text = getString(R.string.seal_seal_create_fail)
        }
    }

    private fun readArguments() {
        val intent = intent
        var bundle: Bundle? = null
        if (intent != null) {
            // The flags come from a nested bundle under key_bundle, not from the Intent's own
            // extras.
            bundle = intent.getBundleExtra("key_bundle")
        }
        if (bundle != null) {
            isSuccess = bundle.getBoolean("SUCCESE_KEY")
            isSignFlow = bundle.getBoolean("ISSIGN_KEY")
        }
    }

    @OnClick(R.id.bt_create, R.id.bt_backlist)
    fun onClick(view: View) {
        when (view.id) {
            // Closing only this screen returns to the creation screen to try again.
            R.id.bt_create -> finish()
            R.id.bt_backlist -> {
                // Clears the back stack down to home; finish then closes this screen as well.
                AppManager.instance.finishAllExceptHome()
                finish()
            }
        }
    }
}
