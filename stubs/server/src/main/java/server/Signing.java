package server;

import server.StandInServer.Call;
import server.StandInServer.Refusal;
import server.State.Account;
import server.State.Contract;
import server.State.Signatory;

/**
 * A contract in signing as its parties act on it: a signatory rejects it or hands its signing to
 * another person, the initiator revokes it; the reasons read back.
 */
final class Signing {

    static final int REASON_MAX = 100;

    private final State state;

    Signing(StandInServer server) {
        this.state = server.state;
        server.route("GET", "mobile/compact/signature/detail/{compactId}",
                call -> ContractDetail.signFields(party(call, call.path.get("compactId")), call.session));
        server.route("PUT", "mobile/compact/info/status/refuse", call -> {
            Contract c = party(call, call.str("contractId"));
            toSign(c, call.session.identityId);
            c.status = Contract.REFUSED;
            c.refused = System.currentTimeMillis();
            c.refuseReason = reason(call.str("remark"), "请输入拒签原因");
            return c.id;
        });
        server.route("PUT", "mobile/compact/info/refuse/reason/{compactId}",
                call -> party(call, call.path.get("compactId")).refuseReason);
        server.route("PUT", "mobile/compact/info/status/revocation", call -> {
            Contract c = party(call, call.str("contractId"));
            if (!c.initiatorId.equals(call.session.identityId)) throw new Refusal(3202, "只有发起方可以撤销合同");
            if (Contract.COMPLETED.equals(c.status)) throw new Refusal(3203, "合同已签署完成，不能撤销");
            signing(c);
            c.status = Contract.REVOKED;
            c.revoked = System.currentTimeMillis();
            c.revokeReason = reason(call.str("remark"), "请输入撤销原因");
            for (Signatory s : c.signatories) {
                if (!s.identityId.equals(c.initiatorId)) state.notify(s.identityId, c.id, 4);
            }
            return c.id;
        });
        server.route("GET", "mobile/compact/info/revocation/reason/{compactId}",
                call -> party(call, call.path.get("compactId")).revokeReason);
        // The new signer: the identity the lookup found, else the account of the phone or e-mail.
        server.route("POST", "mobile/compact/turnSignatory", call -> {
            Contract c = party(call, call.str("contractId"));
            Signatory me = toSign(c, call.session.identityId);
            String contact = call.str("signContact") == null ? "" : call.str("signContact").trim();
            String id = call.str("identityNum");
            if (id == null || id.isEmpty()) {
                Account account = state.accountByLoginName(contact);
                id = account == null ? null : account.personalId;
            }
            if (id == null || !exists(id)) throw new Refusal(3205, "该用户尚未注册，无法转交");
            if (c.initiatorId.equals(id) || c.signatory(id) != null) throw new Refusal(3206, "该用户已是合同签署方");
            me.identityId = id;
            me.name = call.str("signName") == null ? "" : call.str("signName").trim();
            me.phone = contact;
            me.userType = id.startsWith("E") ? "01" : "02";
            if (c.isTurnOf(me)) state.notify(id, c.id, 1);
            return true;
        });
    }

    /** The contract, if the caller takes part in it (its initiator or a signatory of a sent one). */
    Contract party(Call call, String id) {
        String me = call.session.identityId;
        for (Contract c : state.contracts) {
            if (c.id.equals(id) && (c.initiatorId.equals(me)
                    || (!Contract.DRAFT.equals(c.status) && c.signatory(me) != null))) return c;
        }
        throw new Refusal(3201, "合同不存在");
    }

    /** Refuses a contract no longer (or not yet) in signing, or past its deadline. */
    static void signing(Contract c) {
        if (!Contract.SIGNING.equals(c.status)) throw new Refusal(3204, "合同当前状态不能进行此操作");
        if ("06".equals(Contracts.belongedStatus(c, c.initiatorId))) throw new Refusal(3204, "合同已过签署截止日期");
    }

    /** The caller's place among the signatories, while it is theirs to sign. */
    static Signatory toSign(Contract c, String identityId) {
        signing(c);
        Signatory me = c.signatory(identityId);
        if (me == null || me.isCopy()) throw new Refusal(3207, "您不是该合同的签署方");
        if (me.signed) throw new Refusal(3208, "您已签署该合同");
        if (!c.isTurnOf(me)) throw new Refusal(3209, "尚未轮到您签署");
        return me;
    }

    static String reason(String text, String empty) {
        if (text == null || text.trim().isEmpty()) throw new Refusal(3210, empty);
        if (text.length() > REASON_MAX) throw new Refusal(3210, "原因不能超过" + REASON_MAX + "个字");
        return text;
    }

    private boolean exists(String identityId) {
        for (Account a : state.accounts.values()) {
            if (a.personalId.equals(identityId)) return true;
            for (State.Enterprise e : a.enterprises) {
                if (e.enterpriseId.equals(identityId)) return true;
            }
        }
        return false;
    }
}
