/*
 * Runs ReloginInterceptor inside a real OkHttpClient whose second interceptor answers every
 * request with HTTP 200 and a given body, so no network is used. Each test instance subscribes to
 * the default EventBus and records every ReloginEvent it receives. Codes 1012 to 1016 must post an
 * event and make the call throw an ApiIOException. Any other body, including non-JSON, must come
 * back unchanged with no event.
 */
package com.network.http.base.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.elromex.events.ReloginEvent;
import com.ljt.common.rx.ApiIOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Which server codes send the user back to the login screen. */
public class ReloginInterceptorTest {

    private final List<ReloginEvent> events = new ArrayList<>();

    @Subscribe
    public void onRelogin(ReloginEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus is shared, so unregistering keeps this instance from collecting events
        // posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    private String call(final String body) throws Exception {
        // The interceptor added last never calls proceed, so it acts as the server and ends the
        // chain with the canned body.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ReloginInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), body)).build())
                .build();
        return client.newCall(new Request.Builder().url("http://127.0.0.1/api").build()).execute().body().string();
    }

    @Test
    public void otherCodesPassTheBodyThrough() throws Exception {
        String body = "{\"code\":1011,\"msg\":\"x\",\"data\":{}}";
        assertEquals(body, call(body));
        assertEquals("{\"data\":1}", call("{\"data\":1}"));
        // A non-JSON body such as an HTML error page is passed on as well, rather than failing the
        // call.
        assertEquals("<html>502</html>", call("<html>502</html>"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void expiredLoginPostsTheEventAndFailsTheCall() throws Exception {
        for (int code = 1012; code <= 1016; code++) {
            try {
                call("{\"code\":" + code + ",\"msg\":\"\"}");
                fail("code " + code + " passed");
            } catch (ApiIOException expected) {
                // The exception's message must match the message of the event posted for the same
                // code.
                assertEquals(events.get(events.size() - 1).getMsg(), expected.getMessage());
            }
            assertEquals(code, events.get(events.size() - 1).getCode());
        }
        // With one event per loop pass, index 0 belongs to code 1012 and index 4 to code 1016.
        assertEquals("登录状态已失效，请重新登录", events.get(0).getMsg());
        assertEquals("该账号在其设备登录，请重新登录", events.get(4).getMsg());
    }
}
