/*
 * Feeds a ViewPager with contact page fragments and their tab titles, taken from two
 * caller-supplied lists that are read at the same position index. The fragment list alone sets the
 * page count, so the title list needs at least as many entries.
 */
package cn.ralmevex.entranceguard.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.ralmevex.entranceguard.ui.fragment.mine.contact.ContactModuleFragment;

import java.util.List;

/**
 * 联系人ViewPager适配器
 */
public class ContactFragmentAdapter extends FragmentPagerAdapter {
    public ContactFragmentAdapter(FragmentManager fm, List<ContactModuleFragment> fragments, List<String> title) {
        super(fm);// 调用父类构造方法
        mFragmentList = fragments;
        mTitle = title;
    }

    private List<ContactModuleFragment> mFragmentList;

    @Override
    // 该方法返回具体的某个Fragment
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }


    @Override
    // 该方法获取ViewPager管理的Fragment的个数
    public int getCount() {
        return mFragmentList.size();
    }


    private List<String> mTitle;// 存放标题数据的集合

    @Override
    // 返回对应页面的标题文字
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when there are fewer titles than fragments.
        return mTitle.get(position);// 显示对应position的标题
    }

}
