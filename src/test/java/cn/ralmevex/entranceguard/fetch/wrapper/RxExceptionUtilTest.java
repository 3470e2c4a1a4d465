/*
 * Checks that RxExceptionUtil.exceptionHandler turns each failure into the text the user sees. A
 * 400 passes through the message field of its JSON body, and a 401 comes back as its status code
 * in digits. A 502 and a 404 each map to their own fixed text. Socket timeouts and unknown hosts
 * are told apart by exception type, and any other exception falls to a general text.
 */
package cn.ralmevex.entranceguard.fetch.wrapper;

import static org.junit.Assert.assertEquals;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RxExceptionUtilTest {

    /**
     * Builds the HttpException from Retrofit's Response.error, so the handler can read the status
     * code and the JSON error body.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void httpFailuresBecomeTheMessageTheUserSees() {
        assertEquals("密码错误", RxExceptionUtil.exceptionHandler(http(400, "{\"code\":400,\"message\":\"密码错误\"}")));
        assertEquals("401", RxExceptionUtil.exceptionHandler(http(401, "")));
        assertEquals("处理请求出错", RxExceptionUtil.exceptionHandler(http(502, "")));
        assertEquals("无法处理请求", RxExceptionUtil.exceptionHandler(http(404, "")));
    }

    @Test
    public void networkFailuresBecomeTheMessageTheUserSees() {
        assertEquals("请求网络超时", RxExceptionUtil.exceptionHandler(new SocketTimeoutException("timeout")));
        assertEquals("网络不可用", RxExceptionUtil.exceptionHandler(new UnknownHostException("no host")));
        assertEquals("服务未响应", RxExceptionUtil.exceptionHandler(new IllegalStateException("other")));
    }
}
