/*
 * Walks a forgotten-password reset through ForgetPasswordActivity and ResetPasswordActivity
 * against the server the tests run. The first test checks that a phone and its SMS code lead to
 * the reset screen and that the new password replaces the old one. The second test shows three
 * refusals: an unregistered phone, a code the screen did not request, and two passwords that do
 * not match. Each step types into a view, taps, and then reads the next started intent or the
 * server's state.
 */
package cn.com.elromex.ui.password;

import static cn.com.elromex.ui.my.MyTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.ui.home.HomeActivity;
import org.junit.Test;

/** Reset a forgotten password from ForgetPasswordActivity against the stand-in server. */
public class ForgetPasswordJobTest extends JobTest {

    @Test
    public void codeCheckedThenNewPasswordLogsInAndOldDoesNot() throws Exception {
        // The account must exist before the screen asks for a code, because the screen refuses an
        // unregistered phone, as the second test shows.
        registerAccount("13800000005", "old12345");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent());
        type(forget, R.id.et_phone, "13800000005");
        // Tapping tv_code asks the server for a code, and the next line reads that code back from
        // the server's state instead of from a real SMS.
        tap(forget, R.id.tv_code);
        type(forget, R.id.et_code, server.state.smsCode("13800000005"));
        tap(forget, R.id.bt_next);
        // next returns the intent the screen started. A null here would mean the code check
        // failed.
        Intent reset = next(forget);
        assertNotNull(reset);
        // The forget screen finishes itself once it hands over to the reset screen.
        assertTrue(forget.isFinishing());

        ResetPasswordActivity screen = (ResetPasswordActivity) open(reset);
        type(screen, R.id.et_passwd, "new12345");
        type(screen, R.id.et_passwd2, "new12345");
        tap(screen, R.id.bt_comfirm);
        assertTrue(screen.isFinishing());

        // A successful login leads to HomeActivity. A refused login returns null, as the next line
        // expects for the old password.
        assertEquals(HomeActivity.class.getName(), logIn("13800000005", "new12345").getComponent().getClassName());
        assertNull(logIn("13800000005", "old12345"));
    }

    @Test
    public void anUnknownPhoneALoginCodeAndTwoDifferentPasswordsAreRefused() throws Exception {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent());
        type(forget, R.id.et_phone, "13800000015");
        tap(forget, R.id.tv_code);
        // The screen reports the unknown phone in a toast before any code is sent.
        assertEquals("该手机号未注册", toast());

        registerAccount("13800000015", "old12345");
        // The code is requested straight from the API with useType 16 rather than by the screen's
        // tv_code. The screen then refuses it even though it is the server's current code for this
        // phone.
        post("mobile/user/sms/not-login-verification/code", "{\"phone\":\"13800000015\",\"useType\":\"16\"}");
        type(forget, R.id.et_code, server.state.smsCode("13800000015"));
        tap(forget, R.id.bt_next);
        assertNull(next(forget));
        assertEquals("验证码错误", toast());

        // The reset screen is opened directly, bypassing the code step, with the phone in the
        // "ResetPassword" entry of the "key_bundle" extra.
        Bundle phone = new Bundle();
        phone.putString("ResetPassword", "13800000015");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent().putExtra("key_bundle", phone));
        type(reset, R.id.et_passwd, "new12345");
        type(reset, R.id.et_passwd2, "new54321");
        tap(reset, R.id.bt_comfirm);
        // The mismatch is shown inline in tv_hint rather than in a toast, and no request reaches
        // the server.
        assertEquals("两次输入的密码不一致", ((TextView) reset.findViewById(R.id.tv_hint)).getText().toString());
        // The stored password is still the old one, which proves the mismatch sent nothing.
        assertEquals("old12345", server.state.accountByPhone("13800000015").password);
    }
}
