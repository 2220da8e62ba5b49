/*
 * Runs the UKey jobs end to end: a verified person orders a UKey signature, an enterprise orders a
 * UKey seal, and each is paid through WeChat, shipped and activated. The UI tests step through the
 * application screens, and photograph and cameraTakes play the camera by writing a picture file
 * where the screen asked for it. The test advances the server through payment and shipping with
 * markPaid and shipUkey, and sets up the face SDK's answer. paidOrder, submittedOrder and api
 * build the same order over HTTP with the logged-in token, so they need a login first. Other tests
 * reuse the public helpers.
 */
package cn.com.elromex.ui.seal;

import static cn.com.elromex.ui.my.MyTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.base.bean.ConsigneeBean;
import cn.com.elromex.base.bean.SealRecord;
import cn.com.elromex.ui.activation.ActivationStateActivity;
import cn.com.elromex.ui.activation.UkeyActivationActivity;
import cn.com.elromex.ui.certificate.CertificateApplyActivity;
import cn.com.elromex.ui.certificate.IdentityCardActivity;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.my.MyTab;
import cn.com.elromex.ui.newsign.CreateSignActivity;
import cn.com.elromex.ui.newsign.CreateUkeySealActivity;
import cn.com.elromex.ui.ukey.UKeyOrderActivity;
import cn.com.elromex.ui.ukey.UKeyStateActivity;
import cn.com.elromex.view.WheelView;
import cn.com.elromex.wxapi.WeChat;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.nio.charset.StandardCharsets;
import cn.com.elromex.prefs.UserPrefs;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.Orders;
import server.State;

/**
 * From home's UKey, a verified person applies for a UKey signature (an enterprise for a UKey
 * seal), pays through WeChat, the server marks the payment paid, the key is shipped and then
 * activated from the signature list after a passed face check. The camera, WeChat and the face SDK
 * are played by the test.
 */
public class UKeyJobTest extends JobTest {

    /**
     * Each setup here registers this phone, so the tests do not share accounts across runs of the
     * server state.
     */
    public static final String PHONE = "13800000015";

    /**
     * Resets the face SDK to fail after each test, so a pass set by one test does not carry into
     * the next.
     */
    @After
    public void faceCheckFailsAgain() {
        WbCloudFaceVerifySdk.setVerifyPassed(false);
    }

    /**
     * The same number is used for real-name verification and for faceMatches, so the face check
     * can succeed for this person.
     */
    static final String ID_CARD = "110101199003071234";

    /** A registered, logged-in person, verified; the screen the login led to. */
    public static Intent verifiedPerson() throws Exception {
        registerAccount(PHONE, "secret1");
        // Marks the account verified in the server's state with a name and this ID number.
        server.state.passRealName(server.state.accountByPhone(PHONE), "张三", ID_CARD);
        return logIn(PHONE, "secret1");
    }

