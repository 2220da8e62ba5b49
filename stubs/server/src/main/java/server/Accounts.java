package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Enterprise;
import server.State.Session;

/**
 * Accounts: SMS codes, registration, the ways to log in, devices, the identities' details, and the
 * start's version and advertisement.
 */
final class Accounts {

    /** SMS use types (VerifyBean.useType) as the screens send them. */
    static final String SMS_REGISTER = "14";
    static final String SMS_LOGIN = "16";
    static final String SMS_FORGET = "3";

    private final State state;

    Accounts(StandInServer server) {
        this.state = server.state;
        server.open("POST", "mobile/user/sms/not-login-verification/code", call -> {
            String phone = call.str("phone");
            String useType = call.str("useType");
            if (phone == null || phone.isEmpty()) throw new Refusal(2001, "请输入手机号");
            Account account = state.accountByPhone(phone);
            if (SMS_REGISTER.equals(useType) && account != null) throw new Refusal(2005, "该手机号已注册");
            if ((SMS_LOGIN.equals(useType) || SMS_FORGET.equals(useType)) && account == null) {
                throw new Refusal(2004, "该手机号未注册");
            }
            state.sendSms(phone, useType);
            return true;
        });
        server.route("POST", "mobile/user/sms/verification/code", call -> {
            state.sendSms(call.str("phone"), call.str("useType"));
            return true;
        });
        server.open("POST", "mobile/user/person/register", call -> {
            String phone = call.str("phoneNo");
            if (state.accountByPhone(phone) != null) throw new Refusal(2005, "该手机号已注册");
            state.useSms(phone, SMS_REGISTER, call.str("smsVerificationCode"));
            Account account = state.newAccount(phone, call.str("password"));
            Invitations.invited(state, account, call.str("inviteUserId"));
            return userInfo(state.login(account));
        });
        server.open("POST", "mobile/user/login/normal", call -> {
            Account account = state.accountByLoginName(call.str("account"));
            if (account == null) throw new Refusal(2004, "账号不存在");
            long now = System.currentTimeMillis();
            if (account.frozenUntil > now) {
                throw new Refusal(2002, "账户已冻结", failure(account));
            }
            if (!account.password.equals(call.str("password"))) {
                account.passwordErrors++;
                if (account.passwordErrors >= State.ALLOWED_PASSWORD_ERRORS) {
                    account.frozenUntil = now + State.FREEZE_HOURS * 3600_000L;
                    throw new Refusal(2002, "账户已冻结", failure(account));
                }
                throw new Refusal(2003, "账号或密码错误", failure(account));
            }
            account.passwordErrors = 0;
            return userInfo(state.login(account));
        });
        server.open("POST", "mobile/user/login/phone", call -> {
            String phone = call.str("phone");
            Account account = state.accountByPhone(phone);
            if (account == null) throw new Refusal(2004, "该手机号未注册");
            state.useSms(phone, SMS_LOGIN, call.str("verifyCode"));
            account.passwordErrors = 0;
            account.frozenUntil = 0;
            return userInfo(state.login(account));
        });
        server.open("POST", "mobile/user/login/deviceAuth", call -> {
            Account account = state.accountByPhone(call.str("phone"));
            if (account == null || !account.devices.contains(call.str("deviceId"))) {
                throw new Refusal(2600, "该设备未绑定此账号，请使用其他方式登录");
            }
            return userInfo(state.login(account));
        });
        server.route("PUT", "mobile/user/bind/device", call -> {
            String deviceId = call.str("deviceId");
            if (deviceId == null || deviceId.isEmpty()) throw new Refusal(2001, "设备标识为空");
            for (Account other : state.accounts.values()) other.devices.remove(deviceId);
            call.account().devices.add(deviceId);
            return deviceId;
        });
        server.route("POST", "mobile/user/person/details", call -> person(call.account()));
        server.route("POST", "mobile/user/enterprise/details", call -> {
            Enterprise e = call.session.enterprise();
            if (e == null && !call.account().enterprises.isEmpty()) e = call.account().enterprises.get(0);
            if (e == null) throw new Refusal(2010, "当前账号没有企业身份");
            return enterprise(call.account(), e);
        });
        server.open("GET", "mobile/app/upgrade/version/info", call -> state.catalogue.get("appVersion"));
        server.route("GET", "mobile/user/login/getAdvertise", call -> state.catalogue.get("advertisement"));
        server.open("GET", "mobile/user/login/download/file", call -> {
            StandInServer.Raw file = state.files.get(call.q("fileCode"));
            if (file == null) throw new Refusal(2404, "文件不存在");
            return file;
        });
    }

