/*
 * Connects the wallet's web pages to native navigation and to values the pages read back. Lombok
 * generates chainable setters for every field, so the hosting fragment can fill in the card, user
 * name, code, form data and similar values before the page calls the matching getters, which
 * return null for any field not yet set. The goto methods start the next card or payment-password
 * step and pass the page's message on, while the back methods pop to an earlier wallet screen.
 * @EqualsAndHashCode makes two bridges equal when these fields match.
 */
package cn.ralmevex.entranceguard.bridge;

import android.webkit.JavascriptInterface;

import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.BalanceFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.CardFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.WalletFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.WalletSafeGuardFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardAddStep2Fragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardAuthorizationFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordCreateFragmentStep2;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordCreateFragmentStep3;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordResetFragmentStep2;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordResetFragmentStep3;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordUpdateFragmentStep2;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordUpdateFragmentStep3;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * 钱包跨层
 */
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
public class WalletBridge extends BaseBridge {
    /**
     * Set either through its setter or by gotoAddCardStep2, and read by getCard.
     */
    private Card card;
    private String userName;
    private String code;
    private String formData;
    private String oldPassword;
    private String mCards;
    private Integer mBalance;
    private Long mCardId;

    public WalletBridge(BaseSwipeFragment fragment) {
        super(fragment);
    }

    @JavascriptInterface
    public void gotoAddCardStep2(Object msg) {
        // The parsed card is kept in the field before the step-2 fragment starts, so a later
        // getCard on this bridge returns it.
        card = GsonUtils.fromJson(msg.toString(), Card.class);
        fragment.start(CardAddStep2Fragment.newInstance("wallet/card/add/step2", card));
    }

    @JavascriptInterface
    public String getCard(Object msg) {
        // A plain Gson serializes the card; if no card was ever set, this returns the JSON text
        // "null".
        return GsonUtils.toJson(new Gson(), card);
    }

    @JavascriptInterface
    public void backToCardList(Object msg) {
        // backToCardList and toCardList pop back to the card list in the same way and both ignore
        // msg.
        fragment.popTo(CardFragment.class, false);
    }

    @JavascriptInterface
    public void toCardList(Object msg) {
        fragment.popTo(CardFragment.class, false);
    }

    @JavascriptInterface
    public void gotoAuthorization(Object msg) {
        fragment.start(CardAuthorizationFragment.newInstance("wallet/card/authorization", msg.toString()));
    }

    @JavascriptInterface
    public String getUserName(Object msg) {
        return userName;
    }

    @JavascriptInterface
    public Long getCardId(Object msg) {
        return mCardId;
    }

    @JavascriptInterface
    public String getMobile(Object msg) {
        // Read from preferences rather than from a field, so it follows the number
        // UserBridge.gotoMineWithMobile last stored under "mobile".
        return SPStaticUtils.getString("mobile");
    }

    @JavascriptInterface
    public String getOldPassword(Object msg) {
        return oldPassword;
    }

    @JavascriptInterface
    public String getCode(Object msg) {
        return code;
    }

    @JavascriptInterface
    public void gotoCreatePasswordStep2(Object msg) {
        // Each password step starts a new fragment with its route and passes the page's message
        // through as text, without parsing it.
        fragment.start(PaymentPasswordCreateFragmentStep2.newInstance("wallet/setting/password/create/step2", msg.toString()));
    }

    @JavascriptInterface
    public void gotoCreatePasswordStep3(Object msg) {
        fragment.start(PaymentPasswordCreateFragmentStep3.newInstance("wallet/setting/password/create/step3", msg.toString()));
    }

    @JavascriptInterface
    public void gotoResetPasswordStep2(Object msg) {
        fragment.start(PaymentPasswordResetFragmentStep2.newInstance("wallet/setting/password/reset/step2", msg.toString()));
    }

    @JavascriptInterface
    public void gotoResetPasswordStep3(Object msg) {
        fragment.start(PaymentPasswordResetFragmentStep3.newInstance("wallet/setting/password/reset/step3", msg.toString()));
    }

    @JavascriptInterface
    public void gotoUpdatePasswordStep2(Object msg) {
        fragment.start(PaymentPasswordUpdateFragmentStep2.newInstance("wallet/setting/password/update/step2", msg.toString()));
    }

    @JavascriptInterface
    public void gotoUpdatePasswordStep3(Object msg) {
        fragment.start(PaymentPasswordUpdateFragmentStep3.newInstance("wallet/setting/password/update/step3", msg.toString()));
    }

    @JavascriptInterface
    public String getCreateForm(Object msg) {
        // The create, reset and update getters share this one field, so each returns whatever form
        // the hosting fragment set last, whichever flow it came from.
        return formData;
    }

    @JavascriptInterface
    public String getResetForm(Object msg) {
        return formData;
    }

    @JavascriptInterface
    public String getUpdateForm(Object msg) {
        return formData;
    }

    @JavascriptInterface
    public void backToWallet(Object msg) {
        // Only the exact message "createPaymentPasswordDone" marks the wallet as set up in
        // preferences; any other message just pops back. The flag is stored before popping.
        if ("createPaymentPasswordDone".equals(msg.toString()))
            SPStaticUtils.put("walletInited", true);

        fragment.popTo(WalletFragment.class, false);
    }

    @JavascriptInterface
    public void backToSafeguard(Object msg) {
        fragment.popTo(WalletSafeGuardFragment.class, false);
    }

    @JavascriptInterface
    public String getCardList(Object msg) {
        // Returned as the stored text, without parsing; the page gets null until the host sets it.
        return mCards;
    }

    @JavascriptInterface
    public Integer getBalance(Object msg) {
        return mBalance;
    }

    @JavascriptInterface
    public void toBalance(Object msg) {
        // Pops back to the balance screen; like the other back methods it ignores msg.
        fragment.popTo(BalanceFragment.class, false);
    }
}
