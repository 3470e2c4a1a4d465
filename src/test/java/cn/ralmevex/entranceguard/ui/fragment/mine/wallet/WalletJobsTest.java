/*
 * Drives the wallet screens end to end under Robolectric: each test registers a fresh resident on
 * the test backend, launches the host activity and walks from the self tab's wallet row into the
 * balance, discount, bank card and payment password screens. Native screens are checked through
 * their views, their list adapters and the DAO row counts. Web page screens are checked by the
 * route URL they loaded and by calling the bridge methods their page script would call through
 * Host.page. Changes the backend makes on its own side are written straight into the resident's
 * account JSON through account() before the app reads it again, and Host.settle follows each tap
 * or bridge call so transitions finish before the next assertion.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.Host;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.TestBackend;
import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.base.entity.Discount;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardAddStep1Fragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardAddStep2Fragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardAuthorizationFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardDeleteStep1Fragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.discount.DiscountFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordCreateFragmentStep1;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordCreateFragmentStep2;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordCreateFragmentStep3;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordResetFragmentStep1;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordResetFragmentStep2;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordResetFragmentStep3;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordUpdateFragmentStep1;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordUpdateFragmentStep2;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordUpdateFragmentStep3;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.transaction.TransactionFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.withdraw.WithdrawFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import me.yokeyword.fragmentation.SupportActivity;
import wendu.dsbridge.DWebView;

/**
 * The wallet's jobs from the self tab's wallet row, against the backend's stand-in. The wallet's web pages are the
 * backend's: the test does a page's part through the bridge as the page would, and its saving on the backend in
 * the stand-in's account data.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Host activity of the current test, launched anew by newResident before each test.
     */
    private SupportActivity activity;
    /**
     * Token of the resident registered for this test; it selects the account JSON in account() and
     * must appear as the token query parameter of every web page URL checked by shows.
     */
    private String token;

    @Before
    public void newResident() {
        // Preferences are cleared first so an earlier test's token, walletInited flag or cached
        // balance cannot carry over into this one.
        SPStaticUtils.clear();
        TestBackend.server();
        // A new mobile number per test gives each test its own account, so edits made to one
        // account's JSON never reach another test.
        token = TestBackend.register(TestBackend.newMobile(), "123456");
        // Stored before Host.launch so the launched activity can already read the token.
        SPStaticUtils.put("userToken", token);
        activity = (SupportActivity) Host.launch();
    }

    @Test
    public void theOverviewAsksForAPaymentPasswordOnEachVisitUntilOneIsSet() throws Exception {
        WalletFragment wallet = openWallet();
        // The account's balance of 12850 is shown as ¥ 128.50, and the account data of the later
        // visit, 500, as ¥ 5.00: the value over 100 with two decimals. The raw value is cached
        // under walletBalance.
        assertEquals("¥ 128.50", row(wallet, "余额").getDetailText().toString());
        assertEquals(12850, SPStaticUtils.getInt("walletBalance"));
        // The default of true makes this pass only if false was actually stored, not if the key
        // was merely left absent.
        assertFalse(SPStaticUtils.getBoolean("walletInited", true));
        MaterialDialog prompt = prompt();
        assertEquals("请设置交易密码", prompt.getContentView().getText().toString());

        // Confirming the prompt opens the first step of the create flow as a web page screen.
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Host.settle(1000);
        shows(PaymentPasswordCreateFragmentStep1.class, "wallet/setting/password/create/step1");
        // leaving the page without creating one: back on the overview, asked again
        Host.page(web(), "backToWallet", "cancel");
        // Checked before settling, so the flag must already be false right after the bridge call
        // returns.
        assertFalse(SPStaticUtils.getBoolean("walletInited", true));
        Host.settle(1500);
        assertTrue(Host.top(activity) instanceof WalletFragment);
        // A different dialog instance proves the prompt was raised again on return, not that the
        // first one was left showing.
        assertNotSame(prompt, prompt());

        // set on the backend meanwhile (the create page's save): the next visit stores it and asks no more
        prompt().dismiss();
        // The whole wallet object is replaced, so the next load reads balance 500 as well as
        // inited 1.
        account().add("wallet", json("{walletId: 1, balance: 500, inited: 1}"));
        // Popping the wallet screen lets openWallet tap the wallet row again and trigger a fresh
        // load.
        activity.onBackPressed();
        Host.settle(1000);
        openWallet();
        assertTrue(SPStaticUtils.getBoolean("walletInited"));
        assertEquals("¥ 5.00", row(Host.top(activity), "余额").getDetailText().toString());
        // With inited read as 1 and stored, the overview raises no prompt.
        assertNull(prompt());
    }

    @Test
    public void theBalanceAndFromItTheTransactions() throws Exception {
        // Marked as set before opening so the overview raises no password prompt.
        passwordSet();
        openWallet();
        BalanceFragment balance = (BalanceFragment) tapRow("余额");
        // The balance screen shows the same 12850 as 128.50, without the currency sign.
        assertEquals("128.50", Host.texts(balance.getView().findViewById(R.id.tv_wallet_balance)).get(0));

        Toolbar toolbar = balance.getView().findViewById(R.id.toolbar);
        // The transactions entry is reached by clicking the menu item's action view.
        toolbar.getMenu().findItem(R.id.mi_wallet_transaction).getActionView().performClick();
        Host.settle(1000);
        shows(TransactionFragment.class, "wallet/transactions");
        assertEquals("交易明细", ((Toolbar) Host.top(activity).getView().findViewById(R.id.toolbar)).getTitle().toString());
        // The transactions page asks the bridge for the mobile, which must match the one kept in
        // preferences.
        assertEquals(SPStaticUtils.getString("mobile"), page("getMobile", null));
    }

    @Test
    public void withdrawOpensWithADebitCardAndOtherwiseAsksToAddOne() throws Exception {
        passwordSet();
        openWallet();
        BalanceFragment balance = (BalanceFragment) tapRow("余额");
        balance.getView().findViewById(R.id.btn_wallet_balance_withdraw).performClick();
        Host.settle(1500);
        shows(WithdrawFragment.class, "wallet/withdraw/step1");
        // getCardList answers a JSON string; the account starts with two cards, the debit card
        // first.
        JSONArray cards = new JSONArray((String) page("getCardList", null));
        assertEquals("6222020200112233445", cards.getJSONObject(0).getString("cardNo"));
        assertEquals(2, cards.length());
        // getBalance answers the raw 12850, not the formatted text; String.valueOf accepts either
        // a number or a string answer.
        assertEquals("12850", String.valueOf(page("getBalance", null)));
        // toBalance closes the withdraw page, leaving BalanceFragment on top.
        page("toBalance", null);
        assertTrue(Host.top(activity) instanceof BalanceFragment);

        // only the credit card is left: no withdrawal to it, the prompt to add a debit card instead
        account().getAsJsonArray("cards").remove(0);
        // The same balance fragment is reused since it is back on top.
        balance.getView().findViewById(R.id.btn_wallet_balance_withdraw).performClick();
        Host.settle(1500);
        assertTrue(Host.top(activity) instanceof BalanceFragment);
        MaterialDialog prompt = prompt();
        assertEquals("使用提现功能需添加一张支持提现的储蓄卡", prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Host.settle(1000);
        shows(CardAddStep1Fragment.class, "wallet/card/add/step1");
    }

    @Test
    public void theDiscountsPageWithoutRepeatingAndRefresh() throws Exception {
        passwordSet();
        // The account starts with two discounts, so 23 copies make 25, more than the first page of
        // 20.
        copies("discounts", "discountId", 23);
        openWallet();
        DiscountFragment discounts = (DiscountFragment) tapRow("优惠券");
        // Only the first page of 20 is on the list before any load more.
        assertEquals(20, items(discounts, R.id.rv_wallet_discount).size());
        // The first three texts of row 0 are its amount, title and condition.
        assertEquals("[10.00元, 物业费立减, 缴纳物业费满100元可用]", Host.texts(row(discounts, R.id.rv_wallet_discount, 0)).subList(0, 3).toString());
        assertEquals("8.50折", Host.texts(row(discounts, R.id.rv_wallet_discount, 1)).get(0));

        SmartRefreshLayout refresh = discounts.getView().findViewById(R.id.srl_wallet_discount);
        // autoLoadMore answers true only when it started a load.
        assertTrue(refresh.autoLoadMore());
        Host.settle(1500);
        List<Object> shown = items(discounts, R.id.rv_wallet_discount);
        assertEquals(25, shown.size());
        // 20 plus 5 gives 25 distinct ids, so the second page was appended without repeating any
        // row of the first.
        assertEquals(25, new HashSet<>(ids(shown)).size());
        // Every loaded discount is also kept in the local database.
        assertEquals(25, BaseApplication.getInstance().getDaoSession().getDiscountDao().count());
        assertFalse("nothing more to load", refresh.autoLoadMore());

        // A pull-down goes back to page one, so the list shrinks to 20 and the state returns to
        // None when done.
        assertTrue(refresh.autoRefresh());
        Host.settle(1500);
        assertEquals(20, items(discounts, R.id.rv_wallet_discount).size());
        assertEquals(RefreshState.None, refresh.getState());
        // The pull-down resets the no-more-data flag, so the second page can be loaded again.
        assertTrue("the second page again", refresh.autoLoadMore());
    }

    @Test
    public void aFailedDiscountLoadEndsTheLoadingWithARetry() throws Exception {
        passwordSet();
        // The issued array is kept so it can be put back; replacing it by a string makes the
        // discount request fail.
        JsonArray issued = account().getAsJsonArray("discounts");
        account().addProperty("discounts", "broken");
        openWallet();
        DiscountFragment discounts = (DiscountFragment) tapRow("优惠券");
        // The failed first load shows the empty view with its retry text instead of the list.
        assertTrue(Host.texts(discounts.getView()).contains("没有新的优惠券，可点击重试"));

        account().add("discounts", issued);
        ((View) discounts.getView().findViewById(R.id.tv_empty_message).getParent()).performClick();
        Host.settle(1500);
        // The retry loads the two issued discounts.
        assertEquals(2, items(discounts, R.id.rv_wallet_discount).size());

        // a failed pull ends the pull and keeps the list
        account().addProperty("discounts", "broken");
        SmartRefreshLayout refresh = discounts.getView().findViewById(R.id.srl_wallet_discount);
        // The discounts are broken again, so this pull-down fails.
        assertTrue(refresh.autoRefresh());
        Host.settle(1500);
        // The pull-down must still end in state None, and the two rows already shown stay.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(2, items(discounts, R.id.rv_wallet_discount).size());
    }

    @Test
    public void addAuthoriseAndDeleteABankCard() throws Exception {
        passwordSet();
        openWallet();
        CardFragment cardList = (CardFragment) tapRow("银行卡");
        // Text 0 of a card row is used as the resident's name below; texts 1 and 2 are the type
        // and the number.
        List<String> first = Host.texts(row(cardList, R.id.rv_wallet_card, 0));
        // The 19 digits 6222020200112233445 are shown in groups of four, the last group holding
        // three.
        assertEquals("[储蓄卡, 6222 0202 0011 2233 445]", first.subList(1, 3).toString());
        assertEquals("信用卡", Host.texts(row(cardList, R.id.rv_wallet_card, 1)).get(1));

        // add: the card list's menu, two pages and the authorisation page
        ((Toolbar) cardList.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_wallet_card_add, 0);
        Host.settle(1000);
        shows(CardAddStep1Fragment.class, "wallet/card/add/step1");
        // Step one passes the card as a JSON string, with userName taken from the list row.
        page("gotoAddCardStep2", "{\"cardNo\":\"6217000011112222\",\"type\":1,\"userName\":\"" + first.get(0) + "\"}");
        shows(CardAddStep2Fragment.class, "wallet/card/add/step2");
        // Step two reads back the same card through getCard.
        assertEquals("6217000011112222", new JSONObject((String) page("getCard", null)).getString("cardNo"));
        page("gotoAuthorization", first.get(0));
        shows(CardAuthorizationFragment.class, "wallet/card/authorization");
        assertEquals(first.get(0), page("getUserName", null));
        // The backend's own save after authorisation; card 83 joins cards 81 and 82.
        account().getAsJsonArray("cards").add(json("{cardId: 83, cardNo: '6217000011112222', type: 1, createTime: '2030-01-01 00:00:00'}"));
        // Returning to the list reloads it, so the backend's third card shows.
        page("backToCardList", null);
        assertTrue(Host.top(activity) instanceof CardFragment);
        assertEquals(3, items(cardList, R.id.rv_wallet_card).size());

        // delete: long press, the menu, the delete page
        row(cardList, R.id.rv_wallet_card, 0).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("删除银行卡", menu.getMenu().getItem(0).getTitle());
        // Robolectric's shadow exposes the menu's click listener, which is invoked directly as a
        // tap would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Host.settle(1000);
        shows(CardDeleteStep1Fragment.class, "wallet/card/delete/step1");
        // The delete page receives the id of the long-pressed first row, card 81.
        assertEquals("81", String.valueOf(page("getCardId", null)));
        // The backend's deletion of card 81, done by the delete page.
        account().getAsJsonArray("cards").remove(0);
        page("backToCardList", null);
        assertTrue(Host.top(activity) instanceof CardFragment);
        // The reload keeps the remaining cards in backend order.
        assertEquals(List.of(82L, 83L), ids(items(cardList, R.id.rv_wallet_card)));
        // what the list shows first on its next opening
        assertEquals(2, BaseApplication.getInstance().getDaoSession().getCardDao().count());
    }

    @Test
    public void theCardListPagesAfterEachReturnAndShowsTheStoredCardsWhenTheServerFails() throws Exception {
        passwordSet();
        // Two cards plus 23 copies give 25, so the list has a second page of 5.
        copies("cards", "cardId", 23);
        openWallet();
        CardFragment cardList = (CardFragment) tapRow("银行卡");
        SmartRefreshLayout refresh = cardList.getView().findViewById(R.id.srl_wallet_card);
        assertEquals(20, items(cardList, R.id.rv_wallet_card).size());
        // the second page fails once, then comes on the next pull
        JsonArray cards = account().getAsJsonArray("cards");
        // Breaking the card list makes the next load more fail.
        account().addProperty("cards", "broken");
        assertTrue(refresh.autoLoadMore());
        Host.settle(1500);
        // Restored before the second attempt, which must then bring the 5 missing cards.
        account().add("cards", cards);
        assertTrue(refresh.autoLoadMore());
        Host.settle(1500);
        // 25 distinct ids show that the failed load added nothing and the retry did not repeat
        // page one.
        assertEquals(25, new HashSet<>(ids(items(cardList, R.id.rv_wallet_card))).size());
        assertEquals(25, BaseApplication.getInstance().getDaoSession().getCardDao().count());
        // after a pull-down the second page can be loaded again
        assertTrue(refresh.autoRefresh());
        Host.settle(1500);
        // After the pull-down reset, a load more starts again rather than being refused as
        // finished.
        assertTrue(refresh.autoLoadMore());
        Host.settle(1500);

        // back from a card page the list reloads from page one and pages on from there
        ((Toolbar) cardList.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_wallet_card_add, 0);
        Host.settle(1000);
        activity.onBackPressed();
        Host.settle(1500);
        // The reload starts from page one, so only 20 rows show.
        assertEquals(20, items(cardList, R.id.rv_wallet_card).size());
        assertTrue(refresh.autoLoadMore());
        Host.settle(1500);
        // Paging on after that reload again reaches 25 distinct cards.
        assertEquals(25, new HashSet<>(ids(items(cardList, R.id.rv_wallet_card))).size());

        // the server failing, the stored cards stay on the list
        account().addProperty("cards", "broken");
        // Leaving and reopening the list makes it load while the server fails.
        activity.onBackPressed();
        Host.settle(1000);
        cardList = (CardFragment) tapRow("银行卡");
        // All 25 cards stored by the earlier loads still show.
        assertEquals(25, items(cardList, R.id.rv_wallet_card).size());
    }

    @Test
    public void createThePaymentPasswordInThreeSteps() throws Exception {
        openWallet();
        // No password is set in this test, so the prompt is dismissed to reach the rows.
        prompt().dismiss();
        WalletSafeGuardFragment safeguard = (WalletSafeGuardFragment) tapRow("安全保护");
        // The safeguard screen's password row reads unset while inited is 0.
        assertEquals("待设置", row(safeguard, "交易密码").getDetailText().toString());
        tapRow("交易密码");

        shows(PaymentPasswordCreateFragmentStep1.class, "wallet/setting/password/create/step1");
        // Step one hands the code to step two through the bridge.
        page("gotoCreatePasswordStep2", "5731");
        shows(PaymentPasswordCreateFragmentStep2.class, "wallet/setting/password/create/step2");
        assertEquals("5731", page("getCode", null));
        // Step two passes code and password as one JSON string, which step three reads back
        // verbatim.
        page("gotoCreatePasswordStep3", "{\"code\":\"5731\",\"password\":\"147258\"}");
        shows(PaymentPasswordCreateFragmentStep3.class, "wallet/setting/password/create/step3");
        assertEquals("{\"code\":\"5731\",\"password\":\"147258\"}", page("getCreateForm", null));
        // The create page's save on the backend, before the page reports done.
        passwordSet();
        // Called without settling so the flag is checked right after the bridge call.
        Host.page(web(), "backToWallet", "createPaymentPasswordDone");
        assertTrue(SPStaticUtils.getBoolean("walletInited"));
        Host.settle(1500);
        assertTrue(Host.top(activity) instanceof WalletFragment);
        assertNull(prompt());
        // Reopening the safeguard screen now shows the row as set.
        assertEquals("已设置", row(tapRow("安全保护"), "交易密码").getDetailText().toString());
    }

    @Test
    public void changeAndResetThePaymentPasswordInThreeStepsEach() throws Exception {
        passwordSet();
        openWallet();
        WalletSafeGuardFragment safeguard = (WalletSafeGuardFragment) tapRow("安全保护");
        assertEquals("已设置", row(safeguard, "交易密码").getDetailText().toString());

        tapRow("交易密码");
        shows(PaymentPasswordUpdateFragmentStep1.class, "wallet/setting/password/update/step1");
        // The update flow passes the old password from step one to step two, then the new password
        // form to step three.
        page("gotoUpdatePasswordStep2", "147258");
        shows(PaymentPasswordUpdateFragmentStep2.class, "wallet/setting/password/update/step2");
        assertEquals("147258", page("getOldPassword", null));
        page("gotoUpdatePasswordStep3", "{\"password\":\"369258\"}");
        shows(PaymentPasswordUpdateFragmentStep3.class, "wallet/setting/password/update/step3");
        assertEquals("{\"password\":\"369258\"}", page("getUpdateForm", null));
        // backToSafeguard returns to the safeguard screen, not to the wallet.
        page("backToSafeguard", null);
        assertTrue(Host.top(activity) instanceof WalletSafeGuardFragment);

        tapRow("重置交易密码");
        shows(PaymentPasswordResetFragmentStep1.class, "wallet/setting/password/reset/step1");
        // The reset flow passes a code, then code and new password, the same way as the create
        // flow.
        page("gotoResetPasswordStep2", "8642");
        shows(PaymentPasswordResetFragmentStep2.class, "wallet/setting/password/reset/step2");
        assertEquals("8642", page("getCode", null));
        page("gotoResetPasswordStep3", "{\"code\":\"8642\",\"password\":\"135790\"}");
        shows(PaymentPasswordResetFragmentStep3.class, "wallet/setting/password/reset/step3");
        assertEquals("{\"code\":\"8642\",\"password\":\"135790\"}", page("getResetForm", null));
        // Unlike the cancel above, page() settles, so the wallet is on top when checked.
        page("backToWallet", "resetPaymentPasswordDone");
        assertTrue(Host.top(activity) instanceof WalletFragment);
        assertTrue(SPStaticUtils.getBoolean("walletInited"));
    }

    /** The self tab's wallet row. */
    private WalletFragment openWallet() {
        // tab_item_4 is the self tab whose rows include the wallet row.
        activity.findViewById(R.id.tab_item_4).performClick();
        Host.settle(1000);
        return (WalletFragment) tapRow("钱包");
    }

    private DWebView web() {
        // Every web page screen here hosts its page in a DWebView with the id wv_common.
        return Host.top(activity).getView().findViewById(R.id.wv_common);
    }

    /** Checks that the screen on top is this web page screen and loaded the page of this route. */
    private void shows(Class<? extends Fragment> screen, String route) {
        assertEquals(screen, Host.top(activity).getClass());
        // The loaded URL holds the route after the hash and the resident's token as query
        // parameter.
        assertEquals("https://assist.example/#/" + route + "?token=" + token, shadowOf((WebView) web().getView()).getLastLoadedUrl());
    }

    /** The page on top calls the bridge, as its script would. */
    private Object page(String method, Object arg) {
        // The bridge method's answer is returned after settling, so navigation started by the call
        // has finished when the caller checks the top screen.
        Object answer = Host.page(web(), method, arg);
        Host.settle(1000);
        return answer;
    }

    /** Taps the row with this title on the screen on top and returns the screen then on top. */
    private Fragment tapRow(String title) {
        row(Host.top(activity), title).performClick();
        Host.settle(1500);
        return Host.top(activity);
    }

    /**
     * Searches the screen's view tree breadth first for a list item whose title equals this text,
     * returning the first match.
     */
    private static QMUICommonListItemView row(Fragment screen, String title) {
        List<View> views = new ArrayList<>();
        views.add(screen.getView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // A hidden view is skipped together with its children, so rows of hidden sections are
            // not matched.
            if (!view.isShown()) {
                continue;
            }
            if (view instanceof QMUICommonListItemView && title.equals(((QMUICommonListItemView) view).getText().toString())) {
                return (QMUICommonListItemView) view;
            }
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        // Failing as an assertion makes a missing row read as a test failure.
        throw new AssertionError("no row " + title);
    }

    private static View row(Fragment screen, int list, int position) {
        // Works only for positions the RecyclerView has bound; an unbound position gives a null
        // holder.
        return ((RecyclerView) screen.getView().findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Object> items(Fragment screen, int list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.getView().findViewById(list)).getAdapter();
        List<Object> items = new ArrayList<>();
        // Relies on getItem answering null past the end, so the loop collects the adapter's items
        // in order.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    private static List<Long> ids(List<Object> items) {
        List<Long> ids = new ArrayList<>();
        for (Object item : items) {
            // Anything that is not a Card is cast to Discount, so only card or discount items may
            // be passed.
            ids.add(item instanceof Card ? ((Card) item).getCardId() : ((Discount) item).getDiscountId());
        }
        return ids;
    }

    /** The prompt on screen, or null. */
    private static MaterialDialog prompt() {
        // Only the latest dialog is looked at; once it is dismissed this answers null even if an
        // older one shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    /** The payment password set on the backend (what the create page saves there). */
    private void passwordSet() throws Exception {
        // Changes only the inited flag of the existing wallet object, keeping its balance.
        account().getAsJsonObject("wallet").addProperty("inited", 1);
    }

    /** Adds n copies of the list's first row, each under a new id. */
    private void copies(String list, String id, int n) throws Exception {
        JsonArray rows = account().getAsJsonArray(list);
        for (int i = 0; i < n; i++) {
            // Deep copies keep each added row independent of row 0 and of each other.
            JsonObject copy = rows.get(0).getAsJsonObject().deepCopy();
            // Ids start at 900, so 23 copies take ids 900 to 922.
            copy.add(id, new JsonPrimitive(900 + i));
            rows.add(copy);
        }
    }

    /**
     * The resident's account in the stand-in, where the backend's own side (its web pages, its staff) saves what
     * no call of the app does.
     */
    private JsonObject account() {
        return TestBackend.account(token);
    }

    private static JsonObject json(String text) {
        // Gson parses leniently here, so the unquoted keys and single-quoted values used in the
        // tests are accepted.
        return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
    }
}
