/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served). The app never asks it to load, and
 * with no fill it would hold no ad: it is never valid and shows nothing.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
    }

    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
