/*
 * Drives real-name verification screens under Robolectric: a person by ID-card OCR and face, or by
 * manual audit; an enterprise by bank transfer, by licence plus the legal person's face, or by
 * manual audit. Each test first prepares the inherited server's state (OCR answers keyed by
 * picture bytes, face matches, registry entries, audits), then taps through the screens and checks
 * both the shown text and the server's account or enterprise record. The helpers build on one
 * another: picture writes a file whose bytes key the OCR, pickFromAlbum feeds it through the
 * upload popup and the album's result, and companyStepDone and transferSent carry the transfer
 * flow to its later pages. Because RxAndroidPlugins is reset, every step idles the main looper so
 * answers arrive.
 */
package cn.com.elromex.ui.verified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.base.bean.BankBean;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.banking.AccountInfoFragment;
import cn.com.elromex.ui.my.MyFragment;
import cn.com.elromex.ui.my.MyTab;
import cn.com.elromex.ui.register.RegisterJobTest;
import cn.com.elromex.ui.banking.CompanyInfoFragment;
import cn.com.elromex.ui.banking.CompleteFragment;
import cn.com.elromex.ui.banking.VerifyAmountFragment;
import cn.com.elromex.ui.signer.launch.LaunchActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import io.reactivex.android.plugins.RxAndroidPlugins;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** Real-name verification of a person and of an enterprise, from AuthenticationActivity. */
public class VerificationJobTest extends JobTest {

    /**
     * The same values feed registration, the OCR answers and the typed fields, so the server's
     * reads match what the screens submit and the assertions compare records against them.
     */
    static final String PHONE = "13800000018";
    static final String NAME = "张三";
    static final String ID_NO = "110101199003077774";

    @Before
    public void grantCameraAndStorage() {
        // Granting these up front keeps the screens from stopping at permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // The SDK's result is static and would carry over between tests, so each test starts with
        // it failing and sets it passed only where needed.
        WbCloudFaceVerifySdk.setVerifyPassed(false);
        // Answers reach the screens through the main looper, as on a device: a click handler has
        // returned before its call's answer arrives (tap and open let the looper run).
        RxAndroidPlugins.reset();
    }

    /** A person logged in, on AuthenticationActivity from the "my" tab's real-name entry. */
    private AuthenticationActivity personOnAuthentication() throws Exception {
        // The account is registered and logged in on the my tab, then the real-name entry is
        // tapped and the activity it started is opened.
        registerAccount(PHONE, "secret1");
        MyFragment my = MyTab.myTab(PHONE, "secret1");
        MyTab.click(my.getActivity(), R.id.ll_certification);
        return (AuthenticationActivity) open(next(my.getActivity()));
    }

