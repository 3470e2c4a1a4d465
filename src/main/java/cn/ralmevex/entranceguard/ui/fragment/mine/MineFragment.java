/*
 * Builds the "mine" tab: a header with the stored user name, phone number and avatar, and a
 * grouped menu whose rows open other pages through the parent MainFragment. Header values are
 * always read from SPStaticUtils preferences, and initHead re-reads them when the fragment is
 * shown again, when a user detail fetch succeeds, or when an UPDATE_USER broadcast arrives. A
 * second broadcast action toggles the unread red dot on the visitor row. The broadcast receiver is
 * registered on the host activity during setup and unregistered in onDestroy.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.response.GetUserDetailResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.UserFetch;
import cn.ralmevex.entranceguard.ui.adapter.MenuAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.about.AboutFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.access.AccessFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.contact.ContactFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.help.HelpFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.AvatarUpdateFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.settings.SettingsFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.visitor.VisitorFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.WalletFragment;
import cn.ralmevex.entranceguard.utils.AppUtil;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.FrescoUtil;
import cn.ralmevex.entranceguard.utils.OssUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的页面
 */
public class MineFragment extends BaseSwipeFragment {
    /**
     * These bound views are assigned by MineFragment_ViewBinding and set back to null by its
     * unbind, so they are only valid between those two calls.
     */
    @BindView(R.id.rl_mine_head)
    RelativeLayout rlHeader;
    @BindView(R.id.sdv_mine_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_mine_name)
    TextView tvName;
    @BindView(R.id.tv_mine_mobile)
    TextView tvMobile;
    @BindView(R.id.glv_mine_cells)
    QMUIGroupListView glvCells;

    /**
     * Kept as a field, unlike the other rows, because the broadcast receiver later toggles its red
     * dot; it stays null until initCells runs.
     */
    QMUICommonListItemView visitorItem;

    private MenuAdapter menuAdapter;
    /**
     * Stays null until registerReceiver runs, which is what onDestroy checks before unregistering.
     */
    private CustomBroadcastReceiver mCustomBroadcastReceiver;
    /**
     * Only created when no userId is stored locally, so it may stay null for the fragment's
     * lifetime.
     */
    private UserFetch mUserFetch;

    /**
     * The Bundle is empty, so the fragment takes no arguments and reads all of its data from
     * preferences.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        //初始化菜单项
        initCells();
        //初始化头部
        initHead();
        //本地没有用户ID时拉取用户详细信息
        if (StringUtils.isEmpty(SPStaticUtils.getString("userId"))) {
            mUserFetch = new UserFetch(this);
            mUserFetch.getDetail();
        }
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(SettingsFragment.newInstance());
            }
        });
        sdvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(AvatarUpdateFragment.newInstance());
            }
        });
        registerReceiver();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refreshing on each re-show picks up any name, mobile or avatar that was saved to
            // preferences while the fragment was hidden.
            initHead();
        }
    }

    @Override
    public void onDestroy() {
        // The guard covers a destroy that happens before initSwipeAndLoading has registered the
        // receiver.
        if (mCustomBroadcastReceiver != null) {
            activity.unregisterReceiver(mCustomBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * The name is shown as stored, the mobile number goes through FormatUtil.mobile2Mask first,
     * and the avatar key is turned into an image address by OssUtil.getAvatar before Fresco loads
     * it.
     */
    private void initHead() {
        tvName.setText(SPStaticUtils.getString("userName"));
        tvMobile.setText(FormatUtil.mobile2Mask(SPStaticUtils.getString("mobile")));
        FrescoUtil.displayImage(sdvAvatar, OssUtil.getAvatar(SPStaticUtils.getString("avatar")));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Builds six rows in three sections: wallet alone; access, visitor and contact together; and
     * help with about. The sections are added to glvCells in that order, and this method should
     * run only once, since another call would add a second set of sections.
     */
    private void initCells() {
        //钱包
        QMUICommonListItemView walletItem = glvCells.createItemView(getString(R.string.mine_wallet));
        walletItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        walletItem.setImageDrawable(getResources().getDrawable(R.mipmap.ic_wallet));
        //权限
        QMUICommonListItemView authItem = glvCells.createItemView(getString(R.string.mine_permission));
        authItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        authItem.setImageDrawable(getResources().getDrawable(R.mipmap.ic_access));
        //来访
        visitorItem = glvCells.createItemView(getString(R.string.mine_visitor));
        visitorItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        visitorItem.setImageDrawable(getResources().getDrawable(R.mipmap.ic_guest_access));
        visitorItem.setTipPosition(QMUICommonListItemView.TIP_POSITION_RIGHT);
        // A stored count above zero shows the dot, while a missing or zero count leaves it hidden.
        if (SPStaticUtils.getInt("visitorUnRead", 0) > 0) {
            visitorItem.showRedDot(true);
        }

        //联系
        QMUICommonListItemView propertyItem = glvCells.createItemView(getString(R.string.mine_contract));
        propertyItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        propertyItem.setImageDrawable(getResources().getDrawable(R.mipmap.ic_contract));
        //使用帮助
        QMUICommonListItemView helpItem = glvCells.createItemView(getString(R.string.mine_help));
        helpItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        helpItem.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mine_help));
        //关于
        QMUICommonListItemView aboutItem = glvCells.createItemView(getString(R.string.mine_about));
        aboutItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        aboutItem.setImageDrawable(getResources().getDrawable(R.mipmap.ic_about));

