/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served): one loaded native template ad.
 * NativeExpressAD2 hands out one placeholder.
 */
package com.qq.e.ads.nativ.express2;

import android.view.View;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public interface NativeExpressADData2 {

    View getAdView();

    void render();

    void destroy();

    void setAdEventListener(AdEventListener listener);

    void setMediaListener(MediaEventListener listener);

    void setDownloadConfirmListener(DownloadConfirmListener listener);
}
