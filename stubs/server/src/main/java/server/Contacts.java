package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Contact;
import server.State.Enterprise;

/**
 * Finding the people one launches a contract to: the identities under a phone or e-mail, and the
 * contacts an identity saved.
 */
final class Contacts {

    private final State state;

    Contacts(StandInServer server) {
        this.state = server.state;
        server.route("GET", "mobile/user/getAllId/{phoneOrEmail}", call -> {
            List<Map<String, Object>> ones = new ArrayList<>();
            Account a = state.accountByLoginName(call.path.get("phoneOrEmail"));
            if (a != null) {
                ones.add(identityOne(a.personalId, name(a, null), "02"));
                for (Enterprise e : a.enterprises) ones.add(identityOne(e.enterpriseId, e.name, "01"));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("identityOnes", ones);
            return bean;
        });
        server.route("POST", "mobile/user/contact", call -> {
            String name = Launch.str(call.str("contactsName")).trim();
            String way = Launch.str(call.str("contactsWay")).trim();
            if (name.isEmpty() || way.isEmpty()) throw new Refusal(3010, "联系人姓名和联系方式不能为空");
            List<Contact> list = state.contacts.computeIfAbsent(call.session.identityId, k -> new ArrayList<>());
            for (Contact c : list) {
                if (c.way.equals(way)) throw new Refusal(3011, "该联系人已存在");
            }
            Contact c = new Contact();
            c.id = state.newId("K");
            c.name = name;
            c.way = way;
            c.remark = Launch.str(call.str("remark"));
            list.add(c);
            return true;
        });
        server.route("GET", "mobile/user/page/{currPage}/{pageSize}", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Contact c : state.contacts.getOrDefault(call.session.identityId, new ArrayList<>())) {
                Account a = state.accountByLoginName(c.way);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("accountId", call.account().accountId);
                bean.put("bioassayed", 0);
                bean.put("contactAccountId", a == null ? "" : a.accountId);
                bean.put("contactUserId", a == null ? "" : a.personalId);
                bean.put("contactsName", c.name);
                bean.put("contactsWay", c.way);
                bean.put("id", c.id);
                bean.put("realNameAuthenticationFlag", a == null ? 0 : a.realNameFlag);
                bean.put("remark", c.remark);
                bean.put("safetyLevel", "");
                bean.put("isChoose", false);
                bean.put("isDeleted", "0");
                bean.put("gmtCreate", Contracts.time(c.created));
                bean.put("gmtModified", Contracts.time(c.created));
                bean.put("identityNum", a == null ? "" : a.personalId);
                records.add(bean);
            }
            Map<String, Object> page = State.page(records, State.num(call.path.get("currPage"), 1),
                    State.num(call.path.get("pageSize"), 10));
            page.put("ascs", "");
            page.put("descs", "");
            return page;
        });
    }

    private static Map<String, Object> identityOne(String id, String name, String userType) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", id);
        bean.put("idName", name);
        bean.put("userType", userType);
        return bean;
    }

    /** The name an identity goes by: the enterprise's, or the person's real name (else the phone). */
    static String name(Account a, Enterprise e) {
        if (e != null) return e.name;
        return a.realName.isEmpty() ? a.phone : a.realName;
    }

    /** Whether an identity (a person's or an enterprise's id) belongs to an account. */
    static boolean exists(State state, String identityId) {
        return owner(state, identityId) != null;
    }

    /** The account an identity (a person's or an enterprise's id) belongs to, or null. */
    static Account owner(State state, String identityId) {
        for (Account a : state.accounts.values()) {
            if (a.personalId.equals(identityId)) return a;
            for (Enterprise e : a.enterprises) {
                if (e.enterpriseId.equals(identityId)) return a;
            }
        }
        return null;
    }
}
