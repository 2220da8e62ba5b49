package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import server.StandInServer.Call;
import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Contract;
import server.State.Document;
import server.State.Session;
import server.State.Signatory;

/**
 * A contract in signing as its parties act on it: a signatory signs it (its signatures and seals
 * stamped on the documents with PDFBox), rejects it or hands its signing to another person, the
 * initiator revokes it; the reasons read back.
 */
final class Signing {

    static final int REASON_MAX = 100;
    /** SMS use type of a signing's code (ContractMoreActivity). */
    static final String SMS_SIGN = "21";
    /** A date stamp's size in page points (ContractMoreActivity's time sticker). */
    static final float DATE_WIDTH = 160;
    static final float DATE_HEIGHT = 60;

    private final State state;

    Signing(StandInServer server) {
        this.state = server.state;
        server.route("GET", "mobile/compact/signature/detail/{compactId}",
                call -> ContractDetail.signFields(party(call, call.path.get("compactId"))));
        server.route("POST", "mobile/compact/signature",
                call -> sign(call, call.json().getAsJsonArray("compactFieldSignatureInfoList")));
        // The initiator's signing (CreatedSignActivity) signs its places as above; with none placed
        // it is the initiator's word that the launch stands (SignerListActivity, TemplateFillActivity).
        server.route("POST", "mobile/compact/signature/field", call -> {
            JsonArray places = call.json().getAsJsonArray("compactFieldInfoList");
            if (places != null && places.size() > 0) return sign(call, places);
            return result(party(call, call.str("compactId")), System.currentTimeMillis());
        });
        // "Later": the places kept on the caller's signatory (FieldBeans) until it comes back to sign.
        server.route("POST", "mobile/compact/signature/field/temporary", call -> {
            Contract c = party(call, call.str("compactId"));
            Signatory me = toSign(c, call.session.identityId);
            me.kept.clear();
            for (JsonElement e : call.json().getAsJsonArray("compactFieldInfoList")) {
                JsonObject place = e.getAsJsonObject();
                Map<String, Object> field = new LinkedHashMap<>();
                field.put("signatoryId", me.identityId);
                field.put("signName", Launch.text(place, "signName"));
                field.put("compactFileCode", document(c, place).fileCode);
                for (String name : new String[] {"sealId", "sealType", "signatureMethod"}) field.put(name, Launch.text(place, name));
                field.put("signatureStartPage", place.get("signatureStartPage").getAsInt());
                field.put("signatureEndPage", place.get("signatureEndPage").getAsInt());
                field.put("signatureCoordinateX", place.get("signatureCoordinateX").getAsDouble());
                field.put("signatureCoordinateY", place.get("signatureCoordinateY").getAsDouble());
                me.kept.add(field);
            }
            return result(c, System.currentTimeMillis());
        });
        server.route("GET", "mobile/seal/pictrure/details/{pictureCode}", call -> pictureDetail(call.session, call.path.get("pictureCode")));
        server.route("PUT", "mobile/compact/info/status/refuse", call -> {
            Contract c = party(call, call.str("contractId"));
            toSign(c, call.session.identityId);
            c.status = Contract.REFUSED;
            c.refused = System.currentTimeMillis();
            c.refuseReason = reason(call.str("remark"), "请输入拒签原因");
            return c.id;
        });
        server.route("PUT", "mobile/compact/info/refuse/reason/{compactId}",
                call -> party(call, call.path.get("compactId")).refuseReason);
        server.route("PUT", "mobile/compact/info/status/revocation", call -> {
            Contract c = party(call, call.str("contractId"));
            if (!c.initiatorId.equals(call.session.identityId)) throw new Refusal(3202, "只有发起方可以撤销合同");
            if (Contract.COMPLETED.equals(c.status)) throw new Refusal(3203, "合同已签署完成，不能撤销");
            signing(c);
            c.status = Contract.REVOKED;
            c.revoked = System.currentTimeMillis();
            c.revokeReason = reason(call.str("remark"), "请输入撤销原因");
            for (Signatory s : c.signatories) {
                if (!s.identityId.equals(c.initiatorId)) state.notify(s.identityId, c.id, 4);
            }
            return c.id;
        });
        server.route("GET", "mobile/compact/info/revocation/reason/{compactId}",
                call -> party(call, call.path.get("compactId")).revokeReason);
        // The new signer: the identity the lookup found, else the account of the phone or e-mail.
        server.route("POST", "mobile/compact/turnSignatory", call -> {
            Contract c = party(call, call.str("contractId"));
            Signatory me = toSign(c, call.session.identityId);
            String contact = call.str("signContact") == null ? "" : call.str("signContact").trim();
            String id = call.str("identityNum");
            if (id == null || id.isEmpty()) {
                Account account = state.accountByLoginName(contact);
                id = account == null ? null : account.personalId;
            }
            if (id == null || !Contacts.exists(state, id)) throw new Refusal(3205, "该用户尚未注册，无法转交");
            if (c.initiatorId.equals(id) || c.signatory(id) != null) throw new Refusal(3206, "该用户已是合同签署方");
            me.identityId = id;
            me.name = call.str("signName") == null ? "" : call.str("signName").trim();
            me.phone = contact;
            me.userType = id.startsWith("E") ? "01" : "02";
            if (c.isTurnOf(me)) state.notify(id, c.id, 1);
            return true;
        });
    }

