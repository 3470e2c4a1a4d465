/*
 * Shows the wallet home screen as two grouped sections of list items (balance with discount, bank
 * card with safety), each of which opens its own screen when tapped. The cells are built once in
 * initSwipeAndLoading. initData, which onHiddenChanged also calls each time the fragment is shown
 * again, first shows the balance saved on the device and then asks WalletFetch for fresh details.
 * A GET_WALLET_SUCCESS reply reaching setFetchListener stores the balance and the inited flag
 * under "walletBalance" and "walletInited", the keys that initData and WalletSafeGuardFragment
 * read. When the wallet is not set up, it also asks the user to create a payment password.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.response.GetWalletDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.WalletFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.discount.DiscountFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordCreateFragmentStep1;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import java.text.DecimalFormat;

/**
 * @Title 钱包主页
 */

public class WalletFragment extends BaseSwipeFragment {

    /**
     * Filled in by WalletFragment_ViewBinding from the layout, and initCells creates every item
     * from it, so it must be bound before initCells runs.
     */
    @BindView(R.id.glv_wallet_cells)
    QMUIGroupListView glvCells;

    /**
     * Kept as a field because initData and setFetchListener rewrite its detail text after the list
     * is built; it stays null until initCells has run.
     */
    private QMUICommonListItemView balanceItem;
    private QMUICommonListItemView discountItem;
    private QMUICommonListItemView cardItem;
    private QMUICommonListItemView safeguardItem;

    /**
     * Built in the constructor with this fragment, so it already exists when initData first asks
     * it for wallet details.
     */
    private WalletFetch mWalletFetch;

    public WalletFragment() {
        mWalletFetch = new WalletFetch(this);
    }

    /**
     * The Bundle is empty; this screen takes no arguments.
     */
    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mine_wallet_title), true);
        // Runs here so that balanceItem exists before initData or a fetch reply sets its text.
        initCells();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Details are fetched again only when the fragment becomes visible; hiding it sends no
        // request.
        if (!hidden) {
            initData();
        }
    }

    @Override
    protected void initData() {
        // The balance is kept in cents as an int, so a stored 12345 becomes 123.45f and shows as
        // "¥ 123.45". With nothing stored yet, the default 0 shows "¥ 0.00" until the server
        // replies.
        super.initData();
        //显示本地余额
        balanceItem.setDetailText("¥ " + new DecimalFormat("0.00").format(SPStaticUtils.getInt("walletBalance", 0) / (float) 100));

        //请求服务器数据
        if (!SPStaticUtils.getBoolean("walletInited", false)) {
            // Until a success reply has stored true under "walletInited", the request carries this
            // text argument; after that it passes null instead.
            mWalletFetch.getDetail("钱包初始化");
        } else {
            mWalletFetch.getDetail(null);
        }
    }

    /**
     * Both sections follow the same pattern: each item gets a chevron, and its click listener
     * calls start with the target screen's newInstance.
     */
    private void initCells() {
        //余额和折扣
        balanceItem = glvCells.createItemView(getString(R.string.wallet_items_balance));
        balanceItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        discountItem = glvCells.createItemView(getString(R.string.wallet_items_discount));
        discountItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUIGroupListView.newSection(getContext())
                .addItemView(balanceItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(BalanceFragment.newInstance());
                    }
                })
                .addItemView(discountItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(DiscountFragment.newInstance());
                    }
                })
                .addTo(glvCells);

        //银行卡与安全保护
        cardItem = glvCells.createItemView(getString(R.string.wallet_items_card));
        cardItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        safeguardItem = glvCells.createItemView(getString(R.string.wallet_items_safeguard));
        safeguardItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUIGroupListView.newSection(getContext())
                .addItemView(cardItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(CardFragment.newInstance());
                    }
                })
                .addItemView(safeguardItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(WalletSafeGuardFragment.newInstance());
                    }
                })
                .addTo(glvCells);
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        super.setFetchListener(fetchStatusEnum, response);
        switch (fetchStatusEnum) {
            case GET_WALLET_SUCCESS:
                // A null reply returns before anything is stored, so the saved balance and flag
                // keep their last values.
                GetWalletDetailResponse getWalletDetailResponse = (GetWalletDetailResponse) response;
                if (getWalletDetailResponse == null) {
                    return;
                }
                //更新钱包数据
                SPStaticUtils.put("walletBalance", getWalletDetailResponse.getBalance());
                // The raw cent value is saved as is and shown with the same "0.00" format as in
                // initData, e.g. 500 shows as "¥ 5.00".
                balanceItem.setDetailText("¥ " + new DecimalFormat("0.00").format(getWalletDetailResponse.getBalance() / (float) 100));
                // Only the value 1 counts as set up; any other value, such as 0, stores false and
                // shows the dialog.
                if (getWalletDetailResponse.getInited() == 1) {
                    SPStaticUtils.put("walletInited", true);
                } else {
                    // The dialog appears on every such reply, so it returns each time the screen
                    // is shown while the wallet is still not set up. Tapping outside does not
                    // close it.
                    SPStaticUtils.put("walletInited", false);
                    //钱包未初始化，提醒设置交易密码
                    new MaterialDialog.Builder(activity)
                            .canceledOnTouchOutside(false)
                            .title("为了您的钱包安全")
                            .content("请设置交易密码")
                            .positiveText("去设置")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Opens the first step of creating a payment password, then
                                    // closes the dialog.
                                    start(PaymentPasswordCreateFragmentStep1.newInstance("wallet/setting/password/create/step1"));
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // All other statuses are left to the base class's setFetchListener.
                break;
            default:
        }
    }
}
