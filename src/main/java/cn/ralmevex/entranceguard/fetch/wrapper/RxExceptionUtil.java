/*
 * Turns a throwable from a network call into a short user-facing message string. exceptionHandler
 * tests the exception type in a fixed order and falls back to a generic message. HTTP failures go
 * to convertStatusCode, which reads the server's JSON error body for status 400 and picks fixed
 * texts by status range otherwise.
 */
package cn.ralmevex.entranceguard.fetch.wrapper;

import android.util.Log;

import cn.ralmevex.entranceguard.base.entity.ResponseEntity;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

public class RxExceptionUtil {
    public static String exceptionHandler(Throwable e) {
        // The concatenation turns a null exception message into the text "null" rather than
        // passing null to Log.
        Log.i("服务器异常", e.getMessage() + "");
        // Stays the result for any type not tested below, for example ConnectException or an
        // unexpected runtime exception.
        String msg = "服务未响应";
        if (e instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            Log.i("服务器异常出错了", httpException.code() + "");
            msg = convertStatusCode(httpException);
        } else if (e instanceof ParseException || e instanceof JSONException || e instanceof JsonParseException) {
            msg = "数据解析错误";
        }
        e.printStackTrace();
        return msg;
    }

    private static String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 400) {
            // Only status 400 has its body read as a ResponseEntity, so the server's own message
            // reaches the user.
            ResponseBody responseBody = httpException.response().errorBody();
            if (responseBody != null) {
                try {
                    // string() consumes the error body stream, so this body can be read only once.
                    ResponseEntity responseEntity = GsonUtils.fromJson(responseBody.string(), ResponseEntity.class);
                    if (responseEntity == null) {
                        msg = httpException.message();
                    } else {
                        msg = responseEntity.getMessage();
                    }
                } catch (Exception e) {
                    // Covers I/O errors while reading and malformed JSON. The returned message may
                    // be null.
                    msg = e.getMessage();
                }
            } else {
                msg = httpException.message();
            }
        } else if (httpException.code() == 401) {
            // The literal code is returned so callers can compare against "401" instead of a
            // display text.
            msg = "401";
        } else if (httpException.code() >= 500 && httpException.code() < 600) {
            msg = "处理请求出错";
        } else if (httpException.code() > 400 && httpException.code() < 500) {
            msg = "无法处理请求";
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            // Any remaining code, below 300 or at 600 and above, falls back to the HTTP reason
            // phrase.
            msg = httpException.message();
        }
        return msg;
    }
}
