package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer.Refusal;
import server.State.Account;

/**
 * Orders and payment: the signing packages of the catalogue and their orders, the coupons granted on
 * registration and spent on payment, and WeChat app payments, which stay unpaid until a test marks
 * them paid ({@link StandInServer#markPaid}). UKey orders ({@link UKeys}) are paid the same way.
 */
public final class Orders {

    /** Coupon product codes (CouponRecordBean.productCodeList): 1 packages, 2 UKey applications. */
    static final int PACKAGE = 1, UKEY = 2;
    /** Coupon states (CouponListAdapter): 1 used, 2 usable. */
    static final int USED = 1, USABLE = 2;
    /** Package order states (PackageOrderlAdapter): submitted and unpaid, paid. */
    static final String UNPAID = "00", PAID = "01";
    /** A UKey order once paid (UKeyApplyAdapter: 03, under review). */
    static final String UKEY_PAID = "03";
    /** The refusal PackagePayPresenter reads as "this coupon cannot be used". */
    static final int COUPON_REFUSED = 6110;

    /** A coupon of an account (CouponRecordBean). */
    public static final class Coupon {
        public String accountName = "", accountNumber, batchNumber, couponName, couponNumber, createTime;
        public String id, receiveTime, sendTips = "", userId;
        public int availableDay, couponType, discount, moneyType, status = USABLE;
        public BigDecimal couponMoney, moreAvailable;
        public List<Integer> productCodeList = new ArrayList<>();
        public boolean choose;
    }

    /** An order to pay: a package order or a UKey order. */
    public static final class Order {
        public String orderNo, kind, userId, accountId, status = "", invoiceType = "01";
        public String gmtCreate = now(), validBegin = "", validEnd = "";
        public int productCode;
        public BigDecimal originFee;
        public Coupon coupon;
        public Payment payment;
        /** The package bought, or the UKey order's data. */
        public JsonObject detail = new JsonObject();
    }

    /** A WeChat app payment of an order. */
    public static final class Payment {
        public String paymentNo, orderNo;
        public int totalFee;
        public boolean paid;
    }

    private final StandInServer server;
    private final State state;

