package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import server.StandInServer.Call;
import server.StandInServer.Part;
import server.StandInServer.Raw;
import server.StandInServer.Refusal;
import server.State.Contract;
import server.State.Document;
import server.State.Session;
import server.State.Signatory;

/**
 * Launching a contract: documents uploaded and turned into page images (a PDF's pages rendered with
 * PDFBox, a picture as its one page), the draft's basic info, its signatories, and the sending that
 * hands it to them; the page images at ServerUrls.fileUrl's path.
 */
final class Launch {

    private final State state;

    Launch(StandInServer server) {
        this.state = server.state;
        server.route("POST", "mobile/compact/upload/files", call -> {
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Part part : call.parts().values()) {
                if (part.fileName == null) continue;
                beans.add(fileBean(upload(call.session.identityId, part.fileName, part.bytes)));
            }
            if (beans.isEmpty()) throw new Refusal(3001, "请选择要上传的文件");
            return beans;
        });
        server.open("GET", "mobile/compact/file/page", call -> {
            Document d = state.documents.get(call.q("fileCode"));
            int page = State.num(call.q("pageNo"), 1);
            if (d == null || page < 1 || page > d.pages.size()) throw new Refusal(3002, "文件不存在");
            byte[] image = d.pages.get(page - 1);
            return new Raw(image, image[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
        });
        server.route("POST", "mobile/compact/basic/info", this::saveBasicInfo);
        server.route("GET", "mobile/compact/basic/info/detail/{compactId}", call -> {
            Contract c = draft(call, call.path.get("compactId"));
            Map<String, Object> bean = new LinkedHashMap<>();
            List<Map<String, Object>> files = new ArrayList<>();
            for (Document d : c.documents) files.add(fileBean(d));
            bean.put("compactAccessoryCodeList", new ArrayList<>());
            bean.put("compactFileIdList", files);
            bean.put("compactId", c.id);
            bean.put("compactTheme", c.theme);
            bean.put("remake", c.remark);
            bean.put("signDeadline", Contracts.time(c.deadline));
            bean.put("validityEndDate", c.validityEnd);
            bean.put("validityStartDate", c.validityStart);
            return bean;
        });
        server.route("POST", "mobile/compact/sign/info", this::saveSignInfo);
    }

    /** Keeps an uploaded file with its pages, or refuses one that cannot be turned into pages. */
    Document upload(String ownerId, String fileName, byte[] bytes) {
        Document d = new Document();
        d.fileCode = state.newId("F");
        d.fileName = fileName;
        d.ownerId = ownerId;
        if (bytes.length > 4 && bytes[0] == '%' && bytes[1] == 'P' && bytes[2] == 'D' && bytes[3] == 'F') {
            d.bytes = bytes;
            try {
                d.pages.addAll(render(bytes));
            } catch (IOException e) {
                throw new Refusal(3001, "文件无法识别：" + fileName);
            }
        } else if (bytes.length > 2 && ((bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8) || bytes[0] == (byte) 0x89)) {
            d.pages.add(bytes);
        } else {
            throw new Refusal(3001, "文件无法识别：" + fileName);
        }
        state.documents.put(d.fileCode, d);
        return d;
    }

    /** A PDF's pages as PNG images. */
    static List<byte[]> render(byte[] pdf) throws IOException {
        List<byte[]> pages = new ArrayList<>();
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = 0; i < doc.getNumberOfPages(); i++) {
                BufferedImage image = renderer.renderImageWithDPI(i, 72);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                pages.add(png.toByteArray());
            }
        }
        if (pages.isEmpty()) throw new IOException("no pages");
        return pages;
    }

    /** The app's FileBean of a document: its first page's image path under "mobile". */
    static Map<String, Object> fileBean(Document d) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("fileName", d.fileName);
        bean.put("path", "");
        bean.put("fileCode", d.fileCode);
        bean.put("filePage", d.pages.size());
        bean.put("homePageImagePath", "/compact/file/page?fileCode=" + d.fileCode + "&pageNo=1");
        bean.put("choose", false);
        return bean;
    }

    Contract contract(String id) {
        for (Contract c : state.contracts) {
            if (c.id.equals(id)) return c;
        }
        throw new Refusal(3004, "合同不存在");
    }

    /** A draft the caller launched: only its initiator edits it, and only while it is a draft. */
    Contract draft(Call call, String id) {
        Contract c = contract(id);
        if (!c.initiatorId.equals(call.session.identityId)) throw new Refusal(3003, "只有发起方可以编辑该合同");
        if (!Contract.DRAFT.equals(c.status)) throw new Refusal(3003, "合同已发起，不能再修改");
        return c;
    }

    /** getCompactBasicInfo: a new draft from the uploaded files, or the caller's draft updated. */
    private Object saveBasicInfo(Call call) {
        JsonObject body = call.json();
        String id = call.str("compactId");
        Contract c;
        if (id == null || id.isEmpty()) {
            c = newDraft(call.session, 1);
        } else {
            c = draft(call, id);
        }
        String theme = call.str("compactTheme");
        if (theme == null || theme.trim().isEmpty()) throw new Refusal(3005, "合同主题不能为空");
        List<Document> files = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("compactFileIdList")) {
            Document d = state.documents.get(e.getAsJsonObject().get("contractFileCode").getAsString());
            if (d == null || !call.session.identityId.equals(d.ownerId)) throw new Refusal(3002, "文件不存在");
            files.add(d);
        }
        if (files.isEmpty() && c.documents.isEmpty()) throw new Refusal(3001, "请上传合同文件");
        if (!files.isEmpty()) {
            c.documents.clear();
            c.documents.addAll(files);
        }
        basicInfo(c, theme.trim(), call);
        if (c.step.compareTo("01") < 0) c.step = "01";
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("compactId", c.id);
        bean.put("signTime", "");
        return bean;
    }

    /** The basic info a launch from files or from a template saves: its theme (checked), remark, deadline, validity. */
    static void basicInfo(Contract c, String theme, Call call) {
        c.theme = theme;
        c.remark = str(call.str("remake"));
        c.deadline = millis(call.str("signDeadline"));
        c.validityStart = str(call.str("validityStartDate")).trim();
        c.validityEnd = str(call.str("validityEndDate")).trim();
    }

    /** A new draft of the caller's current identity; source 1 from files, 2 from a template. */
    Contract newDraft(Session session, int source) {
        Contract c = new Contract();
        c.id = state.newId("C");
        c.initiatorId = session.identityId;
        c.initiatorName = Contacts.name(session.account, session.enterprise());
        c.source = source;
        state.contracts.add(c);
        return c;
    }

    /**
     * saveCompactSignInfo: the signatories in the order given (the initiator among them when it signs
     * too), the way (01 any order, 02 in order, 03 separately) and payment; then the contract is sent,
     * unless a template's fields are still to be filled.
     */
    private Object saveSignInfo(Call call) {
        JsonObject body = call.json();
        Contract c = draft(call, call.str("compactId"));
        List<Signatory> signatories = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("operatorInfoList")) {
            JsonObject o = e.getAsJsonObject();
            Signatory s = new Signatory();
            s.identityId = text(o, "identityNum");
            s.name = text(o, "operatorName");
            s.phone = text(o, "operatorContact");
            s.handleMethod = text(o, "handleMethod").isEmpty() ? "01" : text(o, "handleMethod");
            s.role = text(o, "signUser");
            State.Account account = s.identityId.isEmpty() ? state.accountByLoginName(s.phone) : null;
            if (account != null) s.identityId = account.personalId;
            if (!Contacts.exists(state, s.identityId)) {
                throw new Refusal(3006, "签署方" + s.name + "（" + s.phone + "）尚未注册，请邀请其注册后再发起");
            }
            s.userType = s.identityId.startsWith("E") ? "01" : "02";
            if (contains(signatories, s.identityId)) {
                throw new Refusal(3007, "签署方" + s.name + "重复");
            }
            s.order = signatories.size() + 1;
            signatories.add(s);
        }
        boolean signs = false;
        for (Signatory s : signatories) signs |= !s.isCopy();
        if (!signs) throw new Refusal(3008, "请选择签署人");
        c.signatories.clear();
        c.signatories.addAll(signatories);
        c.signWay = str(call.str("signWay"));
        c.ordered = "02".equals(c.signWay);
        c.paymentMethod = str(call.str("paymentMethod"));
        c.sponsorSigns = "1".equals(call.str("isSponsorSeal"));
        c.allowsUnverified = "1".equals(call.str("isAuthentication"));
        c.step = "02";
        if (c.source == 1) send(c);
        return c.id;
    }

    /** Sends the contract: it is signing from now, and each signer whose turn it is gets a notice. */
    void send(Contract c) {
        c.status = Contract.SIGNING;
        c.started = System.currentTimeMillis();
        c.step = c.sponsorSigns ? "03" : "04";
        for (Signatory s : c.signatories) {
            if (!s.isCopy() && !s.identityId.equals(c.initiatorId) && c.isTurnOf(s)) {
                state.notify(s.identityId, c.id, 1);
            }
        }
    }

    private static boolean contains(List<Signatory> list, String identityId) {
        for (Signatory s : list) {
            if (s.identityId.equals(identityId)) return true;
        }
        return false;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static String str(String value) {
        return value == null ? "" : value;
    }

    static long millis(String time) {
        if (time == null || time.trim().isEmpty()) return 0;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.trim()).getTime();
        } catch (ParseException e) {
            throw new Refusal(3009, "日期格式错误：" + time);
        }
    }
}
