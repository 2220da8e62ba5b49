/*
 * Shows the result of a registration, displaying the account name taken from the intent bundle.
 * Both buttons call AppManager.instance.finishAllActivities and then open HomeActivity. The
 * real-name button also starts AuthenticationActivity right after HomeActivity.
 */
package cn.com.elromex.ui.register

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.com.elromex.R
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseWhiteTitleActivity
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.verified.AuthenticationActivity

/**
 * 注册结果
 */
class RegisterResultActivity : BaseWhiteTitleActivity() {

    /**
     * The defaults stay in place when the intent has no "key_bundle" extra.
     */
    private var accountName: String = ""
    private var isCompony: Boolean = true

    override fun initTitleBar() {
        setTitleText(getString(R.string.login_new_user))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_result)
        loadArguments()
        initViews()
    }

    private fun loadArguments() {
        intent?.getBundleExtra("key_bundle")?.let { bundle ->
            accountName = bundle.getString("Register_Account")
            isCompony = bundle.getBoolean("Account_Compony")
        }
    }

    /**
     * The account name is formatted into the R.string.register_register_account template.
     */
    private fun initViews() {
        findViewById<TextView>(R.id.tv_account).text =
            getString(R.string.register_register_account, accountName)
        findViewById<Button>(R.id.bt_real_name).setOnClickListener {
            // Clearing the activity stack first means the back key cannot return to the
            // registration screens.
            AppManager.instance.finishAllActivities()
            navigateTo(HomeActivity::class.java)
            navigateTo(AuthenticationActivity::class.java)
        }
        findViewById<TextView>(R.id.tv_tohome).setOnClickListener {
            AppManager.instance.finishAllActivities()
            navigateTo(HomeActivity::class.java)
        }
    }

}
