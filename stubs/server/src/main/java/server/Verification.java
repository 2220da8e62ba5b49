package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer.Call;
import server.StandInServer.Part;
import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Enterprise;

/**
 * Real-name verification of persons and enterprises: the real-name orders with their ID card and
 * licence OCR, the face check's signature and outcome, manual audits, and the corporate bank
 * transfer; with the banks, provinces and cities of the catalogue. The outside parties (the OCR,
 * WeBank's face comparison, the company's bank statement, the business registry, the reviewer)
 * answer through the test hooks on {@link State}, "no" until a test says otherwise. An enterprise
 * registered without a credit code learns it from its licence as read or from the registry.
 */
final class Verification {

    /** Audit states as AuthenticationActivity reads them: in review, approved, refused. */
    static final int IN_REVIEW = 1;
    static final int APPROVED = 2;
    static final int REFUSED = 4;
    /** Wrong transfer amounts allowed before the transfer must be submitted again. */
    static final int ALLOWED_AMOUNT_ERRORS = 10;

    /** A real-name order: whose it is and what its pictures were read as. */
    public static final class Order {
        public String orderNo;
        public String id;
        public String identityId;
        public boolean enterprise;
        public String realName = "";
        public String idCard = "";
        public boolean emblemRead;
        public String legalName = "";
        public String legalIdCard = "";
        public String operatorName = "";
        public String operatorIdCard = "";
        public boolean operatorEmblemRead;
        public String licenceName = "";
        public String creditCode = "";
        /** The name and ID number the face check was signed for. */
        public String faceIdCard;
    }

    /** A manual audit of an identity: its pictures, state and the reviewer's reason. */
    public static final class Audit {
        public String identityId;
        public String userType;
        public int status = IN_REVIEW;
        public String reason = "";
        public final Map<String, List<Map<String, String>>> files = new LinkedHashMap<>();
    }

    /** An enterprise's corporate transfer: what it entered, the amount sent, the wrong tries. */
    public static final class Transfer {
        public final Map<String, Object> info = new LinkedHashMap<>();
        public BigDecimal amount;
        public int wrongAmounts;
    }

    private final State state;

