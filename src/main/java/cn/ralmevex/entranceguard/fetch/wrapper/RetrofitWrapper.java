/*
 * Lazily creates one Retrofit-generated client for each backend API interface and caches it in a
 * static field for the rest of the process. Each public getter uses double-checked locking on the
 * class object. A cheap unsynchronized null check comes first, then a second check inside the
 * lock, so that concurrent first callers create the proxy only once. Creation always goes through
 * getRetrofit, which builds a new OkHttpClient and Retrofit for that interface, so each service
 * gets its own client instance. Every client carries the token and body-logging interceptors,
 * 10-second timeouts, RxJava2 call adapters and Gson conversion.
 */
package cn.ralmevex.entranceguard.fetch.wrapper;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.fetch.api.AccessInvoke;
import cn.ralmevex.entranceguard.fetch.api.BasicInvoke;
import cn.ralmevex.entranceguard.fetch.api.ContactInvoke;
import cn.ralmevex.entranceguard.fetch.api.ImInvoke;
import cn.ralmevex.entranceguard.fetch.api.NoticeInvoke;
import cn.ralmevex.entranceguard.fetch.api.SmsInvoke;
import cn.ralmevex.entranceguard.fetch.api.UserInvoke;
import cn.ralmevex.entranceguard.fetch.api.VisitorInvoke;
import cn.ralmevex.entranceguard.fetch.api.WalletInvoke;
import cn.ralmevex.entranceguard.utils.HttpLogger;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitWrapper {

    /**
     * Each cached proxy stays null until its getter first runs. The shown code never resets it, so
     * later calls return the same instance. Volatile makes the fully built proxy visible to
     * threads that skip the synchronized block.
     */
    private static volatile AccessInvoke mAccessInvoke = null;
    private static volatile BasicInvoke mBasicInvoke = null;
    private static volatile UserInvoke mUserInvoke = null;
    private static volatile ImInvoke mImInvoke = null;
    private static volatile ContactInvoke mContactInvoke = null;
    private static volatile VisitorInvoke mVisitorInvoke = null;
    private static volatile WalletInvoke mWalletInvoke = null;
    private static volatile SmsInvoke mSmsInvoke = null;
    private static BasicInvoke mBasicAdInvoke = null;
    private static volatile NoticeInvoke mNoticeInvoke = null;

    /**
     * The first caller pays for building the client and Retrofit instance. Every later call only
     * reads the volatile field.
     */
    public static UserInvoke getUserInvoke() {
        if (mUserInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                // Re-checked under the lock because another thread may have created the proxy
                // between the outer check and acquiring the monitor.
                if (mUserInvoke == null) {
                    // A throwaway wrapper instance exists only to reach the instance method
                    // getRetrofit. It keeps no state of its own.
                    mUserInvoke = new RetrofitWrapper().getRetrofit(UserInvoke.class);
                }
            }
        }
        return mUserInvoke;
    }

    public static SmsInvoke getSmsInvoke() {
        if (mSmsInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mSmsInvoke == null) {
                    mSmsInvoke = new RetrofitWrapper().getRetrofit(SmsInvoke.class);
                }
            }
        }
        return mSmsInvoke;
    }

    public static NoticeInvoke getNoticeInvoke() {
        if (mNoticeInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mNoticeInvoke == null) {
                    mNoticeInvoke = new RetrofitWrapper().getRetrofit(NoticeInvoke.class);
                }
            }
        }
        return mNoticeInvoke;
    }

    public static BasicInvoke getBasicInvoke() {
        if (mBasicInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mBasicInvoke == null) {
                    mBasicInvoke = new RetrofitWrapper().getRetrofit(BasicInvoke.class);
                }
            }
        }
        return mBasicInvoke;
    }

    public static WalletInvoke getWalletInvoke() {
        if (mWalletInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mWalletInvoke == null) {
                    mWalletInvoke = new RetrofitWrapper().getRetrofit(WalletInvoke.class);
                }
            }
        }
        return mWalletInvoke;
    }

    public static VisitorInvoke getVisitorInvoke() {
        if (mVisitorInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mVisitorInvoke == null) {
                    mVisitorInvoke = new RetrofitWrapper().getRetrofit(VisitorInvoke.class);
                }
            }
        }
        return mVisitorInvoke;
    }

    public static ContactInvoke getContactInvoke() {
        if (mContactInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mContactInvoke == null) {
                    mContactInvoke = new RetrofitWrapper().getRetrofit(ContactInvoke.class);
                }
            }
        }
        return mContactInvoke;
    }

    public static AccessInvoke getAccessInvoke() {
        if (mAccessInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mAccessInvoke == null) {
                    mAccessInvoke = new RetrofitWrapper().getRetrofit(AccessInvoke.class);
                }
            }
        }
        return mAccessInvoke;
    }

    public static ImInvoke getImInvoke() {
        if (mImInvoke == null) {
            synchronized (RetrofitWrapper.class) {
                if (mImInvoke == null) {
                    mImInvoke = new RetrofitWrapper().getRetrofit(ImInvoke.class);
                }
            }
        }
        return mImInvoke;
    }

    /**
     * Builds the HTTP client first, because the Retrofit builder needs it. create then returns a
     * dynamic proxy implementing tClass. Retrofit requires tClass to be an interface and throws
     * IllegalArgumentException otherwise.
     */
    private <T> T getRetrofit(Class<T> tClass) {
        return initRetrofit(initOkHttp()).create(tClass);
    }

    @NonNull
    private Retrofit initRetrofit(OkHttpClient client) {
        // Service paths resolve against this base URL, and Retrofit rejects a base URL without the
        // trailing slash. serializeNulls makes null fields go out as explicit JSON nulls in
        // request bodies. The system property api.base.url, when set, replaces the given URL.
        return new Retrofit.Builder().client(client)
                .baseUrl(System.getProperty("api.base.url", "https://api.doorapp.example/v3/"))
                // 添加 RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .build();
    }

    /**
     * Application interceptors run in the order they are added. TokenInterceptor therefore runs
     * before the logger, so the logged request already includes whatever TokenInterceptor changed.
     */
    @NonNull
    private OkHttpClient initOkHttp() {
        // The three 10-second limits apply separately to connecting, each read and each write. A
        // slow call can therefore take longer than 10 seconds in total, and
        // retryOnConnectionFailure can repeat a failed connection attempt.
        return new OkHttpClient().newBuilder().readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    private Gson gsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context)
                            throws JsonParseException {
                        return TimeUtils.string2Date(json.getAsString());
                    }
                })
                .create();
    }

}
