/*
 * Shows the wallet safety screen with two items: one creates or changes the payment password, the
 * other resets it. The "walletInited" flag, which WalletFragment stores after each wallet detail
 * reply, controls two things. It sets the first item's detail text, read when the cells are built
 * and again whenever the fragment is shown. It also decides which password flow a tap on that item
 * opens.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordCreateFragmentStep1;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordResetFragmentStep1;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.setting.PaymentPasswordUpdateFragmentStep1;

import com.blankj.utilcode.util.SPStaticUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 * @Title 钱包安全保护
 */

public class WalletSafeGuardFragment extends BaseSwipeFragment {

    /**
     * Filled in by WalletSafeGuardFragment_ViewBinding, which must happen before initCells builds
     * items from it.
     */
    @BindView(R.id.glv_wallet_safeguard_cells)
    QMUIGroupListView glvCells;

    /**
     * Kept as a field so onHiddenChanged can rewrite its detail text after the list is built.
     */
    private QMUICommonListItemView setPasswordItem;
    private QMUICommonListItemView resetPasswordItem;

    public static WalletSafeGuardFragment newInstance() {
        Bundle args = new Bundle();
        WalletSafeGuardFragment fragment = new WalletSafeGuardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_safeguard;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mine_wallet_safeguard_title), true);
        initCells();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads the flag again on each show, so the label follows any change to the flag made
        // while this screen was hidden.
        if (!hidden) {
            if (!SPStaticUtils.getBoolean("walletInited", false)) {
                setPasswordItem.setDetailText("待设置");
            } else {
                setPasswordItem.setDetailText("已设置");
            }
        }
    }

    @Override
    protected void initData() {
        // Nothing is fetched here; this screen relies only on the locally stored flag.
        super.initData();
    }

    private void initCells() {
        //设置与重置密码
        setPasswordItem = glvCells.createItemView(getString(R.string.wallet_safeguard_items_set_password));
        setPasswordItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // A missing key counts as not set up and shows "待设置" (to be set); a stored true shows
        // "已设置" (set).
        if (!SPStaticUtils.getBoolean("walletInited", false)) {
            setPasswordItem.setDetailText("待设置");
        } else {
            setPasswordItem.setDetailText("已设置");
        }
        resetPasswordItem = glvCells.createItemView(getString(R.string.wallet_safeguard_items_reset_password));
        resetPasswordItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        QMUIGroupListView.newSection(getContext())
                .addItemView(setPasswordItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read at tap time rather than cached: false opens the create
                        // flow and true opens the update flow, each at its first step.
                        if (!SPStaticUtils.getBoolean("walletInited",false)) {
                            start(PaymentPasswordCreateFragmentStep1.newInstance("wallet/setting/password/create/step1"));
                        }else {
                            start(PaymentPasswordUpdateFragmentStep1.newInstance("wallet/setting/password/update/step1"));
                        }
                    }
                })
                .addItemView(resetPasswordItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset is offered whatever the flag's value.
                        start(PaymentPasswordResetFragmentStep1.newInstance("wallet/setting/password/reset/step1"));
                    }
                })
                .addTo(glvCells);
    }
}
