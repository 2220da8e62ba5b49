/*
 * Registers people and enterprises through RegisterActivity and checks the server's accounts and
 * the saved user preferences afterwards. phoneAndCode fills the fields both kinds share.
 * enterpriseRegistered adds the second screen, RegisterPwActivity, and other tests reuse it. The
 * refusal test also covers a phone that is already taken, a wrong code and an enterprise name that
 * is already taken. The last test starts from a WeChat login whose openId has no account and
 * checks that registering binds that openId.
 */
package cn.com.elromex.ui.register;

import static cn.com.elromex.ui.my.MyTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.com.elromex.JobTest;
import cn.com.elromex.R;
import cn.com.elromex.base.bean.EnterpriseBean;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.home.HomeActivity;
import cn.com.elromex.ui.login.LoginBindActivity;
import cn.com.elromex.ui.login.WeChatLoginJobTest;
import cn.com.elromex.ui.web.WebActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import server.State;

/** Register a person or an enterprise from RegisterActivity against the stand-in server. */
public class RegisterJobTest extends JobTest {

    /** Fills the phone and the SMS code the server sent it, and agrees to the terms. */
    static void phoneAndCode(RegisterActivity screen, String phone) {
        // tv_code must be tapped after the phone is typed so the server has a code for this phone
        // to hand back.
        type(screen, R.id.et_phone, phone);
        tap(screen, R.id.tv_code);
        type(screen, R.id.et_code, server.state.smsCode(phone));
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** An enterprise registered on RegisterActivity, then RegisterPwActivity; answers the last step. */
    public static RegisterPwActivity enterpriseRegistered(String name, String phone) throws Exception {
        RegisterActivity screen = open(RegisterActivity.class, new Intent());
        // Without a tap on tv_personal, the screen stays in enterprise mode, so a company name is
        // typed here.
        type(screen, R.id.et_compony, name);
        phoneAndCode(screen, phone);
        tap(screen, R.id.bt_next);
        // The enterprise path puts the contact and password on a second screen. The first screen's
        // bt_next only starts it.
        RegisterPwActivity step = (RegisterPwActivity) open(next(screen));
        type(step, R.id.et_contact, "张三");
        type(step, R.id.et_passwd, "abc12345");
        tap(step, R.id.bt_register);
        return step;
    }

    @Test
    public void personRegistersThenLogsInWithTheNewPassword() throws Exception {
        RegisterActivity screen = open(RegisterActivity.class, new Intent());
        // Switches the form to personal registration, which takes the password on this same
        // screen.
        tap(screen, R.id.tv_personal);
        phoneAndCode(screen, "13800000004");
        type(screen, R.id.et_passwd, "abc12345");
        tap(screen, R.id.bt_next);
        Intent result = next(screen);
        assertEquals(RegisterResultActivity.class.getName(), result.getComponent().getClassName());
        // Registration also logs in: the access token saved in UserPrefs already has a session on
        // the server.
        assertNotNull(server.state.session(UserPrefs.INSTANCE.getAccessToken()));

        RegisterResultActivity done = (RegisterResultActivity) open(result);
        tap(done, R.id.tv_tohome);
        assertEquals(HomeActivity.class.getName(), next(done).getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), logIn("13800000004", "abc12345").getComponent().getClassName());

        // tv_protocol is read from the first screen after the flow has finished. Its text holds
        // two clickable spans, and each one is expected to start WebActivity.
        Spanned terms = (Spanned) ((TextView) screen.findViewById(R.id.tv_protocol)).getText();
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(screen.findViewById(R.id.tv_protocol));
            assertEquals(WebActivity.class.getName(), next(screen).getComponent().getClassName());
        }
    }

    @Test
    public void enterpriseRegistersUnderAFreeNameAndHasThatIdentity() throws Exception {
        RegisterPwActivity step = enterpriseRegistered("远山科技有限公司", "13800000014");
        assertEquals(RegisterResultActivity.class.getName(), next(step).getComponent().getClassName());

        State.Account account = server.state.accountByPhone("13800000014");
        // The contact typed on the second screen is stored as the enterprise's linkManName.
        assertEquals("张三", account.enterprises.get(0).linkManName);
        assertEquals(true, UserPrefs.INSTANCE.isCompany());
        // Index 1 of the identity list is the new enterprise, and isCompany is set as well.
        EnterpriseBean identity = UserPrefs.INSTANCE.getUserInfo().getEnterpriseInfoList().get(1);
        assertEquals("远山科技有限公司", identity.getEnterPriseName());
    }

    @Test
    public void aTakenPhoneATakenNameAndAWrongCodeAreRefused() throws Exception {
        // Takes this phone so that asking for a code on it is refused.
        registerAccount("13800000024", "abc12345");
        RegisterActivity person = open(RegisterActivity.class, new Intent());
        tap(person, R.id.tv_personal);
        type(person, R.id.et_phone, "13800000024");
        tap(person, R.id.tv_code);
        assertEquals("该手机号已注册", toast());

        type(person, R.id.et_phone, "13800000034");
        tap(person, R.id.tv_code);
        // Picks a code that cannot match: if the server sent 000000, it types 111111, otherwise
        // 000000.
        type(person, R.id.et_code, "000000".equals(server.state.smsCode("13800000034")) ? "111111" : "000000");
        type(person, R.id.et_passwd, "abc12345");
        ((CheckBox) person.findViewById(R.id.cb_agree)).setChecked(true);
        tap(person, R.id.bt_next);
        assertNull(next(person));
        // No account is created for the phone whose code was wrong.
        assertNull(server.state.accountByPhone("13800000034"));

        // Gives the name to an existing account so that the enterprise registration below finds it
        // taken.
        server.state.addEnterprise(server.state.accountByPhone("13800000024"), "远山科技有限公司", "");
        RegisterActivity company = open(RegisterActivity.class, new Intent());
        type(company, R.id.et_compony, "远山科技有限公司");
        phoneAndCode(company, "13800000044");
        tap(company, R.id.bt_next);
        assertNull(next(company));
        // A taken name is reported in a dialog's tv_message rather than in a toast.
        assertEquals("该企业名称已注册",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void anOpenIdLeftPendingByWeChatIsBoundToTheNewAccount() throws Exception {
        WeChatLoginJobTest.installWeChat();
        // The WeChat login for openId oWX0054 finds no account, so it leads to LoginBindActivity,
        // which offers registration.
        LoginBindActivity bind = (LoginBindActivity) open(next(WeChatLoginJobTest.weChatLogin("oWX0054").get()));
        tap(bind, R.id.tv_register);
        RegisterActivity screen = (RegisterActivity) open(next(bind));
        tap(screen, R.id.tv_personal);
        phoneAndCode(screen, "13800000054");
        type(screen, R.id.et_passwd, "abc12345");
        tap(screen, R.id.bt_next);
        assertEquals(RegisterResultActivity.class.getName(), next(screen).getComponent().getClassName());
        // After registration, the pending openId is stored on the new account.
        assertEquals("oWX0054", server.state.accountByPhone("13800000054").wxOpenId);
    }
}
