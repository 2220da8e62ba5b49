package cn.com.elromex.ui.my;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import cn.com.elromex.R;
import cn.com.elromex.JobTest;
import cn.com.elromex.utils.ClickThrottle;
import cn.com.elromex.ui.home.HomeActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.lang.reflect.Field;
import org.junit.Before;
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

    /** Logs in by password and opens the home screen's "my" tab, as the user taps it. */
    public static MyFragment myTab(String phone, String password) throws Exception {
        HomeActivity home = (HomeActivity) open(logIn(phone, password));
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

    /** Taps a view of a screen, as a user would after a pause (ClickThrottle lets it through). */
    public static void click(Activity activity, int id) throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(ClickThrottle.INSTANCE, 0L);
        tap(activity, id);
    }
}
