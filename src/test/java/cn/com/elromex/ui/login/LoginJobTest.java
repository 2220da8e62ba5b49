package cn.com.elromex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import cn.com.elromex.JobTest;
import cn.com.elromex.prefs.UserPrefs;
import cn.com.elromex.ui.home.HomeActivity;
import org.junit.Test;

/** J02: log in from the login screen against the stand-in server. */
public class LoginJobTest extends JobTest {

    @Test
    public void passwordLoginReachesHomeWithTheServersToken() throws Exception {
        registerAccount("13800000001", "secret1");
        Intent next = logIn("13800000001", "secret1");
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.state.session(UserPrefs.INSTANCE.getAccessToken()));
    }
}