        QMUIGroupListView.Section walletSection = QMUIGroupListView.newSection(getContext());
        // The listener is bound to walletItem when addItemView is called, so reassigning this
        // variable later does not change what the wallet row opens.
        View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(WalletFragment.newInstance());
            }
        };
        walletSection.addItemView(walletItem, onItemClickListener).addTo(glvCells);

        QMUIGroupListView.Section accessSection = QMUIGroupListView.newSection(getContext());
        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(AccessFragment.newInstance());
            }
        };
        accessSection.addItemView(authItem, onItemClickListener).addItemView(visitorItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(VisitorFragment.newInstance());
            }
        }).addItemView(propertyItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(ContactFragment.newInstance());
            }
        }).addTo(glvCells);

        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(HelpFragment.newInstance());
            }
        };
        QMUIGroupListView.Section helpSection = QMUIGroupListView.newSection(getContext());
        helpSection.addItemView(helpItem, onItemClickListener).addItemView(aboutItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startBrotherFragment(AboutFragment.newInstance());
            }
        }).addTo(glvCells);
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse fetchResponse) {
        super.setFetchListener(fetchStatusEnum, fetchResponse);
        // On USER_GET_DETAIL_SUCCESS the response is saved to preferences before initHead runs,
        // because initHead reads only from preferences. Every other status is ignored here after
        // the superclass has handled it.
        switch (fetchStatusEnum) {
            case USER_GET_DETAIL_SUCCESS:
                AppUtil.saveUserToLocal((GetUserDetailResponse) fetchResponse);
                initHead();
                break;
            default:
                break;
        }
    }

    /**
     * Both actions only re-read preferences, so whoever sends them must write the new values
     * before broadcasting.
     */
    class CustomBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.ralmevex.entranceguard.UPDATE_USER".equals(intent.getAction())) {
                initHead();
            } else if ("cn.ralmevex.entranceguard.ACTION_UPDATE_MINE_UNREAD".equals(intent.getAction())) {
                // As in initCells, a count above zero shows it and any other count hides it.
                visitorItem.showRedDot(SPStaticUtils.getInt("visitorUnRead", 0) > 0);
            }
        }
    }

    private void registerReceiver() {
        LogUtils.d("注册用户信息更新接收器");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.ralmevex.entranceguard.UPDATE_USER");
        intentFilter.addAction("cn.ralmevex.entranceguard.ACTION_UPDATE_MINE_UNREAD");
        mCustomBroadcastReceiver = new CustomBroadcastReceiver();
        // The receiver is registered on the activity rather than the fragment's view, so it keeps
        // receiving broadcasts while the fragment is hidden, until onDestroy removes it.
        activity.registerReceiver(mCustomBroadcastReceiver, intentFilter);
    }
}
