/*
 * Drives the self tab of a launched app under Robolectric against TestBackend. Each test registers
 * a fresh account, stores its token and launches the host. It then taps rows and views, and plays
 * the web pages' side by calling bridge methods through Host.page. Results are read from the
 * fragment on top of the stack, from the SPStaticUtils store and from the greenDAO table that
 * caches tickets. Helpers find list rows by title by walking the view tree and read the URL the
 * inner WebView last loaded. One helper breaks a list on the backend for one pull, so tests can
 * check that paging picks the failed page up again.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.Contact;
import cn.ralmevex.entranceguard.greendao.gen.ContactDao;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.about.AboutFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.about.CopyrightFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.access.AccessFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.contact.ContactDetailFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.contact.ContactFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.help.HelpDetailFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.help.HelpFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.AvatarUpdateFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.MobileUpdateStep1Fragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.MobileUpdateStep2Fragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.PasswordUpdateFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.SettingsFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.UserNameUpdateFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.visitor.VisitorFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.WalletFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.yokeyword.fragmentation.SupportActivity;
import wendu.dsbridge.DWebView;

/**
 * The self tab's jobs, as a resident does them: the profile header, its rows, the settings and their web pages
 * (whose part the test does through the bridge, as the page would), help and about.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * The launched host activity, cast to the fragmentation library's SupportActivity so fragments
     * can be looked up by class.
     */
    private SupportActivity activity;
    /**
     * The fresh mobile registered for this test; the stored profile and the header are checked
     * against it.
     */
    private String mobile;
    /**
     * The login token the backend returned; every web page URL checked here carries it as its
     * token parameter, and the password test checks it is kept.
     */
    private String token;

    @Before
    public void residentOnTheMainScreen() {
        // Clearing the store first keeps values from an earlier test, such as a token or a cached
        // profile, out of this one.
        SPStaticUtils.clear();
        TestBackend.server();
        mobile = TestBackend.newMobile();
        // A new mobile per test means no test sees another's tickets, passes or name.
        token = TestBackend.register(mobile, "123456");
        // Stored before the launch, so the launched app finds the token from its very first
        // screen.
        SPStaticUtils.put("userToken", token);
        activity = (SupportActivity) Host.launch();
    }

    private void selfTab() {
        // tab_item_4 is the self tab's button; the longer wait covers the profile fetch the first
        // test expects.
        activity.findViewById(R.id.tab_item_4).performClick();
        Host.settle(2000);
    }

    private MineFragment mine() {
        // The self tab is a child of MainFragment under the tag "mine", looked up again on each
        // call.
        return (MineFragment) activity.findFragment(MainFragment.class).getChildFragmentManager().findFragmentByTag("mine");
    }

    /** Taps the row with this title on the screen on top, and lets what it starts settle. */
    private Fragment tapRow(String title) {
        // row returns null when no row has the title, so a wrong title fails here with a
        // NullPointerException rather than tapping something else.
        row(Host.top(activity).getView(), title).performClick();
        Host.settle(1000);
        // Returns whatever is on top after the tap; callers check it by class.
        return Host.top(activity);
    }

    /**
     * Depth-first search of the view tree in child order: the first QMUICommonListItemView whose
     * text equals title wins, or null if none does.
     */
    private static QMUICommonListItemView row(View view, String title) {
        if (view instanceof QMUICommonListItemView && title.equals(((QMUICommonListItemView) view).getText().toString())) {
            return (QMUICommonListItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QMUICommonListItemView found = row(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private DWebView web(int id) {
        // Searches only the top fragment's view, so a web view with the same id on a covered
        // screen is not picked.
        return Host.top(activity).getView().findViewById(id);
    }

    private static String url(DWebView web) {
        // The DWebView wraps a system WebView, and the Robolectric shadow of that inner view
        // records the last URL it was asked to load.
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    /** What the avatar view of the header was last asked to show. */
    private String avatar() {
        // The assertions search the Fresco controller's text form for the image URI; the image
        // itself is not examined.
        return String.valueOf(((SimpleDraweeView) mine().getView().findViewById(R.id.sdv_mine_avatar)).getController());
    }

    /** The name and the mobile of the header, also while another screen covers it. */
    private String header() {
        // Reads through mine() rather than the top fragment, so the header can be checked while
        // settings or a web page covers it; name 小王 and mobile 136 **** 5678 give "[小王, 136 ****
        // 5678]".
        return "[" + ((TextView) mine().getView().findViewById(R.id.tv_mine_name)).getText() + ", "
                + ((TextView) mine().getView().findViewById(R.id.tv_mine_mobile)).getText() + "]";
    }

    private void page(DWebView web, String method, Object arg) {
        // Calls the named bridge method as the page's script would, then waits so any screen
        // change it starts is done before the asserts.
        Host.page(web, method, arg);
        Host.settle(1000);
    }

    @Test
    public void theHeaderShowsTheFetchedProfileAndFollowsUpdateUser() {
        // The home tab stored the profile at start; with none stored, the self tab fetches, stores and shows it.
        SPStaticUtils.remove("userId");
        SPStaticUtils.remove("userName");
        SPStaticUtils.remove("mobile");
        selfTab();
        assertEquals(mobile, SPStaticUtils.getString("mobile"));
        // For mobile 13612345678 the expected header is "[用户5678, 136 **** 5678]": the default
        // name is 用户 plus the digits from index 7 on, and the mobile keeps its first three and
        // last four digits.
        assertEquals("[用户" + mobile.substring(7) + ", " + mobile.substring(0, 3) + " **** " + mobile.substring(7) + "]", header());
        // With no avatar stored, the header shows the default image from the image host.
        assertTrue(avatar(), avatar().contains("https://img.example/default_avatar.png"));

        SPStaticUtils.put("avatar", "avatar/7.png");
        activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.UPDATE_USER"));
        Host.settle(100);
        assertTrue(avatar(), avatar().contains("https://img.example/avatar/7.png"));
    }

    @Test
    public void eachRowOpensItsScreenOverTheMainScreen() {
        selfTab();
        // Pairs of a row title and the fragment class that row must open; each is checked in turn
        // and closed with back before the next.
        Object[][] rows = {{"钱包", WalletFragment.class}, {"门禁权限", AccessFragment.class}, {"访客", VisitorFragment.class},
                {"联系物业", ContactFragment.class}, {"使用帮助", HelpFragment.class}, {"关于", AboutFragment.class}};
        for (Object[] row : rows) {
            Fragment screen = tapRow((String) row[0]);
            assertEquals(row[1], screen.getClass());
            // The new screen is started over MainFragment, which stays in the stack, hidden,
            // rather than being removed.
            assertTrue(activity.findFragment(MainFragment.class).isHidden());
            // Back must pop the screen and show MainFragment again, so the next row is tapped from
            // the same state.
            activity.getOnBackPressedDispatcher().onBackPressed();
            Host.settle(500);
            assertTrue(Host.top(activity) instanceof MainFragment);
        }
    }

    @Test
    public void settingsChangeTheUserName() {
        selfTab();
        // The header row opens the settings screen.
        mine().getView().findViewById(R.id.rl_mine_head).performClick();
        Host.settle(1000);
        assertTrue(Host.top(activity) instanceof SettingsFragment);
        assertTrue(tapRow("昵称") instanceof UserNameUpdateFragment);
        DWebView web = web(R.id.wv_username_update);
        assertEquals("https://assist.entranceguard.example/#/user/name/update?token=" + token, url(web));

        // Plays the page's save: the name must be stored, the page closed back to settings, and
        // both the 昵称 row and the covered header must show it.
        page(web, "gotoMineWithName", "小王");
        assertEquals("小王", SPStaticUtils.getString("userName"));
        assertTrue(Host.top(activity) instanceof SettingsFragment);
        assertEquals("小王", row(Host.top(activity).getView(), "昵称").getDetailText().toString());
        assertTrue(header(), header().startsWith("[小王, "));
    }

    @Test
    public void settingsChangeTheMobileInTwoSteps() {
        selfTab();
        mine().getView().findViewById(R.id.rl_mine_head).performClick();
        Host.settle(1000);
        assertTrue(tapRow("手机号") instanceof MobileUpdateStep1Fragment);
        assertEquals("https://h5.example/#/user/mobile/update/step1?token=" + token, url(web(R.id.wv_mobile_update_step1)));
        // the page gets the stored mobile once it has loaded
        WebView step1 = (WebView) web(R.id.wv_mobile_update_step1).getView();
        // Drives the shadow's chrome client by hand: at 40 percent nothing is evaluated, and at
        // 100 percent a script naming initData is.
        shadowOf(step1).getWebChromeClient().onProgressChanged(step1, 40);
        assertNull(shadowOf(step1).getLastEvaluatedJavascript());
        shadowOf(step1).getWebChromeClient().onProgressChanged(step1, 100);
        assertTrue(shadowOf(step1).getLastEvaluatedJavascript().contains("initData"));

        // Step 1 checked the old mobile's SMS code and hands it on to step 2, which takes its place.
        page(web(R.id.wv_mobile_update_step1), "gotoUpdateMobileStep2", "246810");
        assertTrue(Host.top(activity) instanceof MobileUpdateStep2Fragment);
        // progress that step 1's page still reports after it left does no harm
        shadowOf(step1).getWebChromeClient().onProgressChanged(step1, 100);
        // Step 1 is replaced rather than covered: it is no longer in the fragment stack.
        assertNull(activity.findFragment(MobileUpdateStep1Fragment.class));
        // The SMS code handed on by step 1 reaches step 2 as its "code" argument.
        assertEquals("246810", Host.top(activity).getArguments().getString("code"));
        assertEquals("https://h5.example/#/user/mobile/update/step2?token=" + token, url(web(R.id.wv_mobile_update_step2)));

        // Step 2 saves the new mobile: 13612345678 is stored and shown masked as 136 **** 5678 on
        // the settings row and in the header.
        page(web(R.id.wv_mobile_update_step2), "gotoMineWithMobile", "13612345678");
        assertEquals("13612345678", SPStaticUtils.getString("mobile"));
        assertTrue(Host.top(activity) instanceof SettingsFragment);
        assertEquals("136 **** 5678", row(Host.top(activity).getView(), "手机号").getDetailText().toString());
        assertTrue(header(), header().endsWith(", 136 **** 5678]"));
    }

    @Test
    public void settingsChangeTheLoginPassword() {
        selfTab();
        mine().getView().findViewById(R.id.rl_mine_head).performClick();
        Host.settle(1000);
        assertTrue(tapRow("登录密码") instanceof PasswordUpdateFragment);
        DWebView web = web(R.id.wv_password_update);
        assertEquals("https://portal.example/#/user/password/update?token=" + token, url(web));

        // gotoMine with no argument closes the page back to settings and leaves the stored token
        // as it was.
        page(web, "gotoMine", null);
        assertTrue(Host.top(activity) instanceof SettingsFragment);
        assertEquals(token, SPStaticUtils.getString("userToken"));
    }

    @Test
    public void theAvatarOpensItsPageWithTheImagePicker() {
        selfTab();
        // The header avatar opens its update page directly, without passing through settings.
        mine().getView().findViewById(R.id.sdv_mine_avatar).performClick();
        Host.settle(1000);
        assertTrue(Host.top(activity) instanceof AvatarUpdateFragment);
        DWebView web = web(R.id.wv_avatar_update);
        assertEquals("https://assist.example/#/user/avatar/update?token=" + token, url(web));

        // The page's file input asks for an image: the system picker opens, and the picked image goes back to it.
        Uri[][] picked = new Uri[1][];
        WebView system = (WebView) web.getView();
        // The one-element array holds the callback's result, because the lambda can only write
        // through an effectively final variable.
        shadowOf(system).getWebChromeClient().onShowFileChooser(system, value -> picked[0] = value, null);
        // The file request starts a chooser whose wrapped EXTRA_INTENT asks for any image through
        // ACTION_GET_CONTENT.
        Intent chooser = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Answering the chooser with RESULT_OK and a content URI must hand that single URI to the
        // page's callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);

        // The page uploads it and hands its path on; the page stays, the header shows the new avatar.
        page(web, "updateAvatar", "avatar/8.png");
        // The path from the page is stored as it is, the avatar page stays open, and the header
        // turns the path into the full image URL.
        assertEquals("avatar/8.png", SPStaticUtils.getString("avatar"));
        assertTrue(Host.top(activity) instanceof AvatarUpdateFragment);
        assertTrue(avatar(), avatar().contains("https://img.example/avatar/8.png"));
    }

    @Test
    public void helpOpensAnItemsDetail() {
        selfTab();
        Fragment help = tapRow("使用帮助");
        // Help and its detail both use the id wv_common; web() reads from the top screen, so each
        // lookup finds the right one.
        DWebView web = web(R.id.wv_common);
        assertEquals("https://assist.example/#/help?token=" + token, url(web));

        // The item id 3 sent by the page comes back from the detail page's getTopicId as the
        // number 3.
        page(web, "gotoHelpDetail", 3);
        assertTrue(Host.top(activity) instanceof HelpDetailFragment);
        // The help list stays underneath, hidden, so back returns to it.
        assertTrue(help.isHidden());
        DWebView detail = web(R.id.wv_common);
        assertEquals("https://assist.example/#/help/detail?token=" + token, url(detail));
        assertEquals(3, Host.page(detail, "getTopicId", null));

        // a page may hand the item's id over as text
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(500);
        // After back the help page is on top again, so the earlier web reference is live; the id
        // "4" sent as text must come back as the number 4.
        page(web, "gotoHelpDetail", "4");
        assertEquals(4, Host.page(web(R.id.wv_common), "getTopicId", null));
    }

    @Test
    public void aboutShowsTheAppAndItsAgreement() throws Exception {
        selfTab();
        Fragment about = tapRow("关于");
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        // The about screen's texts in view order: title, app name, "版本 " plus the package's
        // versionName, then the agreement row and its arrow.
        assertEquals(List.of("关于", "EntranceGuard", "版本 " + version, "用户协议", ">"), Host.texts(about.getView()));
        about.getView().findViewById(R.id.ll_about_copyright).performClick();
        Host.settle(1000);
        assertTrue(Host.top(activity) instanceof CopyrightFragment);
        assertEquals("https://assist.example/#/copyright?token=" + token, url(web(R.id.wv_common)));
    }

    /** The user's tickets on the backend's stand-in (filed and answered on the backend's side, which has no API here). */
    private JsonArray serverTickets() {
        // The live array inside the backend's account record, so adding or removing items here
        // changes what the next request returns.
        return TestBackend.account(token).getAsJsonArray("contacts");
    }

    /** Pulls for the second page while the backend fails on this list, then again with the list back. */
    private void nextPageAfterAFailure(String list, RefreshLayout refresh) {
        // Keeps the list's array so it can be put back unchanged after the failure.
        JsonArray rows = TestBackend.account(token).getAsJsonArray(list);
        // Replacing the array with a string makes the backend's next answer for this list
        // unusable.
        TestBackend.account(token).addProperty(list, "broken");
        // autoLoadMore returns true only if a load actually starts; this first pull meets the
        // broken list.
        assertTrue(refresh.autoLoadMore());
        Host.settle(1000);
        // The same array instance goes back, so references to it taken earlier still point at the
        // backend's data.
        TestBackend.account(token).add(list, rows);
        // The second pull must start again and, by the counts the callers expect, fetch the page
        // that failed rather than the one after it.
        assertTrue(refresh.autoLoadMore());
        Host.settle(1000);
    }

    /**
     * The local greenDAO table that caches the tickets shown.
     */
    private static ContactDao tickets() {
        return BaseApplication.getInstance().getDaoSession().getContactDao();
    }

    private static long cached(int type) {
        // Counts cached tickets of one type; in these tests type 1 is the repairs page and type 2
        // the others page.
        return tickets().queryBuilder().where(ContactDao.Properties.Type.eq(type)).count();
    }

    /** The ticket page of the pager at this position (0 repairs, 1 others). */
    private static View ticketPage(ContactFragment contact, int position) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:" + pager id + ":" + item
        // id, and here the item id is the position.
        return contact.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_contact + ":" + position).getView();
    }

    private static int rows(View page) {
        // The adapter's count, so rows off screen are counted too.
        return ((RecyclerView) page.findViewById(R.id.rv_contact_module)).getAdapter().getItemCount();
    }

    @Test
    public void ticketsShowByTypeAndOpenTheirDetail() {
        selfTab();
        ContactFragment contact = (ContactFragment) tapRow("联系物业");
        // The repairs page lists titles with their states; the other type's ticket must not appear
        // there.
        List<String> repairs = Host.texts(ticketPage(contact, 0));
        assertTrue(repairs.toString(), repairs.containsAll(List.of("厨房水管漏水", "受理中", "楼道灯不亮", "受理完成")));
        assertFalse(repairs.contains("建议增加快递柜"));

        // The others tab switches the pager to position 1.
        contact.getView().findViewById(R.id.tab_item_layout_feedback_other).performClick();
        Host.settle(1000);
        View others = ticketPage(contact, 1);
        // A ticket row shows its title, state, content and the replying agent, in that order.
        assertEquals(List.of("建议增加快递柜", "待受理", "北门附近希望增加一组快递柜。", "客服 小李"),
                Host.texts(others).subList(0, 4));
        // Opening both pages caches two tickets of type 1 and one of type 2.
        assertEquals(2, cached(1));
        assertEquals(1, cached(2));

        ((RecyclerView) others.findViewById(R.id.rv_contact_module)).getChildAt(0).performClick();
        Host.settle(1000);
        assertTrue(Host.top(activity) instanceof ContactDetailFragment);
        DWebView web = web(R.id.wv_common);
        assertEquals("https://assist.example/#/contact/detail?token=" + token, url(web));
        assertEquals(43L, ((Number) Host.page(web, "getTopicId", null)).longValue());
        // gotoContact closes the detail and shows the same ContactFragment instance again.
        page(web, "gotoContact", null);
        assertEquals(contact, Host.top(activity));
    }

    @Test
    public void ticketsPageAndRefresh() throws Exception {
        selfTab();
        // Adds 23 copies of the first ticket with topicIds 100 to 122; with the two repairs
        // already there, that makes 25 repairs.
        for (int i = 0; i < 23; i++) {
            JsonObject ticket = serverTickets().get(0).getAsJsonObject().deepCopy();
            ticket.addProperty("topicId", 100 + i);
            serverTickets().add(ticket);
        }
        View repairs = ticketPage((ContactFragment) tapRow("联系物业"), 0);
        // The first page holds 20 rows; the second, after one failed try, adds the other 5, so 25
        // are shown and 25 of type 1 are cached.
        assertEquals(20, rows(repairs));
        RefreshLayout refresh = repairs.findViewById(R.id.srl_contact_module);

        // Taken before the failure helper runs; because the helper puts the same array back, this
        // reference still edits the backend's list.
        JsonArray tickets = serverTickets();
        nextPageAfterAFailure("contacts", refresh);
        assertEquals(25, rows(repairs));
        assertEquals(25, cached(1));
        // With all 25 loaded, a further load-more does not start.
        assertFalse("nothing more to load", refresh.autoLoadMore());

        // a ticket gone from the backend goes from the stored ones too
        tickets.remove(0);
        // Removing the first ticket leaves 24; the refresh reloads page 1 only, so 20 rows show,
        // and the removed ticket (topicId 41, as the assertion expects) leaves the cache.
        assertTrue(refresh.autoRefresh());
        Host.settle(1000);
        assertEquals(20, rows(repairs));
        assertEquals(0, tickets().queryBuilder().where(ContactDao.Properties.TopicId.eq(41L)).count());
        // 24 tickets leave 4 for a second page, so load-more starts again after the refresh.
        assertTrue("the second page again", refresh.autoLoadMore());
    }

    @Test
    public void passesPageOnAfterAFailedPageAndRevokedOnesDrop() {
        // Adds 23 copies of the first pass with accessIds 100 to 122; the counts below expect 27
        // passes in all, 20 on the first page and 7 on the second.
        JsonArray passes = TestBackend.account(token).getAsJsonArray("access");
        for (int i = 0; i < 23; i++) {
            JsonObject pass = passes.get(0).getAsJsonObject().deepCopy();
            pass.addProperty("accessId", 100 + i);
            passes.add(pass);
        }
        selfTab();
        // Emptying the stored passes after the self tab has loaded means the counts below come
        // only from what the list itself fetches.
        BaseApplication.getInstance().getDaoSession().getAccessDao().deleteAll(); // nothing stored yet
        View list = tapRow("门禁权限").getView();
        RecyclerView rows = list.findViewById(R.id.rv_access);
        RefreshLayout refresh = list.findViewById(R.id.srl_access);
        assertEquals(20, rows.getAdapter().getItemCount());

        nextPageAfterAFailure("access", refresh);
        assertEquals(27, rows.getAdapter().getItemCount());

        // a pass revoked on the backend is no longer stored after a reload
        passes.remove(0);
        // After the first pass is removed on the backend, the refresh must drop it from the local
        // table; the assertion expects it to have had id 1.
        assertTrue(refresh.autoRefresh());
        Host.settle(1000);
        assertNull(BaseApplication.getInstance().getDaoSession().getAccessDao().load(1L));
    }

    @Test
    public void anEmptyTypeClearsOnlyItsOwnCache() throws Exception {
        selfTab();
        // A stale cached ticket of type 2, with id 99, that the backend does not have.
        tickets().insert(new Contact(99L, "旧反馈", "", "", "2020-01-01 00:00:00", 2, 1));
        serverTickets().remove(2); // the one ticket of the other type
        ContactFragment contact = (ContactFragment) tapRow("联系物业");
        contact.getView().findViewById(R.id.tab_item_layout_feedback_other).performClick();
        Host.settle(1000);

        // The others page shows its empty text, its type-2 cache is emptied (the stale row
        // included), and the type-1 cache is left alone.
        assertEquals("没有新的反馈，可点击重试", Host.texts(ticketPage(contact, 1)).get(0));
        assertEquals(0, cached(2));
        assertEquals("the repairs stay cached", 2, cached(1));
    }
}