    @Test
    public void personAppliesPaysAndActivatesAUkeySignature() throws Exception {
        HomeActivity home = (HomeActivity) open(verifiedPerson());
        WeChat.installed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        MyTab.click(home, R.id.ll_ukey);
        CreateSignActivity sign = (CreateSignActivity) open(next(home));
        tap(sign, R.id.rb_write);
        tap(sign, R.id.vs_statusView);
        Intent write = next(sign);
        // Plays the signature pad by returning a path to a picture file under PATH_OR_URL, instead
        // of drawing.
        shadowOf(sign).receiveResult(write, Activity.RESULT_OK,
                new Intent().putExtra("PATH_OR_URL", picture(new File(sign.getCacheDir(), "sign.png")).getPath()));
        ShadowLooper.idleMainLooper();
        type(sign, R.id.et_name, "张三的签名");
        tap(sign, R.id.tv_submit);

        IdentityCardActivity identity = (IdentityCardActivity) open(next(sign));
        // Both picture views on the identity screen need a photo before bt_next moves on.
        photograph(identity, R.id.vs_statusView, R.id.vs_statusView2);
        tap(identity, R.id.bt_next);

        CertificateApplyActivity apply = (CertificateApplyActivity) open(next(identity));
        tap(apply, R.id.tv_down);
        // The form download finishes off the main thread. Up to 100 tries of 50 ms, about 5
        // seconds, are allowed for its dialog to appear.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the application form downloaded", ShadowDialog.getLatestDialog() != null);
        photograph(apply, R.id.img_upload);
        tap(apply, R.id.bt_next);

        UKeyOrderActivity order = (UKeyOrderActivity) open(next(apply));
        assertEquals("¥ 200.00", text(order, R.id.tv_total));
        tap(order, R.id.rl_add);
        // Plays the address screen by returning a ConsigneeBean under key_data directly.
        shadowOf(order).receiveResult(next(order), Activity.RESULT_OK, new Intent().putExtra("key_data",
                new ConsigneeBean("张三", PHONE, ID_CARD, "朝阳区", "北京市", "建国路1号")));
        ShadowLooper.idleMainLooper();
        tap(order, R.id.ll_coupon);
        // WeChat.choose picks an entry of the popup on top. Here entry 0 is the coupon, which
        // brings the total from 200.00 to 160.00.
        WeChat.choose(0);
        assertEquals("¥160.00", text(order, R.id.tv_total));
        tap(order, R.id.tv_pay);
        WeChat.choose(0);
        // WeChat's client reply is played with 0, but the next assertions show that this alone
        // does not change the order's state.
        WeChat.answersPayment(0);

        Intent stateIntent = next(order);
        // The order number comes from the key_pay_no entry of the next screen's key_bundle.
        String orderNo = stateIntent.getBundleExtra("key_bundle").getString("key_pay_no");
        UKeyStateActivity state = (UKeyStateActivity) open(stateIntent);
        String paid = state.getString(R.string.seal_ukey_created_success);
        assertNotEquals("WeChat's word alone pays nothing", paid, text(state, R.id.tv_state));
        server.markPaid(orderNo);
        // Advances the main looper by 5 seconds so the state screen's timed checks see the payment
        // the server has just recorded.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(paid, text(state, R.id.tv_state));
        // The fee is kept in cents: 160.00 is stored as 16000.
        assertEquals(16000, server.state.orders.get(orderNo).payment.totalFee);

        server.shipUkey(orderNo);
        WbCloudFaceVerifySdk.setVerifyPassed(true);
        // Lets the server accept a face check for this ID number. Together with the SDK's pass,
        // this makes activation succeed.
        server.state.faceMatches(ID_CARD);
        View row = sealTabRow(home, 0);
        assertEquals("张三的签名", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(home.getString(R.string.seal_ukey_state_logistics),
                ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        row.findViewById(R.id.bt_status).performClick();
        UkeyActivationActivity activation = (UkeyActivationActivity) open(next(home));
        assertEquals("张三", text(activation, R.id.tv_lname));
        tap(activation, R.id.tv_start);
        ActivationStateActivity activated = (ActivationStateActivity) open(next(activation));
        assertEquals(activated.getString(R.string.seal_ukey_activation_success), text(activated, R.id.tv_state));
        // The order's status after a successful activation. The failure test below expects a
        // different value.
        assertEquals("08", server.state.orders.get(orderNo).status);
        assertEquals("the key listed as normal", "01", server.state.seals.get(0).esealStatus);
    }

    /** A verified enterprise of a verified person, chosen on the my tab's identity wheel. */
    public static HomeActivity enterpriseAtHome() throws Exception {
        registerAccount(PHONE, "secret1");
        State.Account account = server.state.accountByPhone(PHONE);
        server.state.passRealName(account, "张三", ID_CARD);
        // The enterprise is marked verified and given this person as its contact, which the
        // activation screen later shows.
        State.Enterprise company = server.state.addEnterprise(account, "星辰科技有限公司", "91310000MA1K000001");
        company.realNameFlag = 1;
        company.linkManName = "张三";
        HomeActivity home = (HomeActivity) MyTab.myTab(PHONE, "secret1").getActivity();
        MyTab.click(home, R.id.tv_change);
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) wheel.getContentView().findViewById(R.id.main_wv)).setSeletion(1);
        wheel.getContentView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** From home's UKey to the seal form, with a photographed seal named 合同专用章 and its type chosen. */
    private static CreateUkeySealActivity firstSealFilled(HomeActivity home) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // enterpriseAtHome leaves the my tab showing, so this returns to the first tab, where the
        // UKey entry is.
        home.getBottomNavigation().setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        MyTab.click(home, R.id.ll_ukey);
        CreateUkeySealActivity seal = (CreateUkeySealActivity) open(next(home));
        photograph(seal, R.id.vs_statusView);
        type(seal, R.id.et_name, "合同专用章");
        tap(seal, R.id.ll_sealtype);
        // Picks entry 5 in the seal-type popup so the form has a type.
        WeChat.choose(5);
        return seal;
    }

