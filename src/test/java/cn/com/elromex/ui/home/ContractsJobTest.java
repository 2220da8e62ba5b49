/*
 * Tests the contract lists and the contract detail against a server state that the tests fill
 * directly. sendContract builds a signing contract between two accounts, and each test then
 * changes its status to reach its case. Screens are reached through the base class's logIn, open
 * and tap helpers, rows through MessagesJobTest, and a status tab's list through tabList. The
 * @Before hook routes main-thread Rx work through the real main looper, so tests idle the looper
 * before reading what an answer shows.
 */
package cn.com.elromex.ui.home;

import static cn.com.elromex.ui.my.MyTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.elromex.common.AppConfig;
import java.io.File;
import java.util.zip.ZipFile;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.contract.ContainFragment;
import cn.com.elromex.ui.contract.ContractDetailActivity;
import cn.com.elromex.ui.contract.ContractFragment;
import cn.com.elromex.ui.message.MessagesJobTest;
import cn.com.elromex.ui.signer.launch.Sent;
import java.nio.charset.StandardCharsets;
import android.os.Looper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** See my contracts, from the home screen and the contract tab. */
public class ContractsJobTest extends JobTest {

    /**
     * A contract sent from one new account to another, to sign, as the launch leaves it: one
     * document, the second account as signatory, a notice to sign raised for it.
     */
    public static State.Contract sendContract(String fromPhone, String toPhone, String theme) throws Exception {
        State state = server.state;
        // Each account is registered with "secret1" only when missing. Several contracts between
        // the same pair reuse the accounts, and tests log in with that password.
        for (String phone : new String[] {fromPhone, toPhone}) {
            if (state.accountByPhone(phone) == null) registerAccount(phone, "secret1");
        }
        State.Contract c = new State.Contract();
        c.id = state.newId("C");
        c.theme = theme;
        c.initiatorId = state.accountByPhone(fromPhone).personalId;
        c.initiatorName = "张三";
        c.status = State.Contract.SIGNING;
        c.step = "04";
        c.started = System.currentTimeMillis();
        // 7 * 24 * 3600_000L is 604,800,000 ms, so the deadline falls seven days after the start.
        // The L suffix keeps the product in long arithmetic.
        c.deadline = c.started + 7 * 24 * 3600_000L;
        State.Document d = new State.Document();
        d.fileCode = state.newId("F");
        d.fileName = theme + ".pdf";
        d.bytes = "%PDF-1.4 合同".getBytes(StandardCharsets.UTF_8);
        // Adds one page with no bytes, so the document holds a single page.
        d.pages.add(new byte[0]);
        c.documents.add(d);
        State.Signatory s = new State.Signatory();
        s.identityId = state.accountByPhone(toPhone).personalId;
        s.name = "李四";
        s.phone = toPhone;
        c.signatories.add(s);
        state.contracts.add(c);
        // This notice is the signatory's first. In urgingAgainTooSoonIsRefused it sits at index 0,
        // ahead of the urge.
        state.notify(s.identityId, c.id, 1);
        return c;
    }

