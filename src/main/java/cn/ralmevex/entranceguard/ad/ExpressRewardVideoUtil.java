/*
 * Loads a rewarded video ad for an ad slot code and shows it as soon as the SDK reports it loaded,
 * then sends the outcome to one stored callback. All state is static: getInstance stores the
 * context and code and starts a new request, the nested listener reacts to SDK events on the
 * shared ad object, and setAdCallBack replaces the receiver. Success is reported when the ad is
 * closed after the video finished. Load errors, expired or already-shown ads and an empty code are
 * reported as failures with a message.
 */
package cn.ralmevex.entranceguard.ad;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import cn.ralmevex.entranceguard.utils.DownloadConfirmHelper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 描述：激励视频广告单例类
 */
public class ExpressRewardVideoUtil {

    /**
     * Shared instance; it holds no state of its own because every field is static.
     */
    private static ExpressRewardVideoUtil mExpressRewardVideoUtil;

    /**
     * Recreated on each load; the listener reads this field, so it acts on the latest request.
     */
    private static RewardVideoAD rewardVideoAD;

    /**
     * Receiver for success and failure, kept across loads and replaced only by a non-null
     * argument.
     */
    private static ExpressVideoCallback mRewardCallBack;

    private static String mCode;

    private final static String TAG = ExpressRewardVideoUtil.class.getSimpleName();

    private static boolean videoCached;

    private static boolean adLoaded;

    /**
     * Set when playback reaches the end and checked on close, so a closed ad counts only if it was
     * watched through.
     */
    private static boolean videoComplete;

    private static RewardVideoADListener mRewardListener;

    private static Context mContext;

    public ExpressRewardVideoUtil() {

    }

    /**
     * Each call starts a new ad request, even when the instance already exists, and the given
     * context and code replace the stored ones.
     */
    public static ExpressRewardVideoUtil getInstance(Context context, String code) {

        if (mExpressRewardVideoUtil == null) {
            mExpressRewardVideoUtil = new ExpressRewardVideoUtil();
        }

        mContext = context;
        mCode = code;
        LoadAd();

        return mExpressRewardVideoUtil;
    }


    /**
     * A null argument is ignored, so the previous callback stays registered.
     */
    public void setAdCallBack(ExpressVideoCallback callBack) {

        if (callBack != null) {
            mRewardCallBack = callBack;
        }
    }


    /**
     * A null or empty code sends no request and reports the failure to the stored callback, if one
     * is set.
     */
    private static void LoadAd() {

        if (mCode != null && !mCode.isEmpty()) {
            initAdManager(mContext, mCode);
            return;
        }

        if (mRewardCallBack != null) {
            mRewardCallBack.AdCallBackFail("广告位id不能为空");
        }
    }

    private static void initAdManager(Context context, String code) {

        // 实例化RewardVideoAD对象
        rewardVideoAD = new RewardVideoAD(context, code, new RewardListener(), true);
        // 设置激励广告服务端验证
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data").setUserId("APP's user id for server verify")
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);

        // 加载广告，加载成功后在onADLoad回调中展示
        adLoaded = false;
        // The flags are cleared before loadAD so the events of this request start from a clean
        // state.
        videoCached = false;
        videoComplete = false;
        rewardVideoAD.loadAD();
    }


    /**
     * Static nested class that works only through the outer static fields, so it can be created
     * without an outer instance.
     */
    static class RewardListener implements RewardVideoADListener {

        @Override
        public void onADLoad() {
            adLoaded = true;

            // Converts the expiry from the elapsedRealtime clock to wall-clock time: with
            // 1,000,000 ms since boot and an expiry of 2,800,000 ms, the logged Date lies
            // 1,800,000 ms from now.
            long expireTimestamp = System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime();
            String message = "load ad success ! expireTime = " + new Date(expireTimestamp);
            if (rewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_VIDEO) {
                Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + " ,video duration = " + rewardVideoAD.getVideoDuration());

            } else if (rewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_PAGE) {
                Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel());

            }
            // Download confirmations for download-type ads are handled by the shared helper before
            // the ad is shown.
            rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);

            if (adLoaded && rewardVideoAD != null) {
                // 校验广告是否可以展示
                VideoAdValidity validity = rewardVideoAD.checkValidity();
                // VALID and NONE_CACHE go on to showAD; OVERDUE and SHOWED report a failure and
                // return without showing.
                switch (validity) {

                    case VALID:
                        Log.i(TAG, "onClick: " + validity.getMessage());
                        break;
                    case OVERDUE: {
                        if (mRewardCallBack != null) {
                            mRewardCallBack.AdCallBackFail("激励视频广告已过期，请再次请求广告后进行广告展示！");
                        }
                        Log.i(TAG, "onClick: " + validity.getMessage());
                        return;
                    }
                    case SHOWED: {
                        if (mRewardCallBack != null) {
                            mRewardCallBack.AdCallBackFail("此条广告已经展示过，请再次请求广告后进行广告展示！");
                        }
                        Log.i(TAG, "onClick: " + validity.getMessage());
                        return;
                    }
                    case NONE_CACHE:
                        Log.i(TAG, "onClick: " + validity.getMessage());
                        break;
                    default:
                        break;
                }

                rewardVideoAD.showAD();
            } else {
                if (mRewardCallBack != null) {
                    mRewardCallBack.AdCallBackFail("成功加载广告后再进行广告展示！");
                }
            }
        }

        @Override
        public void onVideoCached() {
            videoCached = true;

            Log.i(TAG, "onVideoCached");

        }

        @Override
        public void onADShow() {

            Log.i(TAG, "onADShow");

        }

        @Override
        public void onADExpose() {

            Log.i(TAG, "onADExpose");

        }

        @Override
        public void onReward(Map<String, Object> map) {

            // The transId is only logged; the callback hears of the reward only when the ad is
            // closed.
            Log.i(TAG, "onReward " + map.get("transId"));

        }

        @Override
        public void onADClick() {
            Log.i(TAG, "onADClick");

        }

        @Override
        public void onVideoComplete() {
            // Success is reported once, when the completed video is closed.
            videoComplete = true;
            Log.i(TAG, "onVideoComplete");

        }

        @Override
        public void onADClose() {

            // A video closed before its end reports nothing.
            if (mRewardCallBack != null && videoComplete) {
                mRewardCallBack.AdCallBackSuccess();
            }

            Log.i(TAG, "onADClose");

        }

        @Override
        public void onError(AdError adError) {

            // The same formatted code and message go to both the callback and the log.
            String error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());

            if (mRewardCallBack != null) {
                mRewardCallBack.AdCallBackFail(error);
            }

            Log.i(TAG, "onError, adError=" + error);

        }
    }

    //暴露接口
    public interface ExpressVideoCallback {
        void AdCallBackSuccess();

        void AdCallBackFail(String msg);
    }
}
