package server;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import server.StandInServer.Call;
import server.StandInServer.Raw;
import server.StandInServer.Refusal;
import server.State.Contract;
import server.State.Document;
import server.State.Signatory;

/**
 * One contract as its parties see it: its detail and signatories, urging the signers, deleting it
 * from the caller's lists, and its documents as one ZIP.
 */
final class ContractDetail {

    /** How long after an urge the same contract may be urged again. */
    static final long URGE_INTERVAL_MILLIS = 3600_000L;

    private final State state;
    /** Contract id: when it was last urged. */
    private final Map<String, Long> urged = new HashMap<>();

    ContractDetail(StandInServer server) {
        this.state = server.state;
        server.route("GET", "mobile/compact/info/more/detail/{compactId}", call -> {
            Contract c = mine(call, call.path.get("compactId"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("compactId", c.id);
            detail.put("compactStatus", Contracts.belongedStatus(c, call.session.identityId));
            detail.put("sponsor", c.initiatorName);
            detail.put("compactStartDate", Contracts.time(c.started));
            detail.put("signDeadline", Contracts.time(c.deadline));
            detail.put("paymentMethod", c.paymentMethod);
            detail.put("refuseSignRemake", c.refuseReason);
            detail.put("revocationRemake", c.revokeReason);
            detail.put("sponsorUserId", c.initiatorId);
            detail.put("compactDocumentList", documents(c));
            return detail;
        });
        server.route("GET", "mobile/compact/sign/field/info/detail",
                call -> Signing.ownFields(mine(call, call.q("compactId")), call.session));
        // Each signatory whose turn it is and who has not signed gets an urge notice (type 3).
        server.route("PUT", "mobile/compact/info/urge/sign/{contractId}", call -> {
            Contract c = mine(call, call.path.get("contractId"));
            if (!Contract.SIGNING.equals(c.status) || "06".equals(Contracts.belongedStatus(c, call.session.identityId))) {
                throw new Refusal(3102, "合同不在签署中，无法催签");
            }
            long now = System.currentTimeMillis();
            Long last = urged.get(c.id);
            if (last != null && now - last < URGE_INTERVAL_MILLIS) throw new Refusal(3103, "催签过于频繁，请稍后再试");
            int sent = 0;
            for (Signatory s : c.signatories) {
                if (!s.signed && !s.isCopy() && c.isTurnOf(s) && !s.identityId.equals(call.session.identityId)) {
                    state.notify(s.identityId, c.id, 3);
                    sent++;
                }
            }
            if (sent == 0) throw new Refusal(3104, "没有需要催签的签署方");
            urged.put(c.id, now);
            return c.id;
        });
        // Only a draft, a revoked, refused or expired contract leaves the caller's lists.
        server.route("DELETE", "mobile/compact/info/{compactId}", call -> {
            Contract c = mine(call, call.path.get("compactId"));
            String status = Contracts.belongedStatus(c, call.session.identityId);
            if (!Arrays.asList("01", "02", "03", "06").contains(status)) {
                throw new Refusal(3105, "该合同当前状态不能删除");
            }
            c.deleted.add(call.session.identityId);
            return c.id;
        });
        server.route("POST", "mobile/compact/package/download", call -> {
            Contract c = mine(call, call.str("compactId"));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Document d : c.documents) {
                    zip.putNextEntry(new ZipEntry(d.fileName));
                    if (d.bytes != null) zip.write(d.bytes);
                    zip.closeEntry();
                }
            }
            return new Raw(bytes.toByteArray(), "application/zip");
        });
    }

    /** The contract, if the caller takes part in it and has not deleted it. */
    private Contract mine(Call call, String id) {
        String me = call.session.identityId;
        for (Contract c : state.contracts) {
            if (c.id.equals(id) && !c.deleted.contains(me) && (c.initiatorId.equals(me)
                    || (!Contract.DRAFT.equals(c.status) && c.signatory(me) != null))) return c;
        }
        throw new Refusal(3101, "合同不存在");
    }

    /**
     * DetailPosBean: the signatories, no fixed places to sign, the documents, and whether the contract
     * lets signers without real-name verification sign (else the signing screens send one to verify first).
     */
    static Map<String, Object> signFields(Contract c) {
        List<Map<String, Object>> signatories = new ArrayList<>();
        for (Signatory s : c.signatories) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", s.identityId);
            b.put("turnSignFlag", "0");
            b.put("turnToId", "");
            b.put("compactSignatoryId", s.identityId);
            b.put("compactSignatoryName", s.name);
            b.put("signStatus", s.signed ? "02" : "01");
            b.put("signUser", s.role.isEmpty() ? s.name : s.role);
            b.put("identityNum", s.identityId);
            b.put("compactStartDate", (int) (c.started / 1000));
            b.put("fillFieldFlag", Templates.unfilled(c, s.role) == null ? 1 : 0);
            b.put("fillIn", 0);
            b.put("turnDate", 0);
            b.put("gmtModified", 0);
            b.put("signDate", (int) (s.signedAt / 1000));
            signatories.add(b);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("compactId", c.id);
        detail.put("isFirstSignatory", c.ordered ? "1" : "0");
        detail.put("designatedName", "");
        detail.put("designatedPeople", "");
        detail.put("isSignatoryField", 0);
        detail.put("isKeySignature", 0);
        detail.put("paymentMethod", c.paymentMethod);
        detail.put("isAuthentication", c.allowsUnverified ? 1 : 0);
        detail.put("compactSignatoryList", signatories);
        detail.put("compactFieldList", new ArrayList<>());
        detail.put("compactDocumentList", documents(c));
        return detail;
    }

    /** The contract's documents (Document beans), their pages at ServerUrls.fileUrl. */
    static List<Map<String, Object>> documents(Contract c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Document d : c.documents) {
            Map<String, Object> b = new LinkedHashMap<>();
            // The contract's own documents have no id: the signing screens keep ids for attached files.
            b.put("compactDocumentId", "");
            b.put("compactDocumentCode", d.fileCode);
            b.put("compactDocumentName", d.fileName);
            b.put("compactDocumentType", "01");
            b.put("compactDocumentPage", d.pages.size());
            b.put("compactFirstImagePath", "mobile/compact/file/page?fileCode=" + d.fileCode + "&pageNo=1");
            list.add(b);
        }
        return list;
    }
}
