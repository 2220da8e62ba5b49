/*
 * Checks the app's file verification end to end. A contract is signed through the signing screen
 * and downloaded as a zip. Its PDF is placed in external storage with a copy that has one byte
 * appended. Then each file is picked from the verify screen's PDF browser. The untouched file
 * opens a result screen naming the signer, a pass, the server's seal code and the signing time;
 * the changed copy opens nothing and leaves a no-seal dialog. The helpers reused from the signing
 * tests set up the accounts, contract and signature.
 */
package cn.com.elromex.ui.contract;

import static cn.com.elromex.ui.contract.ContractMoreJobTest.ALICE;
import static cn.com.elromex.ui.contract.ContractMoreJobTest.BOB;
import static cn.com.elromex.ui.contract.ContractMoreJobTest.account;
import static cn.com.elromex.ui.contract.ContractMoreJobTest.confirmWithPassword;
import static cn.com.elromex.ui.contract.ContractMoreJobTest.fromHome;
import static cn.com.elromex.ui.contract.ContractMoreJobTest.placeSignature;
import static cn.com.elromex.ui.contract.ContractMoreJobTest.sent;
import static cn.com.elromex.ui.contract.ContractMoreJobTest.signature;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.base.bean.VerifySignFileBean;
import cn.com.elromex.common.AppConfig;
import cn.com.elromex.ui.message.MessagesJobTest;
import cn.com.elromex.ui.my.MyTab;
import cn.com.elromex.view.NormalDialog;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.State;

/** A contract's file as signed and downloaded verifies from home's "verify a file"; a changed copy does not. */
public class VerifyTruthJobTest extends JobTest {

    @Test
    public void aSignedContractsDownloadedFileVerifiesAndAChangedCopyDoesNot() throws Exception {
        account(ALICE, "张三");
        account(BOB, "李四");
        State.Contract c = sent(ALICE, BOB);
        signature(BOB);
        server.state.accountByPhone(BOB).signPassword = "sign123";
        ContractMoreActivity more = (ContractMoreActivity) fromHome(BOB);
        placeSignature(more);
        confirmWithPassword(more, "sign123");
        assertEquals(State.Contract.COMPLETED, c.status);

        // Downloading writes to external storage, which needs a mounted state and the storage
        // permissions.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(fromHome(BOB), R.id.tv_download);
        // The download is expected in the app directory under the contract theme plus ".zip".
        File zip = new File(AppConfig.Companion.getAppDir(), c.theme + ".zip");
        // The zip is written off the main thread; this waits up to 100 rounds of 100 ms for it to
        // appear.
        for (int i = 0; i < 100 && !zip.exists(); i++) Thread.sleep(100);
        // The user unpacks the download on the phone; beside it, a copy changed after signing.
        byte[] pdf;
        try (ZipFile entries = new ZipFile(zip)) {
            // Reads only the first entry of the zip, which is expected to be the contract's PDF.
            pdf = entries.getInputStream(entries.entries().nextElement()).readAllBytes();
        }
        File root = Environment.getExternalStorageDirectory();
        Files.write(new File(root, "租赁合同.pdf").toPath(), pdf);
        // The copy is the signed PDF with one newline byte added at the end. That is enough to
        // change the bytes the verification checks.
        byte[] changed = Arrays.copyOf(pdf, pdf.length + 1);
        changed[pdf.length] = '\n';
        Files.write(new File(root, "改过的合同.pdf").toPath(), changed);

        // A fresh home screen is opened so its verify-a-file entry can be tapped.
        Activity home = open(logIn(BOB, "secret1"));
        tap(home, R.id.ll_file);
        Activity verify = open(next(home));
        Activity result = open(verifyFile(verify, "租赁合同.pdf"));
        assertEquals("租赁合同", text(result, R.id.tv_file_name));
        View row = MessagesJobTest.row(result.findViewById(R.id.recycler_view), 0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_signer)).getText().toString());
        assertEquals("通过", ((TextView) row.findViewById(R.id.tv_sign_verify)).getText().toString());
        // The code of BOB's signature stamped there, in what the screen was given.
        assertEquals(server.state.seals.get(0).id, ((VerifySignFileBean) result.getIntent().getBundleExtra("key_bundle")
                .getSerializable("key_verify")).getSignFileSignatureList().get(0).getSealCode());
        // The expected time is the signer's signedAt formatted in the JVM's default time zone, the
        // same pattern the row shows.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.signatories.get(0).signedAt)),
                ((TextView) row.findViewById(R.id.tv_sign_date)).getText().toString());

        // A null intent means the changed file opened no result screen.
        assertNull(verifyFile(verify, "改过的合同.pdf"));
        // The screen's "no seal" dialog (the answer came before the upload's progress dialog showed).
        Dialog noSeal = null;
        // Keeps the last NormalDialog among all dialogs shown, since the latest dialog may be a
        // different one.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof NormalDialog) noSeal = d;
        assertEquals("系统检测到该合同没有印章信息！", ((TextView) noSeal.findViewById(R.id.tv_message)).getText().toString());
    }

    /** Taps "upload", picks the file in the app's PDF browser: the screen the verification opens, if any. */
    private static Intent verifyFile(Activity verify, String name) throws Exception {
        while (next(verify) != null) continue; // screens started before this one
        // Clicks the upload button through MyTab's helper, not a plain tap.
        MyTab.click(verify, R.id.tv_upload);
        Intent pick = next(verify);
        Activity files = open(pick);
        RecyclerView list = files.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = MessagesJobTest.row(list, i);
            // Clicks the row of every entry whose name matches; the two test files have distinct
            // names, so one row is clicked.
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) row.findViewById(R.id.item).performClick();
        }
        // The picker's result code and intent are forwarded as they are, so a picker that set no
        // result is passed on unchanged.
        shadowOf(verify).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        ShadowLooper.idleMainLooper();
        // Returns the screen the verification started, or null when it started none.
        return next(verify);
    }
}
