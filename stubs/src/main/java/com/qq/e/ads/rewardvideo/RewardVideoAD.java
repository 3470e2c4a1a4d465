/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served). Answers as a network with no fill:
 * loadAD tells the listener onError on the main thread, so no video is ever loaded or shown and the
 * getters give the values of no ad.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

public class RewardVideoAD {

    public static final int REWARD_TYPE_VIDEO = 0;
    public static final int REWARD_TYPE_PAGE = 1;

    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        mListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onError(new AdError(5004, "没有广告")));
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAD() {
    }

    public VideoAdValidity checkValidity() {
        return VideoAdValidity.NONE_CACHE;
    }

    public long getExpireTimestamp() {
        return 0;
    }

    public int getRewardAdType() {
        return REWARD_TYPE_VIDEO;
    }

    public String getECPMLevel() {
        return null;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
