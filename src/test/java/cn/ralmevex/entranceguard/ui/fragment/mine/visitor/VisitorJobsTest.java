/*
 * Drives the visitor screens of a launched app under Robolectric against TestBackend, reaching the
 * list from the home screen or from the self tab. Tests seed or change the backend through api()
 * with REST calls like a web page's, and play the page's bridge calls through Host.page. They then
 * check the fragment on top, the list rows, the unread count in SPStaticUtils and the greenDAO
 * VisitorMix table. Helpers lay out the RecyclerView so rows can be found by position, click
 * dialog entries by their text, and read the QR code back out of its bitmap with ZXing. A small
 * ContentProvider answers for the phone's contacts.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.ui.adapter.VisitorAdapter;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The visitor jobs: the list of passes and visit requests, create or grant (web page), a pass's detail, share,
 * update (web page) and delete. The web pages' part is done here as the page would: its calls to the backend
 * and to VisitorBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobsTest {

    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000; pass() takes its start and end as offsets in
     * these units.
     */
    private static final long DAY = 86_400_000L;

    /**
     * The launched host activity; every helper finds views, dialogs and started intents through
     * it.
     */
    private Activity top;

    @Before
    public void residentOnHome() {
        SPStaticUtils.clear();
        TestBackend.server();
        // A fresh account per test; the tests below expect it to start with a visit request with
        // applyId 51 and a pass with accessId 61.
        SPStaticUtils.put("userToken", TestBackend.register(TestBackend.newMobile(), "123456"));
        top = Host.launch();
    }

    @Test
    public void listShowsRequestsAndPassesAndKeepsThemForOffline() {
        VisitorFragment list = openFromHome();
        // Titles put the mobile after the name in groups of 3-4-4, so 13900000051 shows as 139
        // 0000 0051.
        List<String> texts = Host.texts(list.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("赵强   (139 0000 0051）", "送快递，请开南门",
                "孙丽   (139 0000 0061）", "2")));
        // Row 1 is a pass still valid, so its disabled mark is not shown.
        assertNotEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_visitor_disable).getVisibility());
        // One unread visit request is counted, and both list entries are cached in the VisitorMix
        // table.
        assertEquals(1, SPStaticUtils.getInt("visitorUnRead"));
        assertEquals(2, BaseApplication.getInstance().getDaoSession().getVisitorMixDao().count());

        top.onBackPressed();
        Host.settle(300);
        // Clearing the active network info makes the connectivity check report no network, so the
        // next open must fall back on the cache.
        shadowOf((ConnectivityManager) top.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list = openFromHome();
        assertEquals("未连接网络", Host.toast());
        // Offline, a toast says so and the list still shows everything it showed online.
        assertTrue(Host.texts(list.getView()).containsAll(texts));
    }

    @Test
    public void refreshAndPagingFollowTheServerAlsoAfterADelete() {
        VisitorFragment list = openFromHome();
        // 24 new passes plus the 2 seeded entries make 26, of which the first page shows 20.
        for (int i = 0; i < 24; i++) {
            pass("访客" + i, null, -DAY, DAY);
        }
        // mSrlVisitor and mRvVisitor are the list's refresh layout and RecyclerView, read straight
        // from the fragment.
        list.mSrlVisitor.autoRefresh();
        Host.settle(3000);
        assertEquals(20, list.mRvVisitor.getAdapter().getItemCount());
        // the second page fails once, then comes on the next pull
        JsonObject account = TestBackend.account(SPStaticUtils.getString("userToken"));
        com.google.gson.JsonArray rows = account.getAsJsonArray("visitors");
        // Swapping the array for a string breaks the next page; putting the same array back
        // restores it.
        account.addProperty("visitors", "broken");
        assertTrue(list.mSrlVisitor.autoLoadMore());
        Host.settle(3000);
        account.add("visitors", rows);
        assertTrue(list.mSrlVisitor.autoLoadMore());
        Host.settle(3000);
        // The second pull fetched the failed page 2, adding its 6 rows to the 20.
        assertEquals(26, list.mRvVisitor.getAdapter().getItemCount());

        // the reload after a change starts again from page 1, and the next pages can still be loaded
        delete(list, 0, "删除授权");
        assertEquals(20, list.mRvVisitor.getAdapter().getItemCount());
        assertTrue(list.mSrlVisitor.autoLoadMore());
        Host.settle(3000);
        assertEquals(25, list.mRvVisitor.getAdapter().getItemCount());
    }

    @Test
    public void grantingARequestOnThePageReturnsToTheReloadedList() throws Exception {
        VisitorFragment list = openFromHome();
        // Row 0 is the visit request, which opens the create page to grant it.
        row(list, 0).performClick();
        Host.settle(500);
        VisitorCreateFragment create = onTop(VisitorCreateFragment.class);
        ShadowWebView web = shadowOf((WebView) create.wvVisitorCreate.getView());
        assertEquals("https://assist.example/#/visitor/create?token=" + SPStaticUtils.getString("userToken"),
                web.getLastLoadedUrl());
        // Finishing the load by hand makes the page get initData; applyId appears with escaped
        // quotes because the JSON goes inside a quoted JavaScript string.
        web.getWebViewClient().onPageFinished((WebView) create.wvVisitorCreate.getView(), web.getLastLoadedUrl());
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("initData")
                && web.getLastEvaluatedJavascript().contains("\\\"applyId\\\":51"));

        // the page asks for a contact: the system picker, then the contact goes to the page
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Host.page(create.wvVisitorCreate, "getContacts", null);
        // Unlike peek, this takes the intent off the shadow's queue.
        Intent pick = shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering with content URI contacts/7 leads to 钱七 and the number 139-0000 0099, which
        // must reach the page with separators stripped as 13900000099.
        shadowOf(top).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Host.settle(100);
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("setContact")
                && web.getLastEvaluatedJavascript().contains("钱七") && web.getLastEvaluatedJavascript().contains("13900000099"));

        // the page saves the pass on the backend and opens it
        JsonObject created = pass("赵强", "13900000051", -DAY, DAY);
        Host.page(create.wvVisitorCreate, "gotoVisitorDetail", created.toString());
        Host.settle(500);
        assertTrue(Host.texts(onTop(VisitorDetailFragment.class).getView()).contains("赵强   (139 0000 0051）"));

        // Two backs close the detail and the create page; the list reloads with three entries, the
        // new pass first.
        top.onBackPressed();
        Host.settle(300);
        top.onBackPressed();
        Host.settle(3000);
        assertEquals(list, onTop(VisitorFragment.class));
        assertEquals(3, list.mRvVisitor.getAdapter().getItemCount());
        assertEquals(created.get("accessId").getAsLong(), (long) ((VisitorAdapter) list.mRvVisitor.getAdapter()).getItem(0).getAccessId());

        ((Toolbar) list.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_visitor_create, 0);
        Host.settle(500);
        assertNotNull(onTop(VisitorCreateFragment.class));
    }

    @Test
    public void aPassShowsItsCodeAndValidityAndWhetherItCanStillBeUsed() throws Exception {
        // A pass that ran from three days ago to one day ago; it is expected at row 0 with its
        // disabled mark shown.
        JsonObject expired = pass("过期", "13900000088", -3 * DAY, -DAY);
        VisitorFragment list = openFromHome();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_visitor_disable).getVisibility());

        row(list, 2).performClick();
        Host.settle(500);
        VisitorDetailFragment detail = onTop(VisitorDetailFragment.class);
        // Row 2 is the seeded pass; its stored start and end times are compared with what the
        // detail shows.
        JsonElement pass = visitors().get(2);
        String start = pass.getAsJsonObject().get("startTime").getAsString();
        String end = pass.getAsJsonObject().get("endTime").getAsString();
        assertTrue(Host.texts(detail.getView()).containsAll(List.of("孙丽   (139 0000 0061）",
                start.substring(0, 16).replace('-', '/') + " 至 " + end.substring(0, 16).replace('-', '/'))));
        // The QR image must decode to the pass's code, and a valid pass hides the disabled mark.
        assertEquals(pass.getAsJsonObject().get("code").getAsString(), decode(detail.ivQr));
        assertEquals(View.GONE, detail.ivDisable.getVisibility());

        top.onBackPressed();
        Host.settle(300);
        row(list, 0).performClick();
        Host.settle(500);
        detail = onTop(VisitorDetailFragment.class);
        // The expired pass still shows its code, but with the disabled mark visible.
        assertEquals(expired.get("code").getAsString(), decode(detail.ivQr));
        assertEquals(View.VISIBLE, detail.ivDisable.getVisibility());
    }

    @Test
    public void aPassIsSharedBySmsOrWeChat() {
        // A pass without a mobile lands at row 0; row 2 is the seeded pass with mobile
        // 13900000061.
        pass("王五", null, -DAY, DAY);
        VisitorFragment list = openFromHome();
        row(list, 2).performClick();
        Host.settle(500);

        top.findViewById(R.id.ll_visitor_detail_share).performClick();
        Host.settle(300);
        // The share dialog's SMS entry leads to a confirm dialog naming the number.
        assertTrue(click(ShadowDialog.getLatestDialog(), "短信"));
        Host.settle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("发送给13900000061?"));
        click(confirm, "确定");
        // Confirming starts ACTION_SENDTO to smsto: plus the number, with the pass's QR link in
        // sms_body.
        Intent sms = shadowOf(top).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000061", sms.getDataString());
        assertEquals("已生成访客二维码，请点击链接打开，https://m.visitor-qr.example/qr?id=61", sms.getStringExtra("sms_body"));

        // no WeChat on this device
        top.findViewById(R.id.ll_visitor_detail_share).performClick();
        Host.settle(300);
        // With no WeChat found, a toast shows and no activity starts; the SMS intent was already
        // taken off the queue above.
        click(ShadowDialog.getLatestDialog(), "微信好友");
        assertEquals("未安装微信", Host.toast());
        assertNull(shadowOf(top).getNextStartedActivity());

        // a pass without a mobile: set one first
        top.onBackPressed();
        Host.settle(300);
        row(list, 0).performClick();
        Host.settle(500);
        top.findViewById(R.id.ll_visitor_detail_share).performClick();
        Host.settle(300);
        // For the pass without a mobile, SMS asks for one first, and confirming opens the update
        // page instead of any SMS.
        click(ShadowDialog.getLatestDialog(), "短信");
        Host.settle(300);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先设置手机号"));
        click(ShadowDialog.getLatestDialog(), "确定");
        Host.settle(500);
        assertNotNull(onTop(VisitorUpdateFragment.class));
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void anUpdatedPassComesBackToItsDetailAndTheListReloads() {
        VisitorFragment list = openFromHome();
        row(list, 1).performClick();
        Host.settle(500);
        VisitorDetailFragment detail = onTop(VisitorDetailFragment.class);
        ((Toolbar) detail.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_visitor_update, 0);
        Host.settle(500);
        VisitorUpdateFragment update = onTop(VisitorUpdateFragment.class);
        ShadowWebView web = shadowOf((WebView) update.wvVisitorUpdate.getView());
        assertEquals("https://assist.example/#/visitor/update?token=" + SPStaticUtils.getString("userToken"),
                web.getLastLoadedUrl());
        // Completing the load sends initData carrying accessId 61.
        web.getWebViewClient().onPageFinished((WebView) update.wvVisitorUpdate.getView(), web.getLastLoadedUrl());
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("initData")
                && web.getLastEvaluatedJavascript().contains("\\\"accessId\\\":61"));

        // the page saved a new mobile and no uses left; meanwhile the visit request was withdrawn
        JsonObject changed = visitors().get(1).getAsJsonObject();
        changed.addProperty("mobile", "13900000077");
        // limitNum 0 leaves the pass no uses, so the detail must show it as disabled.
        changed.addProperty("limitNum", 0);
        // Withdraws visit request 51 on the backend, so the reload after back finds only the pass.
        api("DELETE", "access/applies/51", null);
        // backToVisitorDetail returns to the same detail instance and shows the changed mobile
        // from the JSON.
        Host.page(update.wvVisitorUpdate, "backToVisitorDetail", changed.toString());
        Host.settle(500);
        assertEquals(detail, onTop(VisitorDetailFragment.class));
        assertTrue(Host.texts(detail.getView()).contains("孙丽   (139 0000 0077）"));
        assertEquals(View.VISIBLE, detail.ivDisable.getVisibility());

        top.onBackPressed();
        Host.settle(3000);
        // The reloaded list holds only the pass, and with no request left the unread count drops
        // to 0.
        assertEquals(1, list.mRvVisitor.getAdapter().getItemCount());
        assertEquals(0, SPStaticUtils.getInt("visitorUnRead"));
    }

    @Test
    public void deletingFromTheLongPressMenuReloadsAndTheSelfTabDotFollowsTheRequests() {
        // Opens the self tab first so its 访客 row and that row's tips dot can be checked.
        top.findViewById(R.id.tab_item_4).performClick();
        Host.settle(500);
        QMUICommonListItemView visitors = item(top.getWindow().getDecorView(), "访客");
        View dot = visitors.findViewById(com.qmuiteam.qmui.R.id.group_list_item_tips_dot);
        // The dot shows while a visit request is unread.
        assertEquals(View.VISIBLE, dot.getVisibility());
        visitors.performClick();
        Host.settle(3000);
        VisitorFragment list = onTop(VisitorFragment.class);

        // Row 1 is the pass, offered 删除授权; only the request titled 赵强 is left.
        delete(list, 1, "删除授权");
        assertEquals("删除成功", Host.toast());
        assertEquals(List.of("赵强   (139 0000 0051）"), titles(list));
        // Row 0 is now the request, offered 删除申请; after it the list shows its empty text, and the
        // backend, the cache and the unread count are all empty.
        delete(list, 0, "删除申请");
        assertTrue(Host.texts(list.getView()).contains("没有新的访客申请及授权，可点击重试"));
        assertEquals(0, visitors().size());
        assertEquals(0, BaseApplication.getInstance().getDaoSession().getVisitorMixDao().count());
        // The -1 default tells a stored 0 apart from a missing key.
        assertEquals(0, SPStaticUtils.getInt("visitorUnRead", -1));

        top.onBackPressed();
        Host.settle(300);
        // Back on the self tab, the dot is gone.
        assertEquals(View.GONE, dot.getVisibility());
    }

    // ---- helpers ----

    private VisitorFragment openFromHome() {
        // drag_view on the home screen opens the visitor list; the long wait covers its first
        // load.
        top.findViewById(R.id.drag_view).performClick();
        Host.settle(3000);
        return onTop(VisitorFragment.class);
    }

    private <T extends me.yokeyword.fragmentation.ISupportFragment> T onTop(Class<T> type) {
        // Fails with the class name if the fragment is not in the stack or not visible, so callers
        // get a shown fragment or a clear failure.
        T fragment = ((SupportActivity) top).findFragment(type);
        assertNotNull(type.getSimpleName(), fragment);
        assertTrue(type.getSimpleName() + " shown", ((androidx.fragment.app.Fragment) fragment).isVisible());
        return fragment;
    }

    private static View row(VisitorFragment list, int position) {
        // An exact 720 × 20000 px layout makes the RecyclerView bind holders far down the list;
        // findViewHolderForAdapterPosition returns null for a position without one.
        list.mRvVisitor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.mRvVisitor.layout(0, 0, 720, 20000);
        return list.mRvVisitor.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(VisitorFragment list) {
        List<String> titles = new java.util.ArrayList<>();
        // Reads each row's title in adapter order, laying the list out again for every row through
        // row().
        for (int i = 0; i < list.mRvVisitor.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_visitor_title)).getText().toString());
        }
        return titles;
    }

    /** Long-presses the row and picks the menu's one item. */
    private static void delete(VisitorFragment list, int position, String item) {
        // The long press must be handled, and the popup it shows must have the expected title on
        // its first item.
        assertTrue(row(list, position).performLongClick());
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(item, menu.getMenu().getItem(0).getTitle().toString());
        // Runs the menu item with id 0, then waits for the delete and the list's reload.
        menu.getMenu().performIdentifierAction(0, 0);
        Host.settle(3000);
    }

    /** Clicks the view showing the text (or its clickable parent) in the dialog. */
    private static boolean click(Dialog dialog, String text) {
        return click(dialog.getWindow().getDecorView(), text);
    }

    private static boolean click(View view, String text) {
        // Matches the exact text; if the TextView is not clickable itself, climbs to the nearest
        // clickable parent and clicks that.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        // Otherwise searches the children depth-first and stops at the first click that reports it
        // was handled.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static QMUICommonListItemView item(View view, String text) {
        // Same depth-first walk as click(), but returns the QMUI list item whose title equals
        // text, or null.
        if (view instanceof QMUICommonListItemView && text.contentEquals(((QMUICommonListItemView) view).getText())) {
            return (QMUICommonListItemView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            QMUICommonListItemView found = item(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String decode(ImageView image) throws Exception {
        // Copies the bitmap's ARGB pixels row by row into one array for ZXing's luminance source.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader the image holds only the code; a missing or unreadable
        // code makes decode throw, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** A pass saved on the backend as the create page does (times in days from now). */
    private static JsonObject pass(String name, String mobile, long start, long end) {
        // start and end are millisecond offsets from now, so pass(name, null, -DAY, DAY) is valid
        // from a day ago to a day ahead.
        long now = System.currentTimeMillis();
        JsonObject request = new JsonObject();
        request.addProperty("userName", name);
        // A null mobile is sent as JSON null, giving a pass without a mobile.
        request.addProperty("mobile", mobile);
        request.add("groupIdList", JsonParser.parseString("[1]"));
        // Every pass made here allows 2 uses for group 1.
        request.addProperty("limitNum", 2);
        request.addProperty("startTime", now + start);
        request.addProperty("endTime", now + end);
        // Returns the backend's data for the saved pass, including the accessId and code the tests
        // read.
        return api("POST", "user/access/visitors", request.toString()).getAsJsonObject();
    }

    private static com.google.gson.JsonArray visitors() {
        // The mixed list of requests and passes as the backend holds it now.
        return api("GET", "user/access/visitors/mix", null).getAsJsonObject().getAsJsonArray("list");
    }

    private static JsonElement api(String method, String path, String json) {
        // Calls TestBackend directly with the stored token as a header; GET and DELETE go without
        // a body.
        Request request = new Request.Builder().url(TestBackend.server().baseUrl() + path)
                .header("token", SPStaticUtils.getString("userToken"))
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Every answer is an envelope with code and data; any code but 200 fails with the
            // whole body as the message.
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(body.toString(), 200, body.get("code").getAsInt());
            return body.get("data");
        } catch (java.io.IOException e) {
            // I/O errors become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The phone's address book with one contact, 钱七, as the system contact picker's provider answers. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A contacts URI answers one row, with its last segment as id and the name 钱七.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME});
                contact.addRow(new Object[]{uri.getLastPathSegment(), "钱七"});
                return contact;
            }
            // Any other query is treated as the phone number lookup, which has a number only when
            // the first selection argument is 7.
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if ("7".equals(args[0])) {
                phones.addRow(new Object[]{"139-0000 0099"});
            }
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            // Only query answers data; getType, insert, delete and update return null or 0.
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
