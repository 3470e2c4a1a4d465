/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): told how an interstitial ad went.
 * No interstitial is ever loaded here, so it is never called.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {

    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
