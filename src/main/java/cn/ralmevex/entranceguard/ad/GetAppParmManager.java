/*
 * Stores and reads one app data string in shared preferences under a fixed key with the
 * application context, through a lazily created shared instance.
 */
package cn.ralmevex.entranceguard.ad;

import cn.ralmevex.entranceguard.BaseApplication;

public class GetAppParmManager {

    private static GetAppParmManager getAppParmManager;
    private static final String AppIDData = "Appdata";

    public GetAppParmManager() {

    }

    public static GetAppParmManager getInstance() {

        if (getAppParmManager == null) {
            getAppParmManager = new GetAppParmManager();
        }
        return getAppParmManager;
    }

    public void setAppData(String appdata) {

        // Writing replaces any earlier value under this key.
        SharedPrefHelper.putString(BaseApplication.getInstance(), AppIDData, appdata);
    }

    public String getAppData() {
        return SharedPrefHelper.getString(BaseApplication.getInstance(), AppIDData);
    }
}
