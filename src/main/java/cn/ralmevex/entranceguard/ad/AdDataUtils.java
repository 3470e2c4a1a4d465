package cn.ralmevex.entranceguard.ad;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads the ad slot settings that UpServicesUtils stored through GetAppParmManager.
 */
public class AdDataUtils {

    private static final String TAG = AdDataUtils.class.getSimpleName();
    private static AdDataUtils instance;
    private final Gson gson = new Gson();

    public static synchronized AdDataUtils getInstance() {
        if (instance == null) {
            instance = new AdDataUtils();
        }
        return instance;
    }

    /**
     * The settings of the slot named key (e.g. "splash_ad"). Never null: a slot that was not
     * downloaded comes back switched off (adMode 0).
     */
    public AdData getAdDataByString(String key) {
        String appData = GetAppParmManager.getInstance().getAppData();
        if (StringUtils.isNotEmpty(appData)) {
            try {
                JsonObject root = JsonParser.parseString(appData).getAsJsonObject();
                if (root.has("data") && root.get("data").isJsonArray()) {
                    for (JsonElement slot : root.getAsJsonArray("data")) {
                        AdData adData = gson.fromJson(slot, AdData.class);
                        if (adData != null && key.equals(adData.getAdKey())) {
                            return adData;
                        }
                    }
                }
            } catch (JsonParseException | IllegalStateException e) {
                Log.e(TAG, "广告配置解析失败:" + e.getMessage());
            }
        }
        return new AdData();
    }

    /**
     * One ad slot.
     */
    public static class AdData {
        // the slot's name, e.g. "splash_ad"
        private String adKey;
        // 101: the slot shows the Tencent GDT ad; anything else switches it off
        private int adMode;
        // the GDT placement id
        private String codeId;
        // 1: only between startTime and endTime; 2: only outside them; else always
        private int showType;
        // seconds since midnight
        private int startTime;
        private int endTime;

        public String getAdKey() {
            return adKey;
        }

        public int getAdMode() {
            return adMode;
        }

        public String getCodeId() {
            return codeId;
        }

        public int getShowType() {
            return showType;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }
    }
}