    /**
     * Answers reach the screens through the main looper, as on a phone: a status tab asks for its
     * list while its view is made, and shows the answer once the view is set up.
     */
    @Before
    public void answersThroughTheMainLooper() {
        // The handler ignores the scheduler it is given and returns one bound to the main looper.
        // Answers therefore wait in the looper queue until ShadowLooper.idleMainLooper runs them.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @Test
    public void theSignerSeesTheContractToSignAndTheInitiatorUrgesFromItsDetail() throws Exception {
        State.Contract contract = Sent.contract("13800000021", "13800000022", "采购合同.pdf");
        FragmentActivity home = (FragmentActivity) open(logIn("13800000022", "secret1"));
        // The signer's home shows 1 and 0 in its two counters, coming from the one contract sent
        // to it.
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_my_number)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_other_number)).getText().toString());

        tap(home, R.id.rl_me);
        // After the tap on rl_me, tabList finds the tab whose key_tab argument is "08" and asserts
        // that it is visible.
        RecyclerView toSign = tabList(home, "08");
        assertEquals("采购合同", ((TextView) MessagesJobTest.row(toSign, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待我签署", ((TextView) MessagesJobTest.row(toSign, 0).findViewById(R.id.tv_status)).getText().toString());
        // The adapter holds one item beyond the contracts, so one contract gives a count of 2.
        // Subtracting one leaves 1.
        assertEquals(1, toSign.getAdapter().getItemCount() - 1);

        Activity initiatorHome = open(logIn("13800000021", "secret1"));
        // tapRow taps row 0 of the initiator's home list and returns the intent the tap starts.
        Intent detailIntent = MessagesJobTest.tapRow(initiatorHome, 0);
        assertEquals(ContractDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = open(detailIntent);
        detail.onWindowFocusChanged(true);
        // The detail fields are filled from answers queued on the main looper, so the looper is
        // idled before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("采购合同.pdf", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("(1份)", ((TextView) detail.findViewById(R.id.tv_number)).getText().toString());

        tap(detail, R.id.tv_ugre);
        // The urge is the last notice appended. It carries type 3, the signer's personal id and
        // the contract's id.
        State.Notice urged = server.state.notices.get(server.state.notices.size() - 1);
        assertEquals(3, urged.noticeType);
        assertEquals(server.state.accountByPhone("13800000022").personalId, urged.userId);
        assertEquals(contract.id, urged.compactId);
    }

    @Test
    public void aContractLeavesTheListsOnlyWhereItsStatusAllowsDeleting() throws Exception {
        // Both contracts come from the same initiator. Row 0 is the later, refused one, and once
        // it is deleted the draft moves up to row 0.
        State.Contract draft = sendContract("13800000031", "13800000032", "草稿合同");
        draft.status = State.Contract.DRAFT;
        State.Contract refused = sendContract("13800000031", "13800000032", "被拒合同");
        refused.status = State.Contract.REFUSED;
        Activity home = open(logIn("13800000031", "secret1"));

        // The refused contract: deleted from its detail, it leaves the initiator's lists.
        Activity detail = open(MessagesJobTest.tapRow(home, 0));
        tap(detail, R.id.tv_delete);
        confirm();
        assertTrue(detail.isFinishing());
        // Deleting records the deleter's id in refused.deleted; the contract stays in the server
        // state.
        assertTrue(refused.deleted.contains(refused.initiatorId));
        assertEquals(View.VISIBLE, home.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("草稿合同", ((TextView) MessagesJobTest.row(home.findViewById(R.id.recycler_view), 0)
                .findViewById(R.id.tv_name)).getText().toString());

        // The draft was sent meanwhile: its stale row still offers deleting, the server refuses.
        draft.status = State.Contract.SIGNING;
        detail = open(MessagesJobTest.tapRow(home, 0));
        tap(detail, R.id.tv_delete);
        confirm();
        // The refusal keeps the detail open, shows the server's message as a toast and leaves
        // draft.deleted empty.
        assertFalse(detail.isFinishing());
        assertEquals("该合同当前状态不能删除", toast());
        assertTrue(draft.deleted.isEmpty());
    }

    @Test
    public void urgingAgainTooSoonIsRefused() throws Exception {
        State.Contract contract = sendContract("13800000041", "13800000042", "采购合同");
        Activity detail = open(MessagesJobTest.tapRow(open(logIn("13800000041", "secret1")), 0));
        tap(detail, R.id.tv_ugre);
        // The second tap follows the first at once, so the server refuses it.
        tap(detail, R.id.tv_ugre);
        assertEquals("催签过于频繁，请稍后再试", toast());
        int urges = 0;
        // Counts the notices of type 3. Exactly one urge exists, at index 1, right after the
        // notice from sendContract at index 0.
        for (State.Notice n : server.state.notices) urges += n.noticeType == 3 ? 1 : 0;
        assertEquals(1, urges);
        assertEquals(contract.id, server.state.notices.get(1).compactId);
    }

    @Test
    public void aCompletedContractDownloadsAsAZipOfItsDocuments() throws Exception {
        State.Contract contract = sendContract("13800000051", "13800000052", "完成合同");
        contract.status = State.Contract.COMPLETED;
        // Both storage permissions are granted before the tap on download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = open(MessagesJobTest.tapRow(open(logIn("13800000052", "secret1")), 0));
        tap(detail, R.id.tv_download);
        File zip = new File(AppConfig.Companion.getAppDir(), "完成合同.zip");
        // Polls for the zip every 100 ms, at most 100 times (about 10 seconds), because it may
        // appear after the tap returns.
        for (int i = 0; i < 100 && !zip.exists(); i++) Thread.sleep(100);
        try (ZipFile entries = new ZipFile(zip)) {
            // The entry named after the document must hold the same bytes as the document,
            // compared as UTF-8 text.
            assertEquals(new String(contract.documents.get(0).bytes, StandardCharsets.UTF_8),
                    new String(entries.getInputStream(entries.getEntry("完成合同.pdf")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aSearchThatMatchesNothingEmptiesTheTabAndPagingStopsAtTheEnd() throws Exception {
        // Eleven contracts go to one signer. The first page shows 10 plus the extra item, which is
        // 11; paging then brings the eleventh contract, which is 12.
        for (int i = 1; i <= 11; i++) sendContract("13800000061", "13800000062", "合同" + i);
        FragmentActivity home = (FragmentActivity) open(logIn("13800000062", "secret1"));
        tap(home, R.id.rl_me);
        RecyclerView toSign = tabList(home, "08");
        assertEquals(10 + 1, toSign.getAdapter().getItemCount());

        // The user drags to the end: the last contract comes, and no further page is asked.
        for (int drag = 0; drag < 2; drag++) {
            toSign.scrollToPosition(toSign.getAdapter().getItemCount() - 1);
            // Fetches the last row so it exists as a child before the scroll callbacks run.
            MessagesJobTest.row(toSign, toSign.getAdapter().getItemCount() - 1);
            // A drag state followed by a 10-pixel downward scroll is what the list's scroll
            // listener sees from a user's drag.
            toSign.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
            toSign.onScrolled(0, 10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(11 + 1, toSign.getAdapter().getItemCount());

        EditText search = home.findViewById(R.id.et_search);
        search.setText("没有这样的合同");
        // Fires the keyboard's search action on the field; the answer then arrives through the
        // main looper.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, toSign.getVisibility());
        // The empty-state text sits two parents above the list, in a tv_status view that shows
        // "暂无数据".
        assertEquals("暂无数据", ((TextView) ((View) toSign.getParent().getParent()).findViewById(R.id.tv_status))
                .getText().toString());
    }

    /** Confirms the dialog on screen. */
    static void confirm() {
        // Presses tv_confirm on the latest dialog, then idles the main looper so everything the
        // confirmation starts has run before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list of ContractFragment's status tab (its ContainFragment). */
    static RecyclerView tabList(FragmentActivity home, String status) {
        // Idles first, so queued fragment work and answers settle before the fragment tree is
        // searched.
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ContractFragment)) continue;
            // Searches only the child fragments of each ContractFragment, matching a
            // ContainFragment by its "key_tab" argument.
            for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                if (tab instanceof ContainFragment && status.equals(tab.getArguments().getString("key_tab"))) {
                    assertTrue(tab.isVisible());
                    return tab.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        // A missing tab fails the test instead of returning null.
        throw new AssertionError("no tab " + status);
    }
}
