/*
 * Robolectric tests of the home promote icon. A red packet or discount reaches home either as a
 * broadcast carrying its id or as an id and expiry already in preferences. While the expiry lies
 * ahead the icon shows. Tapping it opens a PromoteFragment whose web view loads an address built
 * from the kind, the user's token and the id; the stored id then becomes -1 and the icon goes.
 * Further tests cover the detail page replacing the promotion page, the retry view after a failed
 * load, a page rebuilt from its arguments, and ExpireCheckTask run from another thread. launch
 * sets the activity field that the other helpers read.
 */
package cn.ralmevex.entranceguard.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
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
    /**
     * Set by launch. home, broadcast and promotePages read it, so they need a launch first.
     */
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

    /**
     * Formats now plus the given seconds in the "yyyy-MM-dd HH:mm:ss" form stored under the expiry
     * keys. A negative count gives a time already past, as inSeconds(-1) is one second ago.
     */
    private static String inSeconds(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.addSeconds(new Date(), seconds));
    }

    /**
     * The action is the app's package prefix plus the given name, with the id under "extra".
     * Settling afterwards lets home react before the caller asserts.
     */
    private void broadcast(String action, int id) {
        activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard." + action).putExtra("extra", id));
        Host.settle(500);
    }

    /**
     * The tests look for promotion pages in the activity's own fragment manager, not among home's
     * child fragments.
     */
    private List<PromoteFragment> promotePages() {
        List<PromoteFragment> pages = new java.util.ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PromoteFragment) {
                pages.add((PromoteFragment) fragment);
            }
        }
        return pages;
    }

    /**
     * Reads the last URL that Robolectric's shadow recorded as loaded into the WebView behind the
     * DWebView.
     */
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
        // Only the first 15 characters are compared: the date, the hour and the tens digit of the
        // minutes. This lets the 300-second expiry match without depending on the exact second of
        // the broadcast.
        assertEquals(inSeconds(300).substring(0, 15), SPStaticUtils.getString("redPacketExpire").substring(0, 15));

        home.ivPromote.performClick();
        Host.settle(1000);
        List<PromoteFragment> pages = promotePages();
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).isVisible());
        assertEquals("https://assist.example/#/redpacket?token=" + token + "&id=7", url(pages.get(0).mWvPromote));
        // Opening the page uses up the red packet: its id is reset to -1 and the icon hides.
        assertEquals(-1, SPStaticUtils.getInt("redPacketId"));
        assertEquals(View.GONE, home.ivPromote.getVisibility());
    }

    @Test
    public void theStoredPromoteShowsOnlyWhileItsExpiryLasts() {
        // A stored discount with two minutes left is enough for a fresh launch to show the icon,
        // without any broadcast.
        SPStaticUtils.put("discountId", 4);
        SPStaticUtils.put("discountExpire", inSeconds(120));
        HomeFragment home = launch();
        assertTrue(home.ivPromote.isShown());
        home.ivPromote.performClick();
        Host.settle(1000);
        assertEquals("https://assist.example/#/discount?token=" + token + "&id=4", url(promotePages().get(0).mWvPromote));

        // A second launch reads the preferences again, and with the expiry one second past the
        // icon stays hidden.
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
        // Even with the video before it, only one promotion page opens and the discount is used up
        // just as without the video.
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

        // The page's "toPromoteDetail" handler receives the detail address. The detail page must
        // take the promotion page's place, so no promotion page remains afterwards.
        Host.page(promotePages().get(0).mWvPromote, "toPromoteDetail", "https://assist.example/#/redpacket/detail?id=8");
        Host.settle(1000);
        assertTrue(promotePages().isEmpty());
        PromoteDetailFragment detail = activity.findFragment(PromoteDetailFragment.class);
        assertTrue(detail.isVisible());
        assertEquals("https://assist.example/#/redpacket/detail?id=8", url(detail.getView().findViewById(cn.ralmevex.entranceguard.R.id.wv_common)));
    }

    private PromoteFragment openRedPacket(HomeFragment home, int id) {
        broadcast("REFRESH_REDPACKET", id);
        home.ivPromote.performClick();
        Host.settle(1000);
        return promotePages().get(0);
    }

    /**
     * Gives the toolbar's colour when its background is a plain ColorDrawable, and 0 for any other
     * background.
     */
    private static int toolbarColour(Fragment page) {
        Drawable background = page.getView().findViewById(R.id.toolbar).getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    @Test
    public void aPromotionPageThatFailsKeepsItsRetryViewAndTakesItsColourOnceARetryLoads() {
        PromoteFragment page = openRedPacket(launch(), 7);
        // A started load followed by a failure marked true must swap the web view for the retry
        // view.
        Host.pageStarts(page.mWvPromote);
        Host.loadFails(page.mWvPromote, true);
        assertEquals(View.VISIBLE, page.llWebviewError.getVisibility());
        assertEquals(View.GONE, page.mWvPromote.getVisibility());

        // the retry loads the page; a failed image on it leaves it shown, and the toolbar takes the page's colour
        page.llWebviewError.performClick();
        Host.pageStarts(page.mWvPromote);
        Host.loadFails(page.mWvPromote, false);
        assertEquals(View.GONE, page.llWebviewError.getVisibility());
        assertEquals(activity.getColor(R.color.toolbar_promote), toolbarColour(page));
    }

    @Test
    public void aDetailPageThatFailsKeepsItsRetryViewAndBackLeavesIt() {
        PromoteFragment page = openRedPacket(launch(), 8);
        Host.page(page.mWvPromote, "toPromoteDetail", "https://assist.example/#/redpacket/detail?id=8");
        Host.settle(1000);
        PromoteDetailFragment detail = activity.findFragment(PromoteDetailFragment.class);
        wendu.dsbridge.DWebView web = detail.getView().findViewById(R.id.wv_common);
        Host.pageStarts(web);
        Host.loadFails(web, true);
        assertTrue(detail.getView().findViewById(R.id.ll_webview_error).isShown());
        assertFalse(web.isShown());

        // Back must close the detail page even while its retry view is on show.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(500);
        assertNull(activity.findFragment(PromoteDetailFragment.class));
    }

    @Test
    public void aPromotionPageRebuiltFromItsArgumentsLoadsItsOwnPromotion() {
        HomeFragment home = launch();
        // The red packet page's arguments are kept. A discount is then opened and closed, so the
        // preferences no longer describe red packet 7 and only the arguments can.
        Bundle saved = openRedPacket(home, 7).getArguments();
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(500);
        broadcast("REFRESH_DISCOUNT", 4);
        home.ivPromote.performClick();
        Host.settle(1000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(500);

        // the system rebuilds a page from what it kept of it, as after the app's process was gone
        PromoteFragment rebuilt = new PromoteFragment();
        rebuilt.setArguments(saved);
        // The rebuilt page is started from MainFragment like a tapped one, and it must load red
        // packet 7 from its arguments.
        activity.findFragment(MainFragment.class).start(rebuilt);
        Host.settle(1000);
        assertEquals("https://assist.example/#/redpacket?token=" + token + "&id=7", url(rebuilt.mWvPromote));
    }

    @Test
    public void theExpiryCheckTakesTheIconAwayWhenTheTimeOfThePromoteOnShowIsUp() throws InterruptedException {
        HomeFragment home = launch();
        // an earlier red packet, opened, keeps its old expiry
        SPStaticUtils.put("redPacketId", -1);
        SPStaticUtils.put("redPacketExpire", inSeconds(-60));
        // The red packet is now expired and already used up, while discount 6 has just arrived.
        // The check must judge by the discount's expiry, so the icon stays.
        broadcast("REFRESH_DISCOUNT", 6);

        runOnTimerThread(new ExpireCheckTask(home));
        assertTrue(home.ivPromote.isShown());

        // Once the discount's expiry is one second past, the same check hides the icon.
        SPStaticUtils.put("discountExpire", inSeconds(-1));
        runOnTimerThread(new ExpireCheckTask(home));
        assertFalse(home.ivPromote.isShown());
    }

    /**
     * Runs the task on a thread of its own and waits for it to finish. Settling afterwards lets
     * any view change it posted to the main thread take effect.
     */
    private static void runOnTimerThread(Runnable task) throws InterruptedException {
        Thread timer = new Thread(task);
        timer.start();
        timer.join();
        Host.settle(200);
    }
}
