package cn.com.elromex.ui.signer.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.signer.result.CreateStatusActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;
import server.State;

/** J07 and J08: launching a contract from the home screen, from files or photos and from a template. */
public class LaunchJobTest extends JobTest {

    static final String FIRST = "13800000021";
    static final String SECOND = "13800000022";

    /** Two accounts, the first verified (as J18's passed verification leaves it). */
    static void twoUsers() throws IOException {
        registerAccount(FIRST, "secret1");
        registerAccount(SECOND, "secret2");
        server.state.passRealName(server.state.accountByPhone(FIRST), "张三", "110101199001011234");
    }

    /** Logs in, opens home and taps "launch": the launch screen. */
    static LaunchActivity launchScreen(String phone, String password) throws Exception {
        Activity home = open(logIn(phone, password));
        later();
        tap(home, R.id.ll_start);
        return (LaunchActivity) open(next(home));
    }

    /** A second later: past ClickThrottle's interval since the last tap. */
    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** A PDF of the given pages where the file manager looks: the device's storage. */
    static File pdfInStorage(String name, int pages) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument(); OutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(out);
        }
        return file;
    }

    /** Taps the row of a list screen's recycler view that shows the text. */
    static void tapRow(Activity activity, int recyclerId, String text, int viewId) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.findViewById(viewId).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Picks the item of the bottom list popup that is showing. */
    static void pickInPopup(int position) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Hands a screen the result of the screen it started for one. */
    static Activity returnTo(Activity caller, Intent started, Activity callee) throws Exception {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        ShadowLooper.idleMainLooper();
        return caller;
    }

    /** Picks the files of the storage root in the file manager, from the screen that asked for them. */
    static Activity pickFiles(Activity caller, String... names) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent started = next(caller);
        Activity files = open(started);
        for (String name : names) tapRow(files, R.id.recycler_view, name, R.id.item);
        tap(files, R.id.tv_ok);
        returnTo(caller, started, files);
        return open(next(caller));
    }

    @Test
    public void j07APdfFromStorageIsSentToASecondUserWhoHasItToSign() throws Exception {
        twoUsers();
        pdfInStorage("租赁合同.pdf", 2);
        LaunchActivity launch = launchScreen(FIRST, "secret1");

        later();
        tap(launch, R.id.ll_file);
        Activity upload = pickFiles(launch, "租赁合同.pdf");
        assertEquals(UploadFileActivity.class, upload.getClass());
        State.Document document = server.state.documents.values().iterator().next();
        assertEquals(2, document.pages.size());

        tap(upload, R.id.tv_next);
        Activity fill = open(next(upload));
        assertEquals("租赁合同", ((android.widget.TextView) fill.findViewById(R.id.et_topic)).getText().toString());
        tap(fill, R.id.tv_next);
        Activity signSet = open(next(fill));
        tap(signSet, R.id.tv_object);
        pickInPopup(1);
        tap(signSet, R.id.tv_next);
        Activity signers = open(next(signSet));

        ((cn.com.elromex.base.ui.BaseTitleActivity) signers).getRightView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_add_signer).performClick();
        Intent started = next(signers);
        Activity add = open(started);
        addSigner(add, SECOND);
        assertEquals(SECOND, ((android.widget.TextView) add.findViewById(R.id.et_name)).getText().toString());
        tap(add, R.id.bt_confirm);
        returnTo(signers, started, add);
        tap(signers, R.id.tv_confirm);
        assertEquals(CreateStatusActivity.class.getName(), next(signers).getComponent().getClassName());

        State.Contract contract = server.state.contracts.get(0);
        assertEquals(State.Contract.SIGNING, contract.status);
        assertEquals("租赁合同", contract.theme);
        assertEquals(document, contract.documents.get(0));
        State.Signatory second = contract.signatory(server.state.accountByPhone(SECOND).personalId);
        assertFalse(second.signed);
        assertTrue(contract.isTurnOf(second));
        assertEquals(second.identityId, server.state.notices.get(0).userId);
        assertEquals(1, server.state.notices.get(0).noticeType);
    }

    /** Types a phone or e-mail on the add-signer screen and leaves the field, which looks it up. */
    static void addSigner(Activity add, String number) {
        type(add, R.id.et_number, number);
        add.findViewById(R.id.et_number).requestFocus();
        add.findViewById(R.id.et_name).requestFocus();
        ShadowLooper.idleMainLooper();
    }
}
