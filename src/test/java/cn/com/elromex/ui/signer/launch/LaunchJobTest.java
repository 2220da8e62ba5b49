/*
 * Drives the app's contract-launch screens end to end under Robolectric against the in-process
 * test server, then checks what `server.state` kept. The helpers register accounts, write a PDF
 * into the shadowed device storage, walk from home to the launch screen, find and tap rows in
 * recycler views and popups, and hand a started screen's result back to its caller. Each screen is
 * opened from the intent its predecessor started (`next`). A screen that returns a result must go
 * back through `returnTo` before its caller goes on. The tests cover a storage PDF sent to a
 * second user, a filled template, an unreadable upload, a resumed draft and signer lookup by
 * e-mail or phone.
 */
package cn.com.elromex.ui.signer.launch;

import static cn.com.elromex.ui.my.MyTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import cn.com.elromex.base.IyinApiService;
import cn.com.elromex.base.bean.CompactInfoBean;
import cn.com.elromex.base.bean.SignInfoBean;
import cn.com.elromex.base.bean.TemplateFields;
import cn.com.elromex.base.bean.TemplateSignReqVOS;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.signer.fill.FillInfoActivity;
import cn.com.elromex.ui.signer.fill.SignSetActivity;
import cn.com.elromex.ui.signer.signer.AddSignerActivity;
import cn.com.elromex.ui.signer.signer.CreatedSignActivity;
import cn.com.elromex.ui.signer.signer.SignerListActivity;
import java.nio.file.Files;
import java.util.Arrays;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.signer.result.CreateStatusActivity;
import cn.com.elromex.ui.template.TemplateFillActivity;
import cn.com.elromex.ui.template.model.TemplateFillModel;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;
import server.State;

/** Launching a contract from the home screen, from files or photos and from a template. */
public class LaunchJobTest extends JobTest {

    /**
     * These phone numbers are the account logins: FIRST launches the contract, and SECOND is the
     * signer entered on the add-signer screen.
     */
    static final String FIRST = "13800000021";
    static final String SECOND = "13800000022";

    /** Two accounts, the first verified (as a passed verification leaves it). */
    static void twoUsers() throws IOException {
        registerAccount(FIRST, "secret1");
        registerAccount(SECOND, "secret2");
        // Only FIRST is verified here; a test that needs SECOND verified does that itself, as the
        // e-mail test does.
        server.state.passRealName(server.state.accountByPhone(FIRST), "张三", "110101199001011234");
    }

    /** Logs in, opens home and taps "launch": the launch screen. */
    static LaunchActivity launchScreen(String phone, String password) throws Exception {
        Activity home = open(logIn(phone, password));
        // Moves the clock on so the launch tap is not within the throttle interval of an earlier
        // tap.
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
        // The shadowed storage is marked as mounted before the file is written into its directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // The storage directory need not exist yet in the test sandbox; the result of mkdirs is
        // not checked.
        file.getParentFile().mkdirs();
        // Try-with-resources closes both the stream and the document, also when save throws.
        try (PDDocument doc = new PDDocument(); OutputStream out = new FileOutputStream(file)) {
            // The pages are blank; only their count matters: two pages here give a server document
            // with two pages in the upload test.
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(out);
        }
        return file;
    }

