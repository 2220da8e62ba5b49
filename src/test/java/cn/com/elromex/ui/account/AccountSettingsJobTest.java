/*
 * Each test registers accounts on the test server by its API, drives the settings screens opened
 * from the "my" tab with taps and typed text, and checks both what the screens show and the
 * server's account records. The server's SMS and WeChat codes are read from its state, as the
 * phone or WeChat would deliver them. JUnit builds a fresh instance per test, so home starts empty
 * in each.
 */
package cn.com.elromex.ui.account;

import static cn.com.elromex.ui.my.MyTab.click;
import static cn.com.elromex.ui.my.MyTab.confirmDialog;
import static cn.com.elromex.ui.my.MyTab.myTab;
import static cn.com.elromex.ui.my.MyTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static cn.com.elromex.ui.login.WeChatLoginJobTest.installWeChat;
import static cn.com.elromex.ui.login.WeChatLoginJobTest.wechatAnswers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.com.elromex.R;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.login.LoginActivity;
import cn.com.elromex.ui.login.LoginJobTest;
import cn.com.elromex.ui.my.MyTab;
import cn.com.elromex.utils.FingerStore;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** Account and security settings from the "my" tab. */
public class AccountSettingsJobTest extends MyTab {

    static final String PHONE = "13800000021";

    /**
     * The home screen of the first login, reused when one test opens settings a second time.
     */
    private Activity home;

    /** The settings screen, as the "my" tab's settings row opens it (logged in on first use). */
    Activity settings() throws Exception {
        // Logs in only once per test; later calls tap the same home screen again.
        if (home == null) home = myTab(PHONE, "secret1").getActivity();
        // The row opens settings once the tab's details have answered; with immediate Rx they
        // answer inside the tab's start, before it marks them pending, so the first tap reloads.
        click(home, R.id.ll_settings);
        click(home, R.id.ll_settings);
        // Opens the settings screen the tap started.
        return open(next(home));
    }

    @Test
    public void loginPasswordChangedThenOnlyTheNewOneLogsIn() throws Exception {
        registerAccount(PHONE, "secret1");
        Activity settings = settings();
        click(settings, R.id.ll_password);
        Activity modify = open(next(settings));
        // A wrong old password must be refused with the server's message before the right one is
        // tried.
        type(modify, R.id.et_old_passwd, "secret9");
        type(modify, R.id.et_passwd, "secret22");
        type(modify, R.id.et_passwd2, "secret22");
        tap(modify, R.id.bt_comfirm);
        assertEquals("原密码错误", toast());
        type(modify, R.id.et_old_passwd, "secret1");
        type(modify, R.id.et_passwd, "secret22");
        type(modify, R.id.et_passwd2, "secret22");
        tap(modify, R.id.bt_comfirm);
        assertEquals("secret22", server.state.accountByPhone(PHONE).password);
        assertEquals(LOGIN, next(modify).getComponent().getClassName());
        // A refused login starts no screen, so next answers null.
        assertNull(logIn(PHONE, "secret1"));
        assertEquals(HOME, logIn(PHONE, "secret22").getComponent().getClassName());
    }

    @Test
    public void phoneChangedToAFreeOneThenItLogsIn() throws Exception {
        registerAccount(PHONE, "secret1");
        // A second account owns TAKEN, so moving the phone to it must fail.
        registerAccount(TAKEN, "secret2");
        Activity settings = settings();
        click(settings, R.id.ll_phone);
        Activity old = open(next(settings));
        // Asks a code for the current phone, which the server then holds for it.
        tap(old, R.id.tv_message);
        type(old, R.id.et_code, server.state.smsCode(PHONE));
        tap(old, R.id.bt_next);
        Activity phone = open(next(old));
        // The server's live account record, so its phone field shows later changes.
        State.Account account = server.state.accountByPhone(PHONE);
        newPhone(phone, TAKEN);
        assertEquals("该手机号已注册", toast());
        assertEquals(PHONE, account.phone);
        newPhone(phone, NEW);
        assertEquals(NEW, account.phone);
        assertEquals(HOME, logIn(NEW, "secret1").getComponent().getClassName());
    }

