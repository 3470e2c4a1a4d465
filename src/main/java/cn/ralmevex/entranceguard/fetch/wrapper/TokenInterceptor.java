package cn.ralmevex.entranceguard.fetch.wrapper;

import com.blankj.utilcode.util.SPStaticUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * Puts the stored user token (SP "userToken") on every request in the "token" header, the name the
 * web pages get it under. Without a stored token the request goes out unchanged.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SPStaticUtils.getString("userToken", "");
        if (StringUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}
