package server;

import server.StandInServer.Refusal;
import server.State.Account;

/**
 * WeChat login: the code WeChat's auth server (played by {@link State#wechatCode}) issued is
 * exchanged for its openId, the openId logs in to the account it is bound to, and a logged-in
 * account binds an openId.
 */
final class WeChat {

    WeChat(StandInServer server) {
        State state = server.state;
        server.open("GET", "mobile/wx/getOpenId", call -> {
            String openId = state.wechatCodes.remove(String.valueOf(call.q("code")));
            if (openId == null) throw new Refusal(2101, "微信授权码无效");
            return openId;
        });
        server.open("POST", "mobile/user/login/wxAuth", call -> {
            Account account = state.accountByOpenId(call.str("openid"));
            if (account == null) throw new Refusal(2104, "该微信未绑定账号");
            return Accounts.userInfo(state.login(account));
        });
        server.route("POST", "mobile/user/bind/account", call -> {
            String openId = call.str("openid");
            if (openId == null || openId.isEmpty()) throw new Refusal(2001, "微信标识为空");
            int type = State.num(call.str("type"), 0);
            if (type == 2) {
                // Unbinding (the settings screen): the caller's account lets go of its WeChat.
                if (call.account().wxOpenId == null) throw new Refusal(2106, "当前账号未绑定微信");
                call.account().wxOpenId = null;
                return "";
            }
            if (type != 1) throw new Refusal(2001, "不支持的绑定类型");
            Account bound = state.accountByOpenId(openId);
            if (bound != null && bound != call.account()) throw new Refusal(2105, "该微信已绑定其他账号");
            call.account().wxOpenId = openId;
            return openId;
        });
    }
}
