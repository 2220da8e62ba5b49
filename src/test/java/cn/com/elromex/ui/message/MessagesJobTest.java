package cn.com.elromex.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.contract.ContractMoreActivity;
import cn.com.elromex.ui.home.ContractsJobTest;
import cn.com.elromex.ui.home.HomeActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** J20: read messages, from the home screen's bell. */
public class MessagesJobTest extends JobTest {

    @Test
    public void theBellLeadsToTheNoticesAndMessagesAndTheUnreadMarksFallAsTheyAreRead() throws Exception {
        State.Contract contract = ContractsJobTest.sendContract("13800000011", "13800000012", "租赁合同");
        Activity home = open(logIn("13800000012", "secret1"));
        assertEquals(HomeActivity.class, home.getClass());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_red).getVisibility());

        tap(home, R.id.img_message);
        Activity centre = open(next(home));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_red1).getVisibility());
        assertEquals("租赁合同", ((TextView) centre.findViewById(R.id.tv_desc1)).getText().toString());

        // The contract notices: opening them reads them, a tap opens the contract to sign.
        tap(centre, R.id.rl_one);
        Activity notices = open(next(centre));
        assertEquals(View.GONE, centre.findViewById(R.id.view_red1).getVisibility());
        assertTrue(server.state.notices.get(0).read);
        Intent opened = tapRow(notices, 0);
        assertEquals(ContractMoreActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(contract.id, ((cn.com.elromex.base.bean.Record) opened.getBundleExtra("key_bundle")
                .getSerializable("key_compact")).getId());

        // The announcements: listing them reads them; a row opens its detail.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_red3).getVisibility());
        tap(centre, R.id.rl_three);
        Activity list = open(next(centre));
        assertEquals(View.GONE, centre.findViewById(R.id.view_red3).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_red4).getVisibility());
        Activity detail = open(tapRow(list, 0));
        assertEquals("系统升级公告", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
    }

    /** Taps a row of the screen's list; answers the screen it led to. */
    public static Intent tapRow(Activity activity, int position) {
        row(activity.findViewById(R.id.recycler_view), position).performClick();
        ShadowLooper.idleMainLooper();
        return next(activity);
    }

    /** A row of a list, laid out as on a phone's screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
