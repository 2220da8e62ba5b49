/*
 * Tests login by password, SMS code and fingerprint through LoginActivity, checking both the
 * screen that opens next and what the server records. Every test registers PHONE first. The
 * @Before hook leaves main-thread Rx work on the scheduler it is given. The fingerprint test
 * prepares the device with aFingerprintDevice and binds it through the API before opening the
 * screen.
 */
package cn.com.elromex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;
import cn.com.elromex.FakeAndroidKeyStore;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.base.bean.FingerBean;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.utils.FingerStore;
import io.reactivex.android.plugins.RxAndroidPlugins;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

/** Log in from the login screen (password, SMS code, fingerprint) against the stand-in server. */
public class LoginJobTest extends JobTest {

    private static final String PHONE = "13800000001";

    /** The login screen clears its hint after sending: answers come later, on the main looper, as on a device. */
    @Before
    public void answersOnTheMainLooper() {
        // The handler returns the scheduler unchanged, so main-thread Rx work keeps the scheduler
        // RxAndroid assigns it.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> scheduler);
    }

    @Test
    public void passwordLoginReachesHomeWithTheServersToken() throws Exception {
        registerAccount(PHONE, "secret1");
        Intent next = logIn(PHONE, "secret1");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The access token the app saved must map to a server session for this phone.
        assertEquals(PHONE, server.state.session(UserPrefs.INSTANCE.getAccessToken()).account.phone);
    }

    @Test
    public void wrongPasswordsAreCountedUntilTheAccountFreezes() throws Exception {
        registerAccount(PHONE, "secret1");
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_passwd, "wrong");
        TextView hint = login.findViewById(R.id.tv_hint);
        // Three wrong tries leave two chances, so the limit is five. The fourth and fifth tries
        // reach it and freeze the account.
        for (int i = 0; i < 3; i++) tap(login, R.id.bt_login);
        assertEquals("登录剩余2次机会，账户将会冻结2小时！", hint.getText().toString());
        tap(login, R.id.bt_login);
        tap(login, R.id.bt_login);
        assertEquals("密码错误超过5次，账户已冻结，请2小时后再试！", hint.getText().toString());
        // Frozen: the right password is refused too, and nothing opens.
        type(login, R.id.et_passwd, "secret1");
        // Once the account is frozen, the correct password gets the same frozen message.
        tap(login, R.id.bt_login);
        assertEquals("密码错误超过5次，账户已冻结，请2小时后再试！", hint.getText().toString());
        assertNull(next(login));
    }

    @Test
    public void anEmptyPasswordIsTheScreensOwnCheck() throws Exception {
        registerAccount(PHONE, "secret1");
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_account, PHONE);
        tap(login, R.id.bt_login);
        // With an empty password the screen never calls the server, so the server's error count
        // stays at 0.
        assertEquals(0, server.state.accountByPhone(PHONE).passwordErrors);
        assertNull(next(login));
    }

    /** The code-login mode: the phone, the code button, then the code the phone received. */
    private LoginActivity codeLogin(String code) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // tv_vcode switches the screen to code mode and tv_code requests a code for PHONE. A null
        // code means the one the server last issued is typed.
        tap(login, R.id.tv_vcode);
        type(login, R.id.et_account, PHONE);
        tap(login, R.id.tv_code);
        type(login, R.id.et_vcode, code == null ? server.state.smsCode(PHONE) : code);
        tap(login, R.id.bt_login);
        return login;
    }

    @Test
    public void smsCodeLoginTakesTheCodeOnceAndForItsOwnUse() throws Exception {
        registerAccount(PHONE, "secret1");
        // Registration issued a code as well; it is kept to show it cannot log in.
        String registrationCode = server.state.smsCode(PHONE);
        LoginActivity login = codeLogin(null);
        assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
        // After the login, smsCode returns the code that was just used.
        String used = server.state.smsCode(PHONE);

        // A wrong code, the used one again, or the registration's code are refused with a message.
        for (String code : new String[] {"000000".equals(used) ? "111111" : "000000", used, registrationCode}) {
            LoginActivity again = open(LoginActivity.class, new Intent());
            tap(again, R.id.tv_vcode);
            type(again, R.id.et_account, PHONE);
            type(again, R.id.et_vcode, code);
            tap(again, R.id.bt_login);
            assertNull(next(again));
            assertFalse(((TextView) again.findViewById(R.id.tv_hint)).getText().toString().isEmpty());
        }
    }

    static ShadowFingerprintManager fingerprints(Context context) {
        // Shadow.extract returns the Robolectric shadow of the fingerprint service, through which
        // tests set up hardware and trigger authentication.
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    /**
     * The device's part: fingerprint hardware with one finger, a secure lock screen, its key store;
     * answers the fingerprint reader.
     */
    public static ShadowFingerprintManager aFingerprintDevice() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        fingerprints(app).setIsHardwareDetected(true);
        fingerprints(app).setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Installs FakeAndroidKeyStore so the login screen can work with keys while running on the
        // JVM.
        FakeAndroidKeyStore.install();
        return fingerprints(app);
    }

    @Test
    public void fingerprintLogsInOnlyADeviceBoundToThePhone() throws Exception {
        registerAccount(PHONE, "secret1");
        aFingerprintDevice();
        // The fingerprint settings bound this device and left its record on the device.
        logIn(PHONE, "secret1");
        // The binding is made with the session token from the login just done. FingerStore then
        // holds the device record the login screen reads.
        put("mobile/user/bind/device", "{\"deviceId\":\"device-1\",\"type\":\"1\"}", UserPrefs.INSTANCE.getAccessToken());
        FingerStore.INSTANCE.save(new FingerBean("device-1", true, true, PHONE, ""));

        LoginActivity login = open(LoginActivity.class, new Intent());
        // Opening the screen with that record shows a dialog fragment tagged
        // "RewardDialogFragment".
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("RewardDialogFragment"));
        ShadowLooper.idleMainLooper();
        // The looper is idled before and after the fingerprint succeeds, so the setup and then the
        // result handling both run.
        fingerprints(login).authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());

        // Another device's record: refused with the server's message, and the record stops offering login.
        FingerStore.INSTANCE.save(new FingerBean("device-2", true, true, PHONE, ""));
        LoginActivity other = open(LoginActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        fingerprints(other).authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertNull(next(other));
        assertEquals("该设备未绑定此账号，请使用其他方式登录", ((TextView) other.findViewById(R.id.tv_hint)).getText().toString());
        // After the refusal, the stored record no longer offers login.
        assertFalse(FingerStore.INSTANCE.load().getSupportLogin());
    }
}