    /**
     * A signatory signs: it confirms, then each place it chose is stamped on its document's page,
     * whose images are made anew; answers SignResultBean.
     */
    Object sign(Call call, JsonArray places) throws IOException {
        Contract c = party(call, call.str("compactId"));
        Signatory me = toSign(c, call.session.identityId);
        State.Enterprise e = call.session.enterprise();
        if (!c.allowsUnverified && (e == null ? call.account().realNameFlag : e.realNameFlag) != 1) {
            throw new Refusal(3211, "您尚未完成实名认证，请先认证");
        }
        confirm(call);
        if (places == null || places.size() == 0) throw new Refusal(3212, "请长按合同页面添加签章后再签署");
        Set<Document> stamped = new LinkedHashSet<>();
        for (JsonElement place : places) stamped.add(stamp(c, call.session, me, place.getAsJsonObject()));
        for (Document d : stamped) {
            d.pages.clear();
            d.pages.addAll(Launch.render(d.bytes));
        }
        me.signed = true;
        me.signedAt = System.currentTimeMillis();
        me.kept.clear();
        signed(c);
        return result(c, me.signedAt);
    }

    /** SignResultBean. */
    private static Map<String, Object> result(Contract c, long time) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("compactId", c.id);
        result.put("signTime", Contracts.time(time));
        return result;
    }

    /**
     * The initiator's signing detail (CreatedSignActivity): the documents by their id, as its places
     * name them, and the places the caller kept for later.
     */
    static Map<String, Object> ownFields(Contract c, Session session) {
        Map<String, Object> detail = ContractDetail.signFields(c);
        List<Map<String, Object>> documents = ContractDetail.documents(c);
        for (int i = 0; i < documents.size(); i++) documents.get(i).put("compactDocumentId", c.documents.get(i).fileCode);
        detail.put("compactDocumentList", documents);
        Signatory me = c.signatory(session.identityId);
        if (me != null) detail.put("compactFieldList", me.kept);
        return detail;
    }

    /** The document a place is on: by its code, or (a place kept for later) by its id. */
    private static Document document(Contract c, JsonObject place) {
        String code = Launch.text(place, "compactFileId");
        if (code.isEmpty()) code = Launch.text(place, "compactFileCode");
        for (Document d : c.documents) {
            if (d.fileCode.equals(code)) return d;
        }
        throw new Refusal(3213, "签署的文件或页码不存在");
    }

    /** SignatureDetailBean of the caller's signature or seal, or of a handwriting it uploaded. */
    private Object pictureDetail(Session session, String code) {
        Map<String, Object> bean = new LinkedHashMap<>();
        State.Picture p = null;
        for (State.Seal s : state.seals) {
            if (s.id.equals(code) && s.ownerId.equals(session.identityId)) {
                bean = Seals.record(s);
                p = s.picture;
            }
        }
        if (p == null) {
            p = Seals.uploaded(state, session.account, code);
            if (p == null) throw new Refusal(3215, "签章不存在");
            bean.put("pictureCode", code);
            bean.put("signatureFilePath", p.path);
            bean.put("signatureHeight", p.height);
            bean.put("signatureType", "02");
            bean.put("signatureWidth", p.width);
        }
        bean.put("pictureData64", Base64.getEncoder().encodeToString(p.bytes));
        return bean;
    }

    /**
     * The signing confirmed by a bound device (fingerprint), an SMS code of use 21, or the signing
     * password; refused with the codes the signing screens answer to.
     */
    private void confirm(Call call) {
        Account a = call.account();
        String device = call.str("signDeviceId");
        String sms = call.str("signSms");
        if (device != null && !device.isEmpty()) {
            if (!a.devices.contains(device)) throw new Refusal(2601, "该设备未绑定此账号，请使用其他方式签署");
        } else if (sms != null && !sms.isEmpty()) {
            try {
                state.useSms(a.phone, SMS_SIGN, sms);
            } catch (Refusal r) {
                throw new Refusal(r.getMessage().contains("失效") ? 2007 : 20330, r.getMessage());
            }
        } else if (a.signPassword == null) {
            throw new Refusal(2032, "您尚未设置签署密码，请先设置");
        } else if (!a.signPassword.equals(call.str("signPassword"))) {
            throw new Refusal(2031, "签署密码错误");
        }
    }

    /**
     * Stamps one place (SignatureBean) on its document's page: the date picture it carries, else the
     * signature or seal it names, else the signer's newest of the kind; centred at the place's
     * fractions of the page (y from the bottom), its size in mm of a 210 mm wide page.
     */
    private Document stamp(Contract c, Session session, Signatory me, JsonObject place) throws IOException {
        Document d = document(c, place);
        int page = place.get("signatureStartPage").getAsInt();
        if (page < 1 || page > d.pages.size()) throw new Refusal(3213, "签署的文件或页码不存在");
        byte[] picture;
        float width;
        float height;
        String base64 = Launch.text(place, "pictureBase64Str");
        if (!base64.isEmpty()) {
            picture = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
            width = DATE_WIDTH;
            height = DATE_HEIGHT;
        } else {
            State.Picture p = picture(session, me, Launch.text(place, "sealId"), "01".equals(Launch.text(place, "sealType")));
            picture = p.bytes;
            width = p.width;
            height = p.height;
        }
        if (d.bytes == null) d.bytes = pdf(d.pages.get(0));
        try (PDDocument doc = Loader.loadPDF(d.bytes)) {
            PDPage p = doc.getPage(page - 1);
            PDRectangle box = p.getMediaBox();
            if (base64.isEmpty()) {
                width = width * box.getWidth() / 210;
                height = height * box.getWidth() / 210;
            }
            float x = (float) place.get("signatureCoordinateX").getAsDouble() * box.getWidth();
            float y = (float) place.get("signatureCoordinateY").getAsDouble() * box.getHeight();
            PDImageXObject image = PDImageXObject.createFromByteArray(doc, picture, "stamp");
            try (PDPageContentStream out = new PDPageContentStream(doc, p, PDPageContentStream.AppendMode.APPEND, true, true)) {
                out.drawImage(image, x - width / 2, y - height / 2, width, height);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            doc.save(bytes);
            d.bytes = bytes.toByteArray();
        }
        return d;
    }

    /**
     * The picture the place names (a signature or seal of the signer, or a handwriting just sent), or
     * its newest of the kind; its code kept on the signatory.
     */
    private State.Picture picture(Session session, Signatory me, String id, boolean seal) {
        State.Seal newest = null;
        for (State.Seal s : state.seals) {
            if (!s.ownerId.equals(session.identityId)) continue;
            if (s.id.equals(id)) return stamped(me, id, s.picture);
            if (seal == (s.type.equals("01") || s.type.equals("03"))) newest = s;
        }
        State.Picture upload = Seals.uploaded(state, session.account, id);
        if (upload != null) return stamped(me, id, upload);
        if (newest == null) throw new Refusal(3214, seal ? "您还没有可用的印章" : "您还没有可用的签名");
        return stamped(me, newest.id, newest.picture);
    }

    private static State.Picture stamped(Signatory me, String code, State.Picture picture) {
        me.sealCode = code;
        return picture;
    }

    /** A picture document as a PDF of one page its size, so that it can be stamped like the others. */
    private static byte[] pdf(byte[] picture) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDImageXObject image = PDImageXObject.createFromByteArray(doc, picture, "page");
            PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
            doc.addPage(page);
            try (PDPageContentStream out = new PDPageContentStream(doc, page)) {
                out.drawImage(image, 0, 0);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            doc.save(bytes);
            return bytes.toByteArray();
        }
    }

    /**
     * After a signature: with every signer signed the contract is completed and each party is told
     * (notice 5); in order, the next signer's turn has come (notice 1).
     */
    private void signed(Contract c) {
        Signatory next = null;
        for (Signatory s : c.signatories) {
            if (!s.signed && !s.isCopy() && next == null) next = s;
        }
        if (next == null) {
            c.status = Contract.COMPLETED;
            c.completed = System.currentTimeMillis();
            Set<String> parties = new LinkedHashSet<>();
            parties.add(c.initiatorId);
            for (Signatory s : c.signatories) parties.add(s.identityId);
            for (String id : parties) state.notify(id, c.id, 5);
        } else if (c.ordered) {
            state.notify(next.identityId, c.id, 1);
        }
    }

    /** The contract, if the caller takes part in it (its initiator or a signatory of a sent one). */
    Contract party(Call call, String id) {
        String me = call.session.identityId;
        for (Contract c : state.contracts) {
            if (c.id.equals(id) && (c.initiatorId.equals(me)
                    || (!Contract.DRAFT.equals(c.status) && c.signatory(me) != null))) return c;
        }
        throw new Refusal(3201, "合同不存在");
    }

    /** Refuses a contract no longer (or not yet) in signing, or past its deadline. */
    static void signing(Contract c) {
        if (!Contract.SIGNING.equals(c.status)) throw new Refusal(3204, "合同当前状态不能进行此操作");
        if ("06".equals(Contracts.belongedStatus(c, c.initiatorId))) throw new Refusal(3204, "合同已过签署截止日期");
    }

    /** The caller's place among the signatories, while it is theirs to sign. */
    static Signatory toSign(Contract c, String identityId) {
        signing(c);
        Signatory me = c.signatory(identityId);
        if (me == null || me.isCopy()) throw new Refusal(3207, "您不是该合同的签署方");
        if (me.signed) throw new Refusal(3208, "您已签署该合同");
        if (!c.isTurnOf(me)) throw new Refusal(3209, "尚未轮到您签署");
        return me;
    }

    static String reason(String text, String empty) {
        if (text == null || text.trim().isEmpty()) throw new Refusal(3210, empty);
        if (text.length() > REASON_MAX) throw new Refusal(3210, "原因不能超过" + REASON_MAX + "个字");
        return text;
    }
}
