/*
 * Tests WeChat login by playing WeChat's side inside the JVM. installWeChat makes the package
 * manager report a package under WeChat's name with its certificate. wechatAnswers sends an SDK
 * response into the app's entry activity and returns the intent that started. weChatLogin chains
 * both behind a tap on the WeChat button, using a code the server maps to an openId. The tests
 * check the first login through LoginBindActivity, a later direct login, a refused unknown code,
 * and an openId bound elsewhere staying where it is.
 */
package cn.com.elromex.ui.login;

import static cn.com.elromex.ui.my.MyTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.utils.OpenIDUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Log in with WeChat from the login screen, binding the openId to an account the first time. */
public class WeChatLoginJobTest extends JobTest {

    /** WeChat's signing certificate, as the package manager reports it for com.tencent.mm. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Android knows the WeChat app: installed under its package, signed with its certificate. */
    public static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        // The package gets only its name and this signature, which the package manager reports
        // back.
        wechat.signatures = new Signature[] {new Signature(WECHAT_CERTIFICATE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * WeChat answers the app: it sends the response to the app's WXEntryActivity as WeChat sends
     * it (from its own package, through the SDK's channel), and answers that intent.
     */
    public static Intent wechatAnswers(com.tencent.mm.opensdk.modelbase.BaseResp resp, String entry) {
        Context app = RuntimeEnvironment.getApplication();
        // A context whose package name is WeChat's, so the message sent through it carries
        // WeChat's package as its sender.
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        };
        Bundle bundle = new Bundle();
        // The response is written into the bundle, with the token key entry added beside it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // entry is appended to the app's package name, so DEFAULT_ENTRY_CLASS_NAME resolves to the
        // entry activity inside the app's own package.
        args.targetClassName = app.getPackageName() + entry;
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wechat_app_id);
        args.bundle = bundle;
        MMessageActV2.send(wechat, args);
        // The send starts an activity from the application; that started intent is returned for
        // the caller to open.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the WeChat button; the user agrees in WeChat, whose auth server gives a code for openId. */
    public static ActivityController<LoginActivity> weChatLogin(String openId) throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        tap(login, R.id.img_weixin);
        Intent toWeChat = next(login);
        // The tap must start an activity in WeChat's package.
        assertEquals(MMessageActV2.MM_ENTRY_PACKAGE_NAME, toWeChat.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        // The server issues a code tied to this openId, so the app's exchange of the code yields
        // it.
        resp.code = server.state.wechatCode(openId);
        open(wechatAnswers(resp, MMessageActV2.DEFAULT_ENTRY_CLASS_NAME));
        return screen;
    }

    @Test
    public void firstLoginBindsThroughLoginBindThenGoesStraightHome() throws Exception {
        installWeChat();
        registerAccount("13800000003", "abc12345");
        ActivityController<LoginActivity> login = weChatLogin("oWX0003");
        // With no account bound to the openId yet, the login screen moves on to the bind screen.
        Intent bind = next(login.get());
        assertEquals(LoginBindActivity.class.getName(), bind.getComponent().getClassName());

        LoginBindActivity screen = (LoginBindActivity) open(bind);
        type(screen, R.id.et_account, "13800000003");
        type(screen, R.id.et_passwd, "abc12345");
        tap(screen, R.id.bt_login);
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());
        // Binding stores the openId on the account just logged in.
        assertEquals("oWX0003", server.state.accountByPhone("13800000003").wxOpenId);
        // The first login screen is destroyed before the second login builds a new one.
        login.destroy();

        // The openId is now bound, so the next intent is home, and the saved token belongs to the
        // bound account.
        Intent home = next(weChatLogin("oWX0003").get());
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("13800000003", server.state.session(UserPrefs.INSTANCE.getAccessToken()).account.phone);
    }

    @Test
    public void anUnknownCodeIsRefusedAndAnOpenIdBoundElsewhereIsNotBoundAgain() throws Exception {
        installWeChat();
        LoginActivity login = open(LoginActivity.class, new Intent());
        SendAuth.Resp forged = new SendAuth.Resp();
        // A code the server never issued.
        forged.code = "wx-never-issued";
        open(wechatAnswers(forged, MMessageActV2.DEFAULT_ENTRY_CLASS_NAME));
        assertNull(next(login));
        // The refusal shows only as a toast, and nothing opens.
        assertEquals("微信授权码无效", toast());

        registerAccount("13800000013", "abc12345");
        registerAccount("13800000023", "abc12345");
        // The openId is bound to the first account directly in the server state. OpenIDUtil holds
        // it as the openId the bind screen uses.
        server.state.accountByPhone("13800000013").wxOpenId = "oWX0013";
        OpenIDUtil.INSTANCE.setOpenID("oWX0013");
        LoginBindActivity bind = open(LoginBindActivity.class, new Intent());
        type(bind, R.id.et_account, "13800000023");
        type(bind, R.id.et_passwd, "abc12345");
        tap(bind, R.id.bt_login);
        // Logging in on the bind screen still opens home. The openId stays with the first account,
        // and the second account gets none.
        assertEquals(HomeActivity.class.getName(), next(bind).getComponent().getClassName());
        assertEquals("oWX0013", server.state.accountByPhone("13800000013").wxOpenId);
        assertNull(server.state.accountByPhone("13800000023").wxOpenId);
    }
}
