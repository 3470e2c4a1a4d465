package cn.ralmevex.entranceguard.utils;

import android.os.CountDownTimer;
import android.os.SystemClock;

/**
 * One countdown at a time, told to a listener once a second as the whole seconds left ("3", "2",
 * "1") and then finished. Start it on a thread with a Looper (the main thread).
 */
public class CountDownTimerUtil {

    private static final CountDownTimerUtil DEFAULT = new CountDownTimerUtil();

    private CountDownTimer timer;
    private OnCountDownTimerListener timerListener;
    // elapsedRealtime at which the running countdown ends
    private long stopTimeInFuture;

    public interface OnCountDownTimerListener {
        void onFinish();

        /**
         * @param secondsLeft the whole seconds left, rounded up
         */
        void onNext(String secondsLeft);
    }

    public static CountDownTimerUtil getDefault() {
        return DEFAULT;
    }

    /**
     * Starts counting down millis, replacing any countdown still running.
     */
    public static void StartToCountDown(int millis, OnCountDownTimerListener listener) {
        DEFAULT.start(millis, listener);
    }

    /**
     * Stops the countdown and returns the milliseconds it had left (0 when none runs).
     */
    public static long StopCountDown() {
        return DEFAULT.stop();
    }

    public void setTimerListener(OnCountDownTimerListener listener) {
        timerListener = listener;
    }

    private void start(long millis, OnCountDownTimerListener listener) {
        stop();
        timerListener = listener;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millis;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timerListener != null) {
                    timerListener.onNext(String.valueOf((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (timerListener != null) {
                    timerListener.onFinish();
                }
            }
        }.start();
    }

    private long stop() {
        if (timer == null) {
            return 0;
        }
        timer.cancel();
        timer = null;
        return Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
    }
}
