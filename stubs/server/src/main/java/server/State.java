package server;

import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in server's memory: accounts with their person and enterprise identities, sessions by
 * token, and the SMS codes it sent. Areas keep their own records here too. The public methods
 * marked "test" play the outside parties a test speaks for (the user's phone).
 */
public final class State {

    public static final long SMS_VALID_MILLIS = 5 * 60 * 1000;
    /** Wrong passwords allowed before the account freezes, and for how many hours. */
    public static final int ALLOWED_PASSWORD_ERRORS = 5;
    public static final int FREEZE_HOURS = 2;

    public final JsonObject catalogue;
    public final SecureRandom random = new SecureRandom();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Key phone + "/" + use type: the last code sent. */
    private final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** Phone: the last code sent to it, whatever its use (what the phone shows). */
    private final Map<String, String> lastSms = new LinkedHashMap<>();
    /** Contract notices (ContractNoticeActivity), newest last; raised by the contract areas. */
    public final List<Notice> notices = new ArrayList<>();
    /** Every contract, in the order launched; the contract areas act on them. */
    public final List<Contract> contracts = new ArrayList<>();
    /** Announcements and activities (catalogue "messages"): user id + "/" + message id, read or deleted. */
    public final Set<String> messagesRead = new HashSet<>();
    public final Set<String> messagesDeleted = new HashSet<>();
    /** Uploaded documents by file code, a contract's or not yet one's (Launch). */
    public final Map<String, Document> documents = new LinkedHashMap<>();
    /** Saved contacts by the identity that saved them (Contacts). */
    public final Map<String, List<Contact>> contacts = new LinkedHashMap<>();
    private long nextId = 1000;

    /** Feedback the users sent, oldest first. */
    public final List<Feedback.Entry> feedback = new ArrayList<>();

    /** Files the app fetches by file code (mobile/user/login/download/file): pictures made or uploaded. */
    public final Map<String, StandInServer.Raw> files = new LinkedHashMap<>();

    // Real-name verification (Verification): orders by number, manual audits and corporate transfers by
    // identity id; what the outside parties answer: the OCR (a picture's bytes: the fields it reads),
    // WeBank's face comparison (the ID numbers whose face matches) and the business registry (an
    // enterprise name: its credit code).
    public final Map<String, Verification.Order> realNameOrders = new LinkedHashMap<>();
    public final Map<String, Verification.Audit> audits = new LinkedHashMap<>();
    public final Map<String, Verification.Transfer> transfers = new LinkedHashMap<>();
    final Map<ByteBuffer, Map<String, String>> pictures = new LinkedHashMap<>();
    final Set<String> faces = new HashSet<>();
    final Map<String, String> registry = new LinkedHashMap<>();

    /** Test: what the OCR reads on the picture, as name/value pairs (name, idNo; validity; name, creditCode, legalName). */
    public void pictureReads(byte[] picture, String... fields) {
        Map<String, String> read = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) read.put(fields[i], fields[i + 1]);
        pictures.put(ByteBuffer.wrap(picture.clone()), read);
    }

    /** Test: WeBank's face comparison passes for the holder of this ID number. */
    public void faceMatches(String idCard) {
        faces.add(idCard);
    }

    /** Test: the business registry knows the enterprise name with this credit code. */
    public void registryKnows(String name, String creditCode) {
        registry.put(name, creditCode);
    }

    /** Test: the amount the company's bank statement shows as received for its transfer (null before one). */
    public java.math.BigDecimal transferAmount(String enterpriseId) {
        Verification.Transfer t = transfers.get(enterpriseId);
        return t == null ? null : t.amount;
    }

    /** Test, the reviewer: approves the identity's manual audit (reason null) or refuses it with the reason. */
    public void reviewAudit(String identityId, String refusal) {
        Verification.Audit audit = audits.get(identityId);
        audit.status = refusal == null ? Verification.APPROVED : Verification.REFUSED;
        audit.reason = refusal == null ? "" : refusal;
        if (refusal != null) return;
        for (Account a : accounts.values()) {
            if (a.personalId.equals(identityId)) a.realNameFlag = 1;
            for (Enterprise e : a.enterprises) if (e.enterpriseId.equals(identityId)) e.realNameFlag = 1;
        }
    }

    /** A person verified under the name and ID number (as a passed verification leaves it; tests use it for "a verified user"). */
    public void passRealName(Account account, String realName, String idCard) {
        account.realName = realName;
        account.identityCard = idCard;
        account.realNameFlag = 1;
    }

    /** Signatures and seals (Seals), newest last, and the pictures uploaded for them by file name. */
    public final List<Seal> seals = new ArrayList<>();
    public final Map<String, Picture> sealPictures = new LinkedHashMap<>();

    /** A picture as uploaded: its bytes and type, its size in mm, the account that sent it. */
    public static final class Picture {
        public String tmpId;
        public String path;
        public byte[] bytes;
        public String type;
        public int width;
        public int height;
        public String accountId;
    }

    /**
     * A signature or seal of one identity (ownerId: a personalId or an enterpriseId); type as the
     * app reads it: 01 UKey seal, 02 cloud signature, 03 cloud seal, 04 UKey signature.
     */
    public static final class Seal {
        public String id;
        public String ownerId;
        public String accountId;
        public String type;
        public String name;
        public int width;
        public int height;
        public Picture picture;
        public long created = System.currentTimeMillis();
        /** A UKey's order and states (UKeys): order 07 shipped, 08 done; the key 07 to activate, 01 normal. */
        public String orderNo = "", orderStatus = "", esealStatus = "01";
    }

    // Orders and payment (Orders, UKeys): the coupons granted on registration, orders and payments by
    // number, and the signings each identity (personalId or enterpriseId) bought in packages.
    public final List<Orders.Coupon> coupons = new ArrayList<>();
    public final Map<String, Orders.Order> orders = new LinkedHashMap<>();
    public final Map<String, Orders.Payment> payments = new LinkedHashMap<>();
    public final Map<String, Integer> signings = new LinkedHashMap<>();
    /** Friends registered with an account's invitation. */
    final List<Invitations.Invite> invites = new ArrayList<>();

    State(JsonObject catalogue) {
        this.catalogue = catalogue.deepCopy();
        String adPicture = this.catalogue.getAsJsonObject("advertisement").get("fileCode").getAsString();
        files.put(adPicture, new StandInServer.Raw(picture(600, 800, 0xFF006EFE), "image/png"));
    }

    /** A plain picture of one colour, as PNG bytes (what the server shows where it has no upload). */
    public static byte[] picture(int width, int height, int argb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, argb);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** A person, with the enterprises registered under the same phone. */
    public static final class Account {
        public String accountId;
        public String personalId;
        public String phone;
        public String email = "";
        public String password;
        public String realName = "";
        public String identityCard = "";
        public int realNameFlag;
        public int passwordErrors;
        public long frozenUntil;
        public final Set<String> devices = new HashSet<>();
        public final List<Enterprise> enterprises = new ArrayList<>();
        /** Settings: the signing password (null: none set), the bound WeChat openId, the avatar. */
        public String signPassword;
        public String wxOpenId;
        public byte[] headImage;
    }

    /** An enterprise identity of an account. */
    public static final class Enterprise {
        public String enterpriseId;
        public String name;
        public String creditCode = "";
        public String linkManName = "";
        public int realNameFlag;
    }

    /**
     * A contract notice for one user (an identity id): its type as ContractNoticeAdapter reads it (1 to
     * sign, 2 to complete, 3 urged, 4 revoked, 5 signing completed), the contract it is about, read or not.
     */
    public static final class Notice {
        public int id;
        public String userId;
        public String compactId;
        public int noticeType;
        public long created = System.currentTimeMillis();
        public boolean read;
    }

    /**
     * A contract: its initiator (an identity id), documents, basic info, the step its draft reached
     * ("01" fill info, "02" sign set, "03" add seals, "04" sign), its signatories in order, and its
     * status: 01 draft, 07 signing, 04 completed, 03 refused, 02 revoked (lists derive the rest).
     */
    public static final class Contract {
        public static final String DRAFT = "01";
        public static final String SIGNING = "07";
        public static final String COMPLETED = "04";
        public static final String REFUSED = "03";
        public static final String REVOKED = "02";

        public String id;
        public String theme = "";
        public String initiatorId;
        public String initiatorName = "";
        /** 1 from files or photos, 2 from a template. */
        public int source = 1;
        public String step = "01";
        public String status = DRAFT;
        /** Whether the signatories sign in their order. */
        public boolean ordered;
        public long created = System.currentTimeMillis();
        public long deadline;
        public long started;
        public long completed;
        public long refused;
        public long revoked;
        public String refuseReason = "";
        public String revokeReason = "";
        public String remark = "";
        public String validityStart = "";
        public String validityEnd = "";
        /** The template it was made from (source 2), and its fill fields by field id. */
        public String templateId = "";
        public final Map<String, Field> fields = new LinkedHashMap<>();
        /**
         * The launch's settings as saved (SignInfoBean): way, payment, whether the initiator signs,
         * whether signers without real-name verification may sign (isAuthentication 1).
         */
        public String signWay = "01";
        public String paymentMethod = "01";
        public boolean sponsorSigns;
        public boolean allowsUnverified;
        public final List<Document> documents = new ArrayList<>();
        public final List<Signatory> signatories = new ArrayList<>();
        /** Identities that deleted it from their lists. */
        public final Set<String> deleted = new HashSet<>();

        public Signatory signatory(String identityId) {
            for (Signatory s : signatories) {
                if (s.identityId.equals(identityId)) return s;
            }
            return null;
        }

        /** Whether it is the signatory's turn: any time without an order, else after all before it. */
        public boolean isTurnOf(Signatory who) {
            if (!ordered) return true;
            for (Signatory s : signatories) {
                if (s == who) return true;
                if (!s.signed && !s.isCopy()) return false;
            }
            return false;
        }
    }

    /** One document of a contract: the file as uploaded and its pages as images. */
    public static final class Document {
        public String fileCode;
        public String fileName;
        /** The identity that uploaded it. */
        public String ownerId;
        /** The PDF (a template's, or an uploaded one's); a picture is its own single page. */
        public byte[] bytes;
        public final List<byte[]> pages = new ArrayList<>();
    }

    /** A party that signs a contract: an identity, its name and contact, its order and state. */
    public static final class Signatory {
        public String identityId;
        public String name = "";
        public String phone = "";
        /** "02" person, "01" enterprise. */
        public String userType = "02";
        public int order;
        /** "01" signs, "02" is sent a copy (抄送). */
        public String handleMethod = "01";
        /** A template contract's role the signatory takes ("甲方"...). */
        public String role = "";
        public boolean signed;
        public long signedAt;
        /** The code of the signature or seal it stamped last (Signing), as a file's verification names it. */
        public String sealCode = "";
        /** The places it kept to sign later (Signing: signCompactFieldTemporary), as FieldBeans. */
        public final List<Map<String, Object>> kept = new ArrayList<>();

        public boolean isCopy() {
            return "02".equals(handleMethod);
        }
    }

    /** A template contract's fill field: its name, type, whose it is, whether required, its value. */
    public static final class Field {
        public String id;
        public com.google.gson.JsonObject template;
        public String name;
        public String type;
        /** The template role that fills it ("甲方"...), the initiator's being the first. */
        public String role;
        public boolean required;
        public String value = "";
    }

    /** A contact an identity saved: a name and a phone or e-mail. */
    public static final class Contact {
        public String id;
        public String name;
        public String way;
        public String remark = "";
        public long created = System.currentTimeMillis();
    }

    /** Raises a notice to the identity about the contract. */
    public Notice notify(String userId, String compactId, int noticeType) {
        Notice n = new Notice();
        n.id = notices.isEmpty() ? 1 : notices.get(notices.size() - 1).id + 1;
        n.userId = userId;
        n.compactId = compactId;
        n.noticeType = noticeType;
        notices.add(n);
        return n;
    }

    /** Adds an enterprise identity under the account. */
    public Enterprise addEnterprise(Account account, String name, String creditCode) {
        Enterprise e = new Enterprise();
        e.enterpriseId = newId("E");
        e.name = name;
        e.creditCode = creditCode;
        account.enterprises.add(e);
        return e;
    }

    /** A login: the account and the identity it acts as (its personalId or an enterpriseId). */
    public static final class Session {
        public final String token;
        public final Account account;
        public String identityId;

        Session(String token, Account account) {
            this.token = token;
            this.account = account;
            this.identityId = account.personalId;
        }

        public boolean isEnterprise() {
            return !identityId.equals(account.personalId);
        }

        public Enterprise enterprise() {
            for (Enterprise e : account.enterprises) {
                if (e.enterpriseId.equals(identityId)) return e;
            }
            return null;
        }
    }

    static final class SmsCode {
        final String code;
        final long expires;
        boolean used;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    public synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) return a;
        }
        return null;
    }

    /** The account a login name names: its phone or its e-mail. */
    public Account accountByLoginName(String name) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(name) || (!a.email.isEmpty() && a.email.equals(name))) return a;
        }
        return null;
    }

    public Account newAccount(String phone, String password) {
        Account a = new Account();
        a.accountId = newId("A");
        a.personalId = newId("P");
        a.phone = phone;
        a.password = password;
        accounts.put(a.accountId, a);
        Orders.grantCoupons(this, a);
        return a;
    }

    public Session login(Account account) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), account);
        sessions.put(s.token, s);
        return s;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Sends a fresh 6-digit code to the phone for one use type. */
    public String sendSms(String phone, String useType) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "/" + useType, new SmsCode(code, System.currentTimeMillis() + SMS_VALID_MILLIS));
        lastSms.put(phone, code);
        System.out.println("[stand-in server] SMS to " + phone + " (use " + useType + "): " + code);
        return code;
    }

    /**
     * Checks and spends a code: the last one sent to that phone for that use type, in time and
     * unused. Refuses otherwise.
     */
    public void useSms(String phone, String useType, String code) {
        SmsCode sent = smsCodes.get(phone + "/" + useType);
        if (sent == null || code == null || !sent.code.equals(code)) {
            throw new StandInServer.Refusal(2001, "验证码错误");
        }
        if (sent.used || sent.expires < System.currentTimeMillis()) {
            throw new StandInServer.Refusal(2001, "验证码已失效，请重新获取");
        }
        sent.used = true;
    }

    /** Test: the last code the phone received, as the user reads it. */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** WeChat login and password reset: WeChat's auth codes, each for an openId and spent
     *  once; and phone + "/" + use type: until when a checked SMS code lets its next step run. */
    final Map<String, String> wechatCodes = new LinkedHashMap<>();
    final Map<String, Long> smsChecked = new LinkedHashMap<>();

    /** Test: the code WeChat's auth server hands the app once the user (openId) agrees in WeChat. */
    public synchronized String wechatCode(String openId) {
        String code = "wx" + String.format("%08d", random.nextInt(100_000_000));
        wechatCodes.put(code, openId);
        return code;
    }

    public Account accountByOpenId(String openId) {
        for (Account a : accounts.values()) {
            if (a.wxOpenId != null && a.wxOpenId.equals(openId)) return a;
        }
        return null;
    }

    public Enterprise enterpriseByName(String name) {
        for (Account a : accounts.values()) {
            for (Enterprise e : a.enterprises) {
                if (e.name.equals(name)) return e;
            }
        }
        return null;
    }

    /** One page of a list, in the app's page shape {records, total, size, current, pages}. */
    public static Map<String, Object> page(List<?> all, int current, int size) {
        if (size <= 0) size = 10;
        if (current <= 0) current = 1;
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList(from, to)));
        page.put("total", all.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (all.size() + size - 1) / size);
        page.put("optimizeCountSql", true);
        return page;
    }

    public static int num(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
