package cn.com.elromex.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.PopupWindow;
import cn.com.elromex.R;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The WeChat app, absent here, as the payment jobs meet it: installed on the phone, and answering a
 * payment request by handing WXPayEntryActivity its PayResp through the SDK's message channel. Also
 * the tap on a row of the bottom list popup the pay screens show (coupons, pay modes).
 */
public final class WeChat {

    private WeChat() {
    }

    /** WeChat's package is on the phone, signed, as Android's package manager tells it. */
    public static void installed() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature("30820001")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** WeChat answers the payment request: errCode 0 paid, -1 failed, -2 cancelled. */
    public static void answersPayment(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of the list popup on screen. */
    public static void choose(int row) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowLooper.idleMainLooper();
    }
}
