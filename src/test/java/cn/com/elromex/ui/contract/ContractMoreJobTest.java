/*
 * Drives contract signing, sealing, rejecting, revoking and transferring through the app's screens
 * against an in-process server whose state the tests read and change directly. Each test starts
 * with two registered, real-name-verified accounts. The static helpers build each test's setup in
 * layers: sent() uploads a PDF and launches it over HTTP, signature() and picture() store red
 * images, fromHome() and shown() open the contract screen, and place(), chooseMode() and
 * confirmWithPassword() act on it. Outcomes are checked by reading the server state and counting
 * red pixels on the stored signed page. Several helpers are static so other test classes can reuse
 * them.
 */
package cn.com.elromex.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.base.bean.FingerBean;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.seal.SealJobTest;
import cn.com.elromex.ui.login.LoginJobTest;
import cn.com.elromex.ui.signer.launch.LaunchJobTest;
import cn.com.elromex.ui.signer.launch.Sent;
import cn.com.elromex.ui.signer.result.SignStatusActivity;
import cn.com.elromex.ui.signer.signer.CreatedSignActivity;
import cn.com.elromex.ui.signpw.SignPWActivity;
import cn.com.elromex.ui.verified.AuthenticationActivity;
import cn.com.elromex.utils.FingerStore;
import cn.com.elromex.view.viewpager.StickerGroup;
import cn.com.elromex.view.viewpager.StickerLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** Signing, rejecting, revoking and transferring from the home screen: a contract the first user sent to the second. */
public class ContractMoreJobTest extends JobTest {

    /**
     * Phone numbers that double as login accounts; account() also takes the last two digits of
     * each to build a distinct personal ID.
     */
    static final String ALICE = "13800000011";
    static final String BOB = "13800000012";
    static final String CAROL = "13800000013";

    /** A contract the first account launched for the others to sign, through the app's upload and sending. */
    static State.Contract sent(String from, String... to) throws Exception {
        // Passes 0, so the launched contract requires its signers to be verified.
        return sent(0, from, to);
    }

