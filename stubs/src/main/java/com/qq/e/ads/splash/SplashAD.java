/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served), with no network. The splash slot
 * answers with one placeholder ad: fetchAndShowIn puts a plain "广告" view in the container and, on
 * the main thread, tells the listener onADLoaded, onADPresent and onADExposure; the app's own
 * countdown and skip button then take the user on.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.Collections;
import java.util.Map;

public class SplashAD {

    private final SplashADListener mListener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView ad = new TextView(container.getContext());
            ad.setText("广告");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            mListener.onADPresent();
            mListener.onADExposure();
        });
    }

    /** Extra data of the shown ad; the placeholder has none. */
    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }

    /** The picture of the shown ad for zooming out; the placeholder does not zoom out. */
    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