    Orders(StandInServer server) {
        this.server = server;
        this.state = server.state;
        server.route("GET", "mobile/couponRecord/getEnableListByUserId", call -> {
            int product = State.num(call.q("productCode"), 0);
            List<Coupon> usable = new ArrayList<>();
            for (Coupon c : state.coupons) {
                if (c.userId.equals(call.account().accountId) && status(c) == USABLE
                        && (product == 0 || c.productCodeList.contains(product))) usable.add(c);
            }
            return usable;
        });
        server.route("GET", "mobile/user/sign-package/page/{currPage}/{pageSize}", call -> State.page(
                packages(), State.num(call.path.get("currPage"), 1), State.num(call.path.get("pageSize"), 10)));
        server.route("GET", "mobile/user/sign-package/details/{id}", call -> signPackage(call.path.get("id")));
        server.route("POST", "mobile/user/order/package/details", call -> {
            JsonObject pack = signPackage(call.q("signPackageId"));
            Order order = newOrder(call, "package", PACKAGE, pack.get("price").getAsBigDecimal());
            order.detail = pack;
            return packageOrder(order);
        });
        server.route("PUT", "mobile/user/order/package/details", call -> {
            Order order = order(call, call.str("orderNo"));
            if (PAID.equals(order.status)) throw new Refusal(6100, "订单已支付");
            order.coupon = coupon(call.account(), call.str("couponId"), order);
            order.invoiceType = call.str("invoiceType") == null ? "01" : call.str("invoiceType");
            order.status = UNPAID;
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("paymentNo", "");
            pay.put("tradeNo", order.orderNo);
            pay.put("alipayOrderResp", new JsonObject());
            return pay;
        });
        server.route("GET", "mobile/user/order/package/pay-status/{orderNo}", call -> {
            Order order = order(call, call.path.get("orderNo"));
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("state", PAID.equals(order.status));
            s.put("msg", PAID.equals(order.status) ? "支付成功" : "未支付");
            s.put("tradeState", PAID.equals(order.status) ? "SUCCESS" : "NOTPAY");
            s.put("packageOrder", packageOrder(order));
            return s;
        });
        server.route("GET", "mobile/user/order/package/page", call -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Order o : state.orders.values()) {
                if (o.kind.equals("package") && !o.status.isEmpty() && o.userId.equals(call.session.identityId)) {
                    mine.add(packageOrder(o));
                }
            }
            Collections.reverse(mine);
            return State.page(mine, State.num(call.q("currPage"), 1), State.num(call.q("pageSize"), 10));
        });
        server.open("GET", "files/invoice/{orderNo}", call -> {
            Order order = state.orders.get(call.path.get("orderNo"));
            if (order == null || !PAID.equals(order.status) || "01".equals(order.invoiceType)) {
                throw new Refusal(404, "发票不存在");
            }
            String pdf = "%PDF-1.4\n% invoice " + order.orderNo + " " + amount(order) + "\n%%EOF\n";
            return new StandInServer.Raw(pdf.getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
        });
        server.route("POST", "mobile/seal/wx/app/create", call -> {
            Order order = order(call, call.str("tradeNo"));
            if (order.payment != null && order.payment.paid) throw new Refusal(6100, "订单已支付");
            if (!order.status.equals(order.kind.equals("package") ? UNPAID : UKeys.TO_PAY)) {
                throw new Refusal(6101, "订单未提交");
            }
            String couponId = call.str("couponId");
            if (couponId != null && !couponId.isEmpty()) order.coupon = coupon(call.account(), couponId, order);
            else if (order.coupon != null) coupon(call.account(), order.coupon.id, order);
            Payment p = new Payment();
            p.paymentNo = state.newId("PAY");
            p.orderNo = order.orderNo;
            p.totalFee = amount(order).movePointRight(2).intValueExact();
            order.payment = p;
            state.payments.put(p.paymentNo, p);
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("appid", "wxstandin");
            req.put("partnerid", "1900000000");
            // The prepay id is built here from the payment number, whereas WeChat Pay issues it
            // from its unified-order call. The sign is the upper-case hex of a String hashCode of
            // the payment number and fee, not the MD5 or HMAC-SHA256 that WeChat Pay computes over
            // the sorted parameters and the merchant key. WeChat itself would therefore not accept
            // this request.
            req.put("prepayId", "prepay" + p.paymentNo);
            req.put("packageValue", "Sign=WXPay");
            req.put("nonceStr", Long.toHexString(state.random.nextLong()));
            req.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("sign", Integer.toHexString((p.paymentNo + p.totalFee).hashCode()).toUpperCase());
            req.put("paymentNo", p.paymentNo);
            req.put("tradeNo", order.orderNo);
            return req;
        });
        server.route("GET", "mobile/user/wx/payState/{paymentNo}", call -> {
            Payment p = state.payments.get(call.path.get("paymentNo"));
            if (p == null || !state.orders.get(p.orderNo).accountId.equals(call.account().accountId)) {
                throw new Refusal(6102, "支付记录不存在");
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("codeUrl", "");
            s.put("msg", p.paid ? "支付成功" : "未支付");
            s.put("paymentNo", p.paymentNo);
            s.put("state", p.paid);
            s.put("tradeNo", p.orderNo);
            s.put("tradeState", p.paid ? "SUCCESS" : "NOTPAY");
            return s;
        });
    }

    /** Gives a new account the coupons the catalogue grants on registration. */
    static void grantCoupons(State state, Account account) {
        for (JsonElement e : Catalogue.list(state.catalogue, "registrationCoupons")) {
            Coupon c = StandInServer.GSON.fromJson(e, Coupon.class);
            c.id = state.newId("C");
            c.couponNumber = c.id;
            c.userId = account.accountId;
            c.accountNumber = account.phone;
            c.createTime = c.receiveTime = now();
            state.coupons.add(c);
        }
    }

    /** Test: WeChat's word that the order's last payment arrived; the order is settled. */
    static void markPaid(State state, String orderNo) {
        Order order = state.orders.get(orderNo);
        if (order == null || order.payment == null) throw new IllegalStateException("no payment for " + orderNo);
        synchronized (state) {
            order.payment.paid = true;
            if (order.coupon != null) order.coupon.status = USED;
            if (order.kind.equals("package")) {
                order.status = PAID;
                int days = order.detail.get("userfulLife").getAsInt();
                order.validBegin = now();
                order.validEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(System.currentTimeMillis() + days * 86_400_000L));
                state.signings.merge(order.userId, order.detail.get("signSum").getAsInt(), Integer::sum);
            } else {
                order.status = UKEY_PAID;
            }
        }
    }

    /** A new order of the caller's identity. */
    Order newOrder(StandInServer.Call call, String kind, int productCode, BigDecimal originFee) {
        Order o = new Order();
        o.orderNo = state.newId("ORD");
        o.kind = kind;
        o.productCode = productCode;
        o.originFee = originFee;
        o.userId = call.session.identityId;
        o.accountId = call.account().accountId;
        state.orders.put(o.orderNo, o);
        return o;
    }

    /** The caller's order by number, or a refusal. */
    Order order(StandInServer.Call call, String orderNo) {
        Order order = orderNo == null ? null : state.orders.get(orderNo);
        if (order == null || !order.accountId.equals(call.account().accountId)) {
            throw new Refusal(6103, "订单不存在");
        }
        return order;
    }

    /** The coupon chosen for an order (null for none), refused unless it can be used on it. */
    Coupon coupon(Account account, String couponId, Order order) {
        if (couponId == null || couponId.isEmpty()) return null;
        for (Coupon c : state.coupons) {
            if (!c.id.equals(couponId) || !c.userId.equals(account.accountId)) continue;
            if (status(c) == Invitations.EXPIRED) throw new Refusal(COUPON_REFUSED, "优惠券已过期");
            if (c.status != USABLE) throw new Refusal(COUPON_REFUSED, "优惠券已使用");
            if (!c.productCodeList.contains(order.productCode)) throw new Refusal(COUPON_REFUSED, "该优惠券不适用于此商品");
            if (order.originFee.compareTo(c.moreAvailable) < 0) throw new Refusal(COUPON_REFUSED, "未满足优惠券使用条件");
            return c;
        }
        throw new Refusal(COUPON_REFUSED, "优惠券不存在");
    }

    /** The enterprise identity the order is for, or null for a person's order. */
    static State.Enterprise enterprise(State state, Order o) {
        for (State.Enterprise e : state.accounts.get(o.accountId).enterprises) {
            if (e.enterpriseId.equals(o.userId)) return e;
        }
        return null;
    }

    /** What the order costs: its price less the coupon (an amount off, or a rate in tenths). */
    static BigDecimal amount(Order order) {
        Coupon c = order.coupon;
        if (c == null) return order.originFee;
        if (c.couponType == 1) return order.originFee.subtract(c.couponMoney).max(BigDecimal.ZERO);
        BigDecimal saving = order.originFee.multiply(BigDecimal.ONE.subtract(c.couponMoney.divide(BigDecimal.TEN)))
                .setScale(2, RoundingMode.DOWN);
        return order.originFee.subtract(saving).setScale(2, RoundingMode.HALF_UP);
    }

    private List<JsonElement> packages() {
        List<JsonElement> all = new ArrayList<>();
        Catalogue.list(state.catalogue, "signPackages").forEach(all::add);
        return all;
    }

    private JsonObject signPackage(String id) {
        for (JsonElement e : packages()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Refusal(6104, "套餐不存在");
    }

    /** PackageOrder / OrderPackageOrder / PackageOrderBean in one. */
    private Map<String, Object> packageOrder(Order o) {
        Account a = state.accounts.get(o.accountId);
        State.Enterprise e = enterprise(state, o);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", o.orderNo);
        bean.put("orderNo", o.orderNo);
        bean.put("orderStatus", o.status);
        bean.put("userId", o.userId);
        bean.put("packageId", o.detail.get("id").getAsString());
        bean.put("signPackageName", o.detail.get("name").getAsString());
        bean.put("packageName", o.detail.get("name").getAsString());
        bean.put("packagePrice", o.originFee);
        bean.put("signSum", o.detail.get("signSum").getAsString());
        bean.put("packageSignSum", o.detail.get("signSum").getAsInt());
        bean.put("compactSignPackage", o.detail);
        bean.put("originFee", o.originFee);
        bean.put("amountPayable", amount(o));
        bean.put("couponFee", o.originFee.subtract(amount(o)));
        bean.put("couponId", o.coupon == null ? "" : o.coupon.id);
        bean.put("couponName", o.coupon == null ? "" : o.coupon.couponName);
        bean.put("couponMoney", o.coupon == null ? BigDecimal.ZERO : o.coupon.couponMoney);
        bean.put("couponType", o.coupon == null ? 0 : o.coupon.couponType);
        bean.put("gmtCreate", o.gmtCreate);
        bean.put("gmtModified", o.gmtCreate);
        bean.put("personName", a.realName);
        bean.put("enterpriseName", e == null ? "" : e.name);
        bean.put("dutyNo", e == null ? "" : e.creditCode);
        bean.put("invoiceType", o.invoiceType);
        boolean invoiced = PAID.equals(o.status) && !"01".equals(o.invoiceType);
        bean.put("invoiceStatus", "01".equals(o.invoiceType) ? 0 : invoiced ? 2 : 1);
        bean.put("invoicePath", invoiced ? server.baseUrl() + "files/invoice/" + o.orderNo : "");
        bean.put("paymentMethod", "01");
        bean.put("signValidBeginTime", o.validBegin);
        bean.put("signValidEndTime", o.validEnd);
        return bean;
    }

    /** A usable coupon past its days since it was received has expired. */
    static int status(Coupon c) {
        long received;
        try {
            received = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(c.receiveTime).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        boolean over = received + c.availableDay * 86_400_000L < System.currentTimeMillis();
        return c.status == USABLE && over ? Invitations.EXPIRED : c.status;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
