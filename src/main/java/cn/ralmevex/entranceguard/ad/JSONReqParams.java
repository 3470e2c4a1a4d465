/*
 * Collects request parameters through chained put calls and turns them into an OkHttp request body
 * with a JSON media type, where nested maps become nested objects and lists become arrays.
 */
package cn.ralmevex.entranceguard.ad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于生成post请求接口的JSON格式请求体
 */

public class JSONReqParams {
    //接口请求参数
    private HashMap<String, Object> paramMap;

    private JSONReqParams() {
        paramMap = new HashMap<>();
    }

    /**
     * 构造JSONReqParams对象
     */
    public static JSONReqParams construct() {
        return new JSONReqParams();
    }

    /**
     * 添加请求参数
     *
     * @param key   参数key
     * @param value 参数值
     */
    public JSONReqParams put(String key, Object value) {
        // Returns this so calls can chain; a repeated key overwrites its earlier value.
        paramMap.put(key, value);
        return this;
    }

    /**
     * 获取请求参数实体
     */
    public HashMap<String, Object> getMap() {
        // Returns the live map, so changes made through it show up in the next body built.
        return paramMap;
    }

    /**
     * 生成RequestBody
     */
    public RequestBody buildRequestBody() {
        String content = generateJSONObject(paramMap).toString();
        return RequestBody.create(MediaType.parse("application/json"), content);
    }

    /**
     * Recursive: a HashMap value becomes a child object and a List becomes an array, so {a=1,
     * b={c=[x, y]}} yields {"a":1,"b":{"c":["x","y"]}}. A null map gives {}. A JSONException is
     * printed and the object built so far is returned, without the keys not yet reached. Key order
     * follows HashMap iteration and is not fixed.
     */
    private JSONObject generateJSONObject(HashMap<String, Object> dataMap) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (dataMap != null) {
                for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof HashMap) {
                        jsonObject.put(key, generateJSONObject((HashMap<String, Object>) value));
                    } else if (value instanceof List) {
                        JSONArray jsonArray = new JSONArray((List) value);
                        jsonObject.put(key, jsonArray);
                    } else {
                        jsonObject.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
