/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): told what happens to a native
 * template ad. The placeholder ad only renders and is exposed (see NativeExpressAD2).
 */
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {

    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