    /** The counts a wrong password answers with (UserInfo's error fields). */
    private static Map<String, Object> failure(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("passwordErrorTimes", account.passwordErrors);
        info.put("allowPasswordErrorTimes", Math.max(0, State.ALLOWED_PASSWORD_ERRORS - account.passwordErrors));
        info.put("freezetime", State.FREEZE_HOURS);
        info.put("needVerCode", account.passwordErrors >= State.ALLOWED_PASSWORD_ERRORS);
        return info;
    }

    /** The app's UserInfo for a session: the token and the identity it acts as. */
    static Map<String, Object> userInfo(Session s) {
        Account a = s.account;
        Enterprise current = s.enterprise();
        Map<String, Object> info = failure(a);
        info.put("accessToken", s.token);
        info.put("userType", current == null ? "02" : "01");
        info.put("ucSessionToken", null);
        info.put("realNameAuthenticationFlag", current == null ? a.realNameFlag : current.realNameFlag);
        info.put("extEnterpriseName", current == null ? "" : current.name);
        info.put("loginName", a.phone);
        info.put("accountId", a.accountId);
        info.put("accountPhone", a.phone);
        info.put("userId", s.identityId);
        info.put("masterAccountFlag", "1");
        info.put("masterAccountRealNameAuthenticationFlag", String.valueOf(a.realNameFlag));
        info.put("currentAccountUserType", current == null ? "02" : "01");
        info.put("currentPersonalIdOrEnterpriseId", s.identityId);
        List<Map<String, Object>> identities = new ArrayList<>();
        identities.add(identity(a, null));
        for (Enterprise e : a.enterprises) identities.add(identity(a, e));
        info.put("enterpriseInfoList", identities);
        return info;
    }

    /** One identity of the account (EnterpriseBean): the person (userType 02) or an enterprise (01). */
    static Map<String, Object> identity(Account a, Enterprise e) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userType", e == null ? "02" : "01");
        bean.put("enterpriseId", e == null ? "" : e.enterpriseId);
        bean.put("enterPriseName", e == null ? "" : e.name);
        bean.put("creditCode", e == null ? "" : e.creditCode);
        bean.put("personalId", a.personalId);
        bean.put("personalName", a.realName);
        bean.put("certificateNo", a.identityCard);
        bean.put("realNameAuthenticationFlag", e == null ? a.realNameFlag : e.realNameFlag);
        return bean;
    }

    /** UserPersonBean. */
    static Map<String, Object> person(Account a) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountId", a.accountId);
        bean.put("accountNo", a.phone);
        bean.put("bioassayed", 0);
        bean.put("certificationStatus", String.valueOf(a.realNameFlag));
        bean.put("compactDownloadValidate", 0);
        bean.put("deliveryAddress", new JsonObject());
        bean.put("email", a.email);
        bean.put("headImageUrl", Profile.headImageUrl(a));
        bean.put("identityCard", a.identityCard);
        bean.put("isMail", 0);
        bean.put("isShortMessage", 1);
        bean.put("isSignPassword", a.signPassword != null);
        bean.put("personalId", a.personalId);
        bean.put("phone", a.phone);
        bean.put("realName", a.realName);
        bean.put("realNameAuthenticationFlag", a.realNameFlag);
        bean.put("receptionAddress", "");
        bean.put("signAbortDay", 30);
        bean.put("vaildAbortDay", 30);
        bean.put("wxBinded", a.wxOpenId == null ? 0 : 1);
        return bean;
    }

    /** UserEnterpriseBean. */
    static Map<String, Object> enterprise(Account a, Enterprise e) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountId", a.accountId);
        bean.put("accountNo", a.phone);
        bean.put("bioassayed", 0);
        bean.put("businessLicensePic", "");
        bean.put("compactDownloadValidate", 0);
        bean.put("deliveryAddress", new JsonObject());
        bean.put("enterpriseCertificateNo", e.creditCode);
        bean.put("enterpriseEmail", "");
        bean.put("enterpriseId", e.enterpriseId);
        bean.put("enterpriseName", e.name);
        bean.put("headImageUrl", Profile.headImageUrl(a));
        bean.put("isMail", 0);
        bean.put("isShortMessage", 1);
        bean.put("isSignPassword", a.signPassword != null);
        bean.put("legalCertificateType", "");
        bean.put("legalCertificateNo", "");
        bean.put("legalName", "");
        bean.put("legalPersonIdentityCardBackPic", "");
        bean.put("legalPersonIdentityCardFrontPic", "");
        bean.put("linkManName", e.linkManName);
        bean.put("linkManPhone", a.phone);
        bean.put("realNameAuthenticationFlag", e.realNameFlag);
        bean.put("receptionAddress", "");
        bean.put("signAbortDay", 30);
        bean.put("userGrade", "");
        bean.put("vaildAbortDay", 30);
        bean.put("wxBinded", a.wxOpenId == null ? 0 : 1);
        return bean;
    }
}
