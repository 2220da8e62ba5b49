/*
 * Tests the invitation screens reached from the "my" tab. The first test reads the inviter's
 * userId from the cookie set for the page's URL and registers a friend through the server API with
 * that id. It then checks the friend and coupon counts on the record screen and the coupon list.
 * The second test gives the page's WebView cache directory a file and checks that destroying the
 * screen removes it.
 */
package cn.com.elromex.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;
import cn.com.elromex.R;
import cn.com.elromex.base.ui.BaseTitleActivity;
import cn.com.elromex.ui.coupon.CouponHelpActivity;
import cn.com.elromex.ui.my.MyTab;
import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebSettings;

/** A friend registered with the invitation shows in the record, its coupon in the coupon list. */
public class InviteJobTest extends MyTab {

    @Test
    public void invitedFriendShowsInTheRecordAndItsCouponInTheList() throws Exception {
        registerAccount("13800000051", "secret1");
        Activity home = myTab("13800000051", "secret1").getActivity();
        // A new account starts with two usable coupons; after the friend registers, the coupon
        // list holds three.
        assertEquals("2张可用", text(home, R.id.tv_coupon));
        click(home, R.id.ll_invite);
        Activity invite = open(next(home));
        WebView page = invite.findViewById(R.id.web_view);
        // The friend registers on the invitation page, which names the inviter by the userId the app's cookie gives it.
        Matcher userinfo = Pattern.compile("userinfo=([^;]*)").matcher(CookieManager.getInstance().getCookie(shadowOf(page).getLastLoadedUrl()));
        assertTrue(userinfo.find());
        String inviter = new JsonParser().parse(userinfo.group(1)).getAsJsonObject().get("userId").getAsString();
        // The friend first requests a code with useType 14. It then registers with the code the
        // server recorded and the inviter's id.
        post("mobile/user/sms/not-login-verification/code", "{\"phone\":\"13800000052\",\"useType\":\"14\"}");
        post("mobile/user/person/register", "{\"phoneNo\":\"13800000052\",\"password\":\"secret2\",\"smsVerificationCode\":\""
                + server.state.smsCode("13800000052") + "\",\"useType\":\"14\",\"inviteUserId\":\"" + inviter + "\"}");

        ((InviteFriendsActivity) shadowOf(page).getJavascriptInterface("AppClient")).invitationRecord();
        Activity record = open(next(invite));
        assertEquals("1", text(record, R.id.tv_friend_count));
        assertEquals("1", text(record, R.id.tv_coupon_count));
        RecyclerView friends = record.findViewById(R.id.recycler_view);
        // The friend's phone appears masked, with its middle four digits hidden.
        assertEquals("138****0052", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_contact)).getText().toString());

        click(home, R.id.ll_card);
        BaseTitleActivity coupons = (BaseTitleActivity) open(next(home));
        SwipeMenuRecyclerView list = coupons.findViewById(R.id.recycler_view);
        // getOriginAdapter gives the swipe list's own adapter, which now holds three coupons.
        assertEquals(3, list.getOriginAdapter().getItemCount());
        // The title bar's right view must open the coupon help screen.
        coupons.getRightView().performClick();
        assertEquals(CouponHelpActivity.class.getName(), next(coupons).getComponent().getClassName());
    }

    @Test
    public void leavingTheInvitationWithItsWebCacheClearsTheCache() throws Exception {
        registerAccount("13800000053", "secret1");
        Activity home = myTab("13800000053", "secret1").getActivity();
        click(home, R.id.ll_invite);
        // A controller is used so the test can drive the screen's lifecycle through to destroy.
        ActivityController<InviteFriendsActivity> invite = Robolectric.buildActivity(InviteFriendsActivity.class, next(home)).setup();
        // The page's web cache, where the screen told its WebView to keep it.
        WebView page = invite.get().findViewById(R.id.web_view);
        // The path comes from the settings the screen gave its WebView. The test creates that
        // directory and a file inside it.
        File cache = new File(((RoboWebSettings) page.getSettings()).getAppCachePath());
        assertTrue(cache.mkdirs());
        assertTrue(new File(cache, "ApplicationCache.db").createNewFile());

        invite.get().onBackPressed();
        // The directory must be gone only after back, pause, stop and destroy have run.
        invite.pause().stop().destroy();
        assertFalse(cache.exists());
    }
}
