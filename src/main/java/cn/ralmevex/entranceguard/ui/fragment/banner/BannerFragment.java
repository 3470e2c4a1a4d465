/*
 * Shows an auto-advancing carousel of banner pages in a ViewPager, mixing picture pages built from
 * a banner list with one ad page from the ad platform. onViewCreated registers for EventBus, binds
 * the adapter to the shared fragments list and starts the timer. loadBanner rebuilds that list,
 * and onEvent removes or re-adds the ad page. Because the adapter reads the same list, every
 * change must be followed by notifyDataSetChanged. onDestroyView unregisters and cancels the
 * timer.
 */
package cn.ralmevex.entranceguard.ui.fragment.banner;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ad.AdDataUtils;
import cn.ralmevex.entranceguard.base.entity.MyBanner;
import cn.ralmevex.entranceguard.event.EventConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BannerFragment extends Fragment {
    private Context mContext;
    private ViewPager bannerPager;
    private BannerPagerAdapter bannerPagerAdapter;
    /**
     * Index of the page the timer last moved to; swipes by hand do not update it, because
     * onPageSelected is empty.
     */
    private int page;
    /**
     * The adapter holds this same list by reference, so changes made here appear once the adapter
     * is notified.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so the events can remove and later re-add the very same ad page instance.
     */
    private BannerPagerFragment bannerPagerFragment;
    private Timer mTimer;

    public static BannerFragment newInstance() {
        BannerFragment fragment = new BannerFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the context saved in onAttach.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_banner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        bannerPager = view.findViewById(R.id.banner_pager);
        bannerPagerAdapter = new BannerPagerAdapter(getChildFragmentManager(), fragments);
        bannerPager.setAdapter(bannerPagerAdapter);
        bannerPager.setOffscreenPageLimit(fragments.size());
        bannerPager.setCurrentItem(0);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initHandler();

        // newInstance sets no arguments, so a fragment made by it shows nothing here until
        // loadBanner is called.
        Bundle bundle = getArguments();
        if (bundle == null) {
            //参数为空时
        } else {
            loadBanner(null);
        }
    }

    /**
     * 传入列表,先清空,然后填充
     *
     * @param mList 广告列表
     */
    public void loadBanner(List<MyBanner> mList) {
        // Clearing first makes repeated calls replace the pages instead of appending to them.
        fragments.clear();  //清空本地列表
        // With no banners there is at most one page, the ad page, and only when the platform is
        // ready and the ad mode matches 101.
        if (mList == null || mList.size() == 0) {   //数据为空时,初始化本地数据
            bannerPager.setOffscreenPageLimit(2);
            if (BaseApplication.initSuccess) {  //广告平台初始化完成后,才获取顶部广告
                if (AdDataUtils.getInstance().getAdDataByString("index_top_banner").getAdMode() == 101) {   //匹配广告平台的广告类型
                    bannerPagerFragment = BannerPagerFragment.newInstance();
                    fragments.add(bannerPagerFragment);
                } else {
                    Log.i("BannerFragment", "广告平台配置未初始化或者是其它广告类型");
                }
            }
            bannerPagerAdapter.notifyDataSetChanged();
            return;
        }
        // For example, three banners give pic0, pic1 and pic2; the ad inserted at index 1 then
        // gives pic0, ad, pic1, pic2. With a single banner, index 1 equals the size, so the ad is
        // appended after it.
        bannerPager.setOffscreenPageLimit(mList.size());
        for (int i = 0; i < mList.size(); i++) {  //广告不为空, 遍历添加广告
            BannerPicFragment bannerPicFragment = BannerPicFragment.newInstance(mList.get(i));
            fragments.add(bannerPicFragment);
        }
        // Without a ready platform, only the picture pages are shown.
        if (!BaseApplication.initSuccess) {  //广告平台未初始化完成,不获取顶部广告
            bannerPagerAdapter.notifyDataSetChanged();
            return;
        }
        if (AdDataUtils.getInstance().getAdDataByString("index_top_banner").getAdMode() == 101) {   //匹配广告平台的广告类型
            bannerPagerFragment = BannerPagerFragment.newInstance();
            fragments.add(1, bannerPagerFragment);//加入顶部广告位第二位
            bannerPagerAdapter.notifyDataSetChanged();
        } else {
            Log.i("BannerFragment", "广告平台配置未初始化或者是其它广告类型");
            bannerPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 定时切换广告栏
     */
    private void initHandler() {
        final Handler mHandler = new Handler();
        final Runnable mUpdateResults = new Runnable() {
            @Override
            public void run() {
                // The count is read on each tick, so changes to the list are picked up. For
                // example, with count 4 and page 3, (3+1)%4 wraps to 0. A zero count is skipped,
                // which avoids dividing by zero.
                int count = bannerPager.getAdapter().getCount();
                if (0 != count) {
                    page = (page + 1) % count;
                    bannerPager.setCurrentItem(page);
                }
            }
        };

        // The first switch comes after 6 seconds, then one every 4 seconds.
        int delay = 6000;
        int period = 4000;
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts the switch to a Handler made on the main thread, so
                // setCurrentItem runs there.
                mHandler.post(mUpdateResults);
            }
        }, delay, period);
    }

    /**
     * Delivered on the main thread because it changes the list and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventConfig eventConfig) {
        switch (eventConfig) {
            case FRESHAD:
                // Removes the ad page only if it is present.
                if (fragments.contains(bannerPagerFragment)) {
                    fragments.remove(bannerPagerFragment);
                    bannerPagerAdapter.notifyDataSetChanged();
                }
                break;
            case ADDFRESH:
                // Re-adding appends the ad at the end, not back at index 1. The contains checks
                // stop it being removed twice or added twice; a carousel that made no ad page of
                // its own adds none (EventBus tells every carousel).
                if (bannerPagerFragment != null && !fragments.contains(bannerPagerFragment)) {
                    fragments.add(bannerPagerFragment);
                    bannerPagerAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    public class BannerPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list;

        public BannerPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        /**
         * Returning POSITION_NONE makes the pager rebuild every page on notify, so an insertion or
         * removal in the middle of the list shows correctly.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onViewCreated so no events reach a view that is gone, and
        // stops the timer from posting further page switches.
        EventBus.getDefault().unregister(this);
        mTimer.cancel();
    }

}
