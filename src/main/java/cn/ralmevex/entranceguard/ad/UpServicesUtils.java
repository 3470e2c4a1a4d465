/*
 * Fetches ad data for the stored mobile number and the given version through the shared
 * RetrofitManager Retrofit instance. The request runs asynchronously. The whole JSON response text
 * goes to GetAppParmManager only when both the HTTP status and the body's code field are 200.
 */
package cn.ralmevex.entranceguard.ad;

import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;

import cn.ralmevex.entranceguard.base.constant.Constants;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpServicesUtils {

    public static String Tag = UpServicesUtils.class.getSimpleName();

    public static void getServiceApp(int version ) {

        Log.e("广告请求参数:","版本号"+version+"手机号"+SPStaticUtils.getString(Constants.SP_USER_MOBILE));
        AdApi mApi = RetrofitManager.getInstance().getRetrofit().create(AdApi.class);

        // When no mobile number is stored, no request is sent and no callback runs, although the
        // AdApi proxy above has already been created.
        if(SPStaticUtils.getString(Constants.SP_USER_MOBILE).isEmpty())return;

        Call<JsonObject> task = mApi.getServiceData(SPStaticUtils.getString(Constants.SP_USER_MOBILE),version);
        task.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    JsonObject data = response.body();
                    // Gson's toString() turns a numeric 200 into 200 but the string "200" into
                    // "200" with quotes, so only a numeric code passes this check.
                    if (!data.get("code").toString().equals("200")){
                        return;
                    }

                    Log.e("广告数据",data.toString());

                    GetAppParmManager.getInstance().setAppData(data.toString());
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network or conversion errors land here and are only logged under Tag, so
                // setAppData is not called and any earlier stored data stays.
                Log.i(Tag, t.getMessage());

            }
        });

    }
}
