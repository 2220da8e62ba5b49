/*
 * Robolectric tests of buying a signing package through the WeChat helper. A coupon lowers the
 * price, paying on the server adds the signings, and the coupon is marked used. The second test
 * checks that a coupon spent on another order is dropped from the pay screen. It also checks that
 * a coupon made for another product is refused. orderWith makes such another order through the
 * same API the app uses, and callers pay it with server.markPaid.
 */
package cn.com.elromex.ui.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import cn.com.elromex.ui.seal.UKeyJobTest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.my.MyTab;
import cn.com.elromex.wxapi.WeChat;
import org.junit.Test;
import server.Orders;
import server.State;

/** Buy a signing package with a coupon, pay through WeChat, and the signings grow. */
public class PackageJobTest extends JobTest {

    static final String PHONE = "13800000017";

    @Test
    public void packageBoughtWithACouponAddsItsSignings() throws Exception {
        registerAccount(PHONE, "secret1");
        android.app.Activity home = MyTab.myTab(PHONE, "secret1").getActivity();
        // A new account starts with no signings.
        assertEquals("剩余签署次数：0次", text(home, R.id.tv_remain));
        WeChat.installed();
        MyTab.click(home, R.id.tv_package);
        PackageListActivity list = (PackageListActivity) open(next(home));
        RecyclerView packages = list.findViewById(R.id.recycler_view);
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        PackagePayActivity pay = (PackagePayActivity) open(next(list));

        tap(pay, R.id.ll_coupon);
        WeChat.choose(0);
        // The first coupon lowers the total to ¥80.00. Without a coupon the second test shows
        // ¥100.00, so the coupon takes off ¥20.00.
        assertEquals("¥80.00", text(pay, R.id.tv_all));
        tap(pay, R.id.tv_pay);
        WeChat.choose(0);
        String orderNo = text(pay, R.id.tv_order_no);
        // The order number is read from the pay screen. The server marks the order paid before
        // WeChat answers, so the state screen finds it paid.
        server.markPaid(orderNo);
        WeChat.answersPayment(0);

        PackageStateActivity state = (PackageStateActivity) open(next(pay));
        // The state text begins with the amount, 80.00, and the 10 signings the package adds.
        assertTrue(text(state, R.id.tv_pay_error), text(state, R.id.tv_pay_error).startsWith("支付金额 80.00 元，签署份数 10 份"));
        State.Account account = server.state.accountByPhone(PHONE);
        assertEquals(Integer.valueOf(10), server.state.signings.get(account.personalId));
        assertEquals("剩余签署次数：10次", text(home, R.id.tv_remain));
        // Every coupon whose product code list contains 1 must end with status 1.
        for (Orders.Coupon c : server.state.coupons) {
            if (c.productCodeList.contains(1)) assertEquals(1, c.status);
        }
    }

    @Test
    public void aCouponServesOnceAndOnlyItsProduct() throws Exception {
        registerAccount(PHONE, "secret1");
        logIn(PHONE, "secret1");
        WeChat.installed();
        String packageCoupon = "", ukeyCoupon = "";
        // Coupons are split by whether their product codes contain 1. If several fall on one side,
        // the last one in the list wins.
        for (Orders.Coupon c : server.state.coupons) {
            if (c.productCodeList.contains(1)) packageCoupon = c.id;
            else ukeyCoupon = c.id;
        }
        Bundle bundle = new Bundle();
        bundle.putString("package_id", "SP1");
        PackagePayActivity pay = open(PackagePayActivity.class, new Intent().putExtra("key_bundle", bundle));
        tap(pay, R.id.ll_coupon);
        WeChat.choose(0);
        assertEquals("¥80.00", text(pay, R.id.tv_all));

        // The same package coupon is spent on another order, which is then paid, while the pay
        // screen still holds it.
        String other = orderWith(packageCoupon);
        server.markPaid(other);
        tap(pay, R.id.tv_pay);
        // Tapping pay reloads the coupons. The spent one is removed and the total goes back to
        // ¥100.00.
        assertEquals("the spent coupon is taken off", "¥100.00", text(pay, R.id.tv_all));
        assertTrue(server.state.orders.get(text(pay, R.id.tv_order_no)).status.isEmpty());

        String refused = UKeyJobTest.api("PUT", "mobile/user/order/package/details",
                "{\"orderNo\":\"" + text(pay, R.id.tv_order_no) + "\",\"couponId\":\"" + ukeyCoupon + "\"}");
        // The server answers with code 6110 when the coupon for another product is put on this
        // package order.
        assertTrue(refused, refused.contains("\"code\":6110"));
    }

    /** Another package order paid with the coupon, made through the server's API. */
    public static String orderWith(String couponId) throws Exception {
        // The package order is made for SP1 with an empty body, and its number is cut out of the
        // response with the same regex as elsewhere.
        String init = UKeyJobTest.api("POST", "mobile/user/order/package/details?signPackageId=SP1", "");
        String orderNo = init.replaceAll("(?s).*\"orderNo\":\"([^\"]+)\".*", "$1");
        UKeyJobTest.api("PUT", "mobile/user/order/package/details",
                "{\"orderNo\":\"" + orderNo + "\",\"couponId\":\"" + couponId + "\",\"invoiceType\":\"03\"}");
        // This makes the WeChat app payment for the order but does not pay it. Callers call
        // server.markPaid themselves.
        UKeyJobTest.api("POST", "mobile/seal/wx/app/create", "{\"tradeNo\":\"" + orderNo + "\"}");
        return orderNo;
    }
}
