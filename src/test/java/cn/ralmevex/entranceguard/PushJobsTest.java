/*
 * Robolectric tests that drive the logged-in or logged-out app through Host.launch and
 * Host.settle, then read which of MainFragment's child tabs is visible and what the push handling
 * left in SPStaticUtils. Each test starts from cleared preferences with the test server running.
 * The logged-in cases register a fresh mobile and store its token before launching. The helpers
 * build a PushedMessage and either hand it to onNewIntent directly or wrap it in the handling
 * broadcast. The assertions tie each action code to the screen it opens.
 */
package cn.ralmevex.entranceguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.ralmevex.entranceguard.base.entity.PushedMessage;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.user.LoginFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Pushed messages in the main activity (by new intent, by the ACTION_HANDLE_PUSH_MESSAGE broadcast, by a start
 * from the rong:// address with its push id) and the launcher badge.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Preferences are cleared so that no userToken, pushMsgId or unread count from an earlier test
     * changes which screen the launch shows or what the badge sums.
     */
    @Before
    public void forgetEarlierRuns() {
        SPStaticUtils.clear();
        // The first call starts the test server and points api.base.url at it, so this must run
        // before any launch makes a request.
        TestBackend.server();
    }

    private static void loggedIn() {
        // The app starts on the main screen instead of the login screen only when a userToken is
        // stored, so callers run this before Host.launch.
        SPStaticUtils.put("userToken", TestBackend.register(TestBackend.newMobile(), "123456"));
    }

    /**
     * The tests pair these action codes with screens: 4 opens the notice tab, 6 the friend tab,
     * and 2 the home tab, where extra is read as the red packet id.
     */
    private static PushedMessage push(String pushId, int action, String extra) {
        PushedMessage message = new PushedMessage();
        message.setPushId(pushId);
        message.setAction(action);
        message.setExtra(extra);
        return message;
    }

    private static Intent handle(PushedMessage message) {
        return new Intent("cn.ralmevex.entranceguard.ACTION_HANDLE_PUSH_MESSAGE").putExtra("pushedMessage", message);
    }

    /**
     * Returns the first of the four tab tags whose fragment is visible, or null when none is. It
     * assumes that MainFragment has already added all four tabs.
     */
    private static String shownTab(SupportActivity activity) {
        FragmentManager tabs = activity.findFragment(MainFragment.class).getChildFragmentManager();
        for (String tag : new String[] {"home", "friend", "notice", "mine"}) {
            if (tabs.findFragmentByTag(tag).isVisible()) {
                return tag;
            }
        }
        return null;
    }

    @Test
    public void eachPushActionOpensTheMainScreenWhereTheCodeSays() {
        loggedIn();
        S7udi0Activity activity = (S7udi0Activity) Host.launch();

        activity.onNewIntent(new Intent(activity, S7udi0Activity.class).putExtra("pushedMessage", push("a", 4, "")));
        // The tab switch is posted rather than done inside onNewIntent, so the looper has to run
        // before the visible tab is read.
        Host.settle(500);
        assertEquals("notice", shownTab(activity));

        activity.sendBroadcast(handle(push("b", 6, "")));
        Host.settle(500);
        assertEquals("friend", shownTab(activity));

        // Action 2 with extra "12" parses the extra into the int preference redPacketId, which is
        // 12, and shows the promote image on home.
        activity.sendBroadcast(handle(push("c", 2, "12")));
        Host.settle(500);
        assertEquals("home", shownTab(activity));
        assertEquals(12, SPStaticUtils.getInt("redPacketId"));
        Fragment home = activity.findFragment(MainFragment.class).getChildFragmentManager().findFragmentByTag("home");
        assertTrue(home.getView().findViewById(R.id.iv_home_promote).isShown());
    }

    @Test
    public void aStartFromTheRongAddressHandlesTheStoredMessageOfItsPushId() {
        loggedIn();
        // Two pending messages are stored as a JSON list. Only the one whose pushId matches the
        // start intent should be handled and removed.
        SPStaticUtils.put("pushMsgId", "[{\"pushId\":\"p1\",\"action\":6},{\"pushId\":\"p2\",\"action\":4}]");
        // The options extra carries rc.id "p1". That selects the stored message with action 6, so
        // the friend tab has to show.
        Intent start = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://cn.ralmevex.entranceguard/conversationlist?isFromPush=true"))
                .putExtra("options", "{\"rc\":{\"id\":\"p1\"}}");
        S7udi0Activity activity = Robolectric.buildActivity(S7udi0Activity.class, start).setup().get();
        // The longer settle covers the cold start from the address: the login check, the building
        // of the main screen and then the handling of the message.
        Host.settle(3000);

        assertEquals("friend", shownTab(activity));
        // After p1 is handled, the stored list is written back without it, which leaves only p2.
        List<PushedMessage> left = GsonUtils.fromJson(SPStaticUtils.getString("pushMsgId"), GsonUtils.getListType(PushedMessage.class));
        assertEquals(1, left.size());
        assertEquals("p2", left.get(0).getPushId());
    }

    @Test
    public void aPushWhileLoggedOutLeavesTheLoginScreen() {
        SupportActivity activity = (SupportActivity) Host.launch();
        // With no token the broadcast must not move past the login screen.
        activity.sendBroadcast(handle(push("a", 4, "")));
        Host.settle(500);
        assertTrue(activity.findFragment(LoginFragment.class).isVisible());

        // logged out after a session: the main screen lies under the login screen
        loggedIn();
        activity = (SupportActivity) Host.launch();
        // Logging out puts the login screen over the main screen. A push sent afterwards must
        // leave that login screen on top.
        AppUtil.logout(activity);
        Host.settle(1000);
        activity.sendBroadcast(handle(push("b", 6, "")));
        Host.settle(500);
        assertTrue(activity.findFragment(LoginFragment.class).isVisible());
    }

    @Test
    public void theLauncherBadgeShowsTheSumOfTheUnreadCounts() {
        loggedIn();
        S7udi0Activity activity = (S7udi0Activity) Host.launch();
        // The badge is 2 + 1 + 4 + 3 = 10. pushUnread (5) is left out of the sum and reset to 0
        // once the activity has handled the intent.
        SPStaticUtils.put("noticeUnRead", 2);
        SPStaticUtils.put("visitorUnRead", 1);
        SPStaticUtils.put("imUnread", 4);
        SPStaticUtils.put("imApplyUnread", 3);
        SPStaticUtils.put("pushUnread", 5);

        // An intent without a pushedMessage still makes the activity send the launcher badge
        // update.
        activity.onNewIntent(new Intent(activity, S7udi0Activity.class));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent badge = null;
        // The loop keeps the last matching broadcast, so the badge sent by this onNewIntent wins
        // over any that was sent during launch.
        for (Intent intent : sent) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                badge = intent;
            }
        }
        assertNotNull(badge);
        assertEquals(10, badge.getIntExtra("badge_count", -1));
        assertEquals(SplashActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
        assertEquals(0, SPStaticUtils.getInt("pushUnread"));
    }
}
