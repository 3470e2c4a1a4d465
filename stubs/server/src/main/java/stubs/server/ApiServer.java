/*
 * Stand-in for the app's backend: the REST API that the Retrofit interfaces in fetch/api and ad/AdApi call (the
 * base URL's "v3/"), which can't be had here. It serves the same 28 method and path pairs on a loopback port, from
 * state kept in memory (Backend); a new account's community comes from community.json on the class path. The web
 * pages that the app's web screens load are the backend's web front end and are not rebuilt.
 *
 * As the app expects it: every reply is JSON {code, message, data}, code 200 for success (any other code carries
 * the message the app shows); lists are {list, total} with page from 1; times "yyyy-MM-dd HH:mm:ss"; money in
 * cents; passwords are the MD5 hex the app sends. The token from login goes in the request header "token"; a
 * request without a valid one gets HTTP 401, except login, registration, both SMS calls, the password reset, the
 * push registration (which the app also sends on logout) and the ad slot settings. SMS codes are written to stdout
 * as the text of the SMS.
 *
 * On its own: main [port] (or -Dserver.port=N), default 8088, on 127.0.0.1. In tests: start(0), baseUrl(),
 * smsCode(mobile, type), stop().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** The request header that carries the user's token. */
    public static final String TOKEN_HEADER = "token";
    private static final String PREFIX = "/v3/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private interface Handler {
        Object handle(Call c);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    private static final class Call {
        Matcher path;
        Map<String, String> query;
        JsonObject body;
        Backend.User user;

        long id() {
            try {
                return Long.parseLong(path.group(1));
            } catch (NumberFormatException e) {
                throw new Backend.ApiException(400, "参数错误");
            }
        }

        Integer q(String name) {
            try {
                return query.containsKey(name) ? Integer.valueOf(query.get(name)) : null;
            } catch (NumberFormatException e) {
                throw new Backend.ApiException(400, "参数错误: " + name);
            }
        }
    }

    private final Backend backend = new Backend();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        Backend b = backend;
        // Without a token
        route("POST", "auth/user", true, c -> b.detail(b.login(str(c.body, "mobile"), str(c.body, "password")), true));
        route("POST", "users/user", true, c -> {
            b.register(str(c.body, "mobile"), str(c.body, "code"), str(c.body, "password"));
            return null;
        });
        route("POST", "push/sms", true, c -> {
            b.sendSms(str(c.body, "mobile"), num(c.body, "type"));
            return null;
        });
        route("POST", "push/sms/validate", true, c -> {
            b.validateSms(str(c.body, "mobile"), num(c.body, "type"), str(c.body, "code"));
            return null;
        });
        route("POST", "users/{}/password", true, c -> {
            b.resetPassword(c.path.group(1), str(c.body, "code"), str(c.body, "password"));
            return null;
        });
        route("POST", "user/third/registration", true, c -> {
            b.setRegistrationId(c.user, str(c.body, "registrationId"));
            return null;
        });
        route("GET", "app/service", true, c -> b.adSlots(c.query.get("mobile"), c.q("version")));
        // User
        route("GET", "user", false, c -> b.detail(c.user, false));
        // the Huawei push token: no push is sent from here, so it is not kept
        route("POST", "user/third", false, c -> null);
        route("GET", "user/discounts", false, c -> b.list(c.user, "discounts", c.q("page"), c.q("size"), null, null));
        // Passes, banners, tickets, notices
        route("GET", "user/access", false, c -> b.list(c.user, "access", c.q("page"), c.q("size"), null, null));
        route("GET", "user/banners", false, c -> b.list(c.user, "banners", null, null, null, null));
        route("GET", "user/contacts", false, c -> b.list(c.user, "contacts", c.q("page"), c.q("size"), "type", c.q("type")));
        route("GET", "user/notices", false, c -> b.list(c.user, "notices", c.q("page"), c.q("size"), null, null));
        route("DELETE", "user/notices/{}", false, c -> remove(c, "notices", "topicId"));
        // Visitors and visit requests
        route("GET", "user/access/visitors/mix", false, c -> b.list(c.user, "visitors", c.q("page"), c.q("size"), null, null));
        route("POST", "user/access/visitors", false, c -> b.createVisitor(c.user, c.body));
        route("DELETE", "access/applies/{}", false, c -> remove(c, "visitors", "applyId"));
        route("DELETE", "user/access/visitors/{}", false, c -> remove(c, "visitors", "accessId"));
        // Friends
        route("GET", "im/friends", false, c -> b.list(c.user, "friends", null, null, null, null));
        route("DELETE", "im/friends/{}", false, c -> remove(c, "friends", "userId"));
        route("GET", "im/friend/applies", false, c -> b.list(c.user, "friendApplies", null, null, null, null));
        route("PUT", "im/friend/applies/{}/enable", false, c -> {
            b.acceptFriendApply(c.user, c.id());
            return null;
        });
        route("DELETE", "im/friend/applies/{}", false, c -> remove(c, "friendApplies", "applyId"));
        // Wallet
        route("GET", "wallet", false, c -> b.wallet(c.user));
        route("GET", "wallet/cards", false, c -> b.list(c.user, "cards", c.q("page"), c.q("size"), null, null));
        route("DELETE", "wallet/cards/{}", false, c -> remove(c, "cards", "cardId"));
        route("GET", "wallet/transactions", false, c -> b.list(c.user, "transactions", c.q("page"), c.q("size"), null, null));

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
    }

    private void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    private Object remove(Call c, String list, String key) {
        backend.remove(c.user, list, key, c.id());
        return null;
    }

    /** Starts a server on 127.0.0.1 at the given port; 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    /** The API base URL, ending in "/v3/", to use as the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    /** The SMS code last sent to this mobile for this type and not yet used, or null. */
    public String smsCode(String mobile, int type) {
        return backend.smsCode(mobile, type);
    }

    /** The push registration id last sent for the user of this token, or null if none was sent. */
    public String registrationId(String token) {
        return backend.registrationId(backend.userByToken(token));
    }

    /** The account data held for the user of this token, where a test changes what the backend holds. */
    public JsonObject data(String token) {
        return backend.userByToken(token).data;
    }

    /** The property office's side, which the app has no call for: posts a notice to the user of this token. */
    public long publishNotice(String token, String title, String content) {
        return backend.publishNotice(backend.userByToken(token), title, content);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        String path = ex.getRequestURI().getPath();
        try {
            Route found = null;
            Matcher m = null;
            if (path.startsWith(PREFIX)) {
                for (Route r : routes) {
                    m = r.path.matcher(path.substring(PREFIX.length()));
                    if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                        found = r;
                        break;
                    }
                }
            }
            Call c = new Call();
            c.user = backend.userByToken(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
            if (found == null) {
                status = 404;
                reply = envelope(404, "接口不存在", null);
            } else if (!found.open && c.user == null) {
                status = 401;
                reply = envelope(401, "401", null);
            } else {
                c.path = m;
                c.query = query(ex.getRequestURI().getRawQuery());
                c.body = body(ex.getRequestBody());
                reply = envelope(200, "success", found.handler.handle(c));
            }
        } catch (Backend.ApiException e) {
            reply = envelope(e.code, e.getMessage(), null);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            reply = envelope(400, "请求格式错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = envelope(500, "服务器内部错误", null);
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                + " " + reply.get("code") + " " + reply.get("message"));
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        e.add("data", data instanceof JsonElement ? ((JsonElement) data).deepCopy() : GSON.toJsonTree(data));
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
        return e == null || e.isJsonNull() ? new JsonObject() : e.getAsJsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8088);
        ApiServer server = start(port);
        System.out.println("API stand-in listening at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