    Verification(StandInServer server) {
        this.state = server.state;
        server.route("GET", "mobile/user/third-level-address/page/province", call -> {
            List<JsonElement> provinces = new ArrayList<>();
            Catalogue.list(state.catalogue, "provinces").forEach(provinces::add);
            return State.page(provinces, State.num(call.q("currPage"), 1), State.num(call.q("pageSize"), 10));
        });
        server.route("GET", "mobile/user/third-level-address/page/city", call -> {
            List<JsonElement> cities = new ArrayList<>();
            for (JsonElement c : Catalogue.list(state.catalogue, "cities")) {
                if (c.getAsJsonObject().get("proId").getAsString().equals(call.q("upOneLevelId"))) cities.add(c);
            }
            return State.page(cities, State.num(call.q("currPage"), 1), State.num(call.q("pageSize"), 10));
        });
        server.route("POST", "mobile/transferInfo/getBanksByName", call -> {
            String name = call.str("bankName");
            boolean common = "2".equals(call.str("bankType"));
            List<JsonElement> banks = new ArrayList<>();
            for (JsonElement b : Catalogue.list(state.catalogue, "banks")) {
                JsonObject bank = b.getAsJsonObject();
                if (common ? bank.get("common").getAsBoolean()
                        : name == null || bank.get("bankName").getAsString().contains(name)) banks.add(bank);
            }
            return banks;
        });
        server.route("GET", "mobile/user/user-real-name-auth/getAuditInfo", call -> {
            Audit audit = state.audits.get(call.session.identityId);
            return audit == null ? null : auditResult(call, audit);
        });
        server.route("POST", "mobile/user/user-real-name-auth/saveAuditInfo", this::saveAudit);
        server.route("POST", "mobile/user/new/personal/real-name", call -> newOrder(call, false));
        server.route("POST", "mobile/user/new/enterprise/real-name", call -> newOrder(call, true));
        server.route("POST", "iyintong/exapi/app/real-name/enterprise/real-name-order/{orderNo}",
                call -> orderDetail(order(call.path.get("orderNo"), call)));
        server.route("POST", "iyintong/exapi/app/real-name/ocr/idcard/back", call -> {
            Order order = order(call.q("orderNo"), call);
            Map<String, String> read = read(call, "idNo", "未能识别身份证人像面，请重新上传");
            if (order.enterprise) {
                order.legalName = read.get("name");
                order.legalIdCard = read.get("idNo");
                if (!order.licenceName.isEmpty() && !order.licenceName.equals(order.legalName)) {
                    return realBean(false, "身份证姓名与营业执照法定代表人不一致");
                }
            } else {
                order.realName = read.get("name");
                order.idCard = read.get("idNo");
            }
            return realBean(true, "");
        });
        server.route("POST", "iyintong/exapi/app/real-name/ocr/idcard/front", call -> {
            Order order = order(call.q("orderNo"), call);
            read(call, "validity", "未能识别身份证国徽面，请重新上传");
            order.emblemRead = true;
            return realBean(true, "");
        });
        server.route("POST", "iyintong/exapi/app/real-name/operator/ocr/idcard/back", call -> {
            Order order = order(call.q("orderNo"), call);
            Map<String, String> read = read(call, "idNo", "未能识别身份证人像面，请重新上传");
            order.operatorName = read.get("name");
            order.operatorIdCard = read.get("idNo");
            return realBean(true, "");
        });
        server.route("POST", "iyintong/exapi/app/real-name/operator/ocr/idcard/front", call -> {
            Order order = order(call.q("orderNo"), call);
            read(call, "validity", "未能识别身份证国徽面，请重新上传");
            order.operatorEmblemRead = true;
            return realBean(true, "");
        });
        server.route("POST", "iyintong/exapi/app/real-name/new/ocr/biz/license", call -> {
            Order order = order(call.q("orderNo"), call);
            Map<String, String> read = read(call, "creditCode", "未能识别营业执照，请重新上传");
            Enterprise e = enterprise(call);
            if (e.creditCode.isEmpty() && read.get("name").equals(e.name)) e.creditCode = read.get("creditCode");
            if (!read.get("creditCode").equals(e.creditCode) || !read.get("name").equals(e.name)) {
                return realBean(false, "营业执照与企业注册信息不一致");
            }
            order.licenceName = read.getOrDefault("legalName", "");
            order.creditCode = e.creditCode;
            return realBean(true, "");
        });
        server.route("POST", "iyintong/exapi/app/real-name/face/signature", call -> {
            Order order = order(call.str("orderNo"), call);
            String idNo = call.str("idNo");
            if (order.enterprise && order.creditCode.isEmpty()) throw new Refusal(3002, "请先上传营业执照");
            boolean known = idNo != null && !idNo.isEmpty()
                    && ((order.emblemRead && (idNo.equals(order.idCard) || idNo.equals(order.legalIdCard)))
                    || (order.operatorEmblemRead && idNo.equals(order.operatorIdCard)));
            if (!known) throw new Refusal(3002, "请先上传身份证人像面和国徽面");
            order.faceIdCard = idNo;
            Map<String, Object> bean = new LinkedHashMap<>();
            // The face-check bean has a fixed appId and a sign that is only the hex of
            // String.hashCode over order number plus ID number, so a face SDK cannot check it as
            // it would a real signature; the nonce and faceId are fresh ids from State, and
            // face/verify never checks them.
            bean.put("appId", "stand-in");
            bean.put("version", call.str("version"));
            bean.put("nonce", state.newId("N"));
            bean.put("sign", Integer.toHexString((order.orderNo + idNo).hashCode()));
            bean.put("orderNo", order.orderNo);
            bean.put("userId", call.str("userId"));
            bean.put("resultType", "1");
            bean.put("faceId", state.newId("F"));
            return bean;
        });
        server.route("POST", "iyintong/exapi/app/real-name/face/verify", call -> {
            Order order = order(call.str("orderNo"), call);
            if (order.faceIdCard == null || !state.faces.contains(order.faceIdCard)) {
                throw new Refusal(3003, "人脸比对未通过，请重新认证");
            }
            if (order.enterprise) {
                enterprise(call).realNameFlag = 1;
            } else {
                state.passRealName(call.account(), order.realName, order.idCard);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("verify", true);
            return bean;
        });
        server.route("GET", "mobile/transferInfo/getPublicTransferByUserId", call -> {
            Transfer t = state.transfers.get(call.session.identityId);
            return t == null ? null : t.info;
        });
        server.route("POST", "mobile/transferInfo/checkCreditCodeAndName", call -> {
            Enterprise e = enterprise(call);
            String code = call.str("creditCode");
            if (e.creditCode.isEmpty() && e.name.equals(call.str("companyName")) && code != null
                    && code.equals(state.registry.get(e.name))) e.creditCode = code;
            if (!e.name.equals(call.str("companyName")) || !e.creditCode.equals(code)) {
                throw new Refusal(6018, "企业名称与统一社会信用代码不匹配");
            }
            return transferAnswer(0, "", "");
        });
        server.route("POST", "mobile/transferInfo/save", this::saveTransfer);
        server.route("GET", "mobile/transferInfo/submitPubTranAgain", call -> {
            Transfer t = state.transfers.get(call.session.identityId);
            if (t == null) throw new Refusal(6021, "没有对公打款信息");
            t.amount = null;
            t.wrongAmounts = 0;
            t.info.put("step", 1);
            t.info.put("money", null);
            return transferAnswer(0, "", String.valueOf(t.info.get("id")));
        });
    }

    /** The enterprise identity the session acts as; refused when it acts as the person. */
    private static Enterprise enterprise(Call call) {
        Enterprise e = call.session.enterprise();
        if (e == null) throw new Refusal(2010, "当前身份不是企业");
        return e;
    }

    private Object newOrder(Call call, boolean enterprise) {
        Account a = call.account();
        String identityId = call.session.identityId;
        Enterprise e = enterprise ? enterprise(call) : null;
        int flag = enterprise ? e.realNameFlag : a.realNameFlag;
        if (call.session.isEnterprise() != enterprise) throw new Refusal(2010, "当前身份不能进行此认证");
        if (flag == 1) throw new Refusal(3000, "已完成实名认证");
        Order order = new Order();
        order.orderNo = state.newId("RN");
        order.id = state.newId("U");
        order.identityId = identityId;
        order.enterprise = enterprise;
        state.realNameOrders.put(order.orderNo, order);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("accountId", a.accountId);
        info.put("authType", 1);
        info.put("creditCode", enterprise ? e.creditCode : "");
        info.put("enterpriseName", enterprise ? e.name : "");
        info.put("id", order.id);
        info.put("idCard", "");
        info.put("legalIdCard", "");
        info.put("legalName", "");
        info.put("orderNo", order.orderNo);
        info.put("personalIdOrEnterpriseId", identityId);
        info.put("realName", "");
        info.put("ucSessiontToken", "");
        info.put("ukeyOrderNo", "");
        info.put("userType", enterprise ? "01" : "02");
        return info;
    }

    /** The caller's order by its number. */
    private Order order(String orderNo, Call call) {
        Order order = orderNo == null ? null : state.realNameOrders.get(orderNo);
        if (order == null || !order.identityId.equals(call.session.identityId)) {
            throw new Refusal(3001, "实名认证订单不存在");
        }
        return order;
    }

    /** UserRealNameAuthOrder. */
    private static Map<String, Object> orderDetail(Order o) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountId", "");
        bean.put("authType", 1);
        bean.put("creditCode", o.creditCode);
        bean.put("enterpriseName", "");
        bean.put("enterpriseOrPersonalId", o.identityId);
        bean.put("gmtCreate", "");
        bean.put("gmtModified", "");
        bean.put("id", o.id);
        bean.put("idCard", o.idCard);
        bean.put("isDeleted", 0);
        bean.put("legalIdCard", o.legalIdCard);
        bean.put("legalName", o.legalName);
        bean.put("liveBodyPersonalType", "");
        bean.put("operatorIdCard", o.operatorIdCard);
        bean.put("operatorIdCardPicBack", "");
        bean.put("operatorIdCardPicFont", "");
        bean.put("operatorName", o.operatorName);
        bean.put("orderNo", o.orderNo);
        bean.put("realName", o.realName);
        bean.put("ukeyOrderNo", "");
        bean.put("userRealNameResult", "");
        bean.put("userType", o.enterprise ? "01" : "02");
        return bean;
    }

