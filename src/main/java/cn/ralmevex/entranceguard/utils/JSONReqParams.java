/*
 * Gathers request parameters into a map through chained put calls and turns them into an OkHttp
 * JSON request body. Callers start with construct, add entries with put, then call
 * buildRequestBody, which recursively converts nested HashMap values into JSON objects and List
 * values into JSON arrays.
 */
package cn.ralmevex.entranceguard.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON格式网络请求参数类, 便于将集合和listi类型转化为json
 */
public class JSONReqParams {

    private HashMap<String, Object> paramMap;

    private JSONReqParams() {
        paramMap = new HashMap<String, Object>();
    }

    public static JSONReqParams construct(){

        return new JSONReqParams();
    }

    /**
     * 将请求参数放入map , 适用于Json请求参数
     *
     * @param key
     * @param value
     * @return
     */
    public JSONReqParams put(String key, Object value) {

        // A repeated key replaces the earlier value, and returning this lets calls be chained.
        paramMap.put(key, value);

        return this;
    }

    public HashMap<String, Object> getMap() {

        return paramMap;
    }

    public RequestBody buildRequestBody() {
        // 将 Json 对象加入到请求体
        String str = generateJSONObject(paramMap).toString();
        return RequestBody.create(MediaType.parse("application/json"), str);
    }

    /**
     * 生成JsonObject对象
     *
     * @param dataMap
     * @return
     */
    private JSONObject generateJSONObject(HashMap<String, Object> dataMap) {
        JSONObject jsonObj = new JSONObject();
        try {

            // A null map produces an empty object, which serialises as {}.
            if (dataMap != null) {
                Set<Map.Entry<String, Object>> set = dataMap.entrySet();

                for (Map.Entry<String, Object> entry : set) {
                    String key = entry.getKey();
                    Object valObj = entry.getValue();

                    // Only HashMap values recurse here; any other Map type falls to the plain put
                    // branch.
                    if (valObj instanceof HashMap<?, ?>) {
                        jsonObj.put(key, generateJSONObject((HashMap<String, Object>) valObj));
                    } else if (valObj instanceof List<?>) {
                        // Maps inside a list are not passed back through this method; the list is
                        // wrapped as it is.
                        JSONArray array = new JSONArray((List<?>) valObj);
                        jsonObj.put(key, array);
                    } else {
                        jsonObj.put(key, valObj);
                    }
                }
            }

        } catch (JSONException e) {
            // A JSONException is only printed, so the caller gets a partly filled object instead
            // of an error.
            e.printStackTrace();
        }
        return jsonObj;
    }
}
