package cn.ralmevex.entranceguard.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.ad.GetAppParmManager;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;

import com.blankj.utilcode.util.SPStaticUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The red packet and discount on home: the shaking icon while the stored expiry lasts, the promotion page it
 * opens (after the reward video when that slot is on), its detail page, and the icon going when the time is up.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteJobsTest {

    private String mobile;
    private String token;
    private SupportActivity activity;

    @Before
    public void resident() {
        SPStaticUtils.clear();
        GetAppParmManager.getInstance().setAppData("");
        TestBackend.server();
        mobile = TestBackend.newMobile();
        token = TestBackend.register(mobile, "123456");
        SPStaticUtils.put("userToken", token);
    }

    private HomeFragment launch() {
        activity = (SupportActivity) Host.launch();
        return home();
    }

    private HomeFragment home() {
        return (HomeFragment) activity.findFragment(MainFragment.class).getChildFragmentManager().findFragmentByTag("home");
    }

    private static String inSeconds(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.addSeconds(new Date(), seconds));
    }

    private void broadcast(String action, int id) {
        activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard." + action).putExtra("extra", id));
        Host.settle(500);
    }

    private List<PromoteFragment> promotePages() {
        List<PromoteFragment> pages = new java.util.ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PromoteFragment) {
                pages.add((PromoteFragment) fragment);
            }
        }
        return pages;
    }

    private static String url(wendu.dsbridge.DWebView web) {
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void aRedPacketShowsTheIconWhichOpensItsPromotionPage() {
        HomeFragment home = launch();
        assertFalse(home.ivPromote.isShown());

        broadcast("REFRESH_REDPACKET", 7);
        assertTrue(home.ivPromote.isShown());
        assertEquals(7, SPStaticUtils.getInt("redPacketId"));
        assertEquals(inSeconds(300).substring(0, 15), SPStaticUtils.getString("redPacketExpire").substring(0, 15));

        home.ivPromote.performClick();
        Host.settle(1000);
        List<PromoteFragment> pages = promotePages();
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).isVisible());
        assertEquals("https://assist.example/#/redpacket?token=" + token + "&id=7", url(pages.get(0).mWvPromote));
        assertEquals(-1, SPStaticUtils.getInt("redPacketId"));
        assertEquals(View.GONE, home.ivPromote.getVisibility());
    }

    @Test
    public void theStoredPromoteShowsOnlyWhileItsExpiryLasts() {
        SPStaticUtils.put("discountId", 4);
        SPStaticUtils.put("discountExpire", inSeconds(120));
        HomeFragment home = launch();
        assertTrue(home.ivPromote.isShown());
        home.ivPromote.performClick();
        Host.settle(1000);
        assertEquals("https://assist.example/#/discount?token=" + token + "&id=4", url(promotePages().get(0).mWvPromote));

        SPStaticUtils.put("discountId", 5);
        SPStaticUtils.put("discountExpire", inSeconds(-1));
        assertFalse(launch().ivPromote.isShown());
    }

    @Test
    public void withTheVideoSlotOnTheRewardVideoPlaysFirstThenOnePromotionPageOpens() {
        // a stored mobile: the start fetches the slot settings, which switch the video slot on
        SPStaticUtils.put("mobile", mobile);
        HomeFragment home = launch();
        broadcast("REFRESH_DISCOUNT", 3);

        home.ivPromote.performClick();
        Host.settle(1000);
        assertEquals(1, promotePages().size());
        assertEquals("https://assist.example/#/discount?token=" + token + "&id=3", url(promotePages().get(0).mWvPromote));
        assertEquals(-1, SPStaticUtils.getInt("discountId"));
    }

    @Test
    public void thePromotionPageOpensItsDetailPageInItsPlace() {
        HomeFragment home = launch();
        broadcast("REFRESH_REDPACKET", 8);
        home.ivPromote.performClick();
        Host.settle(1000);

        Host.page(promotePages().get(0).mWvPromote, "toPromoteDetail", "https://assist.example/#/redpacket/detail?id=8");
        Host.settle(1000);
        assertTrue(promotePages().isEmpty());
        PromoteDetailFragment detail = activity.findFragment(PromoteDetailFragment.class);
        assertTrue(detail.isVisible());
        assertEquals("https://assist.example/#/redpacket/detail?id=8", url(detail.getView().findViewById(cn.ralmevex.entranceguard.R.id.wv_common)));
    }

    @Test
    public void theExpiryCheckTakesTheIconAwayWhenTheTimeOfThePromoteOnShowIsUp() throws InterruptedException {
        HomeFragment home = launch();
        // an earlier red packet, opened, keeps its old expiry
        SPStaticUtils.put("redPacketId", -1);
        SPStaticUtils.put("redPacketExpire", inSeconds(-60));
        broadcast("REFRESH_DISCOUNT", 6);

        runOnTimerThread(new ExpireCheckTask(home));
        assertTrue(home.ivPromote.isShown());

        SPStaticUtils.put("discountExpire", inSeconds(-1));
        runOnTimerThread(new ExpireCheckTask(home));
        assertFalse(home.ivPromote.isShown());
    }

    private static void runOnTimerThread(Runnable task) throws InterruptedException {
        Thread timer = new Thread(task);
        timer.start();
        timer.join();
        Host.settle(200);
    }
}
