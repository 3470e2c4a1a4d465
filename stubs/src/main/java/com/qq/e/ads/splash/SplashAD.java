/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served). Answers as a network with no fill:
 * fetchAndShowIn shows nothing and, on the main thread, tells the listener onNoAD, so the splash
 * goes straight on to the app.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class SplashAD {

    private final SplashADListener mListener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(5004, "没有广告")));
    }

    /** Extra data of the shown ad; none is shown here. */
    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }

    /** The picture of the shown ad for zooming out; none is shown here. */
    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
