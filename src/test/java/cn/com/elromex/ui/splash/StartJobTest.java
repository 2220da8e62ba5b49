/*
 * Drives the app from its launcher activity under Robolectric, with RxJava's computation scheduler
 * replaced by a TestScheduler, so the splash's delay runs only when a test advances the clock.
 * launch looks up the launcher in the package manager, sets the splash up, moves the clock two
 * seconds and returns the intent the splash started. Each test opens that intent and checks where
 * it led. Accounts, contracts, sessions and the version catalogue live in the inherited server's
 * state, which tests edit before logging in. The UserPrefs first-start and first-home flags are
 * cleared in the tests that expect home. await polls for views that appear off the main thread.
 */
package cn.com.elromex.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.guide.GuideActivity;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.login.LoginActivity;
import cn.com.elromex.ui.message.MessageDetailActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.State;

/**
 * The launcher shows the splash, then the guide on a first start, the login screen later, and
 * home for a user who logged in, loaded from the stand-in server.
 */
public class StartJobTest extends JobTest {

    /**
     * Shared by every test in the class through holdTheClock. Its time moves only on
     * advanceTimeBy, so work scheduled on the computation scheduler waits until launch advances
     * it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void holdTheClock() {
        // Installed before each test, so Rx computation work such as the splash's delay lands on
        // clock instead of real threads. The handler ignores the default scheduler it is handed.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    /** Starts the manifest's launcher and lets the splash's two seconds pass; returns what it opened. */
    public static Intent launch(TestScheduler clock) throws Exception {
        // Takes the launcher from the manifest rather than naming the splash class, so the test
        // follows whichever activity is declared as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() carries the activity through create, start and resume, so its delayed work is
        // already scheduled before the clock moves.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Work delayed by up to two seconds fires here. A longer splash delay would leave
        // getNextStartedActivity null, and callers would fail on getComponent.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideAndALaterStartTheLogin() throws Exception {
        // Prefs are at their defaults here, so this is a first start.
        Intent next = launch(clock);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.btn_experience).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The same launch now leads to login, so the first pass through splash and guide leaves a
        // record that the first start is over. The shared clock keeps moving forward from where it
        // stopped.
        assertEquals(LoginActivity.class.getName(), launch(clock).getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserStartsAtHomeWithTheServersCounts() throws Exception {
        registerAccount("13800000011", "secret11");
        registerAccount("13800000012", "secret12");
        State.Account me = server.state.accountByPhone("13800000011");
        State.Account other = server.state.accountByPhone("13800000012");
        // Another user's contract waits for my signature.
        State.Contract contract = new State.Contract();
        contract.id = "C1";
        contract.theme = "租赁合同";
        contract.initiatorId = other.personalId;
        contract.status = State.Contract.SIGNING;
        State.Signatory signer = new State.Signatory();
        signer.identityId = me.personalId;
        contract.signatories.add(signer);
        server.state.contracts.add(contract);

        // Both flags are cleared so the launch is treated as a return visit, not a first one.
        UserPrefs.INSTANCE.setFirstStart(false);
        UserPrefs.INSTANCE.setFirstHome(false);
        // Logged in before launching, so the splash finds a session and chooses home.
        logIn("13800000011", "secret11");
        Intent next = launch(clock);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Runs the server answers that were posted to the main thread, so the counts are filled in
        // before they are read.
        ShadowLooper.idleMainLooper();
        HomeActivity home = screen.get();
        // One contract waiting for my signature and none of mine waiting on others gives "1" and
        // "0".
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_my_number)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_other_number)).getText().toString());

        // The server's version is this one: no update dialog; its advertisement shows, and a tap
        // on its picture opens the message it names.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
        DialogFragment ad = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AdvertiseDialogFragment");
        // The advertisement's view can still be null until its picture has loaded, so await polls
        // for it instead of reading it once.
        View picture = await(() -> ad.getDialog().findViewById(R.id.img_adv));
        picture.performClick();
        Intent message = next(home);
        assertEquals(MessageDetailActivity.class.getName(), message.getComponent().getClassName());
        // The message id is the one the server's advertisement carries.
        assertEquals("N1", message.getStringExtra("KEY_MESSAGEID"));

        // Left for another app and back: the pages shown next are each reported once.
        screen.pause().resume();
        // The bottom bar's tabs each load from the server without an error.
        String[] tabs = {"HomeFragment", "ContractFragment", "SealFragment", "MyFragment"};
        // Goes from position 3 down to 0, and tabs[tab] is the tag the fragment at that position
        // must carry.
        for (int tab = 3; tab >= 0; tab--) {
            home.getBottomNavigation().setCurrentItem(tab);
            ShadowLooper.idleMainLooper();
            // isResumed shows the tab's fragment is the one on screen. The tag in the message
            // names the failing tab.
            assertTrue(tabs[tab], home.getSupportFragmentManager().findFragmentByTag(tabs[tab]).isResumed());
        }
        // An error while loading any tab would surface as a toast, so none may have been shown.
        assertNull(ShadowToast.getLatestToast());
        // Exactly one onPageStart for SealFragment after the pause, resume and tab loop shows the
        // page start was not reported twice.
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").stream().filter(log -> log.msg.equals("onPageStart SealFragment")).count());
        // Returns to the my tab so its fragment is the one shown for the last check.
        home.getBottomNavigation().setCurrentItem(3);
        // The my tab shows the server's person: not yet verified.
        assertEquals(home.getString(R.string.my_status_verified_apply),
                ((TextView) home.getSupportFragmentManager().findFragmentByTag("MyFragment").getView()
                        .findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aNewerServerVersionOffersTheUpdate() throws Exception {
        // The server offers 1.1; this app is 1.0.0.
        server.state.catalogue.getAsJsonObject("appVersion").addProperty("versionCode", "1.1");
        // Same setup as the logged-in case, so only the version differs.
        registerAccount("13800000011", "secret11");
        UserPrefs.INSTANCE.setFirstStart(false);
        UserPrefs.INSTANCE.setFirstHome(false);
        logIn("13800000011", "secret11");

        HomeActivity home = open(HomeActivity.class, launch(clock));
        assertNotNull("no update offered", home.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
    }

    @Test
    public void aCallWithoutAValidTokenLeadsBackToLogin() throws Exception {
        registerAccount("13800000011", "secret11");
        UserPrefs.INSTANCE.setFirstStart(false);
        UserPrefs.INSTANCE.setFirstHome(false);
        logIn("13800000011", "secret11");
        // The app keeps its stored token, but the server no longer knows it, so the first
        // authenticated call is refused.
        server.state.sessions.clear();

        HomeActivity home = open(HomeActivity.class, launch(clock));
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // Home finishes itself as well as opening login.
        assertTrue(home.isFinishing());
    }

    /** Lets the main looper run until the view appears (Glide loads pictures on its own threads). */
    static View await(java.util.function.Supplier<View> view) throws InterruptedException {
        // At most 100 tries, 50 ms apart (about five seconds), idling the main looper each time so
        // posted results reach the view.
        for (int i = 0; i < 100 && view.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Returns null if the view never appeared, and the caller then fails on its first use of
        // it.
        return view.get();
    }
}
