/*
 * Checks that requests made through RetrofitWrapper carry the stored userToken in a token header
 * and carry no such header when no token is stored. The headers are read back from the request log
 * that Robolectric captures.
 */
package cn.ralmevex.entranceguard.fetch.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.ralmevex.entranceguard.TestBackend;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    /** The headers of the requests as they went out: RetrofitWrapper logs them after TokenInterceptor. */
    private static List<String> loggedTokenHeaders() {
        // Keeps only the header lines starting with "token:", ignoring case, from the captured
        // network log.
        List<String> lines = ShadowLog.getLogsForTag("网络请求日志").stream().map(l -> l.msg)
                .filter(m -> m.toLowerCase().startsWith("token:")).collect(Collectors.toList());
        // Clearing the log here means that each call returns only the headers of requests made
        // since the previous call.
        ShadowLog.clear();
        return lines;
    }

    @Test
    public void theStoredTokenGoesInTheTokenHeaderAndNoHeaderWithoutOne() {
        String token = TestBackend.register(TestBackend.newMobile(), "123456");
        SPStaticUtils.put("userToken", token);
        ShadowLog.clear();
        // blockingFirst runs the request synchronously, so its log lines exist before they are
        // read.
        assertEquals(200, RetrofitWrapper.getUserInvoke().getDetail().blockingFirst().getCode());
        assertEquals(List.of("token: " + token), loggedTokenHeaders());

        SPStaticUtils.remove("userToken");
        // Without a token the server answers 401, which reaches the caller as an HttpException.
        HttpException e = assertThrows(HttpException.class, () -> RetrofitWrapper.getUserInvoke().getDetail().blockingFirst());
        assertEquals(401, e.code());
        assertTrue(loggedTokenHeaders().isEmpty());
    }
}
