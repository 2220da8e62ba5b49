package cn.com.elromex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.login.LoginActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.StandInServer;

/**
 * The base of the job tests: the stand-in server on a free port of 127.0.0.1, named to the app as
 * its API base URL before the application is created; a fresh server memory for each test; Rx's
 * io and main schedulers immediate on the main thread, so that a tap's call has answered when the
 * click returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static StandInServer server;

    /** The main thread: at once when already on it, else posted to its looper (a countdown's ticks). */
    private static final Executor MAIN = task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    };

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) server = StandInServer.create().start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * A fresh server memory, and the app's process-wide singletons as a new process has them:
     * UserPrefs' preferences file emptied (the object keeps the first application's handle) and a
     * new default EventBus (screens of earlier tests are never destroyed, so never unregistered).
     */
    @Before
    public void freshServerAndImmediateRx() throws Exception {
        server.reset();
        Field preferences = UserPrefs.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        ((SharedPreferences) preferences.get(null)).edit().clear().commit();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.from(MAIN));
    }

    /** The app's double-tap guard keeps its last tap across tests, whose clocks start anew: forget it. */
    @Before
    public void forgetTheLastTap() throws Exception {
        java.lang.reflect.Field last = cn.com.elromex.utils.ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void releaseRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Starts a screen as Android would, and lets its main looper run. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Starts the screen an intent names. */
    protected static Activity open(Intent intent) throws ClassNotFoundException {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The next screen the activity started, or null. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text a screen's view shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A button's word can be read: its background is not filled with the colour of its text. */
    protected static void assertReadable(Activity screen, int id) {
        TextView button = screen.findViewById(id);
        org.junit.Assert.assertNotEquals(button.getCurrentTextColor(),
                ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * An account as registration makes it: the server's SMS code for registration, read from "the
     * phone", then registerPerson.
     */
    protected static void registerAccount(String phone, String password) throws IOException {
        post("mobile/user/sms/not-login-verification/code", "{\"phone\":\"" + phone + "\",\"useType\":\"14\"}");
        post("mobile/user/person/register", "{\"phoneNo\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"smsVerificationCode\":\"" + server.state.smsCode(phone) + "\",\"useType\":\"14\"}");
    }

    /** Posts JSON to the server as a client outside the app would; answers the body. */
    protected static String post(String path, String json) throws IOException {
        return send("POST", path, json, "");
    }

    /** PUTs JSON to the server with a login token, as a client outside the app would. */
    protected static String put(String path, String json, String token) throws IOException {
        return send("PUT", path, json, token);
    }

    private static String send(String method, String path, String json, String token) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("Authorization", token)
                .method(method, RequestBody.create(MediaType.parse("application/json"), json.getBytes(StandardCharsets.UTF_8)))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Logs in on the login screen by account and password; answers the screen it led to. */
    protected static Intent logIn(String account, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_account, account);
        type(login, R.id.et_passwd, password);
        tap(login, R.id.bt_login);
        return next(login);
    }
}
