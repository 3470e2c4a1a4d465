package cn.ralmevex.entranceguard.ad;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//管理retrofit
public class RetrofitManager {

    private static final RetrofitManager ourInstance;
    private String BASE_URL;
    private final Retrofit mRetrofit;

    static {
        // Built once when the class loads, so every caller of getInstance shares this one Retrofit
        // instance.
        ourInstance = new RetrofitManager();
    }

    private RetrofitManager() {

        // Retrofit rejects a base URL whose path does not end in "/", so keep the trailing slash.
        // The system property api.base.url, when set, replaces the given URL, as in RetrofitWrapper.
        BASE_URL = System.getProperty("api.base.url", "https://api.entrance.example/v3/");
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                //设置数据解析器 支持gson
                .addConverterFactory(GsonConverterFactory.create())

                .build();


    }

    public static RetrofitManager getInstance() {
        return ourInstance;
    }

    public Retrofit getRetrofit() {

        return mRetrofit;
    }
}
