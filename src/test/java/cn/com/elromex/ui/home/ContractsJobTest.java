package cn.com.elromex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.contract.ContainFragment;
import cn.com.elromex.ui.contract.ContractDetailActivity;
import cn.com.elromex.ui.contract.ContractFragment;
import cn.com.elromex.ui.message.MessagesJobTest;
import java.nio.charset.StandardCharsets;
import android.os.Looper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** J06: see my contracts, from the home screen and the contract tab. */
public class ContractsJobTest extends JobTest {

    /**
     * A contract sent from one new account to another, to sign, as the launch leaves it: one
     * document, the second account as signatory, a notice to sign raised for it.
     */
    public static State.Contract sendContract(String fromPhone, String toPhone, String theme) throws Exception {
        registerAccount(fromPhone, "secret1");
        registerAccount(toPhone, "secret1");
        State state = server.state;
        State.Contract c = new State.Contract();
        c.id = state.newId("C");
        c.theme = theme;
        c.initiatorId = state.accountByPhone(fromPhone).personalId;
        c.initiatorName = "张三";
        c.status = State.Contract.SIGNING;
        c.step = "04";
        c.started = System.currentTimeMillis();
        c.deadline = c.started + 7 * 24 * 3600_000L;
        State.Document d = new State.Document();
        d.fileCode = state.newId("F");
        d.fileName = theme + ".pdf";
        d.bytes = "%PDF-1.4 合同".getBytes(StandardCharsets.UTF_8);
        d.pages.add(new byte[0]);
        c.documents.add(d);
        State.Signatory s = new State.Signatory();
        s.identityId = state.accountByPhone(toPhone).personalId;
        s.name = "李四";
        s.phone = toPhone;
        c.signatories.add(s);
        state.contracts.add(c);
        state.notify(s.identityId, c.id, 1);
        return c;
    }

    /**
     * Answers reach the screens through the main looper, as on a phone: a status tab asks for its
     * list while its view is made, and shows the answer once the view is set up.
     */
    @Before
    public void answersThroughTheMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @Test
    public void theSignerSeesTheContractToSignAndTheInitiatorUrgesFromItsDetail() throws Exception {
        State.Contract contract = sendContract("13800000021", "13800000022", "采购合同");
        FragmentActivity home = (FragmentActivity) open(logIn("13800000022", "secret1"));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_my_number)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_other_number)).getText().toString());

        tap(home, R.id.rl_me);
        RecyclerView toSign = tabList(home, "08");
        assertEquals("采购合同", ((TextView) MessagesJobTest.row(toSign, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, toSign.getAdapter().getItemCount() - 1);

        Activity initiatorHome = open(logIn("13800000021", "secret1"));
        Intent detailIntent = MessagesJobTest.tapRow(initiatorHome, 0);
        assertEquals(ContractDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = open(detailIntent);
        detail.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertEquals("采购合同.pdf", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("(1份)", ((TextView) detail.findViewById(R.id.tv_number)).getText().toString());

        tap(detail, R.id.tv_ugre);
        State.Notice urged = server.state.notices.get(server.state.notices.size() - 1);
        assertEquals(3, urged.noticeType);
        assertEquals(contract.signatories.get(0).identityId, urged.userId);
    }

    /** The list of ContractFragment's status tab (its ContainFragment). */
    static RecyclerView tabList(FragmentActivity home, String status) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ContractFragment)) continue;
            for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                if (tab instanceof ContainFragment && status.equals(tab.getArguments().getString("key_tab"))) {
                    assertTrue(tab.isVisible());
                    return tab.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        throw new AssertionError("no tab " + status);
    }
}
