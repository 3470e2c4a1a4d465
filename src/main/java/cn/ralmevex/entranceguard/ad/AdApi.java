package cn.ralmevex.entranceguard.ad;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 广告服务接口
 */
public interface AdApi {

    /**
     * The ad slot settings for this user and app version: {"code":200,"msg":..,"data":[slot, ..]},
     * each slot as {@link AdDataUtils.AdData} reads it.
     */
    @GET("app/service")
    Call<JsonObject> getServiceData(@Query("mobile") String mobile, @Query("version") int version);
}
