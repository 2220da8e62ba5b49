package server;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.Orders.Coupon;
import server.State.Account;

/**
 * Invitations and the coupon records: the friends who registered with an account's invitation (the
 * invitation page passes the userId the app gave it, the inviter's identity id, to the registration
 * as inviteUserId), the coupon each earned its account (the catalogue's invitationCoupon), and all
 * the account's coupons, usable, used or expired.
 */
final class Invitations {

    /** A friend registered with an account's invitation, and the coupon that earned the inviter. */
    static final class Invite {
        String inviterId;
        Account friend;
        String registered = Orders.now();
        Coupon coupon;
    }

    /** Coupon status as the coupon list reads it, beside Orders' used and usable. */
    static final int EXPIRED = 3;

    Invitations(StandInServer server) {
        State state = server.state;
        server.route("POST", "mobile/userInvite/couponSummary", call -> {
            List<Invite> mine = invites(state, call.account());
            int usable = 0;
            for (Invite i : mine) if (Orders.status(i.coupon) == Orders.USABLE) usable++;
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("enableCouponCount", usable);
            summary.put("inviteUserCount", mine.size());
            summary.put("totalCouponCount", mine.size());
            return summary;
        });
        server.route("POST", "mobile/userInvite/page", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Invite i : invites(state, call.account())) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("InvitedUserRegisterTime", i.registered);
                r.put("couponName", i.coupon.couponName);
                r.put("couponObtainStatus", 1);
                r.put("invitedUserName", i.friend.realName);
                r.put("invitedUserPhone", i.friend.phone.substring(0, 3) + "****" + i.friend.phone.substring(7));
                records.add(r);
            }
            return State.page(records, State.num(call.str("pageNum"), 1), State.num(call.str("pageSize"), 10));
        });
        server.route("POST", "mobile/couponRecord/page", call -> {
            List<Coupon> mine = new ArrayList<>();
            for (Coupon c : state.coupons) {
                if (c.userId.equals(call.account().accountId)) {
                    c.status = Orders.status(c);
                    mine.add(c);
                }
            }
            return State.page(mine, State.num(call.str("pageNum"), 1), State.num(call.str("pageSize"), 10));
        });
    }

    /** A new account registered with the inviter's invitation: the inviter earns the invitation coupon. */
    static void invited(State state, Account friend, String inviterId) {
        Account inviter = inviterId == null ? null : Contacts.owner(state, inviterId);
        if (inviter == null || inviter == friend) return;
        JsonElement grant = state.catalogue.get("invitationCoupon");
        Invite invite = new Invite();
        invite.inviterId = inviter.accountId;
        invite.friend = friend;
        invite.coupon = StandInServer.GSON.fromJson(grant, Coupon.class);
        invite.coupon.id = invite.coupon.couponNumber = state.newId("C");
        invite.coupon.userId = inviter.accountId;
        invite.coupon.accountNumber = inviter.phone;
        invite.coupon.createTime = invite.coupon.receiveTime = invite.registered;
        invite.coupon.sendTips = "邀请好友注册奖励";
        state.coupons.add(invite.coupon);
        state.invites.add(invite);
    }

    private static List<Invite> invites(State state, Account inviter) {
        List<Invite> mine = new ArrayList<>();
        for (Invite i : state.invites) if (i.inviterId.equals(inviter.accountId)) mine.add(i);
        return mine;
    }
}
