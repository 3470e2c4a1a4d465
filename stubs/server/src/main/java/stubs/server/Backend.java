/*
 * State of the API stand-in (see ApiServer), kept in memory: users, SMS codes, tokens, and each user's account data,
 * copied from the community file (community.json) when the user registers and changed by the user's requests.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class Backend {

    /** SMS types as the app sends them (Constants.SMS_CODE_TYPE: REGISTER 1, RESET 2). */
    static final int SMS_REGISTER = 1;
    static final int SMS_RESET = 2;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A failed request: the app shows {@code message}. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        long userId;
        String mobile;
        String password;
        String userName;
        String llId;
        String rcToken;
        String token;
        String registrationId;
        JsonObject data;
        long nextId = 1000;
    }

    private static final class SmsCode {
        String code;
        boolean validated;
    }

    private final JsonObject community;
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;

    Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/community.json")) {
            community = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("community.json not found on the class path", e);
        }
    }

    // ---- Ad slot settings ----

    /** The ad slot settings for the app of this mobile and version: the community file's adSlots. */
    JsonArray adSlots(String mobile, Integer version) {
        if (mobile == null || mobile.isEmpty() || version == null) {
            throw new ApiException(400, "参数错误");
        }
        return community.getAsJsonArray("adSlots").deepCopy();
    }

    // ---- SMS, registration, login, password ----

    synchronized void sendSms(String mobile, Integer type) {
        if (mobile == null || !mobile.matches("\\d{11}")) {
            throw new ApiException(400, "手机号格式不正确");
        }
        if (type == null) {
            throw new ApiException(400, "短信类型不能为空");
        }
        if (type == SMS_REGISTER && usersByMobile.containsKey(mobile)) {
            throw new ApiException(400, "该手机号已注册");
        }
        if (type == SMS_RESET && !usersByMobile.containsKey(mobile)) {
            throw new ApiException(400, "该手机号未注册");
        }
        SmsCode sms = new SmsCode();
        sms.code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, sms);
        String use = type == SMS_REGISTER ? "注册账号" : type == SMS_RESET ? "重置登录密码" : "身份验证";
        System.out.println("[sms] to " + mobile + ": 您的验证码是" + sms.code + "，用于" + use + "，请勿告诉他人。");
    }

    synchronized void validateSms(String mobile, Integer type, String code) {
        checkedCode(mobile, type, code).validated = true;
    }

    synchronized String smsCode(String mobile, int type) {
        SmsCode sms = smsCodes.get(mobile + "/" + type);
        return sms == null ? null : sms.code;
    }

    private SmsCode checkedCode(String mobile, Integer type, String code) {
        SmsCode sms = smsCodes.get(mobile + "/" + type);
        if (sms == null || code == null || !sms.code.equals(code.trim())) {
            throw new ApiException(400, "验证码错误");
        }
        return sms;
    }

    synchronized void register(String mobile, String code, String password) {
        if (mobile == null || usersByMobile.containsKey(mobile)) {
            throw new ApiException(400, mobile == null ? "手机号不能为空" : "该手机号已注册");
        }
        checkedCode(mobile, SMS_REGISTER, code);
        checkPassword(password);
        smsCodes.remove(mobile + "/" + SMS_REGISTER);
        User u = new User();
        u.userId = nextUserId++;
        u.mobile = mobile;
        u.password = password.toLowerCase();
        u.userName = "用户" + mobile.substring(mobile.length() - 4);
        u.llId = hex(8);
        u.rcToken = hex(16);
        u.data = newAccountData(u);
        usersByMobile.put(mobile, u);
    }

    synchronized User login(String mobile, String password) {
        User u = mobile == null ? null : usersByMobile.get(mobile);
        if (u == null || password == null || !u.password.equals(password.toLowerCase())) {
            throw new ApiException(400, "手机号或密码错误");
        }
        // One session per user: a new login ends the one on another device.
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        u.token = hex(16);
        usersByToken.put(u.token, u);
        return u;
    }

    synchronized void resetPassword(String mobile, String code, String password) {
        User u = usersByMobile.get(mobile);
        if (u == null) {
            throw new ApiException(400, "该手机号未注册");
        }
        if (!checkedCode(mobile, SMS_RESET, code).validated) {
            throw new ApiException(400, "验证码未校验");
        }
        checkPassword(password);
        smsCodes.remove(mobile + "/" + SMS_RESET);
        u.password = password.toLowerCase();
    }

    private static void checkPassword(String password) {
        if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
            throw new ApiException(400, "密码格式不正确");
        }
    }

    synchronized User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    synchronized void setRegistrationId(User u, String registrationId) {
        if (u != null) {
            u.registrationId = registrationId;
        }
    }

    synchronized String registrationId(User u) {
        return u.registrationId;
    }

    synchronized JsonObject detail(User u, boolean withToken) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", String.valueOf(u.userId));
        d.addProperty("userName", u.userName);
        d.addProperty("mobile", u.mobile);
        if (withToken) {
            d.addProperty("token", u.token);
        }
        d.add("extra", new JsonObject());
        JsonObject third = new JsonObject();
        third.addProperty("llId", u.llId);
        third.addProperty("rcToken", u.rcToken);
        d.add("third", third);
        return d;
    }

    // ---- account data ----

    private JsonObject newAccountData(User u) {
        JsonObject d = community.deepCopy();
        d.remove("about");
        resolveTimes(d, LocalDateTime.now());
        for (JsonElement e : d.getAsJsonArray("access")) {
            JsonObject pass = e.getAsJsonObject();
            pass.addProperty("memberName", u.userName);
            JsonArray groupList = new JsonArray();
            JsonArray vendorKey = new JsonArray();
            for (JsonElement id : pass.getAsJsonArray("groupIds")) {
                JsonObject door = door(d, id.getAsInt());
                JsonObject group = new JsonObject();
                group.add("groupId", door.get("groupId"));
                group.add("groupName", door.get("groupName"));
                groupList.add(group);
                vendorKey.addAll(door.getAsJsonArray("deviceCodes"));
            }
            pass.add("groupList", groupList);
            pass.add("vendorKey", vendorKey);
            if (pass.get("type").getAsInt() == 2) {
                pass.addProperty("code", hex(12));
            }
        }
        for (JsonElement e : d.getAsJsonArray("visitors")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("accessId")) {
                row.addProperty("memberName", u.userName);
                row.addProperty("code", hex(12));
            }
        }
        for (JsonElement e : d.getAsJsonArray("cards")) {
            e.getAsJsonObject().addProperty("userName", u.userName);
        }
        return d;
    }

    /** Turns every number in a field named ...Time into the time that many days from now. */
    private static void resolveTimes(JsonElement e, LocalDateTime now) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                resolveTimes(item, now);
            }
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (f.getKey().endsWith("Time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    f.setValue(new com.google.gson.JsonPrimitive(
                            now.plusSeconds((long) (v.getAsDouble() * 86400)).format(TIME)));
                } else {
                    resolveTimes(v, now);
                }
            }
        }
    }

    private static JsonObject door(JsonObject d, int groupId) {
        for (JsonElement e : d.getAsJsonArray("doors")) {
            if (e.getAsJsonObject().get("groupId").getAsInt() == groupId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(400, "门禁分组不存在: " + groupId);
    }

    /** The whole list {list, total}, or one page of it when page is given (page from 1). */
    synchronized JsonObject list(User u, String name, Integer page, Integer size, String key, Integer value) {
        JsonArray all = new JsonArray();
        for (JsonElement e : u.data.getAsJsonArray(name)) {
            if (key == null || value == null || e.getAsJsonObject().get(key).getAsInt() == value) {
                all.add(e);
            }
        }
        JsonArray list = all;
        if (page != null) {
            int p = Math.max(page, 1);
            int s = size == null || size <= 0 ? 20 : size;
            list = new JsonArray();
            for (int i = (p - 1) * s; i < Math.min(all.size(), p * s); i++) {
                list.add(all.get(i));
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", all.size());
        return result;
    }

    synchronized JsonObject remove(User u, String name, String key, long id) {
        for (Iterator<JsonElement> it = u.data.getAsJsonArray(name).iterator(); it.hasNext(); ) {
            JsonObject item = it.next().getAsJsonObject();
            if (item.has(key) && item.get(key).getAsLong() == id) {
                it.remove();
                return item;
            }
        }
        throw new ApiException(404, "记录不存在或已删除");
    }

    synchronized JsonObject wallet(User u) {
        return u.data.getAsJsonObject("wallet");
    }

    /** The property office posts a notice to the user: unread, dated now, first in the list; returns its topicId. */
    synchronized long publishNotice(User u, String title, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("topicId", u.nextId++);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("memberName", "物业服务中心");
        notice.addProperty("createTime", LocalDateTime.now().format(TIME));
        notice.addProperty("status", 0);
        JsonArray notices = new JsonArray();
        notices.add(notice);
        notices.addAll(u.data.getAsJsonArray("notices"));
        u.data.add("notices", notices);
        return notice.get("topicId").getAsLong();
    }

    synchronized void acceptFriendApply(User u, long applyId) {
        JsonObject apply = remove(u, "friendApplies", "applyId", applyId);
        JsonArray friends = u.data.getAsJsonArray("friends");
        for (JsonElement e : friends) {
            if (e.getAsJsonObject().get("userId").equals(apply.get("userId"))) {
                return;
            }
        }
        JsonObject friend = new JsonObject();
        for (String k : new String[]{"userId", "userName", "mobile", "avatar"}) {
            friend.add(k, apply.get(k));
        }
        friends.add(friend);
    }

    /** A visitor pass from a CreateVisitorRequest; times come as epoch milliseconds. */
    synchronized JsonObject createVisitor(User u, JsonObject req) {
        String name = ApiServer.str(req, "userName");
        Integer limitNum = ApiServer.num(req, "limitNum");
        Long start = req.has("startTime") && !req.get("startTime").isJsonNull() ? req.get("startTime").getAsLong() : null;
        Long end = req.has("endTime") && !req.get("endTime").isJsonNull() ? req.get("endTime").getAsLong() : null;
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException(400, "请填写访客姓名");
        }
        if (limitNum == null || limitNum < 1) {
            throw new ApiException(400, "通行次数至少为1次");
        }
        if (start == null || end == null || end <= start) {
            throw new ApiException(400, "有效期不正确");
        }
        JsonArray groupIds = req.has("groupIdList") && req.get("groupIdList").isJsonArray()
                ? req.getAsJsonArray("groupIdList") : new JsonArray();
        for (JsonElement id : groupIds) {
            door(u.data, id.getAsInt());
        }
        JsonObject row = new JsonObject();
        row.addProperty("accessId", u.nextId++);
        row.addProperty("userName", name);
        row.add("mobile", req.get("mobile"));
        row.addProperty("memberName", u.userName);
        row.addProperty("limitNum", limitNum);
        row.addProperty("startTime", epochToTime(start));
        row.addProperty("endTime", epochToTime(end));
        row.addProperty("createTime", LocalDateTime.now().format(TIME));
        row.add("groupIdList", groupIds);
        row.addProperty("code", hex(12));
        JsonArray visitors = u.data.getAsJsonArray("visitors");
        JsonArray updated = new JsonArray();
        updated.add(row);
        updated.addAll(visitors);
        u.data.add("visitors", updated);
        return row;
    }

    private static String epochToTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02X", x));
        }
        return s.toString();
    }
}
