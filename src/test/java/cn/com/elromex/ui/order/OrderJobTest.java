/*
 * Robolectric tests of MyOrderActivity's order pages. Each test builds its orders on the
 * in-process server, mostly through UKeyJobTest.api requests and server helpers such as markPaid,
 * shipUkey and renewUkey. It then acts on the page's first row and checks the order's status in
 * server.state.orders. page finds a page's view by its fragment class, and row lays a list out and
 * returns its first row. The WeChat helper answers the payment choices and payment results.
 */
package cn.com.elromex.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.certificate.LicenseActivity;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.my.MyTab;
import cn.com.elromex.ui.newsign.SealManageActivity;
import cn.com.elromex.ui.ukey.UKeyStateActivity;
import cn.com.elromex.wxapi.WeChat;
import cn.com.elromex.ui.seal.UKeyJobTest;
import cn.com.elromex.view.viewpager.DownloadFileDialog;
import com.google.gson.JsonArray;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * My orders: an unpaid UKey application cancelled leaves the list; a paid package's invoice
 * downloads; an application's H5 detail page cancels it through its bridge; a paid one, shipped and
 * renewed outside the app, lists its renewal; an enterprise's draft application continued, its seals
 * edited and deleted.
 */
public class OrderJobTest extends JobTest {

    @Test
    public void unpaidApplicationIsCancelledAndPaidPackagesInvoiceDownloads() throws Exception {
        UKeyJobTest.verifiedPerson();
        String init = UKeyJobTest.api("POST", "mobile/seal/personal/base/init", "{}");
        // The regex pulls orderNo out of the JSON text. (?s) lets .* cross line breaks. If nothing
        // matches, replaceAll returns the whole response unchanged.
        String unpaid = init.replaceAll("(?s).*\"orderNo\":\"([^\"]+)\".*", "$1");
        // An empty coupon id makes a package order without a coupon, which is then marked paid so
        // its invoice can be downloaded.
        String paidPackage = cn.com.elromex.ui.packages.PackageJobTest.orderWith("");
        server.markPaid(paidPackage);

        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        View applied = page(orders, UKApplyFragment.class);
        RecyclerView applications = applied.findViewById(R.id.trace_recycler_view);
        assertEquals(View.VISIBLE, applications.getVisibility());
        // Cancelling asks for confirmation first, so the looper is idled to show the dialog before
        // its confirm button is clicked.
        row(applications).findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("09", server.state.orders.get(unpaid).status);
        // With the only application cancelled, the list hides and the page shows its empty-data
        // text.
        assertEquals(View.GONE, applications.getVisibility());
        assertEquals(orders.getString(R.string.other_data_null),
                ((android.widget.TextView) applied.findViewById(R.id.no_data_tv)).getText().toString());

        // Storage read and write permissions are granted before the package page is opened and the
        // invoice is downloaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle page = new Bundle();
        // key_order_page 2 opens the screen on the page that holds PackageOrderFragment.
        page.putInt("key_order_page", 2);
        MyOrderActivity packages = open(MyOrderActivity.class, new Intent().putExtra("key_bundle", page));
        RecyclerView paid = page(packages, PackageOrderFragment.class).findViewById(R.id.recycler_view);
        row(paid).findViewById(R.id.tv_download).performClick();
        Dialog done = null;
        // The download finishes off the main thread. The loop polls every 50 ms for at most 100
        // tries, about 5 seconds, idling the looper each time. It stops as soon as the latest
        // dialog is a DownloadFileDialog.
        for (int i = 0; i < 100 && !(done instanceof DownloadFileDialog); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            done = ShadowDialog.getLatestDialog();
        }
        assertTrue("the invoice downloaded", done instanceof DownloadFileDialog);
    }

    @Test
    public void applicationsDetailOpensItsH5PageWhoseBridgeCancelsIt() throws Exception {
        UKeyJobTest.verifiedPerson();
        String orderNo = UKeyJobTest.submittedOrder();

        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        RecyclerView applications = page(orders, UKApplyFragment.class).findViewById(R.id.trace_recycler_view);
        row(applications).findViewById(R.id.ll_item).performClick();
        UKOrderDetailActivity detail = (UKOrderDetailActivity) open(next(orders));
        // The detail URL is baseUrl, then "h5/orderDetail/", then the order number, then
        // "?from=app". The WebView shadow records it as the last loaded URL.
        assertEquals(server.baseUrl() + "h5/orderDetail/" + orderNo + "?from=app",
                shadowOf(detail.webView).getLastLoadedUrl());

        // The page's script cancels through the AppClient bridge.
        detail.cancelOrder(orderNo, "01");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("09", server.state.orders.get(orderNo).status);
        // After cancelling, the detail screen sets RESULT_OK for whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void theH5PagesCancelFromTheBridgesOwnThreadAsksOnTheScreenThenCancels() throws Exception {
        UKeyJobTest.verifiedPerson();
        String orderNo = UKeyJobTest.submittedOrder();
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        row(page(orders, UKApplyFragment.class).findViewById(R.id.trace_recycler_view))
                .findViewById(R.id.ll_item).performClick();
        UKOrderDetailActivity detail = (UKOrderDetailActivity) open(next(orders));

        // A WebView calls @JavascriptInterface methods on its own bridge thread, not the main one.
        FutureTask<Void> bridge = new FutureTask<>(() -> detail.cancelOrder(orderNo, "01"), null);
        new Thread(bridge, "JavaBridge").start();
        bridge.get();
        // The confirmation dialog is posted to the main looper from the bridge thread, so it
        // appears only after this idle.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("09", server.state.orders.get(orderNo).status);
    }

