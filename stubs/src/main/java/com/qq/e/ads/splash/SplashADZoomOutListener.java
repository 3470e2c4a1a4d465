/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): a splash listener that can also
 * shrink the ad into a corner of the next page. The placeholder splash ad served here never
 * shrinks, so it is never asked.
 */
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {

    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
