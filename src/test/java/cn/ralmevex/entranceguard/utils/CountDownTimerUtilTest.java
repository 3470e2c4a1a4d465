/*
 * Runs CountDownTimerUtil on Robolectric's main looper, moving time forward by hand. A 3000 ms
 * countdown is started, stopped halfway, and restarted from the time it reports as left. The
 * listener puts each tick's text, and "finish", into one shared list in the order they arrive.
 * StopCountDown is called statically after every test, so a countdown left running by one test is
 * ended before the next.
 */
package cn.ralmevex.entranceguard.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilTest {

    /**
     * Each assertion compares this whole list, so it checks the order of events and that nothing
     * extra arrived.
     */
    private final List<String> told = new ArrayList<>();
    private final CountDownTimerUtil.OnCountDownTimerListener listener = new CountDownTimerUtil.OnCountDownTimerListener() {
        @Override
        public void onFinish() {
            told.add("finish");
        }

        @Override
        public void onNext(String secondsLeft) {
            told.add(secondsLeft);
        }
    };
    /**
     * The shadow runs the main looper's queued work when the test advances virtual time, so no
     * real waiting happens.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @After
    public void stop() {
        CountDownTimerUtil.StopCountDown();
    }

    @Test
    public void stopGivesTheTimeLeftAndARestartResumesFromIt() {
        CountDownTimerUtil.StartToCountDown(3000, listener);
        main.idleFor(Duration.ofMillis(1500));
        // the ad click: SplashActivity keeps what is left
        long left = CountDownTimerUtil.StopCountDown();
        // The countdown started at 3000 ms and 1500 ms of virtual time passed, so 1500 ms are
        // left.
        assertEquals(1500, left);
        // Five more seconds after the stop produce no tick and no "finish", which shows the stop
        // cancelled all pending work.
        main.idleFor(Duration.ofMillis(5000));
        assertEquals(Arrays.asList("3", "2"), told);
        // EXIT restarts with it: 1.5 s left still shows as 2
        CountDownTimerUtil.StartToCountDown((int) left, listener);
        // idle() runs only the work due at the current virtual time, so just the restart's first
        // tick is recorded.
        main.idle();
        assertEquals(Arrays.asList("3", "2", "2"), told);
    }
}
