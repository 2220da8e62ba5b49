package server;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import server.State.Contract;
import server.State.Notice;

/** Contract notices (ContractNoticeActivity): the caller's page, reading them, deleting them. */
final class Notices {

    private final State state;

    Notices(StandInServer server) {
        this.state = server.state;
        server.route("POST", "mobile/compactNotice/page", call -> {
            String user = call.session.identityId;
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = state.notices.size() - 1; i >= 0; i--) {
                Notice n = state.notices.get(i);
                if (n.userId.equals(user)) records.add(bean(n, contract(n.compactId), user));
            }
            return State.page(records, State.num(call.str("pageNum"), 1), State.num(call.str("pageSize"), 10));
        });
        // An empty list reads all of the caller's notices, as the notice screen asks on opening.
        server.route("POST", "mobile/compactNotice/readCompactNotice", call -> {
            Set<Integer> ids = new HashSet<>();
            for (JsonElement id : call.json().getAsJsonArray("compactNoticeIdList")) ids.add(id.getAsInt());
            for (Notice n : state.notices) {
                if (n.userId.equals(call.session.identityId) && (ids.isEmpty() || ids.contains(n.id))) n.read = true;
            }
            return true;
        });
        server.route("POST", "mobile/compactNotice/batchDelete", call -> {
            Set<String> ids = new HashSet<>();
            for (JsonElement id : call.jsonElement().getAsJsonArray()) ids.add(id.getAsString());
            return state.notices.removeIf(n -> n.userId.equals(call.session.identityId)
                    && ids.contains(String.valueOf(n.id)));
        });
    }

    private Contract contract(String id) {
        for (Contract c : state.contracts) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    /**
     * A notice as the list shows it (CompactNoticeBean). Its sign and contract status are the codes
     * the screen routes by: 01 with 04 for a contract waiting for this user's signature (the signing
     * screen); otherwise 02 with the contract's status as the user sees it (its detail).
     */
    static Map<String, Object> bean(Notice n, Contract c, String user) {
        String status = Contracts.belongedStatus(c, user);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", String.valueOf(n.id));
        b.put("compactId", c.id);
        b.put("compactSource", c.source);
        b.put("compactStartDate", Contracts.time(c.started));
        b.put("compactStatus", "08".equals(status) ? "04" : status);
        b.put("signStatus", "08".equals(status) ? "01" : "02");
        b.put("compactTheme", c.theme);
        b.put("gmtCreate", Contracts.time(n.created));
        b.put("noticeType", n.noticeType);
        b.put("noticeUserId", n.userId);
        b.put("readFlag", n.read ? 1 : 0);
        b.put("sponsorName", c.initiatorName);
        b.put("sponsorUserId", c.initiatorId);
        return b;
    }
}