    @Test
    public void enterpriseAppliesForAUkeySealPaysAndActivatesIt() throws Exception {
        HomeActivity home = enterpriseAtHome();
        WeChat.installed();
        CreateUkeySealActivity seal = firstSealFilled(home);
        tap(seal, R.id.tv_submit);

        Activity licence = open(next(seal));
        photograph(licence, R.id.vs_statusView);
        // The enterprise path goes through four photo screens in turn: the licence, the legal
        // person, the agent and the application form.
        tap(licence, R.id.bt_next);
        Activity legal = open(next(licence));
        photograph(legal, R.id.vs_statusView, R.id.vs_statusView2);
        tap(legal, R.id.bt_next);
        Activity agent = open(next(legal));
        photograph(agent, R.id.vs_statusView, R.id.vs_statusView2);
        tap(agent, R.id.bt_next);
        Activity apply = open(next(agent));
        photograph(apply, R.id.img_upload);
        tap(apply, R.id.bt_next);

        UKeyOrderActivity order = (UKeyOrderActivity) open(next(apply));
        assertEquals("one seal, the first duration shown (1 year)", "¥ 120.00", text(order, R.id.tv_total));
        tap(order, R.id.rl_add);
        Intent toAddress = next(order);
        // The address screen is driven for real here, unlike in the person test.
        Activity address = open(toAddress);
        type(address, R.id.et_name, "李四");
        type(address, R.id.et_idno, "110101199001011234");
        tap(address, R.id.tv_addr);
        RecyclerView places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycle_view);
        // The first row is tapped twice, with idling between, so the list can change after the
        // first pick. Together the two picks make the two-part text asserted below.
        firstRow(places).findViewById(R.id.itemTvTitle).performClick();
        ShadowLooper.idleMainLooper();
        firstRow(places).findViewById(R.id.itemTvTitle).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("北京市 北京市", text(address, R.id.tv_addr));
        type(address, R.id.et_addr_detail, "建国路1号");
        tap(address, R.id.bt_save);
        // Robolectric does not pass the address screen's result back on its own, so it is handed
        // to the order screen with the original request.
        shadowOf(order).receiveResult(toAddress, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        ShadowLooper.idleMainLooper();
        tap(order, R.id.tv_pay);
        WeChat.choose(0);
        WeChat.answersPayment(0);
        Intent stateIntent = next(order);
        String orderNo = stateIntent.getBundleExtra("key_bundle").getString("key_pay_no");
        server.markPaid(orderNo);
        UKeyStateActivity state = (UKeyStateActivity) open(stateIntent);
        assertEquals(state.getString(R.string.seal_ukey_seal_created_success), text(state, R.id.tv_state));
        Orders.Order paid = server.state.orders.get(orderNo);
        assertEquals("the total shown is what WeChat is asked for", text(order, R.id.tv_total),
                "¥ " + java.math.BigDecimal.valueOf(paid.payment.totalFee, 2));
        assertEquals(server.state.accountByPhone(PHONE).enterprises.get(0).enterpriseId, paid.userId);
        assertEquals("licence, ID cards of the legal person and the agent, the form", 6,
                paid.detail.getAsJsonArray("certificateList").size());
        assertEquals("李四", paid.detail.getAsJsonObject("consignee").get("recipient").getAsString());

        server.shipUkey(orderNo);
        WbCloudFaceVerifySdk.setVerifyPassed(true);
        // The face check is matched against the agent's ID number typed on the address screen, not
        // the person's.
        server.state.faceMatches("110101199001011234");
        // Page 1 of the seal tab holds seals, where this UKey seal is listed.
        View row = sealTabRow(home, 1);
        assertEquals("合同专用章", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.bt_status).performClick();
        UkeyActivationActivity activation = (UkeyActivationActivity) open(next(home));
        assertEquals("星辰科技有限公司", text(activation, R.id.tv_cname));
        assertEquals("李四", text(activation, R.id.tv_aname));
        tap(activation, R.id.tv_av);
        ActivationStateActivity activated = (ActivationStateActivity) open(next(activation));
        assertEquals(activated.getString(R.string.seal_ukey_activation_success), text(activated, R.id.tv_state));
        assertEquals("08", paid.status);
    }

