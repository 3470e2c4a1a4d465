/*
 * Shows feedback in two pages, repair (type 1) and other (type 2), in a ViewPager whose
 * TabItemView header is kept in step with it. Each page is a ContactModuleFragment built for its
 * type and held by the child fragment manager. Screens opened from a page come through
 * startBrotherFragment, so they cover this whole screen.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.contact;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.ui.adapter.ContactFragmentAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.view.TabItemView;

import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 联系物业：按类型分页显示反馈（1 报修，2 其他），详情在本页之上打开
 */
public class ContactFragment extends BaseSwipeFragment {

    @BindView(R.id.tiv_contact)
    TabItemView tivContact;
    @BindView(R.id.vp_contact)
    ViewPager vpContact;

    public static ContactFragment newInstance() {
        Bundle args = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mine_contract), true);

        // Page order fixes the mapping: index 0 holds type 1 and index 1 holds type 2, matching
        // the titles and the header's two clicks.
        List<ContactModuleFragment> fragments = Arrays.asList(ContactModuleFragment.newInstance(1),
                ContactModuleFragment.newInstance(2));
        List<String> titles = Arrays.asList("报修", "其他");
        // Using the child fragment manager makes the pages belong to this fragment rather than to
        // the activity.
        vpContact.setAdapter(new ContactFragmentAdapter(getChildFragmentManager(), fragments, titles));
        // The header and the pager follow each other.
        tivContact.setListener(new TabItemView.CallEventlistener() {
            @Override
            public void clickFeedback() {
                // Tapping the header changes the page, while a swipe reports back through
                // onPageSelected below.
                vpContact.setCurrentItem(0);
            }

            @Override
            public void clickOther() {
                vpContact.setCurrentItem(1);
            }
        });
        vpContact.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to page 1, for example, highlights the second header item.
                tivContact.setItem(position);
            }
        });
    }

    /**
     * 在本页之上打开页面（由子页面ContactModuleFragment调用）
     */
    public void startBrotherFragment(ISupportFragment fragment) {
        start(fragment);
    }
}
