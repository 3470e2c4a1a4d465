/*
 * Robolectric tests that launch the app as a freshly registered user of the test backend and check
 * the home fragment's banner carousel, its two ad containers, its red packet button and how ad
 * slot settings are read. Each test starts from cleared preferences and reset ad data. The slots
 * come on only when a test stores the mobile before launch or sets the ad data itself. The helpers
 * go from the activity to the home fragment under MainFragment, then to its banner fragment, then
 * to one carousel page.
 */
package cn.ralmevex.entranceguard.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.ad.AdDataUtils;
import cn.ralmevex.entranceguard.ad.ExpressRewardVideoUtil;
import cn.ralmevex.entranceguard.ad.GetAppParmManager;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.banner.BannerFragment;
import cn.ralmevex.entranceguard.ui.fragment.banner.BannerPagerFragment;
import cn.ralmevex.entranceguard.ui.fragment.banner.BannerPicFragment;

import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Home's banners and ads: the server's banner carousel, the top banner ad page, the bottom native banner and the
 * centre reward video (through the ad stand-in, each when its slot is on), and the ad slot settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdJobsTest {

    /**
     * The number registered in setup. One test stores it under "mobile" before launch so that the
     * start fetches the slot settings.
     */
    private String mobile;

    @Before
    public void resident() {
        // GetAppParmManager is a singleton, so both it and the preferences are reset here;
        // otherwise a token, stored mobile or slot setting from an earlier test would change what
        // home shows.
        SPStaticUtils.clear();
        GetAppParmManager.getInstance().setAppData("");
        // The server starts before the registration that needs it, and the returned token is
        // stored so the app opens logged in.
        TestBackend.server();
        mobile = TestBackend.newMobile();
        SPStaticUtils.put("userToken", TestBackend.register(mobile, "123456"));
    }

    private static HomeFragment launch() {
        SupportActivity activity = (SupportActivity) Host.launch();
        // The home fragment is the child of MainFragment tagged "home"; the cast fails at once if
        // the tag finds anything else.
        return (HomeFragment) activity.findFragment(MainFragment.class).getChildFragmentManager().findFragmentByTag("home");
    }

    private static PagerAdapter carousel(HomeFragment home) {
        BannerFragment banner = (BannerFragment) home.getChildFragmentManager().findFragmentByTag("slot234");
        return ((ViewPager) banner.getView().findViewById(R.id.banner_pager)).getAdapter();
    }

    private static String picture(PagerAdapter pages, int i) {
        // The adapter hands back the page fragment for position i. String.valueOf turns a missing
        // controller into "null", so the assertions fail with a readable message instead of
        // throwing.
        BannerPicFragment page = (BannerPicFragment) ((BannerFragment.BannerPagerAdapter) pages).getItem(i);
        return String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) page.getView().findViewById(R.id.sdv_home_carousel)).getController());
    }

    @Test
    public void theCarouselShowsTheServersBannersAndNoAdWhileTheSlotsAreOff() throws InterruptedException {
        HomeFragment home = launch();
        PagerAdapter pages = carousel(home);
        assertEquals(2, pages.getCount());
        assertTrue(picture(pages, 0), picture(pages, 0).contains("https://img.example/banner/community-1.png"));
        assertTrue(picture(pages, 1), picture(pages, 1).contains("https://img.example/banner/community-2.png"));
        assertFalse(home.home_frameLayout.isShown());
        assertFalse(home.img_red_packet.isShown());

        // once the carousel is gone, its timer switches no page
        BannerFragment banner = (BannerFragment) home.getChildFragmentManager().findFragmentByTag("slot234");
        ViewPager pager = banner.getView().findViewById(R.id.banner_pager);
        int page = pager.getCurrentItem();
        // commitNow removes the banner at once. The real-time sleep then gives any timer still
        // scheduled its chance, settle runs what it posted, and the page index must not have
        // moved.
        home.getChildFragmentManager().beginTransaction().remove(banner).commitNow();
        Thread.sleep(6500);
        Host.settle(100);
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    public void withTheServersSlotsOnTheAdPageTheBottomAdAndTheRewardVideoShow() {
        // a stored mobile: the start fetches the slot settings, which switch every slot on
        SPStaticUtils.put("mobile", mobile);
        HomeFragment home = launch();
        PagerAdapter pages = carousel(home);
        // With the slots on there is a third page: the ad page sits at index 1, between the
        // server's two banners.
        assertEquals(3, pages.getCount());
        BannerPagerFragment ad = (BannerPagerFragment) ((BannerFragment.BannerPagerAdapter) pages).getItem(1);
        assertEquals("[广告]", Host.texts(ad.getView()).toString());
        assertEquals("[广告]", Host.texts(home.home_frameLayout).toString());
        assertTrue(home.img_red_packet.isShown());

        // After the tap and a settle, the red packet button is gone and no toast has appeared.
        home.img_red_packet.performClick();
        Host.settle(1000);
        assertEquals(View.GONE, home.img_red_packet.getVisibility());
        assertNull(Host.toast());
    }

    @Test
    public void aRewardVideoWatchedToTheEndReportsOneSuccess() {
        // A one-element array lets the anonymous callback count, because captured locals must be
        // effectively final.
        int[] successes = {0};
        // A failure throws from inside the callback so that its message ends the test. After
        // settling, exactly one success must have been reported for code id "4".
        ExpressRewardVideoUtil.getInstance(RuntimeEnvironment.getApplication(), "4").setAdCallBack(new ExpressRewardVideoUtil.ExpressVideoCallback() {
            @Override
            public void AdCallBackSuccess() {
                successes[0]++;
            }

            @Override
            public void AdCallBackFail(String msg) {
                throw new AssertionError(msg);
            }
        });
        Host.settle(100);
        assertEquals(1, successes[0]);
    }

    @Test
    public void aSlotIsOnOnlyWithAdMode101() {
        // Trace: splash_ad parses to adMode 101 with codeId "5" and index_top_banner to 102. A key
        // absent from the list gives 0, and text that is not JSON leaves even splash_ad at 0.
        GetAppParmManager.getInstance().setAppData("{\"code\":200,\"data\":[{\"adKey\":\"splash_ad\",\"adMode\":101,\"codeId\":\"5\"},"
                + "{\"adKey\":\"index_top_banner\",\"adMode\":102,\"codeId\":\"6\"}]}");
        assertEquals(101, AdDataUtils.getInstance().getAdDataByString("splash_ad").getAdMode());
        assertEquals("5", AdDataUtils.getInstance().getAdDataByString("splash_ad").getCodeId());
        assertEquals(102, AdDataUtils.getInstance().getAdDataByString("index_top_banner").getAdMode());
        assertEquals(0, AdDataUtils.getInstance().getAdDataByString("index_bottom_banner").getAdMode());
        GetAppParmManager.getInstance().setAppData("<html>");
        assertEquals(0, AdDataUtils.getInstance().getAdDataByString("splash_ad").getAdMode());
    }
}
