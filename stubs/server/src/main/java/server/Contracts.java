package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.State.Contract;
import server.State.Session;
import server.State.Signatory;

/**
 * Contracts as the lists see them: the counts by status and the pages of a status tab, computed for
 * the caller's current identity; and the unread marks of the message centre.
 */
final class Contracts {

    /** The status tabs' words (AppConfig's titles by code) for a row's status; 10, fields to fill first, is the viewer's to sign. */
    static final Map<String, String> STATUS_WORDS = Map.of("01", "草稿", "02", "已撤销", "03", "已拒签", "04", "已完成",
            "05", "即将到期", "06", "已逾期", "07", "待他人签署", "08", "待我签署", "10", "待我签署");

    /** A contract about to expire: its deadline within this many days. */
    static final long EXPIRING_MILLIS = 3L * 24 * 3600 * 1000;

    private final State state;

    Contracts(StandInServer server) {
        this.state = server.state;
        server.route("GET", "mobile/compact/status/list", call -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String type : new String[] {"08", "07", "05", "09"}) counts.put(type, 0);
            for (Contract c : visible(call.session)) {
                for (String type : counts.keySet()) {
                    if (matches(c, call.session.identityId, type)) counts.put(type, counts.get(type) + 1);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("name", e.getKey());
                bean.put("num", e.getValue());
                bean.put("type", e.getKey());
                list.add(bean);
            }
            return list;
        });
        server.route("GET", "mobile/compact/page/info", call -> {
            String type = call.q("blockStatusType") == null ? "09" : call.q("blockStatusType");
            String theme = call.q("compactTheme");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Contract c : visible(call.session)) {
                if (!matches(c, call.session.identityId, type)) continue;
                if (theme != null && !theme.isEmpty() && !c.theme.contains(theme)) continue;
                records.add(record(c, call.session.identityId));
            }
            return State.page(records, State.num(call.q("pageNum"), 1), State.num(call.q("pageSize"), 10));
        });
        server.route("POST", "mobile/compactNotice/getNotReadInfo", call -> {
            // Each flag is 1 when all of its kind are read, 0 while some are unread (the red dots).
            Map<String, Object> flags = new LinkedHashMap<>();
            int read = 1;
            for (State.Notice n : state.notices) {
                if (n.userId.equals(call.session.identityId) && !n.read) read = 0;
            }
            flags.put("activityNoticeReadFlag", Messages.unread(state, call.session.identityId, 2) > 0 ? 0 : 1);
            flags.put("compactNoticeReadFlag", read);
            flags.put("enterpriseNoticeReadFlag", Messages.unread(state, call.session.identityId, 1) > 0 ? 0 : 1);
            flags.put("sealNoticeReadFlag", 1);
            return flags;
        });
    }

    /** The contracts the identity takes part in: its own drafts and launches, and those it signs. */
    List<Contract> visible(Session session) {
        List<Contract> list = new ArrayList<>();
        for (int i = state.contracts.size() - 1; i >= 0; i--) {
            Contract c = state.contracts.get(i);
            if (c.deleted.contains(session.identityId)) continue;
            if (c.initiatorId.equals(session.identityId)
                    || (!"01".equals(c.status) && c.signatory(session.identityId) != null)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Whether the contract falls under a status tab (AppConfig's codes; 09 is all) for the identity. */
    static boolean matches(Contract c, String identityId, String type) {
        String status = belongedStatus(c, identityId);
        switch (type) {
            case "09":
                return true;
            case "05":
                return expiring(c);
            default:
                return type.equals(status);
        }
    }

    /**
     * The contract's status as the identity sees it: 01 draft, 02 revoked, 03 refused, 04 completed,
     * 06 past its deadline unsigned, 10 this identity's template fields to fill first, 08 waiting for
     * this identity's signature, 07 waiting for others.
     */
    static String belongedStatus(Contract c, String identityId) {
        if (!Contract.SIGNING.equals(c.status)) return c.status;
        if (c.deadline > 0 && c.deadline < System.currentTimeMillis()) return "06";
        Signatory me = c.signatory(identityId);
        if (me != null && !me.isCopy() && !me.signed && Templates.unfilled(c, me.role) != null) return "10";
        if (me != null && !me.isCopy() && !me.signed && c.isTurnOf(me)) return "08";
        return "07";
    }

    static boolean expiring(Contract c) {
        long left = c.deadline - System.currentTimeMillis();
        return Contract.SIGNING.equals(c.status) && c.deadline > 0 && left > 0 && left < EXPIRING_MILLIS;
    }

    static String time(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The list row (Record) of a contract for the identity. */
    static Map<String, Object> record(Contract c, String identityId) {
        Map<String, Object> r = new LinkedHashMap<>();
        String status = belongedStatus(c, identityId);
        Signatory me = c.signatory(identityId);
        List<String> names = new ArrayList<>();
        for (Signatory s : c.signatories) names.add(s.name);
        r.put("id", c.id);
        r.put("compactTheme", c.theme);
        r.put("userId", c.initiatorId);
        r.put("initiatorName", c.initiatorName);
        r.put("signName", String.join("、", names));
        r.put("compactBelongedStatusDesc", STATUS_WORDS.get(status));
        r.put("compactBelongedStatus", status);
        r.put("compactStatus", c.status);
        r.put("signDeadline", time(c.deadline));
        r.put("compactStartDate", time(c.started));
        r.put("compactEndDate", time(c.completed));
        r.put("gmtCreate", time(c.created));
        r.put("validityEndDate", c.validityEnd);
        r.put("packagePath", "");
        r.put("compactStep", c.step);
        r.put("signStatus", me != null && me.signed ? "02" : "01");
        r.put("compactRefuseDate", time(c.refused));
        r.put("compactRevocationDate", time(c.revoked));
        r.put("source", c.source);
        r.put("refuseSignRemake", c.refuseReason);
        r.put("revocationRemake", c.revokeReason);
        return r;
    }
}