    @Test
    public void signingPasswordSetThenChangedAfterThePhonesCode() throws Exception {
        registerAccount(PHONE, "secret1");
        Activity settings = settings();
        click(settings, R.id.ll_signpw);
        // With no signing password yet, the row opens the setting screen directly.
        signPassword(open(next(settings)), "sign11");
        assertEquals("sign11", server.state.accountByPhone(PHONE).signPassword);

        settings = settings();
        click(settings, R.id.ll_signpw);
        // Once a password exists, the row first asks for the phone's code.
        Activity check = open(next(settings));
        tap(check, R.id.tv_code);
        type(check, R.id.et_code, server.state.smsCode(PHONE));
        tap(check, R.id.bt_next);
        signPassword(open(next(check)), "sign22");
        assertEquals("sign22", server.state.accountByPhone(PHONE).signPassword);
    }

    /**
     * Types the same password twice, as the screen needs it confirmed.
     */
    private static void signPassword(Activity screen, String password) {
        type(screen, R.id.et_passwd, password);
        type(screen, R.id.et_passwd2, password);
        tap(screen, R.id.bt_comfirm);
    }

    @Test
    public void cancelledAccountNoLongerLogsIn() throws Exception {
        registerAccount(PHONE, "secret1");
        Activity settings = settings();
        click(settings, R.id.ll_logout);
        Activity logout = open(next(settings));
        tap(logout, R.id.tv_message);
        type(logout, R.id.et_code, server.state.smsCode(PHONE));
        tap(logout, R.id.bt_next);
        // Cancellation takes effect only after the confirmation dialog is accepted.
        confirmDialog();
        assertEquals(LOGIN, next(logout).getComponent().getClassName());
        assertNull(server.state.accountByPhone(PHONE));
        assertNull(logIn(PHONE, "secret1"));
    }

    @Test
    public void weChatBoundThroughWeChatThenUnbound() throws Exception {
        // WeChat must count as installed for the row to start WeChat's entry screen.
        installWeChat();
        registerAccount(PHONE, "secret1");
        State.Account account = server.state.accountByPhone(PHONE);
        Activity settings = settings();
        click(settings, R.id.ll_unbind);
        assertEquals(MMessageActV2.MM_ENTRY_PACKAGE_NAME, next(settings).getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        // A code the server maps to this open id, handed back as WeChat's answer.
        resp.code = server.state.wechatCode("oWX0029");
        open(wechatAnswers(resp, MMessageActV2.DEFAULT_ENTRY_CLASS_NAME));
        assertEquals("oWX0029", account.wxOpenId);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_unbind).getVisibility());

        // With a binding present, the same row asks for confirmation and unbinds.
        click(settings, R.id.ll_unbind);
        confirmDialog();
        assertNull(account.wxOpenId);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_bind).getVisibility());
    }

    @Test
    public void fingerprintSetUpOnThisDeviceThenItLogsIn() throws Exception {
        // A device with enrolled fingerprints and the in-memory key store.
        ShadowFingerprintManager fingerprints = LoginJobTest.aFingerprintDevice();
        registerAccount(PHONE, "secret1");
        Activity settings = settings();
        click(settings, R.id.ll_finger);
        Activity finger = open(next(settings));
        click(finger, R.id.iv_login);
        // Idling lets the screen start listening before the fingerprint succeeds.
        ShadowLooper.idleMainLooper();
        fingerprints.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        // The server records this device, and the local store marks fingerprint login on.
        assertEquals(1, server.state.accountByPhone(PHONE).devices.size());
        assertTrue(FingerStore.INSTANCE.load().getSupportLogin());

        LoginActivity login = open(LoginActivity.class, new Intent());
        // The login screen listens for a fingerprint at start; success leads home without typing.
        ShadowLooper.idleMainLooper();
        fingerprints.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertEquals(HOME, next(login).getComponent().getClassName());
    }

    /** Asks a code for the new phone, types it and confirms. */
    private static void newPhone(Activity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        tap(screen, R.id.tv_message);
        type(screen, R.id.et_code, server.state.smsCode(phone));
        tap(screen, R.id.bt_next);
    }

    /**
     * Compared with started intents' component class names.
     */
    static final String TAKEN = "13800000022";
    static final String NEW = "13800000023";
    static final String HOME = HomeActivity.class.getName();
    static final String LOGIN = cn.com.elromex.ui.login.LoginActivity.class.getName();
}