    /** The row of a list screen's recycler view that shows the text. */
    public static View row(Activity activity, int recyclerId, String text) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Robolectric does not lay out views by itself. Measuring and laying out at a fixed
        // 1080x1920 makes the recycler view bind its child rows so they can be searched; only rows
        // that fit in that area exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // TextView matches any text that contains the search text, ignoring case, so the first
            // row in child order that contains it is returned.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        // An assertion error makes a missing row fail the test with the text it looked for.
        throw new AssertionError("no row shows " + text);
    }

    /** Taps a view of the row that shows the text (the row itself where the id is 0). */
    static void tapRow(Activity activity, int recyclerId, String text, int viewId) {
        View row = row(activity, recyclerId, text);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Runs the work the click posted, such as starting a screen or updating a list, before the
        // test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the item of the bottom list popup that is showing. */
    static void pickInPopup(int position) {
        // The latest popup is the one the last tap showed. The position serves as both item
        // position and id; in the upload test, 1 picks "only the others" (0 would have the
        // initiator sign too).
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Hands a screen the result of the screen it started for one. */
    static Activity returnTo(Activity caller, Intent started, Activity callee) throws Exception {
        // Robolectric finds the request code from the exact intent the caller started, so
        // `started` must be that intent and not a copy; the callee's code and result intent go to
        // the caller's onActivityResult.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        ShadowLooper.idleMainLooper();
        return caller;
    }

    /** Picks the files of the storage root in the file manager, from the screen that asked for them. */
    static Activity pickFiles(Activity caller, String... names) throws Exception {
        // Granted before the file manager opens, so it can list storage without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The intent the caller's last tap started: the file manager.
        Intent started = next(caller);
        Activity files = open(started);
        // Each file is selected through its row's item view, not the row itself.
        for (String name : names) tapRow(files, R.id.recycler_view, name, R.id.item);
        tap(files, R.id.tv_ok);
        returnTo(caller, started, files);
        // Once given the picked files, the caller starts the next screen, which is opened and
        // answered.
        return open(next(caller));
    }

    @Test
    public void aPdfFromStorageIsSentToASecondUserWhoHasItToSign() throws Exception {
        twoUsers();
        pdfInStorage("租赁合同.pdf", 2);
        LaunchActivity launch = launchScreen(FIRST, "secret1");

        later();
        tap(launch, R.id.ll_file);
        Activity upload = pickFiles(launch, "租赁合同.pdf");
        assertEquals(UploadFileActivity.class, upload.getClass());
        // Picking the file uploads it, so the server holds one document by now, taken as its first
        // value.
        State.Document document = server.state.documents.values().iterator().next();
        // Two pages, as `pdfInStorage` wrote them.
        assertEquals(2, document.pages.size());

        tap(upload, R.id.tv_next);
        Activity fill = open(next(upload));
        // The topic starts as the file's name without its extension.
        assertEquals("租赁合同", ((TextView) fill.findViewById(R.id.et_topic)).getText().toString());
        tap(fill, R.id.tv_next);
        Activity signSet = open(next(fill));
        tap(signSet, R.id.tv_object);
        pickInPopup(1);
        tap(signSet, R.id.tv_next);
        Activity signers = open(next(signSet));

        Intent started = addSignerFrom(signers);
        Activity add = open(started);
        addSigner(add, SECOND);
        // The lookup of the unverified SECOND leaves its phone number as the name.
        assertEquals(SECOND, ((TextView) add.findViewById(R.id.et_name)).getText().toString());
        tap(add, R.id.bt_confirm);
        returnTo(signers, started, add);
        // Confirming the signer list sends the contract and starts the status screen.
        tap(signers, R.id.tv_confirm);
        Intent done = next(signers);
        assertEquals(CreateStatusActivity.class.getName(), done.getComponent().getClassName());
        assertReadable(open(done), R.id.bt_to_list);

        State.Contract contract = server.state.contracts.get(0);
        assertEquals(State.Contract.SIGNING, contract.status);
        assertEquals("租赁合同", contract.theme);
        assertEquals(document, contract.documents.get(0));
        // The contract is looked up by SECOND's personal id; SECOND has not signed yet, has the
        // turn, and is the user of the first notice, whose type is 1.
        State.Signatory second = contract.signatory(server.state.accountByPhone(SECOND).personalId);
        assertFalse(second.signed);
        assertTrue(contract.isTurnOf(second));
        assertEquals(second.identityId, server.state.notices.get(0).userId);
        assertEquals(1, server.state.notices.get(0).noticeType);
    }

    @Test
    public void aTemplateFilledAndSentToASecondUser() throws Exception {
        twoUsers();
        LaunchActivity launch = launchScreen(FIRST, "secret1");
        // Id 0 taps the template's row itself.
        tapRow(launch, R.id.recycler_view, "房屋租赁合同", 0);
        Activity preview = open(next(launch));
        preview.onWindowFocusChanged(true); // its window gains focus, as Android tells a shown screen
        tap(preview, R.id.tv_next);
        Activity base = open(next(preview));
        assertEquals("房屋租赁合同", ((TextView) base.findViewById(R.id.et_topic)).getText().toString());
        tap(base, R.id.tv_next);
        Activity signSet = open(next(base));
        tap(signSet, R.id.tv_next);
        // This screen lists the template's signer roles; the second role is given SECOND below.
        Activity disorder = open(next(signSet));

        View second = row(disorder, R.id.recycler_view, "乙方");
        // The row's edit control comes with either of two ids depending on the row's layout;
        // whichever the row has is clicked.
        View edit = second.findViewById(R.id.rl_edit) != null ? second.findViewById(R.id.rl_edit) : second.findViewById(R.id.ll_edit);
        edit.performClick();
        Intent started = next(disorder);
        Activity editSigner = open(started);
        addSigner(editSigner, SECOND);
        tap(editSigner, R.id.bt_confirm);
        returnTo(disorder, started, editSigner);
        tap(disorder, R.id.tv_confirm);

        Activity fill = open(next(disorder));
        // The recording proxy goes in before the first tap on next, so every fields request this
        // screen sends is captured.
        List<TemplateFields> sent = fieldsSentBy((TemplateFillActivity) fill);
        tap(fill, R.id.tv_next);
        // With the rent empty, next is refused with a toast asking for the monthly rent.
        assertEquals("请输入月租金", toast());
        ((TextView) row(fill, R.id.rv_info, "月租金").findViewById(R.id.et_content)).setText("3500");
        tap(fill, R.id.tv_next);
        assertEquals(CreatedSignActivity.class.getName(), next(fill).getComponent().getClassName());
        // The field's place goes as a share of the page: x 100 of a 595-wide page.
        TemplateSignReqVOS rentSent = sent.get(0).getTemplateSignReqVOS().get(0);
        assertEquals("月租金", rentSent.getSignName());
        // A field at x 100 on a 595-wide page is sent as 100 / 595 ≈ 0.168.
        assertEquals(100.0 / 595, rentSent.getSignatureCoordinateX().doubleValue(), 1e-9);

        State.Contract contract = server.state.contracts.get(0);
        assertEquals(State.Contract.SIGNING, contract.status);
        assertEquals(2, contract.source);
        assertEquals("房屋租赁合同", contract.theme);
        State.Field rent = null;
        // Keeps the last field whose name is the rent field's.
        for (State.Field f : contract.fields.values()) if (f.name.equals("月租金")) rent = f;
        assertEquals("3500", rent.value);
        State.Signatory b = contract.signatory(server.state.accountByPhone(SECOND).personalId);
        assertEquals("乙方", b.role);
        assertTrue(contract.isTurnOf(b));
        assertEquals(b.identityId, server.state.notices.get(0).userId);
    }

    /** The fields the fill screen sends, recorded as it hands them to the app's API service. */
    private static List<TemplateFields> fieldsSentBy(TemplateFillActivity fill) {
        List<TemplateFields> sent = new ArrayList<>();
        // The current service is taken before the model is replaced, so the proxy forwards each
        // call to it and records only what `fillCompactFields` is given.
        IyinApiService service = fill.getPresenter().getTemplateFillModel().getService();
        fill.getPresenter().setTemplateFillModel(new TemplateFillModel((IyinApiService) Proxy.newProxyInstance(
                IyinApiService.class.getClassLoader(), new Class<?>[] {IyinApiService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("fillCompactFields")) sent.add((TemplateFields) args[0]);
                    return method.invoke(service, args);
                })));
        // The list is still empty here and fills as the screen sends.
        return sent;
    }

    /** The upload screen as the launch screen opens it for files picked from storage. */
    static Activity upload(File... files) throws Exception {
        Bundle bundle = new Bundle();
        // The files go in a bundle nested under `key_bundle`, the shape `UploadFileActivity`
        // reads.
        bundle.putSerializable("key_filelist", new ArrayList<>(Arrays.asList(files)));
        return open(UploadFileActivity.class, new Intent().putExtra("key_bundle", bundle));
    }

    /** A draft through the upload and fill-info screens, named; answers its id. */
    static String draft(File pdf, String topic) throws Exception {
        UserPrefs.INSTANCE.setTempCompactId(""); // a new launch, as LaunchActivity starts it
        Activity upload = upload(pdf);
        tap(upload, R.id.tv_next);
        Activity fill = open(next(upload));
        type(fill, R.id.et_topic, topic);
        tap(fill, R.id.tv_next);
        // Only the started intent is checked; sign set is not opened. By then fill info has stored
        // the draft's id in UserPrefs.
        assertEquals(SignSetActivity.class.getName(), next(fill).getComponent().getClassName());
        return UserPrefs.INSTANCE.getTempCompactId();
    }

    @Test
    public void aFileTheServerCannotReadIsRefusedWithItsName() throws Exception {
        twoUsers();
        logIn(FIRST, "secret1");
        File doc = new File(Environment.getExternalStorageDirectory(), "说明.doc");
        doc.getParentFile().mkdirs();
        // Text bytes under a .doc name, which the server cannot recognise.
        Files.write(doc.toPath(), "not a document".getBytes());
        upload(doc);
        // The refusal names the file, and the server stores no document for it.
        assertEquals("文件无法识别：说明.doc", toast());
        assertTrue(server.state.documents.isEmpty());
    }

    @Test
    public void aDraftResumesAtFillInfoAndAnEmptyNameIsRefusedThere() throws Exception {
        twoUsers();
        logIn(FIRST, "secret1");
        File pdf = pdfInStorage("采购合同.pdf", 1);
        // Two drafts from the same PDF, so resuming the first must leave the second unchanged.
        String first = draft(pdf, "采购合同");
        String second = draft(pdf, "另一份合同");
        // Step "01" marks the first draft as stopped after fill info.
        assertEquals("01", server.state.contracts.get(0).step);

        // The list's "continue" on a step-01 draft, as ContainFragment routes it.
        Bundle bundle = new Bundle();
        // A resumed draft carries no new files, so the list is empty and only the compact id is
        // given.
        bundle.putSerializable("key_filelist", new ArrayList<>());
        bundle.putSerializable("key_compactId", first);
        Activity fill = open(FillInfoActivity.class, new Intent().putExtra("key_bundle", bundle));
        assertEquals("采购合同", ((TextView) fill.findViewById(R.id.et_topic)).getText().toString());

        // Spaces alone count as no topic.
        type(fill, R.id.et_topic, "  ");
        tap(fill, R.id.tv_next);
        assertEquals("合同主题不能为空", toast());
        // The refusal starts no screen.
        assertNull(next(fill));

        type(fill, R.id.et_topic, "采购合同（修订）");
        tap(fill, R.id.tv_next);
        Intent signSet = next(fill);
        CompactInfoBean info = (CompactInfoBean) signSet.getBundleExtra("key_bundle").getSerializable("key_CompactInfoBean");
        // Sign set gets the first draft's id, so the rename updates that contract instead of
        // adding a third.
        assertEquals(first, info.getCompactId());
        assertEquals(2, server.state.contracts.size());
        assertEquals("采购合同（修订）", server.state.contracts.get(0).theme);
        assertEquals("另一份合同", server.state.contracts.get(1).theme);
        assertEquals(second, server.state.contracts.get(1).id);
    }

    @Test
    public void aSignerIsFoundByEMailAndOneWithoutAnAccountIsRefusedOnSending() throws Exception {
        twoUsers();
        server.state.accountByPhone(SECOND).email = "lisi@example.com";
        // SECOND is verified here, so a lookup by its e-mail shows its verified name.
        server.state.passRealName(server.state.accountByPhone(SECOND), "李四", "110101199202021234");
        logIn(FIRST, "secret1");
        String id = draft(pdfInStorage("借款合同.pdf", 1), "借款合同");

        // Built directly with the draft's id and the logged-in user, which skips the sign set
        // screen.
        SignInfoBean info = new SignInfoBean(id, UserPrefs.INSTANCE.getUserId(), "", "", 0, 0, "0", new ArrayList<>(), "01", "01", "02");
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_signinfo", info);
        Activity signers = open(SignerListActivity.class, new Intent().putExtra("key_bundle", bundle));
        // The e-mail belongs to SECOND's account; the phone number has no account, so its name has
        // to be typed.
        for (String contact : new String[] {"lisi@example.com", "13900000000"}) {
            Intent started = addSignerFrom(signers);
            Activity add = open(started);
            addSigner(add, contact);
            if (contact.startsWith("1")) type(add, R.id.et_name, "王五");
            else assertEquals("李四", ((TextView) add.findViewById(R.id.et_name)).getText().toString());
            tap(add, R.id.bt_confirm);
            // The result is handed back with RESULT_OK directly, without idling the main looper in
            // between.
            shadowOf(signers).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        }
        tap(signers, R.id.tv_confirm);
        // Sending is refused with a toast naming the signer who has no account and its number.
        assertEquals("签署方王五（13900000000）尚未注册，请邀请其注册后再发起", toast());
        State.Contract contract = server.state.contracts.get(0);
        // The refusal leaves the contract a draft and sends no notices.
        assertEquals(State.Contract.DRAFT, contract.status);
        assertTrue(server.state.notices.isEmpty());
    }

    /** The signer list's "+" and its "add a signer": the add-signer screen it starts. */
    static Intent addSignerFrom(Activity signers) {
        ((cn.com.elromex.base.ui.BaseTitleActivity) signers).getRightView().performClick();
        // The "+" shows a popup, and its add-signer entry starts the add-signer screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_add_signer).performClick();
        return next(signers);
    }

    /** Types a phone or e-mail on the add-signer screen and leaves the field, which looks it up. */
    static void addSigner(Activity add, String number) {
        type(add, R.id.et_number, number);
        // Focusing the number field and then the name field makes the number field lose focus,
        // which starts the lookup.
        add.findViewById(R.id.et_number).requestFocus();
        add.findViewById(R.id.et_name).requestFocus();
        // Runs the lookup and fills the name before the caller reads or confirms it.
        ShadowLooper.idleMainLooper();
    }
}
