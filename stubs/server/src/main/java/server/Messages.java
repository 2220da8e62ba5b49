package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer.Refusal;

/**
 * Messages: the announcements (type 1) and activities (type 2) of the catalogue's "messages", with
 * each user's read and deleted marks; a message's detail (a list row, the advertisement).
 */
final class Messages {

    private final State state;

    Messages(StandInServer server) {
        this.state = server.state;
        server.route("POST", "mobile/user/login/info/list", call -> {
            String user = call.session.identityId;
            int type = State.num(call.str("type"), 0);
            int isRead = State.num(call.str("isRead"), -1);
            List<Map<String, Object>> records = new ArrayList<>();
            for (JsonObject m : shown(state, user)) {
                boolean read = state.messagesRead.contains(user + "/" + id(m));
                if ((type != 0 && m.get("type").getAsInt() != type) || (isRead >= 0 && isRead != (read ? 1 : 0))) continue;
                records.add(record(m, read));
            }
            records.sort((a, b) -> ((String) b.get("sendTime")).compareTo((String) a.get("sendTime")));
            Map<String, Object> page = State.page(records, State.num(call.str("pageNum"), 1),
                    State.num(call.str("pageSize"), 10));
            if ("1".equals(call.str("setRead"))) {
                for (Object r : (List<?>) page.get("records")) {
                    state.messagesRead.add(user + "/" + ((Map<?, ?>) r).get("noticeId"));
                }
            }
            return page;
        });
        server.route("POST", "mobile/user/login/updateMsgRecord", call -> {
            String user = call.session.identityId;
            for (JsonElement id : call.json().getAsJsonArray("recordIdList")) {
                ("1".equals(call.str("operateType")) ? state.messagesDeleted : state.messagesRead)
                        .add(user + "/" + id.getAsString());
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("left", unread(state, user, 0));
            result.put("status", true);
            return result;
        });
        server.route("GET", "mobile/user/login/getNotReadRedFlag", call -> {
            String user = call.session.identityId;
            for (State.Notice n : state.notices) {
                if (n.userId.equals(user) && !n.read) return true;
            }
            return unread(state, user, 0) > 0;
        });
        server.route("GET", "mobile/user/login/getMessageNotice/{id}", call -> {
            for (JsonObject m : shown(state, call.session.identityId)) {
                if (!id(m).equals(call.path.get("id"))) continue;
                state.messagesRead.add(call.session.identityId + "/" + id(m));
                JsonObject detail = m.deepCopy();
                detail.addProperty("createUser", "");
                detail.addProperty("updateUser", "");
                detail.addProperty("isSend", 1);
                detail.addProperty("sendTag", 0);
                detail.addProperty("sendType", 0);
                detail.addProperty("status", 1);
                return detail;
            }
            throw new Refusal(3001, "消息不存在");
        });
    }

    /** The catalogue's messages the user has not deleted. */
    static List<JsonObject> shown(State state, String user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Catalogue.list(state.catalogue, "messages")) {
            if (!state.messagesDeleted.contains(user + "/" + id(e.getAsJsonObject()))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** How many of the user's messages of the type (0: any) are unread. */
    static int unread(State state, String user, int type) {
        int n = 0;
        for (JsonObject m : shown(state, user)) {
            if ((type == 0 || m.get("type").getAsInt() == type) && !state.messagesRead.contains(user + "/" + id(m))) n++;
        }
        return n;
    }

    private static String id(JsonObject m) {
        return m.get("id").getAsString();
    }

    /** The list row (MessageRecord): one record per user and message, named by the message's id. */
    private static Map<String, Object> record(JsonObject m, boolean read) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String key : new String[] {"activityEndTime", "activityStartTime", "content", "sendTime", "summary", "title"}) {
            r.put(key, m.get(key).getAsString());
        }
        r.put("createDate", m.get("sendTime").getAsString());
        r.put("isRead", read ? 1 : 0);
        r.put("noticeId", id(m));
        r.put("recordId", id(m));
        r.put("type", m.get("type").getAsInt());
        return r;
    }
}
