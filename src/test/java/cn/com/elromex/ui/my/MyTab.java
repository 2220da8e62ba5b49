package cn.com.elromex.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import cn.com.elromex.R;
import cn.com.elromex.JobTest;
import cn.com.elromex.utils.ClickThrottle;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.login.LoginActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The base of the tests that start from the home screen's "my" tab, and their helpers. */
public abstract class MyTab extends JobTest {

    /** Countdowns (Flowable.interval) stand still: no tick reaches a view off the main thread. */
    @Before
    public void stillCountdowns() {
        TestScheduler still = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> still);
    }

    /** Logs in by password on the login screen and opens the home screen's "my" tab, as the user taps it. */
    public static MyFragment myTab(String phone, String password) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.et_account, phone);
        type(login.get(), R.id.et_passwd, password);
        tap(login.get(), R.id.bt_login);
        // The login screen finishes once logged in; Android then destroys it (off the event bus).
        if (login.get().isFinishing()) login.pause().stop().destroy();
        HomeActivity home = (HomeActivity) open(next(login.get()));
        home.getBottomNavigation().setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("no my tab");
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Chooses "from the album" in the picture popup the screen shows, and plays the album: it
     * hands back a fresh PNG as the picked picture.
     */
    public static void pickFromAlbum(Activity screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView modes = popup.getContentView().findViewById(R.id.list_view);
        modes.performItemClick(modes.getAdapter().getView(0, null, modes), 0, 0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = File.createTempFile("album", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view of a screen, as a user would after a pause (ClickThrottle lets it through). */
    public static void click(Activity activity, int id) throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(ClickThrottle.INSTANCE, 0L);
        tap(activity, id);
    }
}
