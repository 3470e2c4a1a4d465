/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served), with no network. Each slot answers
 * with one placeholder video: loadAD tells the listener onADLoad and onVideoCached on the main
 * thread; showAD plays it to the end at once (onADShow, onADExpose, onReward, onVideoComplete) and
 * closes it (onADClose). A loaded video is valid until it is shown.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Collections;

public class RewardVideoAD {

    public static final int REWARD_TYPE_VIDEO = 0;
    public static final int REWARD_TYPE_PAGE = 1;

    private final RewardVideoADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;
    private boolean mShown;
    private long mExpireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        mListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        mHandler.post(() -> {
            mLoaded = true;
            mShown = false;
            mExpireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            mListener.onADLoad();
            mListener.onVideoCached();
        });
    }

    public void showAD() {
        if (checkValidity() != VideoAdValidity.VALID) {
            return;
        }
        mShown = true;
        mHandler.post(() -> {
            mListener.onADShow();
            mListener.onADExpose();
            mListener.onReward(Collections.<String, Object>singletonMap("transId", "placeholder-" + mExpireTimestamp));
            mListener.onVideoComplete();
            mListener.onADClose();
        });
    }

    public VideoAdValidity checkValidity() {
        if (!mLoaded) {
            return VideoAdValidity.NONE_CACHE;
        }
        if (mShown) {
            return VideoAdValidity.SHOWED;
        }
        return SystemClock.elapsedRealtime() < mExpireTimestamp ? VideoAdValidity.VALID : VideoAdValidity.OVERDUE;
    }

    public long getExpireTimestamp() {
        return mExpireTimestamp;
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
