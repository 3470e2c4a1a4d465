/*
 * Stand-in for Tencent's GDT ad SDK (an ad service, not served), with no network. Each slot answers
 * with one placeholder ad: loadAd hands the listener, on the main thread, one ad whose view is a
 * plain "广告" label; rendering it succeeds at once.
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

/**
 * setAdSize and the count passed to loadAd are ignored. Each placeholder's render reports success
 * and then exposure straight to the event listener set before it, so a render before
 * setAdEventListener tells no one.
 */
public class NativeExpressAD2 {

    private final Context mContext;
    private final AdLoadListener mListener;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setAdSize(int widthDp, int heightDp) {
    }

    public void loadAd(int count) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onLoadSuccess(
                Collections.<NativeExpressADData2>singletonList(new PlaceholderAd(mContext))));
    }

    public interface AdLoadListener {

        void onLoadSuccess(List<NativeExpressADData2> ads);

        void onNoAD(AdError error);
    }

    private static final class PlaceholderAd implements NativeExpressADData2 {
        private final TextView mView;
        private AdEventListener mAdEventListener;

        PlaceholderAd(Context context) {
            mView = new TextView(context);
            mView.setText("广告");
            mView.setGravity(Gravity.CENTER);
            mView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public View getAdView() {
            return mView;
        }

        @Override
        public void render() {
            if (mAdEventListener != null) {
                mAdEventListener.onRenderSuccess();
                mAdEventListener.onExposed();
            }
        }

        @Override
        public void destroy() {
        }

        @Override
        public void setAdEventListener(AdEventListener listener) {
            mAdEventListener = listener;
        }

        @Override
        public void setMediaListener(MediaEventListener listener) {
        }

        @Override
        public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        }
    }
}
