/*
 * Covers handwritten signatures and cloud seals from the home screen's seal tab, and the server's
 * seal API directly. The two UI tests log in, open the seal tab, create an item through
 * SealTypeActivity and a create screen, and then read the tab's lists, which are laid out by hand.
 * The API tests use OkHttp with a token from accountToken. They check that lists show only the
 * current identity's items and that deleting or saving someone else's item is refused. The @Before
 * method mounts external storage and grants the camera and storage permissions that the picture
 * screens check.
 */
package cn.com.elromex.ui.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import cn.com.elromex.R;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.my.MyTab;
import cn.com.elromex.ui.newsign.CreateSealActivity;
import cn.com.elromex.ui.newsign.CreateSignActivity;
import cn.com.elromex.ui.newsign.CreateStateActivity;
import cn.com.elromex.ui.signer.signature.SignWriteActivity;
import cn.com.elromex.view.SignatureView;
import cn.com.elromex.view.WheelView;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.android.plugins.RxAndroidPlugins;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** Signatures and seals from the seal tab, against the stand-in server. */
public class SealJobTest extends MyTab {

    /**
     * Every helper here registers or logs in with this one phone. The API tests add 13800000025 as
     * a second account.
     */
    private static final String PHONE = "13800000024";

    @Before
    public void theUserAllowsStorageAndCamera() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A verified person (realNameFlag set in the server's state, as a passed verification makes it), at home. */
    private static HomeActivity verifiedPersonAtHome() throws Exception {
        registerAccount(PHONE, "secret1");
        // Sets the verified flag straight in the server's state rather than going through the
        // verification screens.
        server.state.accountByPhone(PHONE).realNameFlag = 1;
        return (HomeActivity) open(logIn(PHONE, "secret1"));
    }

    /** A person with an enterprise identity, switched to it on the my tab's identity wheel. */
    private static HomeActivity enterpriseAtHome() throws Exception {
        registerAccount(PHONE, "secret1");
        // The enterprise gets a credit code here, and position 1 of the identity wheel selects it
        // below.
        server.state.addEnterprise(server.state.accountByPhone(PHONE), "示例科技有限公司", "91110000MA00000001");
        HomeActivity home = (HomeActivity) myTab(PHONE, "secret1").getActivity();
        // tv_change opens the identity wheel as a popup, which popup then reads.
        click(home, R.id.tv_change);
        ((WheelView) popup(R.id.main_wv)).setSeletion(1);
        popup(R.id.tv_confirm).performClick();
        // Runs the posted work so the identity switch has taken effect before the caller goes on.
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Taps the seal tab (2) of the bottom bar. */
    private static void sealTab(HomeActivity home) {
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        // Idling lets the tab's fragment attach and load before its pages are looked up by tag.
        ShadowLooper.idleMainLooper();
    }

    /** The seal tab's page (0 signatures, 1 seals). */
    private static View sealTabPage(HomeActivity home, int page) {
        SealFragment tab = (SealFragment) home.getSupportFragmentManager().findFragmentByTag("SealFragment");
        // Page 0 is the signatures list and page 1 the seals list, in the order of the child
        // fragment manager.
        return tab.getChildFragmentManager().getFragments().get(page).getView();
    }

    /** The names of the list's rows, as laid out on the screen. */
    private static List<String> names(RecyclerView list) {
        // A RecyclerView creates no child rows until it is measured and laid out. A 1000 by 2000
        // pixel box gives room for the rows these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without a tv_name view are skipped rather than counted.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The popup or dialog on top: its view with the id. */
    private static View popup(int id) {
        // Only the most recent popup window is searched, so the popup of interest must have been
        // opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Draws one stroke on the pad with touch events. */
    public static void draw(SignatureView pad, float... xy) throws Exception {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // With four points, i = 0 gives DOWN, i = 2 and 4 give MOVE, and i = 6 gives UP. With
            // a single point only DOWN is sent. Each event's time moves on by i milliseconds.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
            // Robolectric's legacy canvas records paths without painting pixels: paint where the
            // finger went, as the device's canvas would.
            Field f = SignatureView.class.getDeclaredField("bitmap");
            f.setAccessible(true);
            ((Bitmap) f.get(pad)).setPixel((int) xy[i], (int) xy[i + 1], 0xFFFF0000);
        }
    }

    @Test
    public void handwrittenSignatureIsDrawnUploadedSavedAndListed() throws Exception {
        HomeActivity home = verifiedPersonAtHome();
        sealTab(home);
        click(home, R.id.tv_add);
        SealTypeActivity type = (SealTypeActivity) open(next(home));
        click(type, R.id.ll_csign);
        CreateSignActivity create = (CreateSignActivity) open(next(type));
        tap(create, R.id.rb_write);
        tap(create, R.id.vs_statusView);
        // The pad is started for a result, so the request is needed later to pass the result back.
        ShadowActivity.IntentForResult padRequest = shadowOf(create).getNextStartedActivityForResult();
        SignWriteActivity write = (SignWriteActivity) open(padRequest.intent);

        // An empty pad cannot be committed.
        assertFalse(write.findViewById(R.id.bt_commit).isEnabled());
        // Four points make one stroke, which is enough to enable the commit button.
        draw(write.findViewById(R.id.custom_view), 20, 40, 60, 80, 120, 60, 160, 90);
        assertTrue(write.findViewById(R.id.bt_commit).isEnabled());
        tap(write, R.id.bt_commit);
        assertTrue(write.isFinishing());
        // Robolectric does not deliver the pad's result on its own, so it is handed to the create
        // screen with the original request.
        shadowOf(create).receiveResult(padRequest.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());

        // Uploaded: the server's size fills the form; the user names it and submits.
        assertEquals("40", ((TextView) create.findViewById(R.id.et_width)).getText().toString());
        type(create, R.id.et_name, "我的签名");
        tap(create, R.id.tv_submit);
        CreateStateActivity state = (CreateStateActivity) open(next(create));
        // The result screen shows the success text for signatures.
        assertEquals(state.getString(R.string.seal_sign_create_succese), ((TextView) state.findViewById(R.id.tv_status)).getText().toString());

        State.Seal saved = server.state.seals.get(0);
        assertEquals(server.state.accountByPhone(PHONE).personalId, saved.ownerId);
        // The type code stored for a signature made on this screen.
        assertEquals("02", saved.type);

        // The seal tab lists it (reloaded on the result screen's event), with the server's picture.
        RecyclerView list = sealTabPage(home, 0).findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list must hold exactly the one new item.
        assertEquals(Arrays.asList("我的签名"), names(list));
        ImageView picture = list.getChildAt(0).findViewById(R.id.img_sign);
        // The row's picture loads off the main thread. Up to 50 tries at 100 ms each, idling the
        // looper between them, allow about 5 seconds before the assertion.
        for (int i = 0; i < 50 && !(picture.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void enterpriseCreatesACloudSealSeesItListedPreviewsAndDeletesIt() throws Exception {
        HomeActivity home = enterpriseAtHome();
        sealTab(home);
        click(home, R.id.tv_seal);
        click(home, R.id.tv_add);
        SealTypeActivity type = (SealTypeActivity) open(next(home));
        click(type, R.id.ll_cseal);
        CreateSealActivity create = (CreateSealActivity) open(next(type));
        tap(create, R.id.vs_statusView);
        // The create screen offers the picture sources in a list popup, and item 1 is the one that
        // starts the camera.
        ListView modes = (ListView) popup(R.id.list_view);
        modes.performItemClick(modes.getAdapter().getView(1, null, modes), 1, 1);

        // The camera writes its photo where the screen asked, and answers OK.
        ShadowActivity.IntentForResult camera = shadowOf(create).getNextStartedActivityForResult();
        // The file path comes from the EXTRA_OUTPUT Uri that the screen put in the camera intent.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 300 by 300 JPEG with a filled circle is written to that path as the photo.
        BufferedImage seal = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        seal.getGraphics().fillOval(20, 20, 260, 260);
        ImageIO.write(seal, "jpg", photo);
        shadowOf(create).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The server's measured height fills et_height once the photo is uploaded.
        assertEquals("40", ((TextView) create.findViewById(R.id.et_height)).getText().toString());
        type(create, R.id.et_name, "合同专用章");
        tap(create, R.id.tv_submit);
        CreateStateActivity state = (CreateStateActivity) open(next(create));
        assertEquals(state.getString(R.string.seal_seal_create_succese), ((TextView) state.findViewById(R.id.tv_status)).getText().toString());
        State.Seal saved = server.state.seals.get(0);
        // Because the identity was switched, the seal belongs to the enterprise's id rather than
        // to the person's.
        assertEquals(server.state.accountByPhone(PHONE).enterprises.get(0).enterpriseId, saved.ownerId);

        View page = sealTabPage(home, 1);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("合同专用章"), names(list));
        list.getChildAt(0).performClick();
        // Tapping a seal row opens a preview whose bundle carries the title and the server's
        // picture path.
        Bundle preview = next(home).getBundleExtra("key_bundle");
        assertEquals("云印章预览", preview.getString("key_title"));
        assertEquals(saved.picture.path, preview.getString("key_path"));

        list.getChildAt(0).performLongClick();
        ((ViewGroup) popup(R.id.ll_actions)).getChildAt(0).performClick();
        // The answer reaches the screen through the main looper after the tap returns, as on a
        // device (the screen notes the row to drop after it sends the call).
        RxAndroidPlugins.reset();
        // The deletion goes out only after this confirmation, and the assertions below check both
        // the server and the emptied list.
        confirmDialog();
        assertTrue(server.state.seals.isEmpty());
        assertEquals(View.GONE, list.getVisibility());
        // With no items left, the list is hidden and tv_status shows the no-data text.
        assertEquals(home.getString(R.string.other_data_null), ((TextView) page.findViewById(R.id.tv_status)).getText().toString());
    }

    /** A call to the server as the holder of the token; answers the Result JSON. */
    private static JsonObject api(String method, String path, String token, String json) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("Authorization", token)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is parsed as a JSON object. Callers read code or data from it.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** A new account's login token. */
    private static String accountToken(String phone) throws IOException {
        registerAccount(phone, "secret1");
        String info = post("mobile/user/login/normal", "{\"account\":\"" + phone + "\",\"password\":\"secret1\"}");
        // The token is taken from data.accessToken in the login answer.
        return new JsonParser().parse(info).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** Uploads a picture and saves it as a cloud signature or seal of the token's identity; answers the id. */
    private static String make(String token, String name, boolean seal) throws IOException {
        // A 90 by 30 opaque black PNG is sent as a data URL. The upload answers a temporary id
        // that the save step needs.
        String png = Base64.getEncoder().encodeToString(State.picture(90, 30, 0xFF000000));
        JsonObject upload = api("POST", "mobile/seal/file/upload", token, "{\"base64\":\"data:image/png;base64," + png + "\",\"pictureType\":\"01\"}");
        String tmpId = upload.getAsJsonObject("data").get("pictureDataTmpId").getAsString();
        api("POST", seal ? "mobile/seal/cloud/seal/info" : "mobile/seal/save/cloud/signature", token,
                "{\"pictureDataTmpId\":\"" + tmpId + "\",\"signatureName\":\"" + name + "\",\"cloudSealName\":\"" + name + "\",\"width\":40,\"height\":13}");
        // Relies on the server appending each new item to the end of seals.
        return server.state.seals.get(server.state.seals.size() - 1).id;
    }

    /** The names a list answers for the kind (05 seals, 06 signatures, as the seal tab asks). */
    private static List<String> listed(String token, String path, String kind) throws IOException {
        List<String> names = new ArrayList<>();
        // Asks for the first page of up to 10 records, filtered by the kind code.
        for (JsonElement record : api("GET", path + "?pageSize=10&currPage=1&esealPictureTypeEnum=" + kind, token, null).getAsJsonObject("data").getAsJsonArray("records")) {
            names.add(record.getAsJsonObject().get("signatureName").getAsString());
        }
        return names;
    }

    @Test
    public void listsShowOnlyTheCurrentIdentitysItemsOfTheKindAsked() throws Exception {
        String token = accountToken(PHONE);
        String other = accountToken("13800000025");
        // Made while the session is still the person's, so this signature belongs to the person.
        make(token, "张三", false);
        State.Session session = server.state.session(token);
        // Moves the session to the new enterprise, so the next two items belong to it.
        session.identityId = server.state.addEnterprise(session.account, "示例科技有限公司", "91110000MA00000001").enterpriseId;
        make(token, "合同专用章", true);
        make(token, "经办签名", false);

        // Of the three items only the enterprise's seal comes back for kind 05, and only its
        // signature for 06. The personal signature is absent from both lists.
        assertEquals(Arrays.asList("合同专用章"), listed(token, "mobile/seal/auth/seal/list", "05"));
        assertEquals(Arrays.asList("经办签名"), listed(token, "mobile/seal/signature/list", "06"));
        // Switches the session back to the personal identity before asking for the personal list.
        session.identityId = session.account.personalId;
        assertEquals(Arrays.asList("张三"), listed(token, "mobile/seal/findPageByePersonId", "06"));
        // A second account sees none of the first account's items.
        assertEquals(Arrays.asList(), listed(other, "mobile/seal/findPageByePersonId", "06"));
    }

    @Test
    public void deletingAnotherUsersSignatureIsRefused() throws Exception {
        String token = accountToken(PHONE);
        String mine = make(token, "张三", false);
        JsonObject refused = api("DELETE", "mobile/seal/" + mine, accountToken("13800000025"), null);
        // The other account's delete is answered with code 3006, and the item is still there.
        assertEquals(3006, refused.get("code").getAsInt());
        assertEquals(1, server.state.seals.size());
    }

    @Test
    public void onlyAPictureIsTakenAndOnlyItsUploaderSavesIt() throws Exception {
        String token = accountToken(PHONE);
        String text = Base64.getEncoder().encodeToString("不是图片".getBytes(StandardCharsets.UTF_8));
        // Text that is not an image is refused at upload with code 3001.
        assertEquals(3001, api("POST", "mobile/seal/file/upload", token, "{\"base64\":\"data:image/png;base64," + text + "\"}").get("code").getAsInt());
        String png = Base64.getEncoder().encodeToString(State.picture(90, 30, 0xFF000000));
        // A plain base64 string without the data-URL prefix is also accepted as a picture.
        String tmpId = api("POST", "mobile/seal/file/upload", token, "{\"base64\":\"" + png + "\"}").getAsJsonObject("data").get("pictureDataTmpId").getAsString();
        JsonObject refused = api("POST", "mobile/seal/save/cloud/signature", accountToken("13800000025"),
                "{\"pictureDataTmpId\":\"" + tmpId + "\",\"signatureName\":\"张三\",\"width\":40,\"height\":13}");
        // A temporary picture can be saved only by the account that uploaded it. The other account
        // gets code 3003 and no item is created.
        assertEquals(3003, refused.get("code").getAsInt());
        assertTrue(server.state.seals.isEmpty());
    }
}
