package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import server.StandInServer.Part;
import server.StandInServer.Raw;
import server.StandInServer.Refusal;
import server.State.Picture;
import server.State.Seal;

/**
 * Signatures and seals: pictures uploaded and served back as sent, cloud signatures and cloud seals
 * saved under the identity that made them, listed (by kind, paged) and deleted by their owner.
 */
final class Seals {

    /** The longer side of a picture, in mm, when the uploader names no size. */
    static final int LONGER_SIDE_MM = 40;
    static final String PICTURES = "mobile/seal/picture/";

    private final State state;

    Seals(StandInServer server) {
        this.state = server.state;
        server.route("POST", "mobile/seal/file/upload", call -> {
            String data = call.str("base64");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(data == null ? "" : data.substring(data.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            return sealData(upload(state, call.account(), bytes, 0, 0));
        });
        server.route("POST", "mobile/seal/cloud/seal/upload", call -> {
            Part file = call.parts().get("file");
            return sealData(upload(state, call.account(), file == null ? new byte[0] : file.bytes,
                    State.num(call.q("width"), 0), State.num(call.q("height"), 0)));
        });
        server.route("GET", PICTURES + "{name}", call -> {
            Picture p = state.sealPictures.get(call.path.get("name"));
            if (p == null) throw new Refusal(3002, "图片不存在");
            return new Raw(p.bytes, p.type);
        });
        server.route("POST", "mobile/seal/save/cloud/signature", call -> save(call.session,
                call.str("pictureDataTmpId"), call.str("signatureName"), num(call, "width"), num(call, "height"), "02").id);
        server.route("POST", "mobile/seal/cloud/seal/info", call -> save(call.session,
                call.str("pictureDataTmpId"), call.str("cloudSealName"), num(call, "width"), num(call, "height"), "03") != null);
        server.route("GET", "mobile/seal/findPageByePersonId", this::list);
        server.route("GET", "mobile/seal/signature/list", this::list);
        server.route("GET", "mobile/seal/auth/seal/list", this::list);
        server.route("DELETE", "mobile/seal/{id}", call -> delete(call.session, call.path.get("id"), null));
        server.route("DELETE", "mobile/seal/cloud/seal/info/{id}", call -> delete(call.session, call.path.get("id"), "03"));
    }

    private static int num(StandInServer.Call call, String name) {
        return State.num(call.str(name), 0);
    }

    /** Keeps an uploaded picture as sent; refuses what is not a picture. */
    static Picture upload(State state, State.Account account, byte[] bytes, int width, int height) throws IOException {
        BufferedImage image = bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) throw new Refusal(3001, "图片格式不正确，请重新上传");
        Picture p = new Picture();
        p.tmpId = state.newId("T");
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        p.type = type == null ? "image/png" : type;
        p.path = PICTURES + p.tmpId + (p.type.endsWith("jpeg") ? ".jpg" : ".png");
        p.bytes = bytes;
        boolean wide = image.getWidth() >= image.getHeight();
        p.width = width > 0 ? width : wide ? LONGER_SIDE_MM
                : Math.max(1, LONGER_SIDE_MM * image.getWidth() / image.getHeight());
        p.height = height > 0 ? height : !wide ? LONGER_SIDE_MM
                : Math.max(1, LONGER_SIDE_MM * image.getHeight() / image.getWidth());
        p.accountId = account.accountId;
        state.sealPictures.put(p.path.substring(PICTURES.length()), p);
        return p;
    }

    static Map<String, Object> sealData(Picture p) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pictureDataTmpId", p.tmpId);
        bean.put("picturePath", p.path);
        bean.put("pictureHeight", p.height);
        bean.put("pictureWidth", p.width);
        return bean;
    }

    /** A picture the account uploaded (a handwriting, a seal's picture), by its temporary id; null if none. */
    static Picture uploaded(State state, State.Account account, String tmpId) {
        for (Picture p : state.sealPictures.values()) {
            if (p.tmpId.equals(tmpId) && p.accountId.equals(account.accountId)) return p;
        }
        return null;
    }

    /** A cloud signature (02) or cloud seal (03) of the caller's current identity. */
    private Seal save(State.Session session, String tmpId, String name, int width, int height, String type) {
        Picture picture = uploaded(state, session.account, tmpId);
        if (picture == null) throw new Refusal(3003, "图片已失效，请重新上传");
        if (name == null || name.trim().isEmpty()) throw new Refusal(3004, "请输入名称");
        if (width <= 0 || height <= 0) throw new Refusal(3005, "宽高不能为空");
        Seal seal = new Seal();
        seal.id = state.newId("S");
        seal.ownerId = session.identityId;
        seal.accountId = session.account.accountId;
        seal.type = type;
        seal.name = name.trim();
        seal.width = width;
        seal.height = height;
        seal.picture = picture;
        state.seals.add(seal);
        return seal;
    }

    /**
     * The current identity's items, newest first, of the kind asked (esealPictureTypeEnum: 05 all
     * seals, 06 all signatures, else that one type), paged by currPage and pageSize.
     */
    private Object list(StandInServer.Call call) {
        String kind = call.q("esealPictureTypeEnum");
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = state.seals.size() - 1; i >= 0; i--) {
            Seal s = state.seals.get(i);
            if (!s.ownerId.equals(call.session.identityId)) continue;
            boolean seal = s.type.equals("01") || s.type.equals("03");
            if ("05".equals(kind) ? !seal : "06".equals(kind) ? seal : kind != null && !kind.isEmpty() && !kind.equals(s.type)) {
                continue;
            }
            records.add(record(s));
        }
        return State.page(records, State.num(call.q("currPage"), 1), State.num(call.q("pageSize"), 10));
    }

    /** SealRecord. */
    static Map<String, Object> record(Seal s) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountId", s.accountId);
        bean.put("esealStatus", s.esealStatus);
        bean.put("esealStatusDesc", s.esealStatus.equals("01") ? "正常" : "待激活");
        bean.put("orderNo", s.orderNo);
        bean.put("orderStatus", s.orderStatus);
        bean.put("orderStatusDesc", "");
        bean.put("pictureCode", s.id);
        bean.put("pictureId", s.id);
        bean.put("bdcescEsealPictureId", s.id);
        bean.put("signatureFilePath", s.picture.path);
        bean.put("signatureHeight", s.height);
        bean.put("signatureName", s.name);
        bean.put("signatureStatus", "01");
        bean.put("signatureStatusDesc", "正常");
        bean.put("signatureType", s.type);
        bean.put("signatureTypeDesc", s.type.equals("02") ? "云签名" : s.type.equals("03") ? "云印章"
                : s.type.equals("01") ? "UKey印章" : "UKey签名");
        bean.put("signatureWidth", s.width);
        bean.put("userId", s.ownerId);
        bean.put("validEnd", "");
        bean.put("validStart", "");
        bean.put("gmtCreate", Contracts.time(s.created));
        return bean;
    }

    /** Deletes the caller's own item (of the type, when one is named); refuses another's. */
    private Object delete(State.Session session, String id, String type) {
        for (Seal s : state.seals) {
            if (!s.id.equals(id) || (type != null && !type.equals(s.type))) continue;
            if (!s.ownerId.equals(session.identityId)) throw new Refusal(3006, "无权删除他人的签章");
            state.seals.remove(s);
            return true;
        }
        throw new Refusal(3002, "签章不存在");
    }
}
