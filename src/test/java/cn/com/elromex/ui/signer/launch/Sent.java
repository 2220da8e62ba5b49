package cn.com.elromex.ui.signer.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import server.State;

/** A contract sent through the app as its upload sends it, for the jobs that start from one. */
public abstract class Sent extends JobTest {

    /**
     * Two new accounts, the first verified; the first launches the PDF from its storage for the
     * second to sign. Answers the contract as the server keeps it.
     */
    public static State.Contract contract(String from, String to, String pdfName) throws Exception {
        return contract(from, to, pdfName, 1);
    }

    /** As above, the signers picked on the sign set screen (0: the initiator signs too, 1: only the others). */
    public static State.Contract contract(String from, String to, String pdfName, int who) throws Exception {
        registerAccount(from, "secret1");
        registerAccount(to, "secret1");
        server.state.passRealName(server.state.accountByPhone(from), "张三", "110101199001011234");
        LaunchJobTest.pdfInStorage(pdfName, 1);
        LaunchActivity launch = LaunchJobTest.launchScreen(from, "secret1");
        LaunchJobTest.later();
        tap(launch, R.id.ll_file);
        Activity upload = LaunchJobTest.pickFiles(launch, pdfName);
        tap(upload, R.id.tv_next);
        Activity fill = open(next(upload));
        tap(fill, R.id.tv_next);
        Activity signSet = open(next(fill));
        tap(signSet, R.id.tv_object);
        LaunchJobTest.pickInPopup(who);
        tap(signSet, R.id.tv_next);
        Activity signers = open(next(signSet));
        Intent started = LaunchJobTest.addSignerFrom(signers);
        Activity add = open(started);
        LaunchJobTest.addSigner(add, to);
        tap(add, R.id.bt_confirm);
        LaunchJobTest.returnTo(signers, started, add);
        tap(signers, R.id.tv_confirm);
        return server.state.contracts.get(server.state.contracts.size() - 1);
    }

    /**
     * As a template launch sends it: the first (verified) account launches the lease template with
     * the second as 乙方 and fills its rent. Answers the contract as the server keeps it.
     */
    public static State.Contract fromTemplate(String from, String to) throws Exception {
        return fromTemplate(from, to, "房屋租赁合同", "月租金", "3500");
    }

    /** As above, the template named and the initiator's field filled with the value. */
    public static State.Contract fromTemplate(String from, String to, String template, String field, String value) throws Exception {
        server.state.passRealName(server.state.accountByPhone(from), "张三", "110101199001011234");
        LaunchActivity launch = LaunchJobTest.launchScreen(from, "secret1");
        LaunchJobTest.tapRow(launch, R.id.recycler_view, template, 0);
        Activity preview = open(next(launch));
        preview.onWindowFocusChanged(true);
        tap(preview, R.id.tv_next);
        Activity base = open(next(preview));
        tap(base, R.id.tv_next);
        Activity signSet = open(next(base));
        tap(signSet, R.id.tv_next);
        Activity disorder = open(next(signSet));
        View second = LaunchJobTest.row(disorder, R.id.recycler_view, "乙方");
        (second.findViewById(R.id.rl_edit) != null ? second.findViewById(R.id.rl_edit) : second.findViewById(R.id.ll_edit)).performClick();
        Intent started = next(disorder);
        Activity editSigner = open(started);
        LaunchJobTest.addSigner(editSigner, to);
        tap(editSigner, R.id.bt_confirm);
        LaunchJobTest.returnTo(disorder, started, editSigner);
        tap(disorder, R.id.tv_confirm);
        Activity fill = open(next(disorder));
        ((TextView) LaunchJobTest.row(fill, R.id.rv_info, field).findViewById(R.id.et_content)).setText(value);
        tap(fill, R.id.tv_next);
        return server.state.contracts.get(server.state.contracts.size() - 1);
    }
}
