package cn.com.elromex.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** J09-J12 from the home screen: a contract the first user sent to the second. */
public class ContractMoreJobTest extends JobTest {

    static final String ALICE = "13800000011";
    static final String BOB = "13800000012";
    static final String CAROL = "13800000013";

    /** A contract the first account launched for the others to sign, as J07's sending leaves it. */
    static State.Contract sent(String from, String... to) throws Exception {
        State.Account a = server.state.accountByPhone(from);
        State.Contract c = new State.Contract();
        c.id = server.state.newId("C");
        c.theme = "租赁合同";
        c.initiatorId = a.personalId;
        c.initiatorName = a.realName;
        c.status = State.Contract.SIGNING;
        c.step = "04";
        c.started = System.currentTimeMillis();
        State.Document d = new State.Document();
        d.fileCode = server.state.newId("F");
        d.fileName = "租赁合同.pdf";
        BufferedImage page = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(page, "png", png);
        d.pages.add(png.toByteArray());
        c.documents.add(d);
        for (String phone : to) {
            State.Account b = server.state.accountByPhone(phone);
            State.Signatory s = new State.Signatory();
            s.identityId = b.personalId;
            s.name = b.realName;
            s.phone = phone;
            s.order = c.signatories.size() + 1;
            c.signatories.add(s);
            server.state.notify(s.identityId, c.id, 1);
        }
        server.state.contracts.add(c);
        return c;
    }

    @Before
    public void twoUsers() throws Exception {
        account(ALICE, "张三");
        account(BOB, "李四");
    }

    static void account(String phone, String name) throws Exception {
        registerAccount(phone, "secret1");
        server.state.passRealName(server.state.accountByPhone(phone), name, "1101011990010" + phone.substring(9));
    }

    /**
     * Logs in and taps the home list's first contract: the screen it opens, its window given the
     * focus (which loads a contract's pages).
     */
    static Activity fromHome(String phone) throws Exception {
        Activity home = open(logIn(phone, "secret1"));
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Activity screen = open(next(home));
        screen.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void rejectWithAReasonWhichTheInitiatorReads() throws Exception {
        State.Contract c = sent(ALICE, BOB);
        Activity more = fromHome(BOB);
        tap(more, R.id.tv_reject);
        Activity reject = open(next(more));
        tap(reject, R.id.tv_confirm);
        assertEquals(State.Contract.SIGNING, c.status);
        type(reject, R.id.et_reasion, "租金不对");
        tap(reject, R.id.tv_confirm);
        assertTrue(reject.isFinishing());
        assertEquals(State.Contract.REFUSED, c.status);

        Activity detail = fromHome(ALICE);
        assertEquals(ContractDetailActivity.class, detail.getClass());
        tap(detail, R.id.tv_rejectrs);
        Activity reason = open(next(detail));
        assertEquals("租金不对", text(reason, R.id.et_reasion));
    }

    @Test
    public void revokeByTheInitiatorWhichTheSignerReads() throws Exception {
        State.Contract c = sent(ALICE, BOB);
        Activity detail = fromHome(ALICE);
        tap(detail, R.id.tv_cancel);
        Activity revoke = open(next(detail));
        type(revoke, R.id.et_reasion, "条款有误");
        tap(revoke, R.id.tv_confirm);
        assertEquals(State.Contract.REVOKED, c.status);
        assertEquals(4, last(BOB).noticeType);

        Activity bobs = fromHome(BOB);
        tap(bobs, R.id.tv_cancelrs);
        Activity reason = open(next(bobs));
        assertEquals("条款有误", text(reason, R.id.et_reasion));
    }

    @Test
    public void transferToAThirdUserWhoThenHasItToSign() throws Exception {
        account(CAROL, "王五");
        State.Contract c = sent(ALICE, BOB);
        Activity more = fromHome(BOB);
        tap(more, R.id.tv_transfer);
        Activity transfer = open(next(more));
        type(transfer, R.id.et_info, CAROL);
        type(transfer, R.id.et_name, "王五");
        tap(transfer, R.id.tv_confirm);
        assertTrue(transfer.isFinishing());
        assertEquals(server.state.accountByPhone(CAROL).personalId, c.signatories.get(0).identityId);

        assertEquals(ContractMoreActivity.class, fromHome(CAROL).getClass());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last notice the account's person received. */
    static State.Notice last(String phone) {
        String id = server.state.accountByPhone(phone).personalId;
        State.Notice last = null;
        for (State.Notice n : server.state.notices) {
            if (n.userId.equals(id)) last = n;
        }
        return last;
    }
}
