/*
 * Robolectric tests of the messages tab, each run as a new user whom loggedIn registers and whose
 * token it stores before every test. A test publishes notices through the test backend and opens
 * the tab with openNotices. It then compares what the list adapter shows (titles), what the
 * message DAO holds (stored) and the unread count on the tab (badge). The paths covered are paging
 * and refresh, offline display from the database, opening a notice and coming back, a failing
 * notice page, and deleting from a row's long-press menu.
 */
package cn.ralmevex.entranceguard.ui.fragment.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.Message;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import wendu.dsbridge.DWebView;

/** The messages tab: the notice list, reading a notice, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /**
     * Token of the user registered for this test; notices are published under it and the detail
     * page URL must carry it.
     */
    private String token;
    /**
     * Activity from the latest openNotices; badge and the findFragment lookups read it, so they
     * are valid only after openNotices has run.
     */
    private Activity top;

    @Before
    public void loggedIn() {
        // The preferences are cleared first so that a token or setting left by an earlier test
        // cannot carry over into this one.
        SPStaticUtils.clear();
        TestBackend.server();
        token = TestBackend.register(TestBackend.newMobile(), "123456");
        // With a token stored, the app starts on the main screen instead of the login screen, and
        // openNotices relies on that.
        SPStaticUtils.put("userToken", token);
    }

    /** Starts the app and taps the messages tab. */
    private NoticeFragment openNotices() {
        top = Host.launch();
        top.findViewById(R.id.tab_item_3).performClick();
        Host.settle(3000);
        MainFragment main = ((SupportActivity) top).findFragment(MainFragment.class);
        // The notice list is a child fragment of MainFragment under the tag "notice", so it is
        // looked up in that fragment's child manager.
        return (NoticeFragment) main.getChildFragmentManager().findFragmentByTag("notice");
    }

    private static RecyclerView list(NoticeFragment notices) {
        return notices.getView().findViewById(R.id.rv_notice);
    }

    private static List<String> titles(NoticeFragment notices) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(notices).getAdapter();
        List<String> titles = new ArrayList<>();
        // Reads items until getItem yields null past the last one instead of using a count; an
        // empty adapter gives an empty list.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            titles.add(((Message) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    /** The stored titles, in the order of the given list's (notices of one second have no order of their own). */
    private static List<String> stored(List<String> order) {
        List<String> titles = new ArrayList<>();
        for (Message message : BaseApplication.getInstance().getDaoSession().getMessageDao().loadAll()) {
            titles.add(message.getTitle());
        }
        // Stored titles take the rank they have in order; a title missing from order ranks -1 and
        // sorts first, which makes an equality check fail. Example: order [A, B] and loaded [B, X,
        // A] give [X, A, B].
        titles.sort(Comparator.comparingInt(order::indexOf));
        return titles;
    }

    private static View card(NoticeFragment notices, int position) {
        // Only rows that the RecyclerView has laid out have a view holder, so position must be a
        // visible row.
        return list(notices).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cv_notice);
    }

    /** The count on the messages tab, "" while it is hidden. */
    private String badge() {
        TextView badge = top.findViewById(R.id.tab_layout_noticeCount);
        // isShown also requires every ancestor to be visible, so a badge inside a hidden parent
        // also counts as "".
        return badge.isShown() ? badge.getText().toString() : "";
    }

    @Test
    public void theListPagesThroughTheNoticesAndCountsTheUnreadOnTheTab() {
        for (int i = 1; i <= 20; i++) {
            TestBackend.server().publishNotice(token, "通知" + i, "<p>第" + i + "条</p>");
        }
        NoticeFragment notices = openNotices();
        // The first page holds the 20 newest, newest first, out of the 22 the server now has; all
        // 20 are unread, so the tab shows "20".
        assertEquals(20, titles(notices).size());
        assertEquals("通知20", titles(notices).get(0));
        assertEquals("20", badge());

        SmartRefreshLayout refresh = notices.getView().findViewById(R.id.srl_notice);
        // The first load-more fetches the two remaining notices; the second returns false because
        // nothing is left to load.
        assertTrue(refresh.autoLoadMore());
        Host.settle(3000);
        assertEquals(22, titles(notices).size());
        assertEquals(Arrays.asList("小区停水通知", "电梯年检安排"), titles(notices).subList(20, 22));
        assertFalse("nothing more to load", refresh.autoLoadMore());

        // pulling down reloads the first page in place of what is shown and stored
        TestBackend.server().publishNotice(token, "停车场维修", "<p>B区</p>");
        assertTrue(refresh.autoRefresh());
        Host.settle(3000);
        assertEquals(20, titles(notices).size());
        assertEquals("停车场维修", titles(notices).get(0));
        // Equal lists mean the database now holds exactly the 20 refreshed rows; the 22 loaded
        // earlier were not kept.
        assertEquals(titles(notices), stored(titles(notices)));
    }

    @Test
    public void theStoredNoticesAreReplacedOnLoadAndShownOffline() {
        // A stale row with id 5 that the server doesn't return; the first load must drop it from
        // the database.
        BaseApplication.getInstance().getDaoSession().getMessageDao()
                .insert(new Message(5L, "旧公告", "<p>已撤下</p>", "物业服务中心", "2020-01-01 00:00:00", 0));
        NoticeFragment notices = openNotices();
        List<String> server = Arrays.asList("小区停水通知", "电梯年检安排");
        assertEquals(server, titles(notices));
        assertEquals(server, stored(server));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection, so the second launch must show
        // the two rows it stored earlier.
        shadowOf(network).setActiveNetworkInfo(null);
        // This launches a new activity, which replaces top.
        assertEquals(server, titles(openNotices()));
    }

    @Test
    public void readingANoticeOpensItsPageAndComingBackRefreshesTheList() {
        NoticeFragment notices = openNotices();
        card(notices, 0).performClick();
        Host.settle(500);
        NoticeDetailFragment detail = ((SupportActivity) top).findFragment(NoticeDetailFragment.class);
        assertTrue(detail.isVisible());
        assertFalse(notices.isVisible());
        DWebView page = detail.getView().findViewById(R.id.wv_notice_detail);
        // The detail page is opened with the user's token in its URL.
        assertEquals("https://assist.app.example/#/notice/detail?token=" + token, page.getUrl());
        assertEquals(31, ((Number) Host.page(page, "getTopicId", null)).intValue());

        // Published while the detail page is open, so it can appear in the list only if going back
        // reloads it.
        TestBackend.server().publishNotice(token, "停车场维修", "<p>B区</p>");
        top.onBackPressed();
        Host.settle(3000);
        assertNull(((SupportActivity) top).findFragment(NoticeDetailFragment.class));
        assertTrue(notices.isVisible());
        // The new notice is first, ahead of the two the server already had, which proves the list
        // was loaded again.
        assertEquals(Arrays.asList("停车场维修", "小区停水通知", "电梯年检安排"), titles(notices));
    }

    @Test
    public void aNoticePageThatFailsKeepsItsRetryViewAndAFailureAfterItClosedDoesNoHarm() {
        card(openNotices(), 0).performClick();
        Host.settle(500);
        NoticeDetailFragment detail = ((SupportActivity) top).findFragment(NoticeDetailFragment.class);
        DWebView page = detail.getView().findViewById(R.id.wv_notice_detail);
        // A page start followed by a failed load must swap the web view for the retry view.
        Host.pageStarts(page);
        Host.loadFails(page, true);
        assertTrue(detail.llWebviewError.isShown());
        assertFalse(page.isShown());

        // the retry loads the page again, whose error the web view reports only after the user closed it
        detail.llWebviewError.performClick();
        Host.pageStarts(page);
        assertTrue(page.isShown());
        top.onBackPressed();
        Host.settle(500);
        // This failure arrives after the detail fragment has been popped; the test only requires
        // that it throws nothing and the fragment stays gone.
        Host.loadFails(page, true);
        assertNull(((SupportActivity) top).findFragment(NoticeDetailFragment.class));
    }

    @Test
    public void deletingANoticeFromItsMenuTakesItAndItsUnreadCountAway() {
        NoticeFragment notices = openNotices();
        // status 0 is unread: a dot on its row and the count on the tab
        assertTrue(list(notices).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_notice_unread).isShown());
        assertFalse(list(notices).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_notice_unread).isShown());
        assertEquals("1", badge());

        // performLongClick returns true only if the row's long-click listener consumed the press,
        // which is when it opens the popup menu.
        assertTrue(card(notices, 0).performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem delete = menu.getMenu().getItem(0);
        assertEquals("删除公告", delete.getTitle().toString());
        // Fires the delete item through the listener that the row's menu registered.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(delete);
        Host.settle(3000);

        assertEquals("删除成功", Host.toast());
        assertEquals(Collections.singletonList("电梯年检安排"), titles(notices));
        assertEquals(titles(notices), stored(titles(notices)));
        // The deleted notice was the only unread one, so the badge is hidden.
        assertEquals("", badge());
    }
}
