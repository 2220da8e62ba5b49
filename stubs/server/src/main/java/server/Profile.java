package server;

import java.util.Base64;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import server.StandInServer.Raw;
import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Enterprise;

/**
 * The "my" page: the identity a login acts as (person or one of its enterprises), the signings it
 * has left, and the avatar, served back at the path the details name.
 */
final class Profile {

    private final State state;

    Profile(StandInServer server) {
        this.state = server.state;
        server.route("POST", "mobile/user/switchEnterprise", call -> {
            Account a = call.account();
            String id = call.str("enterpriseIdOrPersonalId");
            boolean own = a.personalId.equals(id);
            for (Enterprise e : a.enterprises) own |= e.enterpriseId.equals(id);
            if (!own) throw new Refusal(2010, "该身份不属于当前账号");
            call.session.identityId = id;
            return Accounts.userInfo(call.session);
        });
        server.route("GET", "mobile/user/account/statistics", call -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("signatureTotal", state.signings.getOrDefault(call.session.identityId, 0));
            return bean;
        });
        server.route("POST", "mobile/user/info/uploadIcon", call -> {
            String picture = call.str("base64");
            if (picture == null || picture.isEmpty()) throw new Refusal(2001, "请选择图片");
            call.account().headImage = Base64.getMimeDecoder().decode(picture.substring(picture.indexOf(',') + 1));
            return headImageUrl(call.account());
        });
        server.open("GET", "files/head/{accountId}", call -> {
            Account a = state.accounts.get(call.path.get("accountId"));
            if (a == null || a.headImage == null) throw new Refusal(404, "没有头像");
            return new Raw(a.headImage, "image/png");
        });
    }

    /** The avatar's path under the API base, as the details carry it ("" when there is none). */
    static String headImageUrl(Account a) {
        return a.headImage == null ? "" : "files/head/" + a.accountId + "?v=" + Arrays.hashCode(a.headImage);
    }
}
