/*
 * Receives the results that the WeChat SDK delivers back to the app and closes itself after each
 * one. A successful login result posts its authorization code on the default EventBus as a
 * CodeEvent; a successful share is only logged, and every failure or cancellation just exits.
 */
package cn.com.elromex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.com.elromex.app.MainApplication
import cn.com.elromex.events.CodeEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI

    init {
        // Taken at construction, before onCreate, so the application instance must already be set
        // up.
        api = MainApplication.INSTANCE.api
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent consistent with the result now being
        // handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {

            BaseResp.ErrCode.ERR_OK -> {
                if (resp is SendMessageToWX.Resp) {
                    Log.d("微信分享成功", "000")
                } else if (resp is SendAuth.Resp) {
                    Log.d("微信登录", resp.code.toString())
                    val code = resp.code

                    EventBus.getDefault().post(CodeEvent(code))
                }
                exitQuietly()
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                exitQuietly()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                exitQuietly()
            }
            else -> exitQuietly()
        }

    }

    override fun onReq(baseReq: BaseReq) {
    }


    private fun exitQuietly() {
        finish()
        // Zero animation ids after finish close the screen without a visible transition.
        this.overridePendingTransition(0, 0)
    }
}