    /** A picture on the device (what the album lists): its bytes are what the OCR reads. */
    private static Uri picture(String name, String content) throws IOException {
        // The file name only tells pictures apart. The content is what the server's OCR looks up.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    /**
     * Encoded as UTF-8 like picture's file, so the bytes registered with pictureReads equal the
     * uploaded ones.
     */
    private static byte[] bytes(String content) {
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity host, Class<T> type) {
        // Returns the first fragment of the type among the activity's support-manager fragments,
        // in the order that manager lists them.
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // Fails the test with the missing type's name rather than returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the upload view, picks the popup's row for the album, and the album returns the picture. */
    static void pickFromAlbum(Activity host, View upload, int albumRow, Uri picture) {
        upload.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A popup's content is not laid out, so the list has no child rows and getChildAt would
        // return null until it is measured.
        layOut(popup);
        ListView rows = popup.findViewById(R.id.list_view);
        // albumRow serves as position and id. Callers pass 1 on the ID-card pages and 0 elsewhere,
        // since the album's row differs between the popups.
        rows.performItemClick(rows.getChildAt(albumRow), albumRow, albumRow);
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Answers the pick with the picture's Uri, as an album app would.
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Lets the upload and OCR answers reach the page.
        ShadowLooper.idleMainLooper();
    }

    /** PersonVerActivity's first page: both sides of the ID card picked from the album. */
    private PerVerified2Fragment idCardUploaded(Activity personVer) throws IOException {
        // The portrait side goes to the first upload view and the emblem side to the second; both
        // use popup row 1.
        PerVerified2Fragment idCard = fragment(personVer, PerVerified2Fragment.class);
        pickFromAlbum(personVer, idCard.vsStatusView, 1, picture("portrait.jpg", "portrait side"));
        pickFromAlbum(personVer, idCard.vsStatusView2, 1, picture("emblem.jpg", "emblem side"));
        return idCard;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aPersonPassesByFaceAndIsVerifiedWhereTheAppReadsIt() throws Exception {
        AuthenticationActivity auth = personOnAuthentication();
        // Registered before the taps: each upload's bytes map to the fields the OCR returns.
        server.state.pictureReads(bytes("portrait side"), "name", NAME, "idNo", ID_NO);
        server.state.pictureReads(bytes("emblem side"), "validity", "2010.01.01-2030.01.01");
        server.state.faceMatches(ID_NO);
        WbCloudFaceVerifySdk.setVerifyPassed(true);

        tap(auth, R.id.card_face);
        Activity personVer = open(next(auth));
        PerVerified2Fragment idCard = idCardUploaded(personVer);
        // Enabled only once both sides have been read.
        assertEquals(true, idCard.btNext.isEnabled());
        tap(idCard, R.id.bt_next);

        VerifyStatusFragment status = fragment(personVer, VerifyStatusFragment.class);
        assertEquals(personVer.getString(R.string.verified_hint_congradulation_personal), text(status, R.id.tv_status));
        State.Account account = server.state.accountByPhone(PHONE);
        assertEquals(1, account.realNameFlag);
        assertEquals(NAME, account.realName);
        // Logging in again reloads the user info into UserPrefs, which now carries the flag the
        // server set.
        logIn(PHONE, "secret1");
        assertEquals(1, UserPrefs.INSTANCE.getUserInfo().getRealNameAuthenticationFlag());
    }

    @Test
    public void aFaceTheComparisonRefusesFailsTheVerification() throws Exception {
        // No faceMatches is registered here, so the comparison refuses even though the SDK reports
        // a pass.
        AuthenticationActivity auth = personOnAuthentication();
        server.state.pictureReads(bytes("portrait side"), "name", NAME, "idNo", ID_NO);
        server.state.pictureReads(bytes("emblem side"), "validity", "2010.01.01-2030.01.01");
        WbCloudFaceVerifySdk.setVerifyPassed(true);

        tap(auth, R.id.card_face);
        Activity personVer = open(next(auth));
        tap(idCardUploaded(personVer), R.id.bt_next);

        VerifyStatusFragment status = fragment(personVer, VerifyStatusFragment.class);
        assertEquals("人脸比对未通过，请重新认证", text(status, R.id.tv_status));
        assertEquals(View.VISIBLE, status.btAlive.getVisibility());
        // The refusal leaves the account unverified.
        assertEquals(0, server.state.accountByPhone(PHONE).realNameFlag);
    }

    @Test
    public void anIdPictureTheOcrCannotReadIsRefused() throws Exception {
        // No OCR answer is registered for this picture's bytes, so the read fails.
        AuthenticationActivity auth = personOnAuthentication();
        tap(auth, R.id.card_face);
        Activity personVer = open(next(auth));
        PerVerified2Fragment idCard = fragment(personVer, PerVerified2Fragment.class);
        pickFromAlbum(personVer, idCard.vsStatusView, 1, picture("blurred.jpg", "a blurred picture"));

        assertEquals("未能识别身份证人像面，请重新上传",
                ((TextView) idCard.vsStatusView.findViewById(R.id.tv_upload)).getText().toString());
        // The next button stays disabled while a side is unread.
        assertEquals(false, idCard.btNext.isEnabled());
    }

    @Test
    public void aManualAuditStaysInReviewUntilRefusedWithTheReasonShown() throws Exception {
        AuthenticationActivity auth = personOnAuthentication();
        tap(auth, R.id.card_manual);
        Activity manual = open(next(auth));
        // On this page the album is row 0 of the popup.
        pickFromAlbum(manual, manual.findViewById(R.id.ll_head), 0, picture("head.jpg", "portrait side"));
        pickFromAlbum(manual, manual.findViewById(R.id.ll_hold), 0, picture("hold.jpg", "holding the card"));
        tap(manual, R.id.tv_submit);
        assertEquals(ManualResultActivity.class.getName(), next(manual).getComponent().getClassName());

        // Reopened so the page reloads the audit status from the server.
        auth = open(AuthenticationActivity.class, new Intent());
        assertEquals(View.VISIBLE, auth.tvAuditing.getVisibility());
        // Face verification cannot be started while an audit is pending.
        assertEquals(false, auth.cardFace.isEnabled());
        // A reason refuses the audit (a null reason approves it, as the enterprise test shows).
        // The refusal keeps realNameFlag at 0.
        server.state.reviewAudit(server.state.accountByPhone(PHONE).personalId, "手持证件照不清晰");
        auth = open(AuthenticationActivity.class, new Intent());
        assertEquals(View.VISIBLE, auth.rlFail.getVisibility());
        tap(auth, R.id.tv_detail);
        ReviewResultActivity review = (ReviewResultActivity) open(next(auth));
        assertEquals("审核意见：手持证件照不清晰", review.tv_reason.getText().toString());
        assertEquals(0, server.state.accountByPhone(PHONE).realNameFlag);
    }

    /**
     * The registry, the company step's fields and the licence OCR all use these values, so they
     * agree with each other.
     */
    static final String COMPANY = "深圳示例科技有限公司";
    static final String CREDIT_CODE = "91440300MA5F000001";

    /**
     * A logged-in account acting as its enterprise identity, on AuthenticationActivity. Enterprise
     * registration and switching identity are tested elsewhere: the identity is made in the
     * server's state, and the session and the app's prefs are set as switchEnterprise leaves them.
     */
    private AuthenticationActivity enterpriseOnAuthentication() throws IOException {
        registerAccount(PHONE, "secret1");
        // The enterprise is created directly in the server's state, owned by the account.
        State.Enterprise company = server.state.addEnterprise(server.state.accountByPhone(PHONE), COMPANY, CREDIT_CODE);
        logIn(PHONE, "secret1");
        // The server's session now acts as the enterprise identity, so calls made with the stored
        // token are made for it.
        server.state.session(UserPrefs.INSTANCE.getAccessToken()).identityId = company.enterpriseId;
        UserPrefs.INSTANCE.setCompany(true);
        UserPrefs.INSTANCE.setUserId(company.enterpriseId);
        return open(AuthenticationActivity.class, new Intent());
    }

    /** Lays the view out (a popup's content is not) and clicks the row that shows the text. */
    static void clickRow(View root, String text) {
        // Precondition: the text must be shown somewhere under root, because find returns null
        // otherwise.
        layOut(root);
        View row = find(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The row with the click listener is an ancestor of the matching text view, so clicking
        // the text view itself would do nothing.
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layOut(View root) {
        // Exact 1080 by 1920 gives the list's rows a size, so they are created and can be found
        // and clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View find(View view, String text) {
        // Depth-first in child order. Only a whole-text match counts, and the first one found
        // wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    private static void tap(Fragment fragment, int id) {
        // Idling afterwards delivers the click's server answer before the caller reads the page.
        fragment.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** ComponyTransferActivity through the company step, to the account step. */
    private Activity companyStepDone(AuthenticationActivity auth) throws Exception {
        // Transfer verification opens on the company page, and its four typed fields must match
        // what the registry knows.
        tap(auth, R.id.card_transfer);
        Activity transfer = open(next(auth));
        CompanyInfoFragment company = fragment(transfer, CompanyInfoFragment.class);
        type(company, R.id.ed_company, COMPANY);
        type(company, R.id.ed_code, CREDIT_CODE);
        type(company, R.id.ed_name, NAME);
        type(company, R.id.ed_id, ID_NO);
        tap(company, R.id.tv_next);
        return transfer;
    }

    /** ComponyTransferActivity through the company and the account steps, to the amount step. */
    private Activity transferSent(AuthenticationActivity auth) throws Exception {
        // Each later step needs the page before it to be complete.
        Activity transfer = companyStepDone(auth);

        AccountInfoFragment account = fragment(transfer, AccountInfoFragment.class);
        tap(account, R.id.ll_bank);
        ShadowActivity.IntentForResult pick = shadowOf(transfer).getNextStartedActivityForResult();
        // The bank list is the activity that the account page started for a result.
        Activity banks = open(pick.intent);
        clickRow(banks.getWindow().getDecorView(), "招商银行");
        // Hands the bank list's own result code and intent back to the transfer activity, as
        // Android would on finish.
        shadowOf(transfer).receiveResult(pick.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        tap(account, R.id.ll_addr);
        // Province and city are chosen in the same popup: a province click replaces its rows with
        // that province's cities.
        View places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickRow(places, "广东省");
        clickRow(places, "深圳市");
        type(account, R.id.ed_account, "755912345610801");
        type(account, R.id.ed_bank, "深圳科技园支行");
        type(account, R.id.ed_code, "308584001234");
        // After this the server holds the transfer and the amount it paid.
        tap(account, R.id.tv_next);
        return transfer;
    }

    @Test
    public void anEnterpriseRegisteredInTheAppPassesByBankTransferWithTheAmountItsAccountReceived() throws Exception {
        // The enterprise comes from the app's own registration flow instead of the server's state.
        RegisterJobTest.enterpriseRegistered(COMPANY, PHONE);
        // Without a registry entry for this name and code, the company step would be refused.
        server.state.registryKnows(COMPANY, CREDIT_CODE);
        Activity transfer = transferSent(open(AuthenticationActivity.class, new Intent()));
        State.Enterprise company = server.state.accountByPhone(PHONE).enterprises.get(0);
        // The city picked in the popup reaches the server's transfer record.
        assertEquals("深圳市", server.state.transfers.get(company.enterpriseId).info.get("city"));

        VerifyAmountFragment amount = fragment(transfer, VerifyAmountFragment.class);
        // Types the amount the server recorded. toPlainString keeps it from ever showing in
        // exponent form.
        type(amount, R.id.ed_money, server.state.transferAmount(company.enterpriseId).toPlainString());
        tap(amount, R.id.tv_confirm);

        CompleteFragment complete = fragment(transfer, CompleteFragment.class);
        assertEquals(transfer.getString(R.string.verified_transer_success_status), text(complete, R.id.tv_status));
        assertEquals(1, company.realNameFlag);
        assertEquals(CREDIT_CODE, company.creditCode);
        tap(complete, R.id.bt_launch);
        assertEquals(LaunchActivity.class.getName(), next(transfer).getComponent().getClassName());
    }

    @Test
    public void aWrongAmountFailsAndTheTransferResumesAtTheAmountStep() throws Exception {
        AuthenticationActivity auth = enterpriseOnAuthentication();
        Activity transfer = transferSent(auth);
        State.Enterprise company = server.state.accountByPhone(PHONE).enterprises.get(0);
        // One cent more than the recorded amount, so an amount of 0.35 would be typed as 0.36.
        String wrong = server.state.transferAmount(company.enterpriseId).add(new java.math.BigDecimal("0.01")).toPlainString();

        VerifyAmountFragment amount = fragment(transfer, VerifyAmountFragment.class);
        type(amount, R.id.ed_money, wrong);
        tap(amount, R.id.tv_confirm);

        CompleteFragment complete = fragment(transfer, CompleteFragment.class);
        // The failure page replaces the success text with the error status and the server's
        // reason.
        assertEquals(transfer.getString(R.string.verified_transer_error_status), text(complete, R.id.tv_status));
        assertEquals("打款金额不正确，请核对对公账户收款金额", text(complete, R.id.tv_desc));
        assertEquals(0, company.realNameFlag);

        auth = open(AuthenticationActivity.class, new Intent());
        tap(auth, R.id.card_transfer);
        Activity resumed = open(next(auth));
        fragment(resumed, VerifyAmountFragment.class);
        // Reopening the flow lands on the amount page, index 2 after the company (0) and account
        // (1) pages.
        assertEquals(2, ((cn.com.elromex.ui.banking.ComponyTransferActivity) resumed).mViewPager.getCurrentItem());
    }

    @Test
    public void aLoneDecimalPointAsTheAmountIsRefusedAndNothingIsSent() throws Exception {
        Activity transfer = transferSent(enterpriseOnAuthentication());
        State.Enterprise company = server.state.accountByPhone(PHONE).enterprises.get(0);

        VerifyAmountFragment amount = fragment(transfer, VerifyAmountFragment.class);
        // A lone point is not an amount, so it is refused in the app.
        type(amount, R.id.ed_money, ".");
        tap(amount, R.id.tv_confirm);

        assertEquals("请输入对公账户收款金额", MyTab.toast());
        // A count of 0 wrong amounts shows no confirmation reached the server.
        assertEquals(0, server.state.transfers.get(company.enterpriseId).wrongAmounts);
        assertEquals(0, company.realNameFlag);
        assertEquals(2, ((cn.com.elromex.ui.banking.ComponyTransferActivity) transfer).mViewPager.getCurrentItem());
    }

    /** Types the key in the bank list's search box and presses the keyboard's search key. */
    private static void search(Activity banks, String key) {
        EditText box = banks.findViewById(R.id.et_search);
        box.setText(key);
        // Triggers the box's editor action as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aBankTappedInTheFullListShownAgainAfterASearchIsTheOneChosen() throws Exception {
        Activity transfer = companyStepDone(enterpriseOnAuthentication());
        tap(fragment(transfer, AccountInfoFragment.class), R.id.ll_bank);
        Activity banks = open(shadowOf(transfer).getNextStartedActivityForResult().intent);

        // Narrows the list, then clears the search so the full list is shown again.
        search(banks, "招商");
        search(banks, "");
        // The tapped row must map to its bank in the full list, not to the bank at that position
        // in the narrowed one.
        clickRow(banks.getWindow().getDecorView(), "中国银行");
        Intent chosen = shadowOf(banks).getResultIntent();
        assertNotNull("no bank returned", chosen);
        assertEquals("中国银行", ((BankBean) chosen.getSerializableExtra("key_intent")).getBankName());
    }

    @Test
    public void anEnterprisePassesByLicenceAndTheLegalPersonsFace() throws Exception {
        AuthenticationActivity auth = enterpriseOnAuthentication();
        // Two licence pictures share the credit code. The second carries another name, so it
        // disagrees with the registration.
        server.state.pictureReads(bytes("licence"), "name", COMPANY, "creditCode", CREDIT_CODE, "legalName", NAME);
        server.state.pictureReads(bytes("other licence"), "name", "别家有限公司", "creditCode", CREDIT_CODE);
        server.state.pictureReads(bytes("portrait side"), "name", NAME, "idNo", ID_NO);
        server.state.pictureReads(bytes("emblem side"), "validity", "2010.01.01-2030.01.01");
        server.state.faceMatches(ID_NO);
        WbCloudFaceVerifySdk.setVerifyPassed(true);

        tap(auth, R.id.card_face);
        Activity companyVer = open(next(auth));
        CoVerifiedFragment licence = fragment(companyVer, CoVerifiedFragment.class);
        // The mismatching licence is refused on the upload view itself.
        pickFromAlbum(companyVer, licence.vsStatusView, 0, picture("other.jpg", "other licence"));
        assertEquals("营业执照与企业注册信息不一致",
                ((TextView) licence.vsStatusView.findViewById(R.id.tv_upload)).getText().toString());
        // Picking again on the same view replaces the refused picture.
        pickFromAlbum(companyVer, licence.vsStatusView, 0, picture("licence.jpg", "licence"));
        tap(licence, R.id.bt_next);
        ComPerVerifyFragment legalPerson = fragment(companyVer, ComPerVerifyFragment.class);
        pickFromAlbum(companyVer, legalPerson.vsStatusView, 1, picture("portrait.jpg", "portrait side"));
        pickFromAlbum(companyVer, legalPerson.vsStatusView2, 1, picture("emblem.jpg", "emblem side"));
        // Submits the legal person's ID card, which leads on to the face check.
        tap(legalPerson, R.id.tv_person);

        VerifyStatusFragment status = fragment(companyVer, VerifyStatusFragment.class);
        assertEquals(companyVer.getString(R.string.verified_hint_congradulation_compony), text(status, R.id.tv_status));
        assertEquals(1, server.state.accountByPhone(PHONE).enterprises.get(0).realNameFlag);
    }

    @Test
    public void anEnterpriseManualAuditApprovedByTheReviewerVerifiesIt() throws Exception {
        AuthenticationActivity auth = enterpriseOnAuthentication();
        tap(auth, R.id.card_manual);
        // Manual audit spans three pages, each submitted before the next opens.
        Activity licence = open(next(auth));
        pickFromAlbum(licence, licence.findViewById(R.id.ll_license), 0, picture("licence.jpg", "licence"));
        tap(licence, R.id.tv_submit);
        Activity legalPerson = open(next(licence));
        pickFromAlbum(legalPerson, legalPerson.findViewById(R.id.ll_head), 0, picture("portrait.jpg", "portrait side"));
        pickFromAlbum(legalPerson, legalPerson.findViewById(R.id.ll_emblem), 0, picture("emblem.jpg", "emblem side"));
        tap(legalPerson, R.id.tv_submit);
        Activity holding = open(next(legalPerson));
        pickFromAlbum(holding, holding.findViewById(R.id.ll_hold), 0, picture("hold.jpg", "holding the card"));
        tap(holding, R.id.tv_submit);
        assertEquals(ManualResultActivity.class.getName(), next(holding).getComponent().getClassName());

        State.Enterprise company = server.state.accountByPhone(PHONE).enterprises.get(0);
        // Four files reach the audit: the licence, both ID-card sides and the holding picture,
        // summed over its lists.
        assertEquals(4, server.state.audits.get(company.enterpriseId).files.values().stream().mapToInt(java.util.List::size).sum());
        // A null reason approves the audit, and approval sets the enterprise's flag to 1.
        server.state.reviewAudit(company.enterpriseId, null);
        assertEquals(1, company.realNameFlag);
    }
}
