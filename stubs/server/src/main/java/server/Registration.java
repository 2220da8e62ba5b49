package server;

import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Enterprise;
import server.State.Session;

/**
 * Registration of an enterprise by phone (its name free), and a forgotten password: the SMS code
 * checked (checkSmsCode, in Settings), then the new password set for that phone.
 */
final class Registration {

    Registration(StandInServer server) {
        State state = server.state;
        server.open("GET", "mobile/user/enterprise/register/enable", call -> {
            if (state.enterpriseByName(call.q("enterpriseName")) != null) {
                throw new Refusal(0, "该企业名称已注册", false);
            }
            return true;
        });
        server.open("POST", "mobile/user/enterprise/register/phone", call -> {
            String phone = call.str("phoneNo");
            String name = call.str("enterpriseName");
            if (state.accountByPhone(phone) != null) throw new Refusal(2005, "该手机号已注册");
            if (name == null || name.isEmpty()) throw new Refusal(2001, "请输入企业名称");
            if (state.enterpriseByName(name) != null) throw new Refusal(2006, "该企业名称已注册");
            state.useSms(phone, Accounts.SMS_REGISTER, call.str("smsVerificationCode"));
            Account account = state.newAccount(phone, call.str("password"));
            Enterprise e = state.addEnterprise(account, name, "");
            e.linkManName = call.str("linkManName");
            Session session = state.login(account);
            session.identityId = e.enterpriseId;
            return Accounts.userInfo(session);
        });
        server.open("POST", "mobile/user/info/resetPassword", call -> {
            String phone = call.str("phone");
            Account account = state.accountByPhone(phone);
            if (account == null) throw new Refusal(2004, "该手机号未注册");
            Long checked = state.smsChecked.get(phone + "/" + Accounts.SMS_FORGET);
            if (checked == null || checked < System.currentTimeMillis()) {
                throw new Refusal(2001, "验证码已失效，请重新获取");
            }
            String password = call.str("password");
            if (password == null || password.isEmpty()) throw new Refusal(2001, "请输入新密码");
            if (!password.equals(call.str("confirmPassword"))) throw new Refusal(2007, "两次输入的密码不一致");
            state.smsChecked.remove(phone + "/" + Accounts.SMS_FORGET);
            account.password = password;
            account.passwordErrors = 0;
            account.frozenUntil = 0;
            return true;
        });
    }
}
