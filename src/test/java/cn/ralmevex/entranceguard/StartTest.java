/*
 * Tests what the first start shows, depending on whether a token is stored, and how SplashActivity
 * counts down and skips. They also cover how the activity decides from the ad settings that
 * GetAppParmManager holds whether the splash ad is shown. Each test resets the preferences and the
 * ad data, and makes sure the test server runs before the first launch. The splash tests drive
 * SplashActivity directly and watch the skip label and the next activity it starts.
 */
package cn.ralmevex.entranceguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.ralmevex.entranceguard.ad.GetAppParmManager;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.user.LoginFragment;

import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.yokeyword.fragmentation.SupportActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Replaces the ad settings with a single splash_ad slot whose showType and window bounds are
     * inserted as numbers into the JSON.
     */
    private static void splashSlot(int showType, int startTime, int endTime) {
        GetAppParmManager.getInstance().setAppData("{\"code\":200,\"data\":[{\"adKey\":\"splash_ad\",\"adMode\":101,"
                + "\"codeId\":\"1\",\"showType\":" + showType + ",\"startTime\":" + startTime + ",\"endTime\":" + endTime + "}]}");
    }

    @Before
    public void forgetEarlierRuns() {
        // utilcode keeps its SharedPreferences in a static across the tests of one run
        SPStaticUtils.clear();
        // Empty ad data stops a slot set by splashSlot in an earlier test from applying to this
        // one.
        GetAppParmManager.getInstance().setAppData("");
        // before the first start: the ad settings' Retrofit takes api.base.url once
        TestBackend.server();
    }

    @Test
    public void withoutTokenTheLoginScreenShows() {
        Activity top = Host.launch();

        // Even without a token, the launch ends on S7udi0Activity, which hosts LoginFragment
        // rather than a separate login activity.
        assertTrue(top instanceof S7udi0Activity);
        assertNotNull(((SupportActivity) top).findFragment(LoginFragment.class));
        assertTrue(top.findViewById(R.id.btn_user_login).isShown());
        assertTrue(top.findViewById(R.id.et_login_mobile).isShown());
    }

    @Test
    public void withTokenTheMainScreenShowsTheHomeTab() {
        SPStaticUtils.put("userToken", TestBackend.register(TestBackend.newMobile(), "123456"));
        Activity top = Host.launch();

        MainFragment main = ((SupportActivity) top).findFragment(MainFragment.class);
        assertNotNull(main);
        Fragment home = main.getChildFragmentManager().findFragmentByTag("home");
        assertTrue(home.isVisible());
        assertFalse(main.getChildFragmentManager().findFragmentByTag("mine").isVisible());
        // With a valid token, no LoginFragment is added at all.
        assertNull(((SupportActivity) top).findFragment(LoginFragment.class));
    }

    @Test
    public void aStartWithAStoredMobileFetchesTheAdSettingsAndTheNextStartCountsDownTheSplashAd() {
        // A stored mobile makes the first launch fetch the ad settings, so the SplashActivity
        // built next has a slot to count down.
        SPStaticUtils.put("mobile", TestBackend.newMobile());
        Host.launch();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.settle(100);
        TextView skip = splash.findViewById(R.id.skip_view);
        // After 100 ms the label reads the first count of 3, and no activity has been started yet.
        assertEquals("跳过 3", skip.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Host.settle(1000);
        assertEquals("跳过 2", skip.getText().toString());
        Host.settle(1000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Two more seconds end the countdown. The splash then starts S7udi0Activity and finishes
        // itself.
        assertEquals(S7udi0Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // skip stops the countdown: the app starts once
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.settle(100);
        splash.findViewById(R.id.skip_view).performClick();
        // The click starts the next activity at once. The 3000 ms settle that follows proves that
        // the countdown did not fire a second start.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Host.settle(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void splashAdShowsOnlyInItsTimeRule() {
        // type 1: only inside the window; type 2: only outside it (seconds since midnight)
        int[][] cases = {{1, 86401, 86402, 0}, {2, -1, 86401, 0}, {2, 86401, 86402, 1}};
        // A day has 86400 seconds. Window [86401, 86402] is never reached, so type 1 never shows
        // and type 2 always does. Window [-1, 86401] covers the whole day, so type 2 never shows.
        for (int[] c : cases) {
            splashSlot(c[0], c[1], c[2]);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Host.settle(100);
            // A shown ad is detected by the skip label having reached its first count.
            boolean shown = ((TextView) splash.findViewById(R.id.skip_view)).getText().toString().equals("跳过 3");
            assertEquals("show type " + c[0], c[3] == 1, shown);
            // When no ad is shown, the splash starts the next activity without waiting.
            assertEquals(c[3] == 0, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
            splash.finish();
        }
    }
}
