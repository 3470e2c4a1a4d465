/*
 * Robolectric tests of the friends tab, run against the test backend and the app's local database.
 * openFriends launches the app, taps the second tab and sets the top and main fields that the
 * other helpers read. The friend list is MainFragment's child tagged "friend", and the request
 * list is the one tagged "apply". names reads a list's rows, or its empty view's message when it
 * has no rows, and storedFriends reads the friend table, so each test can compare screen and
 * store. Adding a friend goes through two web pages whose handlers are called directly, with the
 * Contacts provider below answering the address book queries.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.Friend;
import cn.ralmevex.entranceguard.base.entity.FriendApply;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import wendu.dsbridge.DWebView;

/** The friends tab: friends, friend requests, adding a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    private String token;
    private Activity top;
    private MainFragment main;

    @Before
    public void loggedIn() {
        SPStaticUtils.clear();
        TestBackend.server();
        // A new number for each test, so no two tests share an account.
        token = TestBackend.register(TestBackend.newMobile(), "123456");
        SPStaticUtils.put("userToken", token);
    }

    /** Starts the app and taps the friends tab: the friend list over the requests. */
    private FriendFragment openFriends() {
        top = Host.launch();
        main = ((SupportActivity) top).findFragment(MainFragment.class);
        // The tap is followed by a settle so that both lists have loaded before a test reads them.
        tab(R.id.tab_item_2);
        return (FriendFragment) main.getChildFragmentManager().findFragmentByTag("friend");
    }

    private void tab(int id) {
        top.findViewById(id).performClick();
        Host.settle(3000);
    }

    private ApplyFragment requests() {
        return (ApplyFragment) main.getChildFragmentManager().findFragmentByTag("apply");
    }

    private static RecyclerView list(Fragment fragment) {
        // The friend list and the request list use different RecyclerView ids, so the kind of
        // fragment decides which one is taken.
        return fragment.getView().findViewById(fragment instanceof FriendFragment ? R.id.rv_friend : R.id.rv_friend_apply);
    }

    /** The names in a list, or its empty view's text. */
    private static List<String> names(Fragment fragment) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(fragment).getAdapter();
        List<String> names = new ArrayList<>();
        // The loop relies on getItem giving null past the last row, so it stops at the end of the
        // data.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof Friend ? ((Friend) item).getUserName() : ((FriendApply) item).getUserName());
        }
        // No data rows but one adapter item means the adapter is showing its empty view. Its
        // message is returned instead, for example after the only friend is deleted.
        if (names.isEmpty() && adapter.getItemCount() == 1) {
            names.add(((TextView) list(fragment).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_empty_message)).getText().toString());
        }
        return names;
    }

    private static View row(Fragment fragment, int id) {
        // Only the first row is reached, which is enough because each test touches one row.
        return list(fragment).findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** Long-presses the view and picks the only entry of the menu it shows, which must be the given one. */
    private static void menu(View view, String entry) {
        // The long press must be handled. Then the newest popup's first item is checked by its
        // title, and its listener is called through the shadow as a tap on the menu would call it.
        // The settle lets the resulting request finish.
        assertTrue(view.performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = menu.getMenu().getItem(0);
        assertEquals(entry, item.getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        Host.settle(3000);
    }

    /** The count on the friends tab, "" while it is hidden. */
    private String badge() {
        // The badge counts as blank whenever it is not on screen, whatever text it still holds.
        TextView badge = top.findViewById(R.id.tab_layout_messageCount);
        return badge.isShown() ? badge.getText().toString() : "";
    }

    private static List<String> storedFriends() {
        List<String> names = new ArrayList<>();
        // Reads the friend table straight from the database session, without going through any
        // screen.
        for (Friend friend : BaseApplication.getInstance().getDaoSession().getFriendDao().loadAll()) {
            names.add(friend.getUserName());
        }
        return names;
    }

    /** What the user's other phone does on the same account (method and path of the API). */
    private void otherPhone(String method, String path) throws IOException {
        // The call carries this test's token and an empty body with no media type. The response is
        // closed unread, and its status is not checked.
        Request request = new Request.Builder().url(TestBackend.server().baseUrl() + path).header("token", token)
                .method(method, okhttp3.RequestBody.create(null, new byte[0])).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void theFriendListReplacesTheStoredFriendsAndShowsThemOffline() {
        // This friend exists only in the local table before launch. After loading, only the
        // server's friend remains, both on screen and in the table, so the server's list replaces
        // the stored one rather than merging with it.
        BaseApplication.getInstance().getDaoSession().getFriendDao().insert(new Friend(20009L, "刘洋", "13700020009", null));
        FriendFragment friends = openFriends();
        assertEquals(Collections.singletonList("周敏"), names(friends));
        assertEquals(Collections.singletonList("周敏"), storedFriends());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a second launch must still show that friend, now read from the
        // table.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(Collections.singletonList("周敏"), names(openFriends()));
    }

    @Test
    public void deletingAFriendFromItsMenu() {
        FriendFragment friends = openFriends();
        menu(row(friends, R.id.ll_friend), "删除好友");
        assertEquals("删除成功", Host.toast());
        // The list falls back to its empty view, and the table loses the friend as well.
        assertEquals(Collections.singletonList("暂无好友信息，可点击刷新或尝试添加新的好友"), names(friends));
        assertTrue(storedFriends().isEmpty());
    }

    @Test
    public void acceptingARequestMakesAFriendAndClearsTheCount() {
        FriendFragment friends = openFriends();
        assertEquals(Collections.singletonList("吴杰"), names(requests()));
        assertEquals("1", badge());

        // Accepting the only request changes four things. The request list shows its empty
        // message, the request table empties and the badge hides. The new friend follows the
        // existing one in the friend list.
        row(requests(), R.id.btn_friend_apply_agree).performClick();
        Host.settle(3000);
        assertEquals("已添加好友", Host.toast());
        assertEquals(Collections.singletonList("暂无申请信息，可点击刷新"), names(requests()));
        assertTrue(BaseApplication.getInstance().getDaoSession().getFriendApplyDao().loadAll().isEmpty());
        assertEquals("", badge());
        // the friend list beside the requests reloads at once
        assertEquals(Arrays.asList("周敏", "吴杰"), names(friends));
    }

    @Test
    public void deletingARequestFromItsMenu() {
        FriendFragment friends = openFriends();
        menu(row(requests(), R.id.ll_friend_apply), "删除申请");
        assertEquals("删除成功", Host.toast());
        assertEquals(Collections.singletonList("暂无申请信息，可点击刷新"), names(requests()));
        // Deleting the request clears the badge but leaves the friend list as it was.
        assertEquals("", badge());
        assertEquals(Collections.singletonList("周敏"), names(friends));
    }

    @Test
    public void addingAFriendHandsThePhonesContactsToThePageAndComesBackToTheList() throws IOException {
        // Granting the permission and registering Contacts under the contacts authority makes the
        // app's address book queries reach the class below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        FriendFragment friends = openFriends();
        Toolbar toolbar = friends.getView().findViewById(R.id.toolbar);
        // Picks the toolbar's add-friend item as a tap would, after which step 1 must cover the
        // friend list.
        toolbar.getMenu().performIdentifierAction(R.id.mi_im_add_friend, 0);
        Host.settle(500);

        AddFriendStep1Fragment step1 = friends.findFragment(AddFriendStep1Fragment.class);
        assertTrue(step1.isVisible());
        assertFalse(friends.isVisible());
        DWebView page1 = step1.getView().findViewById(R.id.wv_add_friend_step1);
        assertEquals("https://portal.example/#/im/add/step1?token=" + token, page1.getUrl());
        // The two sides are compared as parsed JSON, so key order and spacing don't matter. Trace:
        // the first contact's numbers "138-0013 8000" and "+86 139 0000 1111" arrive as
        // "13800138000" and "+8613900001111", with dashes and spaces dropped and the plus kept.
        // The second contact has no numbers, so its list is empty.
        assertEquals(JsonParser.parseString("[{\"name\":\"张伟\",\"phoneList\":[\"13800138000\",\"+8613900001111\"]},"
                + "{\"name\":\"李娜\",\"phoneList\":[]}]"), JsonParser.parseString((String) Host.page(page1, "getContactList", null)));

        // Step 1 passes the chosen user id to step 2, which hands the same 20005 back to its own
        // page.
        Host.page(page1, "gotoAddFriendStep2", 20005);
        Host.settle(500);
        AddFriendStep2Fragment step2 = friends.findFragment(AddFriendStep2Fragment.class);
        DWebView page2 = step2.getView().findViewById(R.id.wv_add_friend_step2);
        assertEquals("https://portal.example/#/im/add/step2?token=" + token, page2.getUrl());
        assertEquals(20005, ((Number) Host.page(page2, "getUserId", null)).intValue());

        // A successful submit shows the given text as a toast and closes step 2, returning to step
        // 1.
        Host.page(page2, "submitApplySuccess", "好友申请已发送");
        Host.settle(500);
        assertEquals("好友申请已发送", Host.toast());
        assertNull(friends.findFragment(AddFriendStep2Fragment.class));
        assertTrue(step1.isVisible());

        // meanwhile the request 吴杰 sent was accepted on the other phone; back on the list, it shows
        otherPhone("PUT", "im/friend/applies/71/enable");
        // Back from step 1 must close it and reload the friend list, which now includes the
        // request accepted on the server.
        top.onBackPressed();
        Host.settle(3000);
        assertNull(friends.findFragment(AddFriendStep1Fragment.class));
        assertTrue(friends.isVisible());
        assertEquals(Arrays.asList("周敏", "吴杰"), names(friends));
    }

    @Test
    public void withoutThePermissionThePageGetsNoContactsAndTheUserIsAsked() {
        // The same setup as the test above, except that the permission is never granted.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        FriendFragment friends = openFriends();
        ((Toolbar) friends.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_im_add_friend, 0);
        Host.settle(500);
        DWebView page1 = friends.findFragment(AddFriendStep1Fragment.class).getView().findViewById(R.id.wv_add_friend_step1);
        // Without the permission the page gets an empty JSON array, and a permission request is
        // started.
        assertEquals("[]", Host.page(page1, "getContactList", null));

        // The request runs in a UtilsTransActivity started by the next intent. Building that
        // activity from the intent lets the test answer its request.
        Activity asking = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.READ_CONTACTS), Arrays.asList(request.requestedPermissions));
        // the user says no (for now: Android would explain it next time)
        shadowOf(asking.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // The denial goes straight into the asking activity with the request's own code. With a
        // rationale due, the app must show this toast.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Host.settle(100);
        assertEquals("您已取消从通讯录中发现更多的好友", Host.toast());
    }

    /** The phone's address book: 张伟 with two numbers as typed, 李娜 with none. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers two kinds of query. The contacts URI lists ids 1 and 2 with their names. Any
         * other URI gets a phone cursor, which holds rows only for Phone.CONTENT_URI selected by
         * contact id 1, so contact 2 has no numbers.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                contacts.addRow(new Object[]{1, "张伟"});
                contacts.addRow(new Object[]{2, "李娜"});
                return contacts;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER});
            if (uri.equals(Phone.CONTENT_URI) && selection.equals(Phone.CONTACT_ID + "=1")) {
                phones.addRow(new Object[]{1, "138-0013 8000"});
                phones.addRow(new Object[]{1, "+86 139 0000 1111"});
            }
            return phones;
        }

        /**
         * The provider is only read from; the writing operations change nothing and report that
         * nothing was changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