    /** As above, with the launch's isAuthentication (1: signers without real-name verification may sign). */
    static State.Contract sent(int allowUnverified, String from, String... to) throws Exception {
        // A one-page blank A4 PDF is built in memory, so the upload needs no file on disk.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(pdf);
        }
        // The same sender token is used for the upload, the basic info and the signer info, so all
        // three steps belong to one account.
        String token = token(from);
        Request upload = new Request.Builder().url(server.baseUrl() + "mobile/compact/upload/files").header("Authorization", token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("files", "租赁合同.pdf",
                        RequestBody.create(MediaType.parse("application/pdf"), pdf.toByteArray())).build())
                .build();
        String fileCode;
        try (Response response = new OkHttpClient().newCall(upload).execute()) {
            // The upload's data is an array with one entry per uploaded file; only the first
            // entry's code is taken, since one file is sent.
            fileCode = data(response.body().string()).getAsJsonArray().get(0).getAsJsonObject().get("fileCode").getAsString();
        }
        // Creating the basic info returns the compactId that the signer step and the state lookup
        // below both key on.
        String id = call(token, "POST", "mobile/compact/basic/info", "{\"compactTheme\":\"租赁合同\","
                + "\"compactFileIdList\":[{\"contractFileCode\":\"" + fileCode + "\"}]}").getAsJsonObject().get("compactId").getAsString();
        // Builds the JSON array body by hand: each recipient's ID, real name and phone come from
        // the server's account record, with a comma before every entry but the first. With no
        // recipients the list stays empty and "[]" is sent.
        StringBuilder signers = new StringBuilder();
        for (String phone : to) {
            State.Account b = server.state.accountByPhone(phone);
            signers.append(signers.length() == 0 ? "" : ",").append("{\"identityNum\":\"").append(b.personalId)
                    .append("\",\"operatorName\":\"").append(b.realName).append("\",\"operatorContact\":\"").append(phone).append("\"}");
        }
        // isAuthentication is written as a bare number, not a string, because it is concatenated
        // straight into the JSON.
        call(token, "POST", "mobile/compact/sign/info", "{\"compactId\":\"" + id + "\",\"signWay\":\"01\",\"isAuthentication\":" + allowUnverified
                + ",\"operatorInfoList\":[" + signers + "]}");
        // The server's own record is returned rather than the HTTP answer, so tests can read and
        // change its status, signatories and pages directly.
        for (State.Contract c : server.state.contracts) {
            if (c.id.equals(id)) return c;
        }
        // Reached only if the server stored no contract under the returned ID; the ID becomes the
        // failure message.
        throw new AssertionError(id);
    }

    static String token(String phone) throws Exception {
        // "secret1" is the password account() registers, so this works only for accounts created
        // that way.
        String login = post("mobile/user/login/normal", "{\"account\":\"" + phone + "\",\"password\":\"secret1\"}");
        return data(login).getAsJsonObject().get("accessToken").getAsString();
    }

    /** A call of the account logged in with the token: the Result's data; fails on a refusal. */
    static JsonElement call(String token, String method, String path, String json) throws Exception {
        // Because data() asserts code 0, any refusal fails the test right here. Use refusal() when
        // a refusal is the expected outcome.
        return data(send(token, method, path, json));
    }

    static String send(String token, String method, String path, String json) throws Exception {
        // Every call, even a GET-style one, carries a JSON body; the method string is passed
        // straight to OkHttp.
        Request request = new Request.Builder().url(server.baseUrl() + path).header("Authorization", token)
                .method(method, RequestBody.create(MediaType.parse("application/json"), json.getBytes(StandardCharsets.UTF_8)))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read inside try-with-resources so the response is closed after the
            // string is taken.
            return response.body().string();
        }
    }

    static JsonElement data(String result) {
        JsonObject o = new JsonParser().parse(result).getAsJsonObject();
        // The raw response is the assertion message, so a failing call shows the server's whole
        // answer.
        assertEquals(result, 0, o.get("code").getAsInt());
        return o.get("data");
    }

    /**
     * Runs before every test, so each test starts with the first two accounts registered and
     * verified; the third is added only by tests that need it.
     */
    @Before
    public void twoUsers() throws Exception {
        account(ALICE, "张三");
        account(BOB, "李四");
    }

    static void account(String phone, String name) throws Exception {
        registerAccount(phone, "secret1");
        // Builds a 15-character ID: for the first phone, substring(9) is "11", which is appended
        // to the 13-digit prefix. Phones that share their last two digits would share an ID.
        server.state.passRealName(server.state.accountByPhone(phone), name, "1101011990010" + phone.substring(9));
    }

    /**
     * Logs in and taps the home list's first contract: the screen it opens, its window given the
     * focus (which loads a contract's pages).
     */
    static Activity fromHome(String phone) throws Exception {
        // The contract under test must be the first row of the home list; the tests create one
        // contract per account, or open the newest.
        Activity home = open(logIn(phone, "secret1"));
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        // Lets the click's work on the main looper finish before the started intent is read.
        ShadowLooper.idleMainLooper();
        return shown(next(home));
    }

    /** Opens the screen the intent names, its window given the focus (which loads a contract's pages). */
    static Activity shown(Intent intent) throws Exception {
        Activity screen = open(intent);
        // The focus call stands in for the window gaining focus on a device, which is what starts
        // the page load.
        screen.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void theInitiatorKeepsAPlacedSignatureForLaterThenSignsIt() throws Exception {
        // The signing password is set directly in server state, so the set-password screen is
        // skipped.
        State.Account alice = server.state.accountByPhone(ALICE);
        alice.signPassword = "sign123";
        signature(ALICE);
        // Sent.contract starts the initiator's own signing screen; the next started activity read
        // below is that screen's intent, which is reused later to reopen it.
        State.Contract c = Sent.contract(ALICE, BOB, "采购合同.pdf", 0);
        Intent own = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity sign = shown(own);
        assertEquals(CreatedSignActivity.class, sign.getClass());
        placeSignature(sign);
        // On this screen the button sends the user home and leaves the placed signature stored as
        // kept, which the kept-list size of 1 checks.
        tap(sign, R.id.tv_reject);
        assertEquals(HomeActivity.class.getName(), next(sign).getComponent().getClassName());
        assertEquals(1, c.signatory(alice.personalId).kept.size());

        // Back to it, and signed with the signing password. Answers reach the screen after the code
        // that asked has run, as on a device (it asks for the kept places' pictures while it is still
        // loading the contract); Robolectric's legacy bitmaps cannot redraw them, so the place is set anew.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Reopened with the same intent, so the kept placement is fetched again on a fresh screen.
        sign = shown(own);
        // Runs queued main-thread work, including the delayed answers, for 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        placeSignature(sign);
        confirmWithPassword(sign, "sign123");
        assertEquals(SignStatusActivity.class.getName(), next(sign).getComponent().getClassName());
        assertTrue(c.signatory(alice.personalId).signed);
        // The status stays SIGNING because the second signer has not signed yet.
        assertEquals(State.Contract.SIGNING, c.status);
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(c.documents.get(0).pages.get(0)));
        // Over 100 clearly red pixels on the stored first page means the red signature was stamped
        // onto it.
        assertTrue("the page shows the signature", red(page) > 100);
    }

    @Test
    public void theInitiatorSealsATemplateContractAtItsPlace() throws Exception {
        State.Account alice = server.state.accountByPhone(ALICE);
        alice.signPassword = "sign123";
        // Saves a cloud seal instead of a signature, because template seal places ask for a seal.
        picture(ALICE, "mobile/seal/cloud/seal/info");
        State.Contract c = Sent.fromTemplate(ALICE, BOB);
        // The initiator's own signing screen is the next started activity after Sent.fromTemplate.
        Activity sign = shown(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(CreatedSignActivity.class, sign.getClass());
        // The press goes to 甲方's seal place (x 100, y 700 of the 595 x 842 page), which asks for a seal.
        place(sign, "选择印章");
        confirmWithPassword(sign, "sign123");
        Intent done = next(sign);
        assertEquals(SignStatusActivity.class.getName(), done.getComponent().getClassName());
        // Checks that the done button on the result screen is readable.
        assertReadable(open(done), R.id.bt_to_list);
        assertTrue(c.signatory(alice.personalId).signed);
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(c.documents.get(0).pages.get(0)));
        int w = page.getWidth();
        int h = page.getHeight();
        // Checks the left 40% of the bottom 30% of the page. For a 595 x 842 image that is x 0–237
        // and y 589–841 (842*7/10 = 589 by integer division, height 253).
        assertTrue("the seal is at 甲方's place", red(page.getSubimage(0, h * 7 / 10, w * 4 / 10, h - h * 7 / 10)) > 100);
    }

    @Test
    public void aReceivedTemplateContractIsSealedAtTheSignersPlace() throws Exception {
        State.Account bob = server.state.accountByPhone(BOB);
        bob.signPassword = "sign123";
        picture(BOB, "mobile/seal/cloud/seal/info");
        State.Contract c = Sent.fromTemplate(ALICE, BOB);
        // The recipient reaches the signing screen from home, not from a started intent.
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        // The press goes to 乙方's seal place (x 380, y 700 of the 595 x 842 page).
        place(more, "选择印章");
        confirmWithPassword(more, "sign123");
        assertEquals(SignStatusActivity.class.getName(), next(more).getComponent().getClassName());
        assertTrue(c.signatory(bob.personalId).signed);
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(c.documents.get(0).pages.get(0)));
        int w = page.getWidth();
        int h = page.getHeight();
        // Checks the right half of the bottom 30%. Using w/2 for both start and width keeps the
        // region inside the image for odd widths too (w = 595 gives x 297–593).
        assertTrue("the seal is at 乙方's place", red(page.getSubimage(w / 2, h * 7 / 10, w / 2, h - h * 7 / 10)) > 100);
    }

    @Test
    public void aTemplateSignerFillsItsFieldsFirstThenSeals() throws Exception {
        State.Account bob = server.state.accountByPhone(BOB);
        bob.signPassword = "sign123";
        picture(BOB, "mobile/seal/cloud/seal/info");
        // The extra arguments give the template a theme and a prefilled field. The signer must
        // still fill its own ID field before sealing.
        State.Contract c = Sent.fromTemplate(ALICE, BOB, "劳动合同", "岗位", "会计");
        Activity template = fromHome(BOB);
        // A template contract with unfilled fields opens the template screen from home, not the
        // signing screen.
        assertEquals(ContractTemplateActivity.class, template.getClass());
        tap(template, R.id.tv_sign);
        Activity fill = open(next(template));
        // The button text shows the fill screen is in "finish filling" mode, not some other step.
        assertEquals("完成填写", text(fill, R.id.tv_next));
        ((TextView) LaunchJobTest.row(fill, R.id.recycle_view, "乙方身份证号").findViewById(R.id.et_content)).setText("11010119900307387X");
        // Saving the fields writes them to server state. The lookup below keeps the last field
        // with the matching name.
        tap(fill, R.id.tv_next);
        State.Field id = null;
        for (State.Field f : c.fields.values()) if (f.name.equals("乙方身份证号")) id = f;
        assertEquals("11010119900307387X", id.value);

        // After filling, the next screen is the signing screen, opened with focus so its pages
        // load.
        ContractMoreActivity more = (ContractMoreActivity) shown(next(fill));
        place(more, "选择印章");
        confirmWithPassword(more, "sign123");
        assertEquals(SignStatusActivity.class.getName(), next(more).getComponent().getClassName());
        assertTrue(c.signatory(bob.personalId).signed);
    }

    @Test
    public void signWithASignatureAndTheSigningPasswordCompletesTheContract() throws Exception {
        State.Contract c = sent(ALICE, BOB);
        signature(BOB);
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        // An alpha of exactly 1 on the first page view means the page has finished its load and is
        // fully visible.
        assertEquals("the page is shown whole", 1f, ((ViewGroup) more.findViewById(R.id.view_contract)).getChildAt(0).getAlpha(), 0f);
        placeSignature(more);
        // No signing password yet: the screen sends the user to set one first.
        chooseMode(more, R.string.contract_password_verify);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).performClick();
        Activity password = open(next(more));
        assertEquals(SignPWActivity.class, password.getClass());
        type(password, R.id.et_passwd, "sign123");
        type(password, R.id.et_passwd2, "sign123");
        tap(password, R.id.bt_comfirm);
        // Setting a matching password twice finishes that screen, returning to the contract with a
        // password now stored.
        assertTrue(password.isFinishing());

        confirmWithPassword(more, "sign123");
        assertEquals(SignStatusActivity.class.getName(), next(more).getComponent().getClassName());
        assertEquals(State.Contract.COMPLETED, c.status);
        // With the only signer done, the contract completes, and both the initiator's and the
        // signer's latest notices carry type 5.
        assertEquals(5, last(ALICE).noticeType);
        assertEquals(5, last(BOB).noticeType);
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(c.documents.get(0).pages.get(0)));
        assertTrue("the page shows the signature", red(page) > 100);
    }

    @Test
    public void aFingerprintSignsOnlyOnADeviceBoundToTheAccount() throws Exception {
        // Gives the device a fingerprint manager shadow whose authentication result the test
        // controls.
        ShadowFingerprintManager fingerprints = LoginJobTest.aFingerprintDevice();
        State.Contract c = sent(ALICE, BOB);
        signature(BOB);
        // The fingerprint settings bound device-1 to the account; this device's record names device-2.
        put("mobile/user/bind/device", "{\"deviceId\":\"device-1\",\"type\":\"1\"}", token(BOB));
        // The local record names a different device from the one bound on the server, so the
        // signature is refused.
        FingerStore.INSTANCE.save(new FingerBean("device-2", true, true, BOB, ""));
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        placeSignature(more);
        chooseMode(more, R.string.contract_finger_verify);
        fingerprints.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        // The refusal reason travels in the started screen's bundle under "key_reason".
        assertEquals("该设备未绑定此账号，请使用其他方式签署", next(more).getBundleExtra("key_bundle").getString("key_reason"));
        assertFalse(c.signatories.get(0).signed);
        // After that refusal, the local fingerprint record has its sign support turned off.
        assertFalse(FingerStore.INSTANCE.load().getSupportSign());

        // Saving a record with the bound device ID turns fingerprint signing back on for the
        // second attempt.
        FingerStore.INSTANCE.save(new FingerBean("device-1", true, true, BOB, ""));
        // A fresh screen from home is opened, since the first attempt left the earlier one on a
        // result screen.
        more = (ContractMoreActivity) fromHome(BOB);
        placeSignature(more);
        chooseMode(more, R.string.contract_finger_verify);
        fingerprints.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertTrue(next(more).getBundleExtra("key_bundle").getBoolean("key_result"));
        assertEquals(State.Contract.COMPLETED, c.status);
    }


    @Test
    public void aWrongSigningPasswordOrSmsCodeIsRefusedOnItsDialogAndTheCodeSentSigns() throws Exception {
        State.Contract c = sent(ALICE, BOB);
        signature(BOB);
        server.state.accountByPhone(BOB).signPassword = "sign123";
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        placeSignature(more);
        // A wrong password leaves the dialog open with its error text, so the same dialog is
        // checked and then dismissed.
        Dialog dialog = confirmWithPassword(more, "sign321");
        assertEquals("签署密码错误", ((TextView) dialog.findViewById(R.id.tv_error)).getText().toString());
        assertFalse(c.signatories.get(0).signed);
        dialog.dismiss();

        chooseMode(more, R.string.contract_message_verify);
        dialog = ShadowDialog.getLatestDialog();
        // Requesting a code makes the server store one for this phone, which the test reads back.
        dialog.findViewById(R.id.tv_message).performClick();
        ShadowLooper.idleMainLooper();
        String code = server.state.smsCode(BOB);
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(more.getString(R.string.sign_phone_code_error), ((TextView) dialog.findViewById(R.id.tv_error)).getText().toString());
        assertFalse(c.signatories.get(0).signed);

        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(State.Contract.COMPLETED, c.status);
    }

    @Test
    public void aHandwrittenSignatureIsUploadedAndSigned() throws Exception {
        State.Contract c = sent(ALICE, BOB);
        server.state.accountByPhone(BOB).signPassword = "sign123";
        // The handwriting screen needs storage permissions to save its picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        StickerLayout layout = press(more);
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_menu), "手写签署");
        Intent pad = next(more);
        Activity write = open(pad);
        // Draws a stroke through these coordinate pairs on the drawing view so there is something
        // to commit.
        SealJobTest.draw(write.findViewById(R.id.custom_view), 20, 40, 60, 80, 120, 60, 160, 90);
        tap(write, R.id.bt_commit);
        // Robolectric does not return results between activities on its own, so the pad's result
        // intent is handed to the contract screen by hand.
        shadowOf(more).receiveResult(pad, Activity.RESULT_OK, shadowOf(write).getResultIntent());
        // The picture is uploaded before its sticker appears. This polls for up to 200 rounds of
        // 10 ms and runs the looper each time.
        for (int i = 0; i < 200 && layout.getStickers().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, layout.getStickers().size());
        confirmWithPassword(more, "sign123");
        // Signed with the uploaded picture: the signer has no saved signature to fall back on.
        assertEquals(State.Contract.COMPLETED, c.status);
    }

    @Test
    public void anUnverifiedSignerIsSentToVerifyFirst() throws Exception {
        // Setting realNameFlag to 0 makes the signer unverified, while the contract still requires
        // verification.
        server.state.accountByPhone(BOB).realNameFlag = 0;
        sent(ALICE, BOB);
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        press(more);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).performClick();
        assertEquals(AuthenticationActivity.class.getName(), next(more).getComponent().getClassName());
    }

    @Test
    public void anUnverifiedSignerSignsAContractThatAllowsIt() throws Exception {
        server.state.accountByPhone(BOB).realNameFlag = 0;
        server.state.accountByPhone(BOB).signPassword = "sign123";
        // The 1 launches the contract with isAuthentication set, so the unverified signer is
        // allowed to sign.
        State.Contract c = sent(1, ALICE, BOB);
        signature(BOB);
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        placeSignature(more);
        confirmWithPassword(more, "sign123");
        assertEquals(State.Contract.COMPLETED, c.status);
    }

    @Test
    public void rejectWithAReasonWhichTheInitiatorReads() throws Exception {
        State.Contract c = sent(ALICE, BOB);
        Activity more = fromHome(BOB);
        tap(more, R.id.tv_reject);
        Activity reject = open(next(more));
        // Confirming with an empty reason is turned down, and the status is still SIGNING.
        tap(reject, R.id.tv_confirm);
        assertEquals(State.Contract.SIGNING, c.status);
        type(reject, R.id.et_reasion, "租金不对");
        tap(reject, R.id.tv_confirm);
        assertTrue(reject.isFinishing());
        assertEquals(State.Contract.REFUSED, c.status);

        // The initiator's first home row now opens the detail screen, which shows the reject
        // reason button.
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
        // Revoking gives the signer a notice of type 4.
        assertEquals(4, last(BOB).noticeType);

        Activity bobs = fromHome(BOB);
        // The signer's view of a revoked contract has a button for the revoke reason.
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
        // The transfer replaces the first signatory's identity with the third account's personal
        // ID, not adding a new signatory.
        assertEquals(server.state.accountByPhone(CAROL).personalId, c.signatories.get(0).identityId);

        // The new signatory's first home row now opens the signing screen.
        assertEquals(ContractMoreActivity.class, fromHome(CAROL).getClass());
    }

    @Test
    public void signingRevokingAndTransferringKeepToTheirParties() throws Exception {
        account(CAROL, "王五");
        State.Contract c = sent(ALICE, BOB, CAROL);
        // Marking the contract ordered makes the third account second in line, so its signing is
        // refused.
        c.ordered = true;
        // The contract ID is pre-quoted once so the JSON bodies below can embed it.
        String id = "\"" + c.id + "\"";
        assertEquals("尚未轮到您签署", refusal(CAROL, "POST", "mobile/compact/signature",
                "{\"compactId\":" + id + ",\"signPassword\":\"123456\"}"));
        assertEquals("只有发起方可以撤销合同", refusal(BOB, "PUT", "mobile/compact/info/status/revocation",
                "{\"contractId\":" + id + ",\"remark\":\"不签了\"}"));
        // This phone has no account, so the transfer is refused.
        assertEquals("该用户尚未注册，无法转交", refusal(BOB, "POST", "mobile/compact/turnSignatory",
                "{\"contractId\":" + id + ",\"signContact\":\"13900000099\",\"signName\":\"赵六\"}"));
        // The target is already a signatory of the contract, so the transfer is refused.
        assertEquals("该用户已是合同签署方", refusal(BOB, "POST", "mobile/compact/turnSignatory",
                "{\"contractId\":" + id + ",\"signContact\":\"" + CAROL + "\",\"signName\":\"王五\"}"));
        // Status is forced to COMPLETED directly in state to test the revoke refusal. The final
        // check confirms the refused call did not change it.
        c.status = State.Contract.COMPLETED;
        assertEquals("合同已签署完成，不能撤销", refusal(ALICE, "PUT", "mobile/compact/info/status/revocation",
                "{\"contractId\":" + id + ",\"remark\":\"不签了\"}"));
        assertEquals(State.Contract.COMPLETED, c.status);
    }

    /** The message of the server's refusal of a call the logged-in account makes. */
    static String refusal(String phone, String method, String path, String json) throws Exception {
        // Unlike call(), this does not assert success. It parses the raw answer so the refusal's
        // code and message can be read.
        JsonObject result = new JsonParser().parse(send(token(phone), method, path, json)).getAsJsonObject();
        assertNotEquals(0, result.get("code").getAsInt());
        return result.get("msg").getAsString();
    }

    /** A red cloud signature of the account's person, uploaded and saved as the seal tab makes it. */
    static void signature(String phone) throws Exception {
        // Only the path differs from saving a seal; picture() does the upload.
        picture(phone, "mobile/seal/save/cloud/signature");
    }

    /** A red picture uploaded and saved at the path (a cloud signature or seal), as the seal tab makes them. */
    static void picture(String phone, String path) throws Exception {
        String token = token(phone);
        // A 200 x 100 opaque red picture, base64-encoded and sent as a PNG data URL.
        String png = Base64.getEncoder().encodeToString(State.picture(200, 100, 0xFFFF0000));
        String tmpId = call(token, "POST", "mobile/seal/file/upload", "{\"base64\":\"data:image/png;base64," + png + "\"}")
                .getAsJsonObject().get("pictureDataTmpId").getAsString();
        // The same body carries both a signature name and a seal name, so one request format works
        // for either save path; the saved size is 40 x 20.
        call(token, "POST", path, "{\"pictureDataTmpId\":\"" + tmpId
                + "\",\"signatureName\":\"我的签名\",\"cloudSealName\":\"我的印章\",\"width\":40,\"height\":20}");
    }

    /** How many clearly red pixels the image has. */
    static int red(BufferedImage image) {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // getRGB packs the pixel as ARGB; Color's one-int constructor ignores the alpha
                // byte.
                Color c = new Color(image.getRGB(x, y));
                // Red above 200 with green and blue both below 80 counts only strongly red pixels,
                // so the blank page and black text are not counted.
                if (c.getRed() > 200 && c.getGreen() < 80 && c.getBlue() < 80) n++;
            }
        }
        return n;
    }

    /**
     * A press on the first page, "选择签名" in the menu, the signature picked from the list: the
     * screen places it once its picture has loaded.
     */
    static void placeSignature(Activity more) throws Exception {
        place(more, "选择签名");
    }

    /** As above, with the menu's item (选择签名, 选择印章). */
    static void place(Activity more, String item) throws Exception {
        StickerLayout layout = press(more);
        // The count is taken before picking so the wait below can tell when the new sticker
        // arrives, even if stickers were already placed.
        int before = layout.getStickers().size();
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_menu), item);
        Intent list = next(more);
        Activity seals = open(list);
        RecyclerView rows = seals.findViewById(R.id.recycler_view);
        // The first row of the seal or signature list is picked, so the newest or only saved
        // picture is used.
        rows.getChildAt(0).performClick();
        // The list screen's result is delivered by hand, as for any activity result under
        // Robolectric.
        shadowOf(more).receiveResult(list, Activity.RESULT_OK, shadowOf(seals).getResultIntent());
        // Polls for up to 200 rounds of 10 ms: the sticker is added only after its picture loads.
        for (int i = 0; i < 200 && layout.getStickers().size() == before; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one new sticker is expected; zero means the picture never loaded.
        assertEquals(before + 1, layout.getStickers().size());
    }

    /** A press on the first page (the screen's "long press", a short touch in place): its sticker layer. */
    static StickerLayout press(Activity more) {
        ViewGroup pager = more.findViewById(R.id.view_contract);
        // The first child of the contract view is the first page's group, and its sticker layer
        // takes the touches.
        StickerLayout layout = ((StickerGroup) pager.getChildAt(0)).getStickerLayout();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same time and the same point (150, 200) make a short touch with no
        // movement.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 200, 0));
        // Runs what the touch posted, such as showing the menu popup, before the caller reads it.
        ShadowLooper.idleMainLooper();
        return layout;
    }

    /** Taps "sign" and picks the way to confirm it. */
    static void chooseMode(Activity more, int mode) {
        tap(more, R.id.tv_sign);
        // Entries are matched by the localized string of the given resource, so the test follows
        // the app's own text.
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view),
                more.getString(mode));
    }

    /** Signs with the signing password on its dialog: the dialog. */
    static Dialog confirmWithPassword(Activity more, String password) {
        chooseMode(more, R.string.contract_password_verify);
        // The password dialog is taken as the latest dialog shown, so no other dialog may open in
        // between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_passwd)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // After the confirm, the result is either a next screen or the dialog's error text, which
        // is why the dialog is returned.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Taps the item of a list or grid whose text is the given one. */
    static void pick(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item view is built fresh from the adapter with no recycled view, so items off
            // screen can be matched too.
            View item = list.getAdapter().getView(i, null, list);
            // Grid menus keep their label in tv_name and plain lists in tv_text. The first item
            // whose label matches exactly is clicked, with its position also passed as its ID.
            if (((TextView) item.findViewById(list instanceof GridView ? R.id.tv_name : R.id.tv_text)).getText().toString().equals(text)) {
                list.performItemClick(item, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails with the missing label when no item matches, so a renamed menu entry shows up
        // clearly.
        throw new AssertionError("no " + text);
    }

    /** The last notice the account's person received. */
    static State.Notice last(String phone) {
        String id = server.state.accountByPhone(phone).personalId;
        State.Notice last = null;
        // Scans every notice in list order and keeps the last one for this person; it returns null
        // if there are none.
        for (State.Notice n : server.state.notices) {
            if (n.userId.equals(id)) last = n;
        }
        return last;
    }
}
