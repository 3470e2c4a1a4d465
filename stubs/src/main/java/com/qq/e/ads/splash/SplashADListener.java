/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): told how a splash ad went. The
 * placeholder splash ad calls onADLoaded, onADPresent and onADExposure (see SplashAD).
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
