/*
 * Wraps a Gson instance and org.json lookups so callers can move between objects, JSON strings and
 * JSONObject trees without handling exceptions. Each conversion and lookup method catches any
 * exception, prints it and returns a fallback: null for strings, objects and beans, 0 for numbers,
 * false for booleans, and an empty list for toList. Each call to create builds a new instance with
 * a default Gson, so instances share no state.
 */
package cn.ralmevex.entranceguard.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json工具类
 */
public class JsonUtil {

    private Gson gson;

    /**
     * The synchronized modifier covers only this construction call, and each call returns a new
     * instance.
     */
    public synchronized static JsonUtil create() {

        return new JsonUtil();
    }

    private JsonUtil() {
        gson = new Gson();
    }

    private JsonUtil(GsonBuilder builder) {
        gson = builder.create();
    }

    /**
     * 转json字符串
     *
     * @param object
     * @return
     */
    public String toJsonString(Object object) {
        String jsonStr = null;
        try {
            jsonStr = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 将实体转换为JSONObject对象
     *
     * @param object 实体对象
     * @return
     */
    public JSONObject getJsonFromObject(Object object) {
        JSONObject object_json = null;

        try {
            // If serialisation failed and returned null, or produced something that is not a JSON
            // object such as an array, this constructor throws and the result stays null.
            object_json = new JSONObject(toJsonString(object));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object_json;
    }

    /**
     * 根据key值从JSONObject中获取JSONObject对象
     *
     * @param sourceObj
     * @param key
     * @return
     */
    public JSONObject getJsonObject(JSONObject sourceObj, String key) {
        JSONObject targetObj = null;

        try {
            targetObj = sourceObj.getJSONObject(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return targetObj;
    }

    /**
     * 从JSONObject中获取json格式数组对象
     *
     * @param sourceObj
     * @param key
     * @return
     */
    public JSONArray getJsonArray(JSONObject sourceObj, String key) {
        JSONArray array = null;

        try {
            array = sourceObj.getJSONArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * 根据key值从JSONObject中获取String
     *
     * @param sourceObj
     * @return String
     */
    public String getString(JSONObject sourceObj, String key) {
        String value = null;

        try {
            // Values that are not strings are converted with String.valueOf, so a stored 5 comes
            // back as "5".
            value = sourceObj.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 根据key值从JSONObject中获取int
     *
     * @param sourceObj
     * @return int
     */
    public int getInt(JSONObject sourceObj, String key) {
        int value = 0;

        try {
            // Numeric strings and doubles are coerced, so "42" or 42.9 both give 42, but a missing
            // key also yields 0 and cannot be told apart from a real 0.
            value = sourceObj.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 根据key值从JSONObject中获取long
     *
     * @param sourceObj
     * @param key
     * @return
     */
    public long getLong(JSONObject sourceObj, String key) {
        long value = 0;

        try {
            value = sourceObj.getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 根据key值从JSONObject中获取boolean
     *
     * @param sourceObj
     * @param key
     * @return
     */
    public boolean getBoolean(JSONObject sourceObj, String key) {
        boolean value = false;
        try {
            // A Boolean or the string "true" or "false" in any case is accepted, and anything else
            // leaves false.
            value = sourceObj.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * JSONString 转成对象
     */
    public <T> T cast(String jsonString, Class<T> cla) {

        T javaBean = null;
        try {

            // Malformed JSON, or a field whose type does not match, ends in the catch and returns
            // null.
            javaBean = gson.fromJson(jsonString, cla);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return javaBean;
    }

    /**
     * jsonString 转成JavaBean集合
     *
     * @param jsonString
     * @param cls
     * @return
     */
    public <T> List<T> toList(String jsonString, Class<T> cls) {
        List<T> list = null;
        try {
            list = new ArrayList<T>();
            // Every element must be a JSON object; for input like [1,2], getJSONObject throws and
            // the items already added are discarded for an empty list.
            JSONArray arry = new JSONArray(jsonString);
            for (int i = 0; i < arry.length(); i++) {
                JSONObject jsonObject = arry.getJSONObject(i);
                // Each element is re-serialised and parsed on its own, so an element Gson cannot
                // map adds null instead of stopping the loop.
                list.add(cast(jsonObject.toString(), cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }

        return list;
    }
}
