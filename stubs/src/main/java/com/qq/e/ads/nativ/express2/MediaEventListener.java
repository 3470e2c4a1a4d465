/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): told how the video of a native
 * template ad plays. The placeholder ad has no video, so it is never called.
 */
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {

    void onVideoCache();

    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();
}
