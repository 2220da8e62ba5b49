package server;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Session;

/**
 * Account and security settings: SMS codes checked by a logged-in user, the phone, the login and
 * signing passwords, WeChat bind and unbind, cancelling the account.
 */
final class Settings {

    /** SMS use types (VerifyBean.useType) as the settings screens send them. */
    static final String SMS_OLD_PHONE = "11";
    static final String SMS_NEW_PHONE = "12";
    static final String SMS_SIGN_PASSWORD = "4";
    static final String SMS_LOGOFF = "32";

    private final State state;
    /** Token: the phone/useType pairs this session proved with a checked code. */
    private final Map<String, Set<String>> checked = new LinkedHashMap<>();

    Settings(StandInServer server) {
        this.state = server.state;
        server.open("POST", "mobile/user/info/checkSmsCode", call -> {
            String phone = call.str("phone");
            String useType = call.str("useType");
            state.useSms(phone, useType, call.str("msmCode"));
            state.smsChecked.put(phone + "/" + useType, System.currentTimeMillis() + State.SMS_VALID_MILLIS);
            if (call.session != null) {
                checked.computeIfAbsent(call.session.token, t -> new HashSet<>()).add(phone + "/" + useType);
            }
            return true;
        });
        server.route("POST", "mobile/user/info/updateLoginPassword", call -> {
            Account a = call.account();
            if (!a.password.equals(call.str("currentPassword"))) throw new Refusal(2003, "原密码错误");
            String password = call.str("newPassword");
            if (password == null || password.isEmpty()) throw new Refusal(2001, "请输入新密码");
            if (!password.equals(call.str("confirmPassword"))) throw new Refusal(2001, "两次输入的密码不一致");
            a.password = password;
            endSessions(a);
            return true;
        });
        server.route("PUT", "mobile/user/info/phone", call -> {
            Account a = call.account();
            String phone = call.str("newPhone");
            need(call.session, a.phone, SMS_OLD_PHONE);
            need(call.session, phone, SMS_NEW_PHONE);
            if (state.accountByPhone(phone) != null) throw new Refusal(2005, "该手机号已注册");
            a.phone = phone;
            endSessions(a);
            return true;
        });
        server.route("POST", "mobile/user/info/sign-pwd", call -> {
            Account a = call.account();
            String password = call.str("signPassword");
            if (password == null || password.isEmpty()) throw new Refusal(2001, "请输入签署密码");
            if (a.signPassword != null) need(call.session, a.phone, SMS_SIGN_PASSWORD);
            a.signPassword = password;
            return true;
        });
        server.route("POST", "mobile/user/logoff/normal", call -> {
            Account a = call.account();
            need(call.session, a.phone, SMS_LOGOFF);
            endSessions(a);
            state.accounts.remove(a.accountId);
            return true;
        });
    }

    /** Refuses unless the session checked a code sent to the phone for the use. */
    private void need(Session s, String phone, String useType) {
        Set<String> proved = checked.get(s.token);
        if (proved == null || !proved.contains(phone + "/" + useType)) throw new Refusal(2001, "请先验证手机号");
    }

    /** Logs the account out everywhere. */
    private void endSessions(Account a) {
        state.sessions.values().removeIf(s -> s.account == a);
    }
}
