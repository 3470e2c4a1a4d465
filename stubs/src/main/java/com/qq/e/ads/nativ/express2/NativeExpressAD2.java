/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served). Answers as a network with no fill:
 * loadAd tells the listener onNoAD on the main thread and never hands over an ad.
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD2 {

    private final AdLoadListener mListener;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        mListener = listener;
    }

    public void setAdSize(int widthDp, int heightDp) {
    }

    public void loadAd(int count) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(5004, "没有广告")));
    }

    public interface AdLoadListener {

        void onLoadSuccess(List<NativeExpressADData2> ads);

        void onNoAD(AdError error);
    }
}
