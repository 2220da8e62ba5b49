package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.Orders.Order;
import server.StandInServer.Refusal;
import server.State.Account;

/**
 * UKey certificates: the order begun for a person's signature or an enterprise's seals, their
 * pictures, certificate files and consignee, the price per key from the catalogue's "ukeyPrices",
 * submission, payment ({@link Orders}),
 * shipping (a test's call, {@link StandInServer#shipUkey}) and activation after a face check; the
 * lists of applications and of renewals (made outside the app: a test's call,
 * {@link StandInServer#renewUkey}), cancellation, and the application form to download.
 */
final class UKeys {

    /** UKey order states (UKeyApplyAdapter, UKeyStateActivity). */
    static final String DRAFT = "01", TO_PAY = "02", SHIPPED = "07", ACTIVATED = "08", CANCELLED = "09";
    /** Seal types (CreateUkeySealActivity's list, codes 01-07). */
    static final String[] SEAL_TYPES = {"", "行政章", "财务专用章", "业务专用章", "法定代表人名章", "报关专用章", "合同专用章", "其他公章"};
    static final String[] STATUS_DESC = {"", "待提交", "待付款", "审核中", "已驳回", "制作中", "待发货", "已发货", "已完成", "已取消"};

    private final State state;

    UKeys(StandInServer server) {
        this.state = server.state;
        server.route("POST", "mobile/seal/personal/base/init", call -> {
            Account a = call.account();
            if (a.realNameFlag != 1) throw new Refusal(6200, "请先完成实名认证");
            Order o = newOrder(call, "ukey-personal");
            o.detail.addProperty("personName", a.realName);
            o.detail.addProperty("personCertificateNumber", a.identityCard);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("userAddress", null);
            bean.put("orderNo", o.orderNo);
            bean.put("orderId", o.orderNo);
            bean.put("personalName", a.realName);
            bean.put("personalCertificateNo", a.identityCard);
            bean.put("personalCertificateType", "01");
            bean.put("recipient", a.realName);
            bean.put("recipientPhone", a.phone);
            return bean;
        });
        server.route("POST", "mobile/seal/enterprise/base/init", call -> {
            State.Enterprise e = call.session.enterprise();
            if (e == null || e.realNameFlag != 1) throw new Refusal(6200, "请先完成企业实名认证");
            Order o = newOrder(call, "ukey-enterprise");
            o.detail.add("seals", new JsonArray());
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("userAddress", null);
            bean.put("orderNo", o.orderNo);
            bean.put("orderId", o.orderNo);
            bean.put("creditCode", e.creditCode);
            bean.put("enterpriseName", e.name);
            bean.put("legalMan", e.linkManName);
            bean.put("legalCcertificateType", "01");
            bean.put("legalCcertificateTypeDesc", "居民身份证");
            bean.put("legalCertificateNo", "");
            bean.put("businessLicensePic", "");
            bean.put("legalPersonIdentityCardFrontPic", "");
            bean.put("legalPersonIdentityCardBackPic", "");
            bean.put("recipient", call.account().realName);
            bean.put("recipientPhone", call.account().phone);
            return bean;
        });
        server.route("POST", "mobile/seal/enterprise/custom/upload/{creditCode}", call -> {
            State.Enterprise e = call.session.enterprise();
            if (e == null || !e.creditCode.equals(call.path.get("creditCode"))) throw new Refusal(6209, "统一社会信用代码不符");
            StandInServer.Part file = call.parts().get("file");
            return Seals.sealData(Seals.upload(state, call.account(), file == null ? new byte[0] : file.bytes,
                    State.num(call.q("width"), 0), State.num(call.q("height"), 0)));
        });
        server.route("POST", "mobile/seal/enterprise/custom/info", call -> {
            Order o = draft(call, call.str("orderNo"));
            for (String field : new String[]{"picturePath", "sealName", "sealType"}) {
                if (call.str(field) == null || call.str(field).isEmpty()) throw new Refusal(6201, "请完善印章信息");
            }
            JsonObject seal = call.json();
            seal.addProperty("sealId", state.newId("S"));
            o.detail.getAsJsonArray("seals").add(seal);
            return true;
        });
        server.route("PUT", "mobile/seal/enterprise/custom/info", call -> {
            Order o = sealOrder(call, call.str("sealId"));
            JsonArray seals = o.detail.getAsJsonArray("seals");
            for (int i = 0; i < seals.size(); i++) {
                if (str(seals.get(i).getAsJsonObject(), "sealId").equals(call.str("sealId"))) seals.set(i, call.json());
            }
            return true;
        });
        server.route("DELETE", "mobile/seal/enterprise/custom/info/{sealId}", call -> {
            Order o = sealOrder(call, call.path.get("sealId"));
            JsonArray seals = o.detail.getAsJsonArray("seals");
            for (int i = seals.size() - 1; i >= 0; i--) {
                if (str(seals.get(i).getAsJsonObject(), "sealId").equals(call.path.get("sealId"))) seals.remove(i);
            }
            return true;
        });
        server.route("POST", "mobile/seal/draft/enterprise", call -> {
            Order o = draft(call, call.str("orderNo"));
            JsonElement certificates = call.json().get("certificateList");
            if (certificates != null && certificates.isJsonArray()) o.detail.add("certificateList", certificates);
            int years = State.num(call.str("esealYear"), 0);
            if (years > 0) {
                o.originFee = fee(o, years);
                o.detail.addProperty("esealYear", String.valueOf(years));
            }
            return true;
        });
        server.route("GET", "mobile/seal/getUkeyPrice", call -> {
            Map<String, Object> prices = new LinkedHashMap<>();
            prices.put("priceList", Catalogue.list(state.catalogue, "ukeyPrices"));
            prices.put("zone", 0);
            return prices;
        });
        server.route("POST", "mobile/seal/info/enterprise", call -> {
            Order o = draft(call, call.str("orderNo"));
            JsonArray seals = o.detail.getAsJsonArray("seals");
            if (seals.size() == 0) throw new Refusal(6203, "请先添加印章");
            for (String field : new String[]{"recipient", "recipientPhone", "detailAddress"}) {
                if (call.str(field) == null || call.str(field).isEmpty()) throw new Refusal(6204, "请填写收货信息");
            }
            int years = State.num(call.str("esealYear"), years(o));
            o.originFee = fee(o, years);
            o.detail.addProperty("esealYear", String.valueOf(years));
            JsonObject consignee = call.json();
            consignee.addProperty("agentName", call.str("recipient"));
            consignee.addProperty("agentContactNumber", call.str("recipientPhone"));
            consignee.addProperty("agentCertificateNumber", call.str("recipientCertificateNumber"));
            o.detail.add("consignee", consignee);
            o.status = TO_PAY;
            return true;
        });
        server.route("GET", "mobile/seal/detail/enterprise/{orderNum}", call -> enterpriseDetail(order(call, call.path.get("orderNum"))));
        server.route("POST", "mobile/seal/personal/custom/info", call -> {
            Order o = draft(call, call.str("orderNo"));
            if (call.str("picturePath") == null || call.str("picturePath").isEmpty()) throw new Refusal(6201, "请上传签名图片");
            if (call.str("sealName") == null || call.str("sealName").isEmpty()) throw new Refusal(6201, "请填写签名名称");
            o.detail.add("signature", call.json());
            return true;
        });
        server.route("POST", "mobile/seal/draft/personal", call -> {
            Order o = draft(call, call.str("orderNo"));
            JsonElement certificates = call.json().get("certificateList");
            if (certificates != null && certificates.isJsonArray()) o.detail.add("certificateList", certificates);
            return true;
        });
        server.route("POST", "mobile/seal/enterprise/certificate/file/upload", call -> {
            StandInServer.Part file = call.parts().get("certificateFile");
            if (file == null || file.bytes.length == 0) throw new Refusal(6202, "请选择文件");
            String path = "files/ukey/" + state.newId("F") + ".jpg";
            state.files.put(path, new StandInServer.Raw(file.bytes, "image/jpeg"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("certificateFilePath", path);
            return bean;
        });
        server.open("GET", "files/ukey/{name}", call -> {
            StandInServer.Raw file = state.files.get("files/ukey/" + call.path.get("name"));
            if (file == null) throw new Refusal(404, "文件不存在");
            return file;
        });
        server.open("GET", "web/Download/{name}", call -> {
            String name = call.path.get("name");
            if (!name.endsWith("电子印章申请表及用户责任书.docx")) throw new Refusal(404, "文件不存在");
            // Unlike a real .docx file, which is an OOXML zip package, this stub's body is only
            // the UTF-8 text "申请表 " followed by the requested name, sent under the Word content
            // type, so a client can save it but a word processor will not open it as a document.
            return new StandInServer.Raw(("申请表 " + name).getBytes(StandardCharsets.UTF_8),
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        });
        server.route("GET", "mobile/seal/confirm/info/enterprise/{orderNo}", call -> {
            Order o = order(call, call.path.get("orderNo"));
            o.originFee = fee(o, years(o));
            Map<String, Object> fee = new LinkedHashMap<>();
            fee.put("orderNo", o.orderNo);
            fee.put("sealList", sealItems(o));
            fee.put("originFee", o.originFee);
            fee.put("totalPrice", Orders.amount(o));
            fee.put("couponFee", o.originFee.subtract(Orders.amount(o)));
            fee.put("couponId", o.coupon == null ? "" : o.coupon.id);
            fee.put("couponMoney", o.coupon == null ? BigDecimal.ZERO : o.coupon.couponMoney);
            fee.put("couponName", o.coupon == null ? "" : o.coupon.couponName);
            fee.put("couponType", o.coupon == null ? 0 : o.coupon.couponType);
            fee.put("moreAvailable", o.coupon == null ? BigDecimal.ZERO : o.coupon.moreAvailable);
            fee.put("moneyType", o.coupon == null ? 0 : o.coupon.moneyType);
            fee.put("sendTips", "");
            fee.put("status", 1);
            return fee;
        });
        server.route("PUT", "mobile/seal/sub/personal", call -> {
            Order o = draft(call, call.str("orderNo"));
            if (!o.detail.has("signature")) throw new Refusal(6203, "请先设置签名");
            for (String field : new String[]{"agentName", "agentContactNumber", "detailAddress"}) {
                if (call.str(field) == null || call.str(field).isEmpty()) throw new Refusal(6204, "请填写收货信息");
            }
            int years = State.num(call.str("esealYear"), years(o));
            o.originFee = fee(o, years);
            o.detail.addProperty("esealYear", String.valueOf(years));
            o.detail.add("consignee", call.json());
            o.status = TO_PAY;
            return true;
        });
        server.route("GET", "mobile/seal/detail/personal/{orderNum}", call -> personDetail(order(call, call.path.get("orderNum"))));
        server.route("GET", "mobile/seal/apply/list", call -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Order o : state.orders.values()) {
                if (o.kind.startsWith("ukey") && o.userId.equals(call.session.identityId) && !o.status.equals(CANCELLED)) {
                    mine.add(applyItem(o));
                }
            }
            Collections.reverse(mine);
            return orderPage(mine, State.num(call.q("currPage"), 1), State.num(call.q("pageSize"), 10));
        });
        server.route("GET", "mobile/seal/renew/list", call -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Order o : state.orders.values()) {
                if (o.kind.equals("renewal") && o.userId.equals(call.session.identityId)) mine.add(renewItem(o));
            }
            Collections.reverse(mine);
            return State.page(mine, State.num(call.q("currPage"), 1), State.num(call.q("pageSize"), 10));
        });
        server.route("PUT", "mobile/seal/cancel/{orderNum}/{orderType}", call -> {
            Order o = order(call, call.path.get("orderNum"));
            if (!o.status.equals(DRAFT) && !o.status.equals(TO_PAY)) throw new Refusal(6205, "该订单不能取消");
            o.status = CANCELLED;
            return true;
        });
        server.route("GET", "mobile/seal/order/ukey/activation", call -> {
            Order o = order(call, call.q("orderNo"));
            if (!o.status.equals(SHIPPED) && !o.status.equals(ACTIVATED)) throw new Refusal(6206, "UKey尚未发货，暂不能激活");
            Account a = call.account();
            // The face check goes through a face order of the real-name area (faceSignature).
            Verification.Order face = new Verification.Order();
            face.orderNo = state.newId("RN");
            face.id = state.newId("U");
            face.identityId = call.session.identityId;
            face.realName = a.realName;
            face.idCard = a.identityCard;
            face.emblemRead = true; // both sides of the ID card came with the UKey order
            State.Enterprise e = Orders.enterprise(state, o);
            if (e != null) {
                // An enterprise's key: the legal person, or the agent the order was sent to, checks.
                JsonObject consignee = o.detail.getAsJsonObject("consignee");
                face.enterprise = true;
                face.creditCode = e.creditCode;
                face.legalName = e.linkManName;
                face.operatorName = str(consignee, "agentName");
                face.operatorIdCard = str(consignee, "agentCertificateNumber");
                face.operatorEmblemRead = true;
            }
            state.realNameOrders.put(face.orderNo, face);
            o.detail.addProperty("faceOrderNo", face.orderNo);
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("orderNo", face.orderNo);
            auth.put("ukeyOrderNo", o.orderNo);
            auth.put("userType", call.q("userType"));
            auth.put("accountId", a.accountId);
            auth.put("enterpriseOrPersonalId", o.userId);
            auth.put("realName", a.realName);
            auth.put("idCard", a.identityCard);
            auth.put("enterpriseName", e == null ? "" : e.name);
            auth.put("creditCode", face.creditCode);
            auth.put("legalName", face.legalName);
            auth.put("legalIdCard", face.legalIdCard);
            auth.put("operatorName", face.operatorName);
            auth.put("operatorIdCard", face.operatorIdCard);
            return auth;
        });
        server.route("GET", "mobile/seal/order/info/activation/order/status/{userKeyOrderNo}", call -> {
            Order o = order(call, call.path.get("userKeyOrderNo"));
            if (!o.status.equals(SHIPPED) && !o.status.equals(ACTIVATED)) throw new Refusal(6206, "UKey尚未发货，暂不能激活");
            Verification.Order face = state.realNameOrders.get(str(o.detail, "faceOrderNo"));
            if (face == null || face.faceIdCard == null || !state.faces.contains(face.faceIdCard)) {
                throw new Refusal(3003, "人脸比对未通过，激活失败");
            }
            o.status = ACTIVATED;
            for (State.Seal seal : state.seals) {
                if (seal.orderNo.equals(o.orderNo)) {
                    seal.orderStatus = ACTIVATED;
                    seal.esealStatus = "01";
                }
            }
            return "UKey已激活，可用于签署";
        });
    }

    /** Test: the paid order's UKey is made and shipped; its signature or seals are listed, to be activated. */
    static void ship(State state, String orderNo) {
        Order o = state.orders.get(orderNo);
        if (o == null || !o.status.equals(Orders.UKEY_PAID)) throw new IllegalStateException("not paid: " + orderNo);
        o.status = SHIPPED;
        for (JsonObject item : items(o)) {
            State.Seal seal = new State.Seal();
            seal.id = state.newId("S");
            seal.ownerId = o.userId;
            seal.accountId = o.accountId;
            seal.type = o.kind.equals("ukey-personal") ? "04" : "01";
            seal.name = str(item, "sealName");
            seal.width = State.num(str(item, "pictureWidth"), 0);
            seal.height = State.num(str(item, "pictureHeight"), 0);
            String path = str(item, "picturePath");
            seal.picture = state.sealPictures.get(path.substring(path.lastIndexOf('/') + 1));
            seal.orderNo = o.orderNo;
            seal.orderStatus = SHIPPED;
            seal.esealStatus = "07";
            state.seals.add(seal);
        }
    }

    /** Test: the shipped order's keys renewed for the years outside the app; the renewal order, to pay. */
    String renew(String orderNo, int years) {
        Order key = state.orders.get(orderNo);
        if (key == null || !key.status.equals(SHIPPED) && !key.status.equals(ACTIVATED)) {
            throw new IllegalStateException("no key shipped: " + orderNo);
        }
        Order o = new Order();
        o.orderNo = state.newId("UR");
        o.kind = "renewal";
        o.productCode = Orders.UKEY;
        o.status = TO_PAY;
        o.userId = key.userId;
        o.accountId = key.accountId;
        o.detail = key.detail.deepCopy();
        o.originFee = fee(o, years);
        o.detail.addProperty("esealYear", String.valueOf(years));
        state.orders.put(o.orderNo, o);
        return o.orderNo;
    }

    /** The caller's draft enterprise order holding the seal. */
    private Order sealOrder(StandInServer.Call call, String sealId) {
        for (Order o : state.orders.values()) {
            if (!o.kind.equals("ukey-enterprise") || !o.accountId.equals(call.account().accountId)) continue;
            for (JsonElement seal : o.detail.getAsJsonArray("seals")) {
                if (str(seal.getAsJsonObject(), "sealId").equals(sealId)) return draft(call, o.orderNo);
            }
        }
        throw new Refusal(6210, "印章不存在");
    }

    private Order newOrder(StandInServer.Call call, String kind) {
        Order o = new Order();
        o.orderNo = state.newId("UK");
        o.kind = kind;
        o.productCode = Orders.UKEY;
        o.originFee = BigDecimal.ZERO; // no seal yet
        o.status = DRAFT;
        o.userId = call.session.identityId;
        o.accountId = call.account().accountId;
        state.orders.put(o.orderNo, o);
        return o;
    }

    private Order order(StandInServer.Call call, String orderNo) {
        Order o = orderNo == null ? null : state.orders.get(orderNo);
        if (o == null || !o.kind.startsWith("ukey") || !o.accountId.equals(call.account().accountId)) {
            throw new Refusal(6103, "订单不存在");
        }
        return o;
    }

    private Order draft(StandInServer.Call call, String orderNo) {
        Order o = order(call, orderNo);
        if (!o.status.equals(DRAFT)) throw new Refusal(6207, "订单已提交，不能修改");
        return o;
    }

    /** The catalogue's price of a UKey for that many years. */
    private BigDecimal price(int years) {
        for (JsonElement e : Catalogue.list(state.catalogue, "ukeyPrices")) {
            if (e.getAsJsonObject().get("esealYear").getAsInt() == years) {
                return e.getAsJsonObject().get("esealPrice").getAsBigDecimal();
            }
        }
        throw new Refusal(6208, "不支持该期限");
    }

    /** What the order's keys cost for the years: its seals, or its signature, at one key's price each. */
    private BigDecimal fee(Order o, int years) {
        return price(years).multiply(BigDecimal.valueOf(items(o).size()));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The years the order's keys are for, as saved; until it names them, those UKeyOrderActivity shows
     * first and submits: an enterprise's first duration of getUkeyPrice, a person's 2 (no price list).
     */
    private int years(Order o) {
        if (o.detail.has("esealYear")) return o.detail.get("esealYear").getAsInt();
        return o.kind.equals("ukey-personal") ? 2
                : Catalogue.list(state.catalogue, "ukeyPrices").get(0).getAsJsonObject().get("esealYear").getAsInt();
    }

    /** The order's signature, or its seals, as saved. */
    private static List<JsonObject> items(Order o) {
        List<JsonObject> seals = new ArrayList<>();
        if (o.detail.has("signature")) seals.add(o.detail.getAsJsonObject("signature"));
        if (o.detail.has("seals")) o.detail.getAsJsonArray("seals").forEach(e -> seals.add(e.getAsJsonObject()));
        return seals;
    }

    /** SealListItems: the person's signature, or the enterprise's seals, each at one key's price. */
    private List<Map<String, Object>> sealItems(Order o) {
        List<JsonObject> seals = items(o);
        int years = years(o);
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject seal : seals) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("sealId", seal.has("sealId") ? str(seal, "sealId") : o.orderNo);
            item.put("sealName", str(seal, "sealName"));
            item.put("sealUrl", str(seal, "picturePath"));
            item.put("sealType", seal.has("sealId") ? str(seal, "sealType") : "80");
            item.put("sealTypeDesc", seal.has("sealId") ? "企业印章" : "个人签名");
            item.put("esealYear", String.valueOf(years));
            item.put("sealPrice", price(years));
            items.add(item);
        }
        return items;
    }

    private Map<String, Object> personDetail(Order o) {
        JsonObject consignee = o.detail.getAsJsonObject("consignee");
        JsonObject sign = o.detail.getAsJsonObject("signature");
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("orderNo", o.orderNo);
        basic.put("orderId", o.orderNo);
        basic.put("orderType", "01");
        basic.put("orderStatus", o.status);
        basic.put("orderStatusDesc", STATUS_DESC[Integer.parseInt(o.status)]);
        basic.put("orderCreateTime", o.gmtCreate);
        Map<String, Object> accept = new LinkedHashMap<>();
        accept.put("agentName", str(consignee, "agentName"));
        accept.put("agentContactNumber", str(consignee, "agentContactNumber"));
        accept.put("agentCertificateNumber", str(consignee, "agentCertificateNumber"));
        accept.put("deliveryAddress", str(consignee, "province") + str(consignee, "city") + str(consignee, "detailAddress"));
        accept.put("deliveryWay", "01");
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("personName", str(o.detail, "personName"));
        person.put("personCertificateNumber", str(o.detail, "personCertificateNumber"));
        person.put("personCertificateType", "01");
        List<Map<String, Object>> signs = new ArrayList<>();
        if (sign != null) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("sealId", o.orderNo);
            s.put("pictureName", str(sign, "sealName"));
            s.put("picturePath", str(sign, "picturePath"));
            s.put("pictureWidth", str(sign, "pictureWidth"));
            s.put("pictureHeight", str(sign, "pictureHeight"));
            s.put("esealType", "80");
            s.put("esealYear", String.valueOf(years(o)));
            signs.add(s);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("orderBasicInfo", basic);
        detail.put("orderAcceptInfo", accept);
        detail.put("pobOrderPersonalRespVO", person);
        detail.put("enterpriseInfo", new JsonObject());
        detail.put("esealInfoList", new JsonArray());
        detail.put("certificateList", o.detail.has("certificateList") ? o.detail.get("certificateList") : new JsonArray());
        detail.put("ukeySignList", signs);
        detail.put("buyerName", "");
        detail.put("buyerTaxerNo", "");
        detail.put("invoiceFileCode", "");
        return detail;
    }

    /** EnterpriseUkeyOrder. */
    private Map<String, Object> enterpriseDetail(Order o) {
        Map<String, Object> detail = personDetail(o);
        State.Enterprise e = Orders.enterprise(state, o);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("enterpriseName", e == null ? "" : e.name);
        info.put("uniformCreditCode", e == null ? "" : e.creditCode);
        info.put("legalPersonName", e == null ? "" : e.linkManName);
        info.put("legalPersonCertificateType", "01");
        detail.put("enterpriseInfo", info);
        List<Map<String, Object>> seals = new ArrayList<>();
        String years = String.valueOf(years(o));
        for (JsonElement x : o.detail.getAsJsonArray("seals")) {
            JsonObject seal = x.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("esealId", str(seal, "sealId"));
            item.put("pictureName", str(seal, "sealName"));
            item.put("picturePath", str(seal, "picturePath"));
            item.put("pictureWidth", str(seal, "pictureWidth"));
            item.put("pictureHeight", str(seal, "pictureHeight"));
            item.put("esealType", str(seal, "sealType"));
            item.put("esealTypeDesc", SEAL_TYPES[State.num(str(seal, "sealType"), 0)]);
            item.put("pictureCode", str(seal, "pictureDataTmpId"));
            item.put("esealYear", years);
            item.put("renewTimeArray", new ArrayList<>());
            seals.add(item);
        }
        detail.put("esealList", seals);
        return detail;
    }

    /** ApplyOrderBean. */
    private Map<String, Object> applyItem(Order o) {
        o.originFee = fee(o, years(o));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("orderNo", o.orderNo);
        item.put("orderStatus", o.status);
        item.put("orderStatusDesc", STATUS_DESC[Integer.parseInt(o.status)]);
        item.put("orderType", "01");
        item.put("orderTypeDesc", o.kind.equals("ukey-personal") ? "个人签名申请" : "企业印章申请");
        item.put("createTime", o.gmtCreate);
        item.put("name", str(o.detail, "personName"));
        item.put("originFee", o.originFee.toPlainString());
        item.put("totalFee", Orders.amount(o).toPlainString());
        item.put("couponFee", o.originFee.subtract(Orders.amount(o)).toPlainString());
        item.put("couponId", o.coupon == null ? "" : o.coupon.id);
        item.put("couponMoney", o.coupon == null ? BigDecimal.ZERO : o.coupon.couponMoney);
        item.put("couponType", o.coupon == null ? 0 : o.coupon.couponType);
        item.put("tradeState", o.payment != null && o.payment.paid ? "SUCCESS" : "NOTPAY");
        item.put("buyerName", "");
        item.put("buyerTaxerNo", "");
        item.put("invoiceStatus", "0");
        item.put("invoicePath", "");
        item.put("sealList", sealItems(o));
        return item;
    }

    /** RenewOrderBean: an application's fields, with the years renewed and the key's picture. */
    private Map<String, Object> renewItem(Order o) {
        Map<String, Object> item = applyItem(o);
        JsonObject key = items(o).get(0);
        item.put("esealYear", String.valueOf(years(o)));
        item.put("gmtCreate", o.gmtCreate);
        item.put("couponName", o.coupon == null ? "" : o.coupon.couponName);
        item.put("pictureName", str(key, "sealName"));
        item.put("picturePath", str(key, "picturePath"));
        item.put("anyingPdfUrl", "");
        return item;
    }

    /** ApplyOrderListBean's page shape. */
    private static Map<String, Object> orderPage(List<?> all, int current, int size) {
        Map<String, Object> p = State.page(all, current, size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", p.get("records"));
        page.put("pageNum", current);
        page.put("pageSize", size);
        page.put("curpageSize", ((List<?>) p.get("records")).size());
        page.put("totalRow", all.size());
        page.put("totalPage", p.get("pages"));
        return page;
    }
}
