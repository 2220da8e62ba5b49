/*
 * Receives WeChat Pay results and hands the raw error code to subscribers as a PayEvent on the
 * default EventBus, then closes.
 */
package cn.com.elromex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.elromex.app.MainApplication
import cn.com.elromex.events.PayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import logger.core.AppLogger
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付回调
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    internal lateinit var api: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, which runs before any onNewIntent, so the lateinit property is set
        // by the time either handler uses it.
        api = MainApplication.INSTANCE.api
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}


    override fun onResp(resp: BaseResp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp!!.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppLogger.log("支付结果：" + resp.errCode)
            val code = resp.errCode
            EventBus.getDefault().post(PayEvent(code))
            finish()
        }
    }
}
