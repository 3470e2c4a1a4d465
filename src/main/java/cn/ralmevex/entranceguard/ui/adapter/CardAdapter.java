/*
 * Binds bank cards to rows showing the holder name, a spaced card number, and a label and
 * background by type. A long press opens a one-entry menu that starts the first card-deletion
 * screen from the owning fragment and passes the card id. The fragment and WalletFetch are kept
 * only when that constructor is used.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.fetch.WalletFetch;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardDeleteStep1Fragment;
import cn.ralmevex.entranceguard.utils.FormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CardAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

    private BaseSwipeFragment mFragment;
    private WalletFetch mWalletFetch;

    public CardAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CardAdapter(int layoutResId, BaseSwipeFragment fragment) {
        super(layoutResId);
        mFragment = fragment;
        mWalletFetch = new WalletFetch(fragment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Card item) {
        bindCardItem(helper, item);
    }

    protected void bindCardItem(@NonNull BaseViewHolder helper, Card item) {
        helper.setText(R.id.tv_card_user_name,
                FormatUtil.nullString2String(item.getUserName()));
        // The regex adds a space after each four-digit group that is not at the end. For example,
        // "6222020200001234" becomes "6222 0202 0000 1234", and an 18-digit number leaves its last
        // two digits as a fifth group.
        helper.setText(R.id.tv_card_no, item.getCardNo().replaceAll("\\d{4}(?!$)", "$0 "));
        // Type 1 is savings and type 2 is credit. They reuse the staff and resident pass
        // backgrounds, and any other type sets neither label nor background.
        if (item.getType() == 1) {
            //储蓄卡
            helper.setText(R.id.tv_card_type, "储蓄卡");
            helper.setBackgroundRes(R.id.cv_card, R.drawable.access_staff_sharp);
        } else if (item.getType() == 2) {
            //信用卡
            helper.setText(R.id.tv_card_type, "信用卡");
            helper.setBackgroundRes(R.id.cv_card, R.drawable.access_resident_sharp);
        }
        // Clears any row background color left on a recycled view.
        helper.setBackgroundColor(R.id.ll_card, Color.TRANSPARENT);

        XPopup.Builder builder = new XPopup.Builder(mContext).watchView(helper.getView(R.id.ll_card));
        helper.getView(R.id.ll_card).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String[] menus = new String[]{"删除银行卡"};
                BasePopupView view = builder.asAttachList(menus, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // Navigates through the fragment given to the constructor, passing
                                // a route string and this card's id to the first deletion step.
                                mFragment.start(CardDeleteStep1Fragment.newInstance(
                                        "wallet/card/delete/step1", item.getCardId()));
                                break;
                            default:
                                break;
                        }
                    }
                });
                view.show();
                return true;
            }
        });
    }

}
