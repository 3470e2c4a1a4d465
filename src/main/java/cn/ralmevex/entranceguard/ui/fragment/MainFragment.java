/*
 * Hosts the main screen's bottom TabView and its tab fragments in the child fragment manager,
 * switching between them by showing and hiding rather than replacing. initSwipeAndLoading adds or
 * recovers the five fragments, selects the starting tab, wires tab clicks to showTab and fills the
 * unread badges from stored counts. It also registers a receiver for badge and logout broadcasts,
 * which onDestroy unregisters. TAB_OF, CONTAINER_OF, TAG_OF and mFragments are parallel arrays
 * indexed by fragment, and the friends tab alone spans two fragments in panes of their own.
 * Screens meant to cover the tabs open through startBrotherFragment, and later arguments arrive
 * through onNewBundle.
 */
package cn.ralmevex.entranceguard.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.home.HomeFragment;
import cn.ralmevex.entranceguard.ui.fragment.im.ApplyFragment;
import cn.ralmevex.entranceguard.ui.fragment.im.FriendFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.MineFragment;
import cn.ralmevex.entranceguard.ui.fragment.notice.NoticeFragment;
import cn.ralmevex.entranceguard.ui.fragment.user.LoginFragment;
import cn.ralmevex.entranceguard.utils.BroadcastUtil;
import cn.ralmevex.entranceguard.view.TabView;

import com.blankj.utilcode.util.SPStaticUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * 主界面：底部TabView的四个页签（首页、好友、消息、我的），子页面通过startBrotherFragment盖住整个主界面打开
 */
public class MainFragment extends BaseSwipeFragment {

    private static final String ARG_POSITION = "position";
    private static final String ARG_RED_PACKET = "redpacket";

    /**
     * Child fragments in this order: home, friends, friend applies, notices, mine. TAB_OF gives
     * the tab each one belongs to; the friends tab shows FriendFragment and ApplyFragment together.
     */
    private static final int[] TAB_OF = {0, 1, 1, 2, 3};
    /**
     * Gives each fragment its container: home, notices and mine share fl_main_tab, while the two
     * friends-tab fragments each have a container of their own.
     */
    private static final int[] CONTAINER_OF = {R.id.fl_main_tab, R.id.fl_main_friend, R.id.fl_main_apply,
            R.id.fl_main_tab, R.id.fl_main_tab};
    /**
     * The tags let loadTabs find fragments the child manager restored, so a recreated screen
     * reuses them instead of adding a second set.
     */
    private static final String[] TAG_OF = {"home", "friend", "apply", "notice", "mine"};

    @BindView(R.id.tv_main_tab)
    TabView tvMainTab;

    /**
     * Filled by loadTabs; showTab expects every slot to be set, so it must not run before
     * loadTabs.
     */
    private final Fragment[] mFragments = new Fragment[TAB_OF.length];
    private CustomBroadcastReceiver mCustomBroadcastReceiver;

    public static MainFragment newInstance() {
        return newInstance(0);
    }

