package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import server.StandInServer.Call;
import server.StandInServer.Refusal;
import server.State.Contract;
import server.State.Document;
import server.State.Field;
import server.State.Signatory;

/**
 * Contract templates (catalogue "templates": a name, the signing way, the roles, a document with
 * fill fields and signing places, its PDF made here with PDFBox), the contracts launched from them
 * and their fields as the roles fill them.
 */
final class Templates {

    private final State state;
    private final Launch launch;

    Templates(StandInServer server, Launch launch) {
        this.state = server.state;
        this.launch = launch;
        server.route("POST", "mobile/compact/template/page/list", call -> {
            String theme = Launch.str(call.str("theme"));
            List<Map<String, Object>> records = new ArrayList<>();
            for (JsonElement e : Catalogue.list(state.catalogue, "templates")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("theme").getAsString().contains(theme)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("createUser", "");
                item.put("createUserName", t.get("createUserName").getAsString());
                item.put("gmtCreate", t.get("gmtCreate").getAsString());
                item.put("templateId", t.get("id").getAsString());
                item.put("theme", t.get("theme").getAsString());
                records.add(item);
            }
            return State.page(records, State.num(call.str("pageNum"), 1), State.num(call.str("pageSize"), 10));
        });
        server.route("POST", "mobile/compact/template/getInfo/{id}", call -> {
            JsonObject t = template(call.path.get("id"));
            Document d = document(t);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileCode", d.fileCode);
            file.put("fileName", d.fileName);
            file.put("fileType", "01");
            file.put("pageTotal", d.pages.size());
            List<Object> fields = new ArrayList<>();
            for (JsonElement f : t.getAsJsonArray("fields")) fields.add(fieldBean(f.getAsJsonObject(), d.fileCode, "", "", null));
            List<Object> roles = new ArrayList<>();
            for (JsonElement r : t.getAsJsonArray("signatories")) {
                JsonObject role = r.getAsJsonObject();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("assignation", 0);
                bean.put("fillIn", role.get("fillIn").getAsInt());
                bean.put("name", role.get("name").getAsString());
                bean.put("sign", role.get("sign").getAsInt());
                bean.put("signContact", "");
                bean.put("signName", "");
                bean.put("signatoryId", "");
                roles.add(bean);
            }
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("contractFileList", List.of(file));
            resp.put("signSysTemplateFieldReqVOList", fields);
            resp.put("templateFiles", new ArrayList<>());
            resp.put("templateSignatories", roles);
            resp.put("id", t.get("id").getAsString());
            resp.put("serialNumberDate", "");
            resp.put("serialNumberNo", "");
            resp.put("serialNumberPrefix", "");
            resp.put("signWay", t.get("signWay").getAsString());
            resp.put("theme", t.get("theme").getAsString());
            return resp;
        });
        // A contract from the template: its own copy of the template's document and its fields.
        server.route("POST", "mobile/compact/template/basic/info", call -> {
            JsonObject t = template(call.str("templateId"));
            String theme = Launch.str(call.str("compactTheme")).trim();
            if (theme.isEmpty()) throw new Refusal(3005, "合同主题不能为空");
            Document original = document(t);
            Contract c = launch.newDraft(call.session, 2);
            c.templateId = t.get("id").getAsString();
            Launch.basicInfo(c, theme, call);
            c.signWay = t.get("signWay").getAsString();
            Document copy = new Document();
            copy.fileCode = state.newId("F");
            copy.fileName = original.fileName;
            copy.ownerId = c.initiatorId;
            copy.bytes = original.bytes;
            copy.pages.addAll(original.pages);
            state.documents.put(copy.fileCode, copy);
            c.documents.add(copy);
            for (JsonElement e : t.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                Field field = new Field();
                field.id = state.newId("CF");
                field.template = f;
                field.name = f.get("signName").getAsString();
                field.type = f.get("signType").getAsString();
                field.role = f.get("signUser").getAsString();
                field.required = f.get("isChoose").getAsInt() == 1;
                c.fields.put(field.id, field);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("compactId", c.id);
            bean.put("signTime", "");
            return bean;
        });
        server.route("GET", "mobile/compact/template/info/detail/{compactId}", call -> {
            Contract c = launch.contract(call.path.get("compactId"));
            // A contract launched from files has no template: no fields, no roles.
            JsonArray roleList = c.templateId.isEmpty() ? new JsonArray() : template(c.templateId).getAsJsonArray("signatories");
            List<Object> fields = new ArrayList<>();
            for (Field f : c.fields.values()) fields.add(fieldBean(f.template, c.documents.get(0).fileCode, c.id, f.id, f.value));
            List<Object> roles = new ArrayList<>();
            for (JsonElement r : roleList) {
                JsonObject role = r.getAsJsonObject();
                int number = role.get("serialNumber").getAsInt();
                Signatory s = null;
                for (Signatory each : c.signatories) if (each.role.equals(role.get("name").getAsString())) s = each;
                // The first role is the initiator's own, filled in; the others as the launch saved them.
                State.Account me = call.account();
                boolean mine = number == 1 && s == null;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("assignation", mine ? 1 : 0);
                bean.put("fillIn", role.get("fillIn").getAsInt());
                bean.put("name", role.get("name").getAsString());
                String id = mine ? c.initiatorId : s == null ? null : s.identityId;
                bean.put("ones", id == null ? null : List.of(Map.of("accountNumber", mine ? me.phone : s.phone,
                        "id", id, "idName", mine ? c.initiatorName : s.name, "userId", id,
                        "userType", id.startsWith("E") ? "01" : "02")));
                bean.put("serialNumber", number);
                bean.put("sign", role.get("sign").getAsInt());
                bean.put("signContact", mine ? me.phone : s == null ? "" : s.phone);
                bean.put("signName", mine ? c.initiatorName : s == null ? "" : s.name);
                bean.put("signatoryId", mine ? c.initiatorId : s == null ? "" : s.identityId);
                roles.add(bean);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("compactId", c.id);
            bean.put("signSysTemplateFieldReqVOList", fields);
            bean.put("signWay", c.signWay);
            bean.put("templateSignatories", roles);
            return bean;
        });
        server.route("GET", "mobile/compact/signatory/info/detail/{compactId}", call -> {
            Contract c = launch.contract(call.path.get("compactId"));
            List<Object> list = new ArrayList<>();
            for (Signatory s : c.signatories) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("handleMethod", s.handleMethod);
                bean.put("identityNum", s.identityId);
                bean.put("operatorContact", s.phone);
                bean.put("operatorName", s.name);
                bean.put("serialNumber", s.order);
                bean.put("userId", s.identityId);
                list.add(bean);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("compactId", c.id);
            bean.put("designatedName", "");
            bean.put("designatedPeople", "");
            bean.put("isAuthentication", c.allowsUnverified ? 1 : 0);
            bean.put("isSiteSign", 0);
            bean.put("paymentMethod", c.paymentMethod);
            bean.put("signWay", c.signWay);
            bean.put("signatoryWay", c.sponsorSigns ? "01" : "02");
            bean.put("signatoryList", list);
            return bean;
        });
        // A role fills its fields; the initiator's filling sends a template draft.
        server.route("POST", "mobile/compact/fill/fields", call -> {
            Contract c = launch.contract(call.str("compactId"));
            String role = role(c, call.session.identityId);
            for (JsonElement e : call.json().getAsJsonArray("templateSignReqVOS")) {
                JsonObject o = e.getAsJsonObject();
                Field f = c.fields.get(Launch.text(o, "compactTemplateFieldId"));
                if (f == null || !f.role.equals(role)) throw new Refusal(3012, "无权填写该字段");
                f.value = Launch.text(o, "content");
            }
            checkFilled(c, role);
            if (Contract.DRAFT.equals(c.status) && c.initiatorId.equals(call.session.identityId)) launch.send(c);
            return true;
        });
        server.route("GET", "mobile/compact/getFillFieldInfo/{compactId}", call -> {
            Contract c = launch.contract(call.path.get("compactId"));
            Signatory me = c.signatory(call.session.identityId);
            boolean all = true;
            boolean mine = true;
            for (Field f : c.fields.values()) {
                if (!"3".equals(f.type) && !"4".equals(f.type) && !"5".equals(f.type)) continue;
                if (f.required && f.value.isEmpty()) {
                    all = false;
                    if (me != null && f.role.equals(me.role)) mine = false;
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("allUserFillFieldFlag", all ? 1 : 0);
            bean.put("compactId", c.id);
            bean.put("currentUserFillFieldFlag", mine ? 1 : 0);
            bean.put("currentUserSignFlag", me != null && !me.isCopy() && !me.signed && c.isTurnOf(me) ? 1 : 0);
            bean.put("sponsorUserId", c.initiatorId);
            bean.put("templateFlag", c.source == 2 ? 1 : 0);
            return bean;
        });
    }

    /** Refuses while a required fill field of the role is empty. */
    static void checkFilled(Contract c, String role) {
        Field f = unfilled(c, role);
        if (f != null) throw new Refusal(3013, "请填写" + f.name);
    }

    /** The role's first required fill field still empty, or null. */
    static Field unfilled(Contract c, String role) {
        for (Field f : c.fields.values()) {
            boolean fill = "3".equals(f.type) || "4".equals(f.type) || "5".equals(f.type);
            if (fill && f.required && f.value.isEmpty() && f.role.equals(role)) return f;
        }
        return null;
    }

    /** The template role the identity takes on the contract: the first role for its initiator. */
    private String role(Contract c, String identityId) {
        Signatory s = c.signatory(identityId);
        if (s != null && !s.role.isEmpty()) return s.role;
        if (c.initiatorId.equals(identityId)) {
            return template(c.templateId).getAsJsonArray("signatories").get(0).getAsJsonObject().get("name").getAsString();
        }
        throw new Refusal(3003, "您不是该合同的签署方");
    }

    private JsonObject template(String id) {
        for (JsonElement e : Catalogue.list(state.catalogue, "templates")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Refusal(3014, "模板不存在");
    }

    /** The template's document, made once per server memory: a PDF of its title and field boxes. */
    private Document document(JsonObject t) throws IOException {
        String code = "TPL-" + t.get("id").getAsString();
        Document d = state.documents.get(code);
        if (d != null) return d;
        d = new Document();
        d.fileCode = code;
        d.fileName = t.get("fileName").getAsString();
        d.bytes = pdf(t);
        d.pages.addAll(Launch.render(d.bytes));
        state.documents.put(code, d);
        return d;
    }

    static byte[] pdf(JsonObject t) throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            float height = page.getMediaBox().getHeight();
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 18);
                content.newLineAtOffset(72, height - 90);
                content.showText(t.get("title").getAsString());
                content.endText();
                for (JsonElement e : t.getAsJsonArray("fields")) {
                    JsonObject f = e.getAsJsonObject();
                    content.addRect(f.get("x").getAsFloat(), height - f.get("y").getAsFloat() - 18,
                            f.get("width").getAsFloat(), 18);
                }
                content.stroke();
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** TemplateFieldBean of a template field, on a document, for a contract's field (with its value). */
    private static Map<String, Object> fieldBean(JsonObject f, String fileCode, String compactId, String fieldId, String value) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("activedClass", "");
        bean.put("appearance", 0);
        bean.put("className", "");
        bean.put("compactId", compactId);
        bean.put("compactTemplateFieldId", fieldId);
        bean.put("customId", f.get("id").getAsString());
        bean.put("dateFormat", "yyyy-MM-dd");
        bean.put("extra", "");
        bean.put("fieldType", f.get("fieldType").getAsInt());
        bean.put("fontSize", 12);
        bean.put("fileCode", fileCode);
        bean.put("handles", "");
        bean.put("isChoose", f.get("isChoose").getAsInt());
        bean.put("optionContent", "");
        bean.put("signName", f.get("signName").getAsString());
        bean.put("signType", f.get("signType").getAsString());
        bean.put("signUser", f.get("signUser").getAsString());
        bean.put("signatureCoordinateX", f.get("x").getAsBigDecimal());
        bean.put("signatureCoordinateY", f.get("y").getAsBigDecimal());
        bean.put("signatureStartPage", f.get("page").getAsInt());
        bean.put("templateId", "");
        bean.put("type", "");
        bean.put("typeface", 0);
        bean.put("width", f.get("width").getAsString());
        bean.put("content", value);
        return bean;
    }
}