    @Test
    public void unpaidApplicationIsPaidFromTheListThenRenewed() throws Exception {
        UKeyJobTest.verifiedPerson();
        String orderNo = UKeyJobTest.submittedOrder();
        WeChat.installed();

        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        RecyclerView applications = page(orders, UKApplyFragment.class).findViewById(R.id.trace_recycler_view);
        // tv_next pays an unpaid application from the list. WeChat.choose(0) takes the first
        // option and answersPayment(0) sends the payment result.
        row(applications).findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        WeChat.choose(0);
        WeChat.answersPayment(0);
        UKeyStateActivity state = (UKeyStateActivity) open(next(orders));
        assertEquals(orderNo, state.getIntent().getBundleExtra("key_bundle").getString("key_pay_no"));
        // The WeChat answer alone leaves the order unpaid on the server. Only markPaid pays it.
        assertFalse("WeChat's word alone pays nothing", server.state.orders.get(orderNo).payment.paid);
        server.markPaid(orderNo);
        // This runs the main looper's tasks that are due within the next five seconds, including
        // the state screen's delayed work. The screen can then show the created-success text.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(state.getString(R.string.seal_ukey_created_success),
                ((TextView) state.findViewById(R.id.tv_state)).getText().toString());

        server.shipUkey(orderNo);
        // The order must be shipped before it can be renewed. renewUkey returns the new renewal
        // order number, which page 1's UKRenewalFragment should list first.
        String renewal = server.renewUkey(orderNo, 1);
        Bundle renewals = new Bundle();
        renewals.putInt("key_order_page", 1);
        View renewed = page(open(MyOrderActivity.class, new Intent().putExtra("key_bundle", renewals)),
                UKRenewalFragment.class);
        assertEquals(renewal, ((TextView) row(renewed.findViewById(R.id.recycler_view))
                .findViewById(R.id.tv_orderid)).getText().toString());
    }

    @Test
    public void enterpriseDraftContinuedFromMyOrdersHasItsSealsEditedAndDeleted() throws Exception {
        HomeActivity home = UKeyJobTest.enterpriseAtHome();
        byte[] png = Files.readAllBytes(UKeyJobTest.picture(File.createTempFile("seal", ".png")).toPath());
        String picture = UKeyJobTest.api("POST", "mobile/seal/file/upload",
                "{\"base64\":\"" + Base64.getEncoder().encodeToString(png) + "\"}");
        // The upload response provides the picture's temporary id and path, and both seals below
        // reuse them.
        String tmpId = picture.replaceAll("(?s).*\"pictureDataTmpId\":\"([^\"]+)\".*", "$1");
        String path = picture.replaceAll("(?s).*\"picturePath\":\"([^\"]+)\".*", "$1");
        String init = UKeyJobTest.api("POST", "mobile/seal/enterprise/base/init", "{}");
        String orderNo = init.replaceAll("(?s).*\"orderNo\":\"([^\"]+)\".*", "$1");
        // Two seals are added to the draft order through the API, so one can be edited and the
        // other deleted.
        for (String name : new String[] {"合同专用章", "财务专用章"}) {
            UKeyJobTest.api("POST", "mobile/seal/enterprise/custom/info", "{\"orderNo\":\"" + orderNo
                    + "\",\"picturePath\":\"" + path + "\",\"pictureDataTmpId\":\"" + tmpId + "\",\"sealName\":\""
                    + name + "\",\"sealType\":\"06\",\"pictureWidth\":\"40\",\"pictureHeight\":\"40\"}");
        }

        MyTab.click(home, R.id.ll_order);
        MyOrderActivity orders = (MyOrderActivity) open(next(home));
        RecyclerView applications = page(orders, UKApplyFragment.class).findViewById(R.id.trace_recycler_view);
        row(applications).findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        SealManageActivity manage = (SealManageActivity) open(next(orders));
        RecyclerView seals = manage.findViewById(R.id.recycler_view);
        row(seals).performClick();
        // The edit intent is kept so its result can be handed back by hand. receiveResult passes
        // the edit screen's result code and intent to the manage screen, which refreshes after the
        // idle.
        Intent toEdit = next(manage);
        Activity edit = open(toEdit);
        assertEquals("合同专用章", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "合同专用章（一）");
        tap(edit, R.id.tv_submit);
        shadowOf(manage).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ShadowLooper.idleMainLooper();

        // The first row is long-pressed, the first popup action is picked and the dialog is
        // confirmed. Afterwards exactly one seal is left, and it carries the edited name, so the
        // rename reached the server and the other seal was removed.
        row(seals).performLongClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_actions)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        MyTab.confirmDialog();
        JsonArray left = server.state.orders.get(orderNo).detail.getAsJsonArray("seals");
        assertEquals(1, left.size());
        assertEquals("合同专用章（一）", left.get(0).getAsJsonObject().get("sealName").getAsString());
        assertEquals(1, seals.getAdapter().getItemCount());

        tap(manage, R.id.tv_next);
        // With a seal left on the draft, tv_next goes on to the license step.
        assertEquals(LicenseActivity.class.getName(), next(manage).getComponent().getClassName());
    }

    static View page(MyOrderActivity screen, Class<? extends Fragment> type) {
        // The view of the first fragment of the given type is returned. The search uses only the
        // fragments already added to the screen's support fragment manager.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View row(RecyclerView list) {
        // measure(0, 0) passes two UNSPECIFIED specs. Layout then fixes the list at 1080×1920, and
        // only position 0 is returned, which throws if the list is empty.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
