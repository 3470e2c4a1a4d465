package cn.ralmevex.entranceguard.utils;

import android.view.View;

import com.qq.e.ads.splash.SplashAD;

/**
 * Keeps the splash ad that zooms out, its view and where that view stood in the splash window, so
 * that the next page can show the zoom-out.
 */
public class SplashZoomOutManager {

    private static SplashZoomOutManager instance;

    private SplashAD splashAD;
    private View splashView;
    private final int[] originViewLocation = new int[2];
    private int decorViewWidth;
    private int decorViewHeight;

    public static synchronized SplashZoomOutManager getInstance() {
        if (instance == null) {
            instance = new SplashZoomOutManager();
        }
        return instance;
    }

    public void setSplashInfo(SplashAD splashAD, View splashView, View decorView) {
        this.splashAD = splashAD;
        this.splashView = splashView;
        if (splashView != null) {
            splashView.getLocationOnScreen(originViewLocation);
        }
        decorViewWidth = decorView.getWidth();
        decorViewHeight = decorView.getHeight();
    }
}