    @Test
    public void aSealAfterContinueNeedsItsOwnType() throws Exception {
        CreateUkeySealActivity seal = firstSealFilled(enterpriseAtHome());
        // tv_continue starts the next seal on the same form and clears the chosen type.
        tap(seal, R.id.tv_continue);
        String chooseType = seal.getString(R.string.seal_ukey_chooce_seal_type);
        assertEquals("the form cleared for the next seal", chooseType, text(seal, R.id.tv_sealtype));

        photograph(seal, R.id.vs_statusView);
        type(seal, R.id.et_name, "财务专用章");
        tap(seal, R.id.tv_submit);
        // The second seal has no type, so the order keeps only the first seal and the screen shows
        // the choose-type prompt as a toast.
        assertEquals("only the first seal", 1,
                server.state.orders.values().iterator().next().detail.getAsJsonArray("seals").size());
        assertEquals(chooseType, toast());
    }

    /** The first row of the seal tab's page (0 signatures, 1 seals), as the user opens the tab. */
    static View sealTabRow(HomeActivity home, int page) {
        // Switches the bottom bar to the seal tab and idles so its lists load before the first row
        // is read.
        home.getBottomNavigation().setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        SealFragment sealTab = (SealFragment) home.getSupportFragmentManager().findFragmentByTag("SealFragment");
        return firstRow(sealTab.getChildFragmentManager().getFragments().get(page).getView()
                .findViewById(R.id.recycler_view));
    }

