package cn.ralmevex.entranceguard.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;
import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.Access;
import cn.ralmevex.entranceguard.base.entity.response.GetAccessListResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.service.QrRefreshService;
import cn.ralmevex.entranceguard.ui.fragment.home.HomeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.access.AccessFragment;
import cn.ralmevex.entranceguard.utils.ShowTimeDialog;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The main screen's jobs, run from the main screen of a resident who is logged in, against the backend's stand-in
 * and its four passes: 1 resident (all doors), 2 visitor with its own code (南门, 3栋1单元, newest), 4 resident
 * (地下车库, ends in 3 days), 3 expired.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private static final String ACTION = "cn.ralmevex.entranceguard.";
    private static final String ALL_DOORS = "南门,北门,3栋1单元,地下车库";

    private String token;
    private SupportActivity top;

    @Before
    public void forgetEarlierRuns() {
        // utilcode keeps its SharedPreferences in a static across the tests of one run
        SPStaticUtils.clear();
        TestBackend.server();
        token = TestBackend.register(TestBackend.newMobile(), "123456");
        SPStaticUtils.put("userToken", token);
    }

    @Test
    public void switchTabsWithTheBadgesKeptCurrent() {
        launch();
        MainFragment main = top.findFragment(MainFragment.class);
        assertTrue(tab(main, "home").isVisible());
        // home counted the server's one unread notice and one friend request
        assertEquals("1", shown(R.id.tab_layout_noticeCount));
        assertEquals("1", shown(R.id.tab_layout_messageCount));

        click(R.id.tab_item_4);
        assertTrue(tab(main, "mine").isVisible());
        assertFalse(tab(main, "home").isVisible());
        click(R.id.tab_item_2);
        assertTrue(tab(main, "friend").isVisible() && tab(main, "apply").isVisible());
        click(R.id.tab_item_3);
        assertTrue(tab(main, "notice").isVisible());
        assertFalse(tab(main, "friend").isVisible());

        SPStaticUtils.put("noticeUnRead", 0);
        SPStaticUtils.put("imApplyUnread", 3);
        top.sendBroadcast(new Intent(ACTION + "ACTION_UPDATE_NOTICE_UNREAD"));
        top.sendBroadcast(new Intent(ACTION + "ACTION_UPDATE_IM_UNREAD"));
        Host.settle(100);
        assertNull(shown(R.id.tab_layout_noticeCount));
        assertEquals("3", shown(R.id.tab_layout_messageCount));
    }

    @Test
    public void homeShowsTheChosenPassesCodeOnABrightScreenThatBlocksScreenshots() throws Exception {
        launch();
        Access chosen = chosen();
        assertEquals(2L, (long) chosen.getAccessId());
        assertEquals("南门,3栋1单元", title());
        assertEquals(chosen.getCode(), code());
        assertProtected(true);

        click(R.id.tab_item_4);
        assertProtected(false);
        click(R.id.tab_item_1);
        assertProtected(true);
        // a screen started over the main screen leaves home too
        click(R.id.ll_home_qr_title);
        assertNotNull(top.findFragment(AccessFragment.class));
        assertProtected(false);
        top.onBackPressed();
        Host.settle(100);
        assertNull(top.findFragment(AccessFragment.class));
        assertProtected(true);
    }

    @Test
    public void eachPassGivesItsCodeOrTheEmptyState() throws Exception {
        launch();
        Map<Long, Access> passes = storedPasses();
        String llId = SPStaticUtils.getString("llId");

        // a resident's code: built from the pass's device codes, ending in the stored llId
        choose(passes.get(1L));
        assertEquals(ALL_DOORS, title());
        assertTrue(open(code()).endsWith(llId));

        SPStaticUtils.remove("llId");
        choose(passes.get(1L));
        assertEmpty("缺少厂商唯一标示，无法生成二维码");
        SPStaticUtils.put("llId", llId);

        Access noDevices = passes.get(1L);
        noDevices.setVendorKey(new ArrayList<>());
        choose(noDevices);
        assertEmpty("缺少厂商编码，无法生成二维码");

        choose(passes.get(3L));
        assertEmpty(null);
    }

    @Test
    public void theCodeRefreshesOnATapAndEveryTenSecondsWhileHomeShows() throws Exception {
        launch();
        assertTrue(services(true).contains(QrRefreshService.class.getName()));
        choose(storedPasses().get(1L));
        String first = code();
        Thread.sleep(5);
        click(R.id.component_qrcode_qrcode);
        String tapped = code();
        assertNotEquals(first, tapped);
        Thread.sleep(5);
        // what the service sends every 10 s
        top.sendBroadcast(new Intent(ACTION + "REFRESH_QR"));
        Host.settle(100);
        assertNotEquals(tapped, code());

        click(R.id.tab_item_3);
        assertTrue(services(false).contains(QrRefreshService.class.getName()));
        click(R.id.tab_item_1);
        assertTrue(services(true).contains(QrRefreshService.class.getName()));

        // a stopped service stops its timer too
        ServiceController<QrRefreshService> service = Robolectric.buildService(QrRefreshService.class).create()
                .startCommand(0, 1);
        Field field = QrRefreshService.class.getDeclaredField("timer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(service.get());
        service.destroy();
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }

    @Test
    public void chooseAnAvailablePassFromTheList() throws Exception {
        launch();
        click(R.id.ll_home_qr_title);
        AccessFragment list = top.findFragment(AccessFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rv_access);
        // the server's order: 1, 2, 4, 3
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("不限次数", "20次", "不限次数", "3次"), Arrays.asList(
                limit(rows, 0), limit(rows, 1), limit(rows, 2), limit(rows, 3)));
        assertEquals(Arrays.asList(false, true, false, true), Arrays.asList(
                marked(rows, 0), marked(rows, 1), marked(rows, 2), marked(rows, 3)));

        SmartRefreshLayout refresh = list.getView().findViewById(R.id.srl_access);
        refresh.autoRefresh();
        Host.settle(2000);
        assertEquals(4, rows.getAdapter().getItemCount());
        // one page holds them all: there is no next page to load
        assertFalse(refresh.autoLoadMore());

        // the expired pass can't be chosen
        row(rows, 3).performClick();
        Host.settle(100);
        assertSame(list, top.findFragment(AccessFragment.class));
        assertEquals(2L, (long) chosen().getAccessId());

        Thread.sleep(1000);
        row(rows, 0).performClick();
        Host.settle(100);
        assertNull(top.findFragment(AccessFragment.class));
        assertTrue(tab(top.findFragment(MainFragment.class), "home").isVisible());
        assertEquals(1L, (long) chosen().getAccessId());
        assertEquals(ALL_DOORS, title());
        assertNotNull(code());
    }

    @Test
    public void homeSyncsThePassesWithTheServerAndWarnsOfAnExpiringOne() throws Exception {
        // a pass chosen earlier that the server no longer lists
        Access gone = new Access();
        gone.setAccessId(999L);
        gone.setType(3);
        gone.setStartTime(TimeUtils.millis2String(System.currentTimeMillis() - 3600_000));
        gone.setEndTime(TimeUtils.millis2String(System.currentTimeMillis() + 3600_000));
        SPStaticUtils.put("accessSelected", GsonUtils.toJson(gone));
        launch();
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L, 4L)), storedPasses().keySet());
        // the newest usable one instead
        assertEquals(2L, (long) chosen().getAccessId());
        assertNull(ShadowDialog.getLatestDialog());

        // a chosen pass that has expired is dropped
        reload(pass(3, -2 * 86400_000L, -86400_000L));
        assertEquals("", SPStaticUtils.getString("accessSelected"));
        assertEmpty(null);

        // a chosen pass that ends in 3 days: the server's copy is kept, and the user is warned
        reload(pass(4, -3600_000L, 3600_000L));
        assertNotNull(chosen().getEndTime());
        assertEquals("地下车库", title());
        ShowTimeDialog warning = (ShowTimeDialog) ShadowDialog.getLatestDialog();
        List<String> texts = Host.texts(warning.getWindow().getDecorView());
        assertEquals("权限即将到期提醒", texts.get(0));
        assertTrue(texts.get(1), texts.get(1).matches("剩余2天23小时\\d+分\\d+秒，请及时联系物业续期"));
    }

    @Test
    public void thePassPickedWhenNoneIsChosenIsTheNewestAndIsWarnedOfOnce() {
        // the chosen pass is listed, so the load that home starts with picks nothing
        SPStaticUtils.put("accessSelected", GsonUtils.toJson(pass(1, -3600_000L, 300 * 86400_000L)));
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        HomeFragment home = (HomeFragment) tab(top.findFragment(MainFragment.class), "home");

        // then pass 1 is gone: the newest of the others, which ends in 2 days, is picked and warned of
        answer(home, pass(500, -3600_000L, 2 * 86400_000L), pass(501, -86400_000L, 100 * 86400_000L));
        assertEquals(500L, (long) chosen().getAccessId());
        ShowTimeDialog warning = (ShowTimeDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限即将到期提醒", Host.texts(warning.getWindow().getDecorView()).get(0));
        warning.dismiss();

        // once per load from the server: a later answer picks without a word
        answer(home, pass(502, -60_000L, 86400_000L));
        assertEquals(502L, (long) chosen().getAccessId());
        assertSame(warning, ShadowDialog.getLatestDialog());

        // no passes at all: nothing is chosen
        answer(home);
        assertEquals("", SPStaticUtils.getString("accessSelected"));
        assertEmpty(null);
    }

    @Test
    public void homeRegistersThePushRegistrationId() {
        assertNull(TestBackend.server().registrationId(token));
        launch();
        String id = TestBackend.server().registrationId(token);
        assertFalse(id.isEmpty());
        assertEquals(JPushInterface.getRegistrationID(top), id);
    }

    // ---- helpers ----

    private void launch() {
        top = (SupportActivity) Host.launch();
    }

    private static Fragment tab(MainFragment main, String tag) {
        return main.getChildFragmentManager().findFragmentByTag(tag);
    }

    private void click(int id) {
        top.findViewById(id).performClick();
        Host.settle(300);
    }

    /** The badge's text, or null when it is hidden. */
    private String shown(int id) {
        TextView badge = top.findViewById(id);
        return badge.isShown() ? badge.getText().toString() : null;
    }

    private String title() {
        return ((TextView) top.findViewById(R.id.tv_home_qr_title)).getText().toString();
    }

    private static Access chosen() {
        return GsonUtils.fromJson(SPStaticUtils.getString("accessSelected"), Access.class);
    }

    /** What the stored passes are, by id, as home keeps them from the server. */
    private static Map<Long, Access> storedPasses() {
        Map<Long, Access> passes = new HashMap<>();
        for (Access access : BaseApplication.getInstance().getDaoSession().getAccessDao().loadAll()) {
            passes.put(access.getAccessId(), access);
        }
        return passes;
    }

    /** Makes the pass the chosen one and taps the code, which draws it again. */
    private void choose(Access access) {
        SPStaticUtils.put("accessSelected", GsonUtils.toJson(access));
        click(R.id.component_qrcode_qrcode);
    }

    /** Home loads again (as after a new login) with this pass chosen. */
    private void reload(Access chosen) {
        // stored whole, as the app stores a choice: the refresh timers may read it at any moment
        SPStaticUtils.put("accessSelected", GsonUtils.toJson(chosen));
        top.sendBroadcast(new Intent(ACTION + "LOGIN_AGAIN"));
        Host.settle(3000);
    }

    private static Access pass(long id, long startFromNow, long endFromNow) {
        Access access = new Access();
        access.setAccessId(id);
        access.setType(3);
        access.setStartTime(TimeUtils.millis2String(System.currentTimeMillis() + startFromNow));
        access.setEndTime(TimeUtils.millis2String(System.currentTimeMillis() + endFromNow));
        access.setVendorKey(Collections.singletonList("0A01F301"));
        return access;
    }

    /** The server's answer to home's pass list. */
    private static void answer(HomeFragment home, Access... passes) {
        GetAccessListResponse response = new GetAccessListResponse();
        response.setList(new ArrayList<>(Arrays.asList(passes)));
        response.setTotal(passes.length);
        home.setFetchListener(FetchStatusEnum.GET_ACCESS_SUCCESS, response);
    }

    private void assertProtected(boolean on) {
        WindowManager.LayoutParams window = top.getWindow().getAttributes();
        assertEquals(on, (window.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(on ? 1f : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.screenBrightness, 0f);
    }

    /** The empty state with its message instead of a code, and the toast that told why (if any). */
    private void assertEmpty(String toast) {
        assertFalse(top.findViewById(R.id.component_qrcode_qrcode).isShown());
        assertEquals("暂无门禁信息", shown(R.id.component_qrcode_empty_text));
        assertEquals("门禁码", title());
        if (toast != null) {
            assertEquals(toast, Host.toast());
        }
    }

    /** The text of the code shown, read back from its image as a door's reader would. */
    private String code() throws Exception {
        ImageView image = top.findViewById(R.id.component_qrcode_qrcode);
        if (!image.isShown()) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** A door code's plain text (upper-case hex of DES with the app's key). */
    private static String open(String code) throws Exception {
        byte[] sealed = new byte[code.length() / 2];
        for (int i = 0; i < sealed.length; i++) {
            sealed[i] = (byte) Integer.parseInt(code.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec("XXXXXXXX".getBytes(StandardCharsets.UTF_8), "DES"));
        return new String(des.doFinal(sealed), StandardCharsets.UTF_8);
    }

    /** The services started (or stopped) since the last look. */
    private static List<String> services(boolean started) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = started ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ComponentName component = intent.getComponent();
            names.add(component.getClassName());
        }
        return names;
    }

    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String limit(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.tv_access_limit_num)).getText().toString();
    }

    /** Whether the row shows a mark: chosen, or not available. */
    private static boolean marked(RecyclerView rows, int position) {
        return row(rows, position).findViewById(R.id.iv_access_selected).getVisibility() == View.VISIBLE;
    }
}
