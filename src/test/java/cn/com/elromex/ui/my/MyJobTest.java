/*
 * Robolectric tests of the "my" tab, reached through MyTab.myTab's password login. They switch
 * identity on the wheel popup and check both the screen and the server session's identity. They
 * also upload an avatar, clear the cache and log out. chooseIdentity turns the wheel to an index.
 * confirmUnturned confirms the wheel as it opened and expects the server to act as the row
 * shownRow finds highlighted. fetch downloads a URL with OkHttp, so the test can compare stored
 * avatar bytes.
 */
package cn.com.elromex.ui.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.com.elromex.R;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.login.LoginActivity;
import cn.com.elromex.view.WheelView;
import java.io.File;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** The "my" tab: the profile, switching identity, the avatar, the cache, the local logout. */
public class MyJobTest extends MyTab {

    @Test
    public void switchesToTheEnterpriseAndBackUploadsAnAvatarClearsTheCacheAndLogsOut() throws Exception {
        registerAccount("13800000031", "secret1");
        State.Account account = server.state.accountByPhone("13800000031");
        State.Enterprise enterprise = server.state.addEnterprise(account, "星辰科技有限公司", "91310000MA1K000001");
        // The person and the enterprise are given different signing counts, 5 and 8, so the
        // remaining-signings text shows which identity is active.
        server.state.signings.put(account.personalId, 5);
        server.state.signings.put(enterprise.enterpriseId, 8);
        MyFragment my = myTab("13800000031", "secret1");
        Activity home = my.getActivity();
        assertEquals("剩余签署次数：5次", ((TextView) home.findViewById(R.id.tv_remain)).getText().toString());

        // Index 1 is the first enterprise, and index 0 is the person.
        chooseIdentity(home, 1);
        assertEquals("剩余签署次数：8次", ((TextView) home.findViewById(R.id.tv_remain)).getText().toString());
        assertTrue(UserPrefs.INSTANCE.isCompany());
        assertEquals(enterprise.name, ((TextView) home.findViewById(R.id.tv_compony)).getText().toString());
        // The switch reaches the server: the session behind the stored access token now acts as
        // the enterprise.
        assertEquals(enterprise.enterpriseId, server.state.session(UserPrefs.INSTANCE.getAccessToken()).identityId);
        chooseIdentity(home, 0);
        assertEquals(account.personalId, server.state.session(UserPrefs.INSTANCE.getAccessToken()).identityId);

        // click resets ClickThrottle's last tap time, so quick successive taps in this test are
        // not dropped.
        click(home, R.id.img_head);
        Activity upload = open(next(home));
        tap(upload, R.id.img_more);
        pickFromAlbum(upload);
        Activity crop = open(next(upload));
        tap(crop, R.id.tv_complete);
        String url = UserPrefs.INSTANCE.getImageUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "files/head/"));
        // The bytes served at the new avatar URL equal what the server stored as the account's
        // head image.
        assertArrayEquals(account.headImage, fetch(url));

        // A file is placed in the external cache dir, and clearing the cache must remove it.
        File cached = new File(home.getExternalCacheDir(), "page.png");
        assertTrue(cached.createNewFile());
        click(home, R.id.ll_clean);
        assertFalse(cached.exists());

        click(home, R.id.tv_logout);
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // Logging out is local: the login flag is cleared and the login screen is started.
        assertFalse(UserPrefs.INSTANCE.getHadLogin());
    }

    @Test
    public void confirmingTheUnturnedIdentityWheelSwitchesToTheRowItShows() throws Exception {
        registerAccount("13800000032", "secret1");
        State.Account account = server.state.accountByPhone("13800000032");
        State.Enterprise enterprise = server.state.addEnterprise(account, "星辰科技有限公司", "91310000MA1K000002");
        Activity home = myTab("13800000032", "secret1").getActivity();

        // As the person, whose name (the phone, not yet verified) is no row's, then as the enterprise.
        confirmUnturned(home, account, enterprise);
        chooseIdentity(home, 1);
        confirmUnturned(home, account, enterprise);
    }

    /** Opens the identity wheel and confirms it as it opened: the server acts as the row it shows. */
    private static void confirmUnturned(Activity home, State.Account account, State.Enterprise enterprise) throws Exception {
        click(home, R.id.tv_change);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String shown = shownRow(popup.getContentView().findViewById(R.id.main_wv));
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // The expected identity is the enterprise only if the highlighted text equals the
        // enterprise name. Any other text expects the person.
        assertEquals("the wheel showed \"" + shown + "\"", shown.equals(enterprise.name) ? enterprise.enterpriseId : account.personalId,
                server.state.session(UserPrefs.INSTANCE.getAccessToken()).identityId);
    }

    /** The wheel's middle row, the one it marks chosen (its text blue). */
    private static String shownRow(WheelView wheel) {
        // The wheel's first child holds its row TextViews. The chosen row is recognised only by
        // its #006EFE text colour, and AssertionError is thrown if no row has it.
        android.view.ViewGroup rows = (android.view.ViewGroup) wheel.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            if (row.getCurrentTextColor() == android.graphics.Color.parseColor("#006EFE")) return row.getText().toString();
        }
        throw new AssertionError("no row shown chosen");
    }

    /** Opens the identity wheel, turns it to the identity (0 the person, then the enterprises) and confirms. */
    private static void chooseIdentity(Activity home, int index) throws Exception {
        click(home, R.id.tv_change);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.main_wv)).setSeletion(index);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static byte[] fetch(String url) throws Exception {
        // The try-with-resources block closes the response after the whole body has been read into
        // a byte array.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
