package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer.Refusal;
import server.State.Contract;
import server.State.Document;
import server.State.Signatory;

/**
 * A file's authenticity (验签): a PDF verifies when it is, byte for byte, a contract's document as the
 * server issued it after signing; the answer (VerifySignFileBean) lists that contract's signatories who
 * signed, with their times. Any other file, or a signed one changed since, carries no signatures.
 */
final class Authenticity {

    static final String AUTHORITY = "数字证书认证中心";

    Authenticity(StandInServer server) {
        State state = server.state;
        server.route("POST", "mobile/application/verify/sign/file", call -> {
            String file = call.str("signFileStr");
            if (file == null || file.isEmpty()) throw new Refusal(2001, "请选择文件");
            byte[] bytes = Base64.getMimeDecoder().decode(file);
            List<Map<String, Object>> signatures = new ArrayList<>();
            for (Contract c : state.contracts) {
                for (Document d : c.documents) {
                    if (!signatures.isEmpty() || d.bytes == null || !Arrays.equals(d.bytes, bytes)) continue;
                    for (Signatory s : c.signatories) {
                        if (s.signed) signatures.add(signature(s));
                    }
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("signFileSignatureList", signatures);
            return result;
        });
    }

    /** One signature found (FileSignatureBean): an enterprise's seal or a person's signature, time-stamped. */
    private static Map<String, Object> signature(Signatory s) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("certificateAuthority", AUTHORITY);
        bean.put("isSealCertificate", "01".equals(s.userType));
        bean.put("isSignatureCertificate", !"01".equals(s.userType));
        bean.put("isTimestampCertificate", true);
        bean.put("sealCode", s.sealCode);
        bean.put("signDate", Contracts.time(s.signedAt));
        bean.put("signer", s.name);
        bean.put("timestamp", Contracts.time(s.signedAt));
        return bean;
    }
}
