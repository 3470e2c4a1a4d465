/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): told what happens to a native
 * template ad. No ad is served here, so it is never called.
 */
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {

    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
