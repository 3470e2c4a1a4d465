package cn.ralmevex.entranceguard;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.ApiServer;

/**
 * The backend's stand-in, started once for the whole test run, with the app's API setting (api.base.url) pointed at
 * it before the app's first request.
 */
public final class TestBackend {
    private static ApiServer server;
    private static int mobiles;

    private TestBackend() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** A mobile that no test has used yet. */
    public static synchronized String newMobile() {
        return String.format("139%08d", System.nanoTime() % 10_000_000L * 10 + mobiles++ % 10);
    }

    /** Registers a resident as the registration screen would (SMS code from the server's log), returns its token. */
    public static String register(String mobile, String password) {
        String md5 = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        post("push/sms", "{\"mobile\":\"" + mobile + "\",\"type\":1,\"captcha\":{}}");
        post("users/user", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server().smsCode(mobile, 1)
                + "\",\"password\":\"" + md5 + "\"}");
        JsonObject login = post("auth/user", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + md5 + "\"}");
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    /** The account data of the user with this token in the stand-in, where a test changes what the backend holds. */
    public static JsonObject account(String token) {
        return server().data(token);
    }

    private static JsonObject post(String path, String json) {
        Request request = new Request.Builder().url(server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (body.get("code").getAsInt() != 200) {
                throw new IllegalStateException(path + ": " + body);
            }
            return body;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