    public static MainFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        // position is a tab index from 0 to 3 and defaults to 0 when absent; for 1, a freshly
        // added FriendFragment and ApplyFragment stay visible and the other three are hidden.
        int position = args.getInt(ARG_POSITION, 0);
        loadTabs(position);
        tvMainTab.setItem(position);
        tvMainTab.setCallEventListener(new TabView.CallEventListener() {
            @Override
            public void onClickItem(int index) {
                showTab(index);
            }
        });
        // The badges start from the stored counts, and the receiver registered next keeps them
        // current.
        updateNoticeUnread();
        updateImUnread();
        registerReceiver();
    }

    /**
     * Adds the tab fragments, or finds the ones the child manager restored, hiding all but the
     * given tab. Hidden tabs are initialised the first time they are shown.
     */
    private void loadTabs(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // A fragment found here keeps its restored hidden state; only newly created ones are
            // hidden below.
            mFragments[i] = fragmentManager.findFragmentByTag(TAG_OF[i]);
            if (mFragments[i] == null) {
                mFragments[i] = createTab(i);
                transaction.add(CONTAINER_OF[i], mFragments[i], TAG_OF[i]);
                // The comparison is by tab, not by fragment index, so with position 1 both index 1
                // and index 2 stay shown.
                if (TAB_OF[i] != position) {
                    transaction.hide(mFragments[i]);
                }
            }
        }
        // Unlike showTab's commitAllowingStateLoss, commit throws IllegalStateException if the
        // state has already been saved.
        transaction.commit();
        showPanes(position);
    }

    /**
     * The friends tab has its own panes: hiding them with the other tabs also hides the screens
     * that FriendFragment and ApplyFragment start inside them.
     */
    private void showPanes(int position) {
        // Both panes are looked up below the tab bar's parent, so they must sit in that view's
        // subtree.
        View root = (View) tvMainTab.getParent();
        // Position 1 hides the shared container and shows the friends panes; any other position
        // does the reverse.
        root.findViewById(R.id.fl_main_tab).setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.ll_main_friends).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    private Fragment createTab(int i) {
        switch (i) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return FriendFragment.newInstance();
            case 2:
                return ApplyFragment.newInstance();
            case 3:
                return NoticeFragment.newInstance();
            // Index 4, and any index above 3, gives MineFragment.
            default:
                return MineFragment.newInstance();
        }
    }

    /**
     * Shows the fragments of the given tab and hides the others; each one gets onHiddenChanged.
     */
    private void showTab(int position) {
        showPanes(position);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (TAB_OF[i] == position) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        // Allowing state loss lets a tab switch go through after the state is saved, at the cost
        // of that switch being forgotten on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 在主界面之上打开页面（盖住底部Tab）
     */
    public void startBrotherFragment(ISupportFragment fragment) {
        start(fragment);
    }

    /**
     * Receives what putNewBundle handed over: "position" selects a tab, "redpacket" is a pushed
     * red packet id, shown on home through HomeFragment's REFRESH_REDPACKET receiver.
     */
    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // The red packet id arrives as a string and must parse as an int; Integer.parseInt throws
        // NumberFormatException otherwise.
        String redPacket = args.getString(ARG_RED_PACKET);
        if (StringUtils.isNotEmpty(redPacket)) {
            BroadcastUtil.sendBroadcast(activity, "cn.ralmevex.entranceguard.REFRESH_REDPACKET", "extra",
                    Integer.parseInt(redPacket));
        }
        // An explicit position takes precedence: position 3 with a red packet broadcasts the id
        // but shows tab 3, while a red packet alone, say "12", broadcasts 12 and shows home.
        if (args.containsKey(ARG_POSITION)) {
            selectTab(args.getInt(ARG_POSITION));
        } else if (StringUtils.isNotEmpty(redPacket)) {
            selectTab(0);
        }
    }

    private void selectTab(int position) {
        // setItem moves the bar's highlight and showTab swaps the fragments, so both calls are
        // needed to keep the two in step.
        tvMainTab.setItem(position);
        showTab(position);
    }

    private void updateNoticeUnread() {
        tvMainTab.updateNoticeCountText(SPStaticUtils.getInt("noticeUnRead", 0));
    }

    private void updateImUnread() {
        // The message badge shows chat and friend-apply unread counts together, so 3 + 2 shows 5;
        // a missing key counts as 0.
        tvMainTab.updateMessageCountText(SPStaticUtils.getInt("imUnread", 0) + SPStaticUtils.getInt("imApplyUnread", 0));
    }

    @Override
    public void onDestroy() {
        // The receiver is null when the view setup never ran, in which case nothing was
        // registered.
        if (mCustomBroadcastReceiver != null) {
            activity.unregisterReceiver(mCustomBroadcastReceiver);
        }
        super.onDestroy();
    }

    class CustomBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.ralmevex.entranceguard.ACTION_UPDATE_NOTICE_UNREAD".equals(intent.getAction())) {
                updateNoticeUnread();
            } else if ("cn.ralmevex.entranceguard.ACTION_UPDATE_IM_UNREAD".equals(intent.getAction())) {
                updateImUnread();
            } else if ("cn.ralmevex.entranceguard.LOGOUT".equals(intent.getAction())) {
                // The main screen stays below the login screen, which brings it back after a new
                // login (LoginFragment: start(mainFragment, SINGLETASK) and LOGIN_AGAIN). Each
                // request answered 401 logs out again; a login screen already shown is kept.
                LoginFragment login = findFragment(LoginFragment.class);
                if (login == null || login.isHidden()) {
                    start(LoginFragment.newInstance());
                }
            }
        }
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.ralmevex.entranceguard.ACTION_UPDATE_NOTICE_UNREAD");
        intentFilter.addAction("cn.ralmevex.entranceguard.ACTION_UPDATE_IM_UNREAD");
        intentFilter.addAction("cn.ralmevex.entranceguard.LOGOUT");
        mCustomBroadcastReceiver = new CustomBroadcastReceiver();
        // Registered as not exported, so broadcasts from other apps do not reach it; it is
        // registered on the activity, which onDestroy also uses to unregister it.
        ContextCompat.registerReceiver(activity, mCustomBroadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
