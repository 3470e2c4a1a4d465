/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): told how a reward video went.
 * The placeholder video never fails, so onError and onADClick are never called (see RewardVideoAD).
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {

    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
