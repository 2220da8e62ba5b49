/*
 * Robolectric tests that walk the message centre from the home screen's bell, check each screen's
 * red marks and rows, and compare them with the in-process server's state. The tests reach screens
 * through JobTest's open, next, tap and logIn. The helpers below act on lists the way a finger
 * would. pull fires the refresh listener, deleteRow long-presses and confirms, tapRow clicks a row
 * and returns the intent that was started, and row lays the list out first. Each action is
 * followed by idling the main looper, so the work it posted has run before anything is asserted.
 */
package cn.com.elromex.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.contract.ContractMoreActivity;
import cn.com.elromex.ui.home.ContractsJobTest;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.signer.launch.Sent;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** Read messages, from the home screen's bell. */
public class MessagesJobTest extends JobTest {

    @Test
    public void theBellLeadsToTheNoticesAndMessagesAndTheUnreadMarksFallAsTheyAreRead() throws Exception {
        // The second phone signs this contract, so that user's login should start with an unread
        // notice behind the bell's red dot.
        State.Contract contract = Sent.contract("13800000011", "13800000012", "租赁合同.pdf");
        Activity home = open(logIn("13800000012", "secret1"));
        assertEquals(HomeActivity.class, home.getClass());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_red).getVisibility());

        tap(home, R.id.img_message);
        Activity centre = open(next(home));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_red1).getVisibility());
        // The row shows the file name given to Sent.contract without its ".pdf" ending.
        assertEquals("租赁合同", ((TextView) centre.findViewById(R.id.tv_desc1)).getText().toString());

        // The contract notices: opening them reads them, a tap opens the contract to sign.
        tap(centre, R.id.rl_one);
        Activity notices = open(next(centre));
        // The centre's mark clears as soon as the notices screen opens, before any row is tapped,
        // and the server records the notice as read.
        assertEquals(View.GONE, centre.findViewById(R.id.view_red1).getVisibility());
        assertTrue(server.state.notices.get(0).read);
        // tapRow returns the intent the tap started. The contract travels in it as a serializable
        // Record under "key_compact", inside the "key_bundle" bundle.
        Intent opened = tapRow(notices, 0);
        assertEquals(ContractMoreActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(contract.id, ((cn.com.elromex.base.bean.Record) opened.getBundleExtra("key_bundle")
                .getSerializable("key_compact")).getId());

        // The announcements: listing them reads them; a row opens its detail.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_red3).getVisibility());
        tap(centre, R.id.rl_three);
        Activity list = open(next(centre));
        // Only this section's mark clears. view_red4 stays visible, so each section keeps its own
        // unread mark.
        assertEquals(View.GONE, centre.findViewById(R.id.view_red3).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_red4).getVisibility());
        Activity detail = open(tapRow(list, 0));
        assertEquals("系统升级公告", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void aLongPressDeletesANoticeOrAMessageForThisUserOnly() throws Exception {
        State.Contract contract = ContractsJobTest.sendContract("13800000071", "13800000072", "租赁合同");
        // This adds a notice for the initiator on the same contract. After the signer deletes
        // theirs, exactly one notice is left on the server, owned by the initiator.
        server.state.notify(contract.initiatorId, contract.id, 5);
        logIn("13800000072", "secret1");
        Activity notices = open(ContractNoticeActivity.class, new Intent());
        deleteRow(notices);
        assertEquals(0, ((RecyclerView) notices.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(1, server.state.notices.size());
        assertEquals(contract.initiatorId, server.state.notices.get(0).userId);

        Bundle activities = new Bundle();
        activities.putInt("key_message_type", 2);
        Activity list = open(MessageListActivity.class, new Intent().putExtra("key_bundle", activities));
        deleteRow(list);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // A freshly opened screen reloads from the server and still lists nothing, so the delete
        // reached the server and not only the adapter.
        assertEquals(0, open(MessageListActivity.class, new Intent().putExtra("key_bundle", activities))
                .<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        logIn("13800000071", "secret1");
        // The initiator still sees the message the signer deleted, so deletion is per user.
        assertEquals(1, open(MessageListActivity.class, new Intent().putExtra("key_bundle", activities))
                .<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void noticesPulledToASecondPageComeBackWithoutDuplicatesAfterLeavingTheScreen() throws Exception {
        State.Contract contract = ContractsJobTest.sendContract("13800000081", "13800000082", "租赁合同");
        String signer = contract.signatories.get(0).identityId;
        // The loop runs for i = 1 to 14 and adds 14 notices. The later count of 15 also includes
        // the notice the sent contract already gave the signer.
        for (int i = 1; i < 15; i++) server.state.notify(signer, contract.id, 1);
        logIn("13800000082", "secret1");
        ActivityController<ContractNoticeActivity> screen =
                Robolectric.buildActivity(ContractNoticeActivity.class, new Intent()).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        // The first load shows a page of 10.
        assertEquals(10, list.getAdapter().getItemCount());
        pull(screen.get());
        // One pull fetches the next page: 10 + 5 = 15.
        assertEquals(15, list.getAdapter().getItemCount());

        // Away to another screen and back: the 15 shown are reloaded; a further pull adds nothing.
        screen.pause().stop();
        // Stopping and restarting the activity is the same as leaving the screen and coming back.
        // The restart reloads the list.
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(15, list.getAdapter().getItemCount());
        pull(screen.get());
        // A second pull finds nothing new, and the 15 already shown are not appended again.
        assertEquals(15, list.getAdapter().getItemCount());
    }

    /** Pulls the notice list down, as a finger at its top asks for the next page. */
    private static void pull(Activity activity) throws Exception {
        // mListener is a private field of the support SwipeRefreshLayout. Calling its onRefresh
        // directly triggers the same refresh a drag would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refresh_layout))).onRefresh();
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses the list's first row, picks "删除" and confirms. */
    static void deleteRow(Activity activity) {
        row(activity.findViewById(R.id.recycler_view), 0).performLongClick();
        // The long press shows a popup. The first child of its ll_actions row is the delete
        // action, and it then asks for confirmation in a dialog.
        ViewGroup actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_actions);
        actions.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a row of the screen's list; answers the screen it led to. */
    public static Intent tapRow(Activity activity, int position) {
        row(activity.findViewById(R.id.recycler_view), position).performClick();
        ShadowLooper.idleMainLooper();
        return next(activity);
    }

    /** A row of a list, laid out as on a phone's screen. */
    public static View row(RecyclerView list, int position) {
        // The RecyclerView binds no rows until it is measured and laid out. The exact 1080×1920
        // size matches a phone, so only positions that fit on that screen get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so asking
        // for an off-screen position throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
