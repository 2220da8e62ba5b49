/*
 * Runs a Result through the repository's dataTransformer and checks what comes out: the data on
 * code 0, or an ApiException whose message is the server's message or one built from the account's
 * password error data.
 */
package cn.com.elromex.base.mvp;

import static org.junit.Assert.assertEquals;

import cn.com.elromex.base.bean.Result;
import cn.com.elromex.base.bean.UserInfo;
import cn.com.elromex.base.lifecycle.gson.GsonUtil;
import com.ljt.common.rx.ApiException;
import io.reactivex.Observable;
import org.junit.Test;

/** How a server's Result becomes data or an error message, as every model's chain does it. */
public class BaseRepositoryTest {

    /**
     * An empty anonymous subclass over a plain object is enough to reach dataTransformer.
     */
    private final BaseRepository<Object> repository = new BaseRepository<Object>(new Object()) {
    };

    /**
     * Builds the account's password error fields through the app's own Gson, as a response would
     * carry them.
     */
    private static UserInfo user(int errorTimes, int allowed, int freezeHours) {
        return GsonUtil.GSON().fromJson("{\"passwordErrorTimes\":" + errorTimes + ",\"allowPasswordErrorTimes\":"
                + allowed + ",\"freezetime\":" + freezeHours + "}", UserInfo.class);
    }

    /**
     * Observable.just runs synchronously under test(), so the error is already recorded; get(0)
     * throws if the chain emitted none.
     */
    private String errorOf(Result<UserInfo> result) {
        Throwable error = Observable.just(result)
                .compose(repository.<UserInfo, Result<UserInfo>>dataTransformer())
                .test().errors().get(0);
        assertEquals(ApiException.class, error.getClass());
        return error.getMessage();
    }

    @Test
    public void successUnwrapsTheData() {
        Observable.just(new Result<>(0, "", "body"))
                .compose(repository.<String, Result<String>>dataTransformer())
                .test().assertValue("body");
    }

    @Test
    public void failureCarriesTheServerMessage() {
        assertEquals("验证码错误", errorOf(new Result<>(1001, "验证码错误", user(5, 0, 2))));
    }

    @Test
    public void wrongPasswordAfterTwoTriesTellsTheRemainingTries() {
        // Three errors with two allowed give a message built from the 2 remaining tries and 3
        // freeze hours; at two errors the server's message passes unchanged.
        assertEquals("登录剩余2次机会，账户将会冻结3小时！", errorOf(new Result<>(2003, "密码错误", user(3, 2, 3))));
        assertEquals("密码错误", errorOf(new Result<>(2003, "密码错误", user(2, 3, 3))));
    }

    @Test
    public void frozenAccountTellsTheFreezeTime() {
        assertEquals("密码错误超过5次，账户已冻结，请3小时后再试！", errorOf(new Result<>(2002, "账户已冻结", user(5, 0, 3))));
        // Without user data the freeze message cannot be built, so the server's text is kept.
        assertEquals("账户已冻结", errorOf(new Result<UserInfo>(2002, "账户已冻结", null)));
    }
}