    /** The first row of a list, laid out as on the screen. */
    static View firstRow(RecyclerView list) {
        // The list is measured and laid out at 1000 by 2000 pixels, because without a layout it
        // has no child rows and getChildAt(0) is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    @Test
    public void anUnshippedKeyOrAFailedFaceCheckActivatesNothing() throws Exception {
        verifiedPerson();
        // The order is created and paid over the API without screens. The key is not shipped yet.
        String orderNo = paidOrder();
        UkeyActivationActivity early = activation(orderNo);
        // Before shipment, the activation screen leaves the name empty and shows a toast instead.
        assertEquals("", text(early, R.id.tv_lname));
        assertEquals("UKey尚未发货，暂不能激活", toast());

        server.shipUkey(orderNo);
        // Only the camera permission is granted, which is all activation needs here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UkeyActivationActivity activation = activation(orderNo);
        tap(activation, R.id.tv_start);
        ActivationStateActivity failed = (ActivationStateActivity) open(next(activation));
        // The face SDK is not set to pass in this test, so activation ends on the failure text and
        // the order gets a status other than the success one.
        assertEquals(failed.getString(R.string.seal_ukey_activation_failure), text(failed, R.id.tv_state));
        assertEquals("07", server.state.orders.get(orderNo).status);
    }

    /** A UKey signature order made and paid through the server's API. */
    static String paidOrder() throws Exception {
        String orderNo = submittedOrder();
        // Creates the WeChat payment for the order, as tapping pay would, before the server marks
        // it paid.
        api("POST", "mobile/seal/wx/app/create", "{\"tradeNo\":\"" + orderNo + "\"}");
        server.markPaid(orderNo);
        return orderNo;
    }

    /** A UKey signature order submitted, to be paid, through the server's API as the screens would. */
    public static String submittedOrder() throws Exception {
        byte[] png = Files.readAllBytes(picture(File.createTempFile("sign", ".png")).toPath());
        // The picture is uploaded as plain base64 without a data-URL prefix, and its answer is
        // kept only to extract picturePath.
        String picture = api("POST", "mobile/seal/file/upload", "{\"base64\":\""
                + Base64.getEncoder().encodeToString(png) + "\"}");
        String init = api("POST", "mobile/seal/personal/base/init", "{}");
        // Takes the orderNo value out of the raw JSON text with a regex. For example,
        // {"data":{"orderNo":"A1"}} becomes A1. If there is no match, replaceAll returns the whole
        // text unchanged.
        String orderNo = init.replaceAll("(?s).*\"orderNo\":\"([^\"]+)\".*", "$1");
        api("POST", "mobile/seal/personal/custom/info", "{\"orderNo\":\"" + orderNo + "\",\"picturePath\":\""
                + picture.replaceAll("(?s).*\"picturePath\":\"([^\"]+)\".*", "$1") + "\",\"sealName\":\"签名\"}");
        // Submitting the order with the agent, the address and esealYear leaves it ready to be
        // paid.
        api("PUT", "mobile/seal/sub/personal", "{\"orderNo\":\"" + orderNo + "\",\"agentName\":\"张三\","
                + "\"agentContactNumber\":\"" + PHONE + "\",\"detailAddress\":\"建国路1号\",\"esealYear\":\"2\"}");
        return orderNo;
    }

    /** A call to the server as the logged-in app makes it (its token in Authorization). */
    public static String api(String method, String path, String json) throws IOException {
        // A null json sends no body. Otherwise the text is sent as UTF-8 application/json.
        RequestBody body = json == null ? null
                : RequestBody.create(MediaType.parse("application/json"), json.getBytes(StandardCharsets.UTF_8));
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", UserPrefs.INSTANCE.getAccessToken()).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The activation screen a UKey item of the seal lists opens for the order. */
    static UkeyActivationActivity activation(String orderNo) {
        // A record carrying the order number and a few display fields is enough for the activation
        // screen to look the order up. The other fields are left empty or zero.
        SealRecord record = new SealRecord("", "", "", orderNo, "", "", "", "", "", "", 0, "张三的签名", "",
                "", "80", "UKey签名", 0, "", "", "", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_seal", record);
        return open(UkeyActivationActivity.class, new Intent().putExtra("key_bundle", bundle));
    }

    /** Taps each picture view of a screen, chooses the camera in the popup, and takes the photo. */
    static void photograph(Activity screen, int... views) throws Exception {
        for (int view : views) {
            tap(screen, view);
            // Entry 1 of the source popup starts the camera.
            WeChat.choose(1);
            cameraTakes(screen);
        }
    }

    /** The camera app: writes a photo where the screen asked and returns OK. */
    static void cameraTakes(Activity screen) throws Exception {
        Intent camera = next(screen);
        // Checks that the screen started a capture intent before writing the photo to its
        // EXTRA_OUTPUT path.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // Idling lets the screen load and show the photo before the next step.
        ShadowLooper.idleMainLooper();
    }

    public static File picture(File file) throws Exception {
        // The parent directory is created first because the screen's output path may not exist
        // yet.
        file.getParentFile().mkdirs();
        // The picture is a 40 by 20 bitmap filled with one colour, written as PNG at full quality.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