    /** What the OCR reads on the call's picture; refused when it reads nothing of that kind. */
    private Map<String, String> read(Call call, String field, String unread) {
        Map<String, String> read = null;
        for (Part part : call.parts().values()) {
            // The picture is not recognised as real OCR would do it: its exact bytes are looked up
            // in state.pictures (ByteBuffer compares by content). With several file parts, the
            // last part's lookup wins, even when it misses and an earlier part matched.
            if (part.fileName != null) read = state.pictures.get(ByteBuffer.wrap(part.bytes));
        }
        if (read == null || !read.containsKey(field)) throw new Refusal(3001, unread);
        return read;
    }

    /** RealBean; a refused one answers code 0 with the reason as the Result's msg, which the screens show. */
    private static Map<String, Object> realBean(boolean verify, String message) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("verify", verify);
        bean.put("notice", false);
        bean.put("message", message);
        bean.put("warning", "");
        if (!verify) throw new Refusal(0, message, bean);
        return bean;
    }

    private Object saveAudit(Call call) {
        String identityId = call.session.identityId;
        Audit old = state.audits.get(identityId);
        if (old != null && old.status != REFUSED) throw new Refusal(3004, "实名认证资料已提交，请勿重复提交");
        Audit audit = new Audit();
        audit.identityId = identityId;
        audit.userType = call.q("userType");
        for (String list : new String[]{"personalFileList", "enterpriseFileList", "legalFileList"}) {
            List<Map<String, String>> files = new ArrayList<>();
            for (int i = 0; call.q(list + "[" + i + "].fileName") != null; i++) {
                Map<String, String> file = new LinkedHashMap<>();
                file.put("fileCode", state.newId("AF"));
                file.put("fileName", call.q(list + "[" + i + "].fileName"));
                files.add(file);
            }
            audit.files.put(list, files);
        }
        int pictures = 0;
        for (Part part : call.parts().values()) {
            if (part.fileName != null && part.bytes.length > 0) pictures++;
        }
        if (pictures < (call.session.isEnterprise() ? 4 : 2)) throw new Refusal(3005, "请上传完整的认证资料");
        state.audits.put(identityId, audit);
        return true;
    }

    /** RealNameAuditResult. */
    private static Map<String, Object> auditResult(Call call, Audit audit) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountId", call.account().accountId);
        bean.put("accountPhone", call.account().phone);
        bean.put("auditStatus", audit.status);
        bean.put("enterpriseFileList", audit.files.get("enterpriseFileList"));
        bean.put("enterpriseOrPersonalId", audit.identityId);
        bean.put("legalFileList", audit.files.get("legalFileList"));
        bean.put("personalFileList", audit.files.get("personalFileList"));
        bean.put("reason", audit.reason);
        bean.put("userId", audit.identityId);
        bean.put("userType", audit.userType);
        return bean;
    }

    /** PublicTransferBean: the step's own code and message, inside a successful Result. */
    private static Map<String, Object> transferAnswer(int code, String msg, String publicId) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", code);
        bean.put("msg", msg);
        bean.put("publicId", publicId);
        return bean;
    }

    /** Step 1 the company, step 2 the account (a small amount is sent to it), step 3 the amount read. */
    private Object saveTransfer(Call call) {
        Enterprise e = enterprise(call);
        JsonObject body = call.json();
        int step = State.num(call.str("step"), 0);
        Transfer t = state.transfers.get(e.enterpriseId);
        if (step == 1) {
            if (t == null) {
                t = new Transfer();
                t.info.put("id", state.newId("PT"));
                state.transfers.put(e.enterpriseId, t);
            }
            for (String key : new String[]{"companyName", "creditCode", "legalName", "cardNumber"}) {
                t.info.put(key, call.str(key));
            }
            t.info.put("userId", e.enterpriseId);
            t.info.put("step", 1);
            return transferAnswer(0, "", String.valueOf(t.info.get("id")));
        }
        if (t == null) throw new Refusal(6021, "请先填写企业信息");
        if (step == 2) {
            for (String key : new String[]{"bankNumber", "bankName", "province", "city", "bankSubName", "bankCard"}) {
                t.info.put(key, call.str(key));
            }
            // The amount is only drawn and stored, and nothing is paid out: nextInt(99) gives 0 to
            // 98, so the amount is 0.01 to 0.99. A draw of 40 gives 0.41, and the client must then
            // enter 0.41, or 0.410, which compareTo counts as equal, as money in step 3.
            t.amount = BigDecimal.valueOf(1 + state.random.nextInt(99), 2);
            t.wrongAmounts = 0;
            t.info.put("step", 2);
            t.info.put("isMakeMoney", "1");
            return transferAnswer(0, "", String.valueOf(t.info.get("id")));
        }
        if (step != 3 || t.amount == null) throw new Refusal(6021, "请先填写对公账户信息");
        if (t.wrongAmounts >= ALLOWED_AMOUNT_ERRORS) return transferAnswer(200007, "验证次数已超过限制", "");
        JsonElement money = body.get("money");
        if (money == null || money.isJsonNull() || money.getAsBigDecimal().compareTo(t.amount) != 0) {
            t.wrongAmounts++;
            return transferAnswer(6020, "打款金额不正确，请核对对公账户收款金额", "");
        }
        t.info.put("step", 3);
        t.info.put("status", "1");
        e.realNameFlag = 1;
        return transferAnswer(0, "", String.valueOf(t.info.get("id")));
    }
}
