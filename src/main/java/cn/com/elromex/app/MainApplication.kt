package cn.com.elromex.app

import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseApplication
import cn.com.elromex.prefs.logging.ReleaseTree
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import timber.log.Timber

/**
 * The application the manifest names: holds the WeChat API handle and the first-update-check flag,
 * builds the app's components, and (through BaseApplication) tracks every activity.
 */
class MainApplication : BaseApplication() {

    /** WeChat's open API, registered under the app id of R.string.wechat_app_id. */
    lateinit var api: IWXAPI

    private var isFirstUpdateCheck = true

    override fun onCreate() {
        INSTANCE = this
        super.onCreate()
        Timber.plant(ReleaseTree())
        val appId = getString(R.string.wechat_app_id)
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api.registerApp(appId)
        Injects.init(this)
    }

    /** HomeActivity checks for a new version only on its first visit in a process. */
    fun getIsFirstUpdateCheck(): Boolean = isFirstUpdateCheck

    fun setIsFirstUpdateCheck(value: Boolean) {
        isFirstUpdateCheck = value
    }

    companion object {
        lateinit var INSTANCE: MainApplication
    }
}
