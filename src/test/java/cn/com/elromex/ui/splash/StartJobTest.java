package cn.com.elromex.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import cn.com.elromex.R;
import cn.com.elromex.ui.guide.GuideActivity;
import cn.com.elromex.ui.login.LoginActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01: the launcher shows the splash, then the guide on a first start and the login screen later. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void holdTheClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void releaseTheClock() {
        RxJavaPlugins.reset();
    }

    /** Starts the manifest's launcher and lets the splash's two seconds pass; returns what it opened. */
    public static Intent launch(TestScheduler clock) throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideAndALaterStartTheLogin() throws Exception {
        Intent next = launch(clock);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.btn_experience).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        assertEquals(LoginActivity.class.getName(), launch(clock).getComponent().getClassName());
    }
}
