/*
 * Shows the contacts of one type, taken from the fragment arguments, in a paged list with
 * pull-to-refresh, backed by a greenDAO cache. initData shows the cached rows at once and then
 * requests page 1. Every answer comes back through setFetchListener, which checks the refresh
 * layout's state (None for the initial load or a retry, Refreshing, Loading) to decide whether to
 * replace or append the adapter data and how to rewrite the cache. mCurrentPage and mTotalRecord
 * are shared between the load methods and that callback, and together they decide whether
 * load-more stays enabled. initSwipeAndLoading must run before initData, because initData uses the
 * adapter and views it creates.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.contact;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.constant.Constants;
import cn.ralmevex.entranceguard.base.entity.Contact;
import cn.ralmevex.entranceguard.base.entity.response.GetContactListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.ContactFetch;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.greendao.gen.ContactDao;
import cn.ralmevex.entranceguard.ui.adapter.ContactAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 联系客服模块页面
 */

public class ContactModuleFragment extends BaseSwipeFragment {
    /**
     * Assigned by ContactModuleFragment_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.rv_contact_module)
    RecyclerView mRvContactModule;
    @BindView(R.id.srl_contact_module)
    RefreshLayout mSrlContactModule;

    /**
     * Key under which newInstance stores the type; each query, delete and fetch reads it back
     * through mBundle.
     */
    private static final String ARG_TYPE = "type";
    private Bundle mBundle;
    private ContactAdapter mContactAdapter;
    /**
     * Rows handed to the adapter: the cached rows after initData, or the server's page after a
     * None or Refreshing answer.
     */
    private List<Contact> mContactList;
    private View mNoDataView;
    private TextView mTvEmptyMessage;
    private View mLoadingView;
    private ContactFetch mContactFetch;
    /**
     * One-based page last requested; loadMoreData raises it and a failed load-more lowers it
     * again.
     */
    private int mCurrentPage;
    /**
     * Total count from the last successful answer, compared with mCurrentPage times PAGE_SIZE to
     * decide whether more pages exist.
     */
    private int mTotalRecord;

    public ContactModuleFragment() {
        // Passing this fragment is what routes the fetch results to setFetchListener.
        mContactFetch = new ContactFetch(this);
        mCurrentPage = 1;
        mTotalRecord = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_module;
    }

    public static ContactModuleFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        ContactModuleFragment fragment = new ContactModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARG_TYPE is only present when the fragment was built through newInstance.
        mBundle = getArguments();
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        // Inflated against the list's parent only for layout params and not attached; the adapter
        // later shows it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.component_empty_embed,
                (ViewGroup) mRvContactModule.getParent(),
                false);
        // Tapping the empty view runs initData again, which re-reads the cache and fetches page 1.
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
        mTvEmptyMessage.setText("没有新的反馈，可点击重试");
        mLoadingView = getLayoutInflater().inflate(R.layout.component_loading_embed,
                (ViewGroup) mRvContactModule.getParent(),
                false);
        mSrlContactModule.setRefreshHeader(new WaterDropHeader(activity));
        mSrlContactModule.setRefreshFooter(new ClassicsFooter(activity));
        mSrlContactModule.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mSrlContactModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        // The adapter is created here, so initData depends on this method having run first.
        mContactAdapter = new ContactAdapter(R.layout.adapter_contact, this);
        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the parent fragment to be a ContactFragment, which opens the
                // detail page for this contact's topic id.
                Contact contact = mContactList.get(position);
                ((ContactFragment) getParentFragment()).startBrotherFragment(ContactDetailFragment.newInstance(contact.getTopicId()));
            }
        });
        mRvContactModule.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContactModule.setAdapter(mContactAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        QueryBuilder<Contact> builder = BaseApplication.getInstance().getDaoSession()
                .getContactDao()
                .queryBuilder()
                .where(ContactDao.Properties.Type.eq(mBundle.getInt(ARG_TYPE)));
        // Newest CreateTime first; these cached rows stay visible while the network request is
        // pending.
        mContactList = builder.orderDesc(ContactDao.Properties.CreateTime).list();
        // With nothing cached, both gestures are disabled and the loading view is shown. Refresh
        // is enabled again only after a non-empty answer arrives in the None state, load-more
        // whenever an answer leaves pages to load.
        if (mContactList.isEmpty()) {
            mSrlContactModule.setEnableRefresh(false);
            mSrlContactModule.setEnableLoadMore(false);
            mContactAdapter.setEmptyView(mLoadingView);
        }
        mContactAdapter.setNewData(mContactList);
        // Always requests page 1 and does not reset mCurrentPage.
        mContactFetch.getList(mBundle.getInt(ARG_TYPE), 1, Constants.PAGE_SIZE);
    }

    private void refreshData() {
        // A refresh starts again from the first page
        mCurrentPage = 1;
        mContactFetch.getList(mBundle.getInt(ARG_TYPE), 1, Constants.PAGE_SIZE);
    }

    private void loadMoreData() {
        // The counter is raised before the request; the fail branch lowers it, so the next
        // load-more asks for the same page.
        mCurrentPage++;
        mContactFetch.getList(mBundle.getInt(ARG_TYPE), mCurrentPage, Constants.PAGE_SIZE);
    }

    /**
     * Clears the cached contacts of this module's type only. Passing null to the adapter empties it
     * so the retry view can appear.
     */
    private void setEmptyView() {
        // Refresh stays off until a non-empty answer arrives in the None state, so only a tap on
        // the retry view can reload.
        mSrlContactModule.setEnableRefresh(false);
        clearCache();
        mContactAdapter.setNewData(null);
        mContactAdapter.setEmptyView(mNoDataView);
    }

    /**
     * Deletes the cached contacts of this module's type.
     */
    private void clearCache() {
        // Bulk delete in the database; the Contact objects already loaded in the session are not
        // detached.
        BaseApplication.getInstance().getDaoSession().getContactDao().queryBuilder()
                .where(ContactDao.Properties.Type.eq(mBundle.getInt(ARG_TYPE))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        super.setFetchListener(fetchStatusEnum, response);
        switch (fetchStatusEnum) {
            case GET_CONTACT_SUCCESS:
                GetContactListResponse getContactListResponse = (GetContactListResponse) response;
                mTotalRecord = getContactListResponse.getTotal();
                // None means no gesture is running, so this answer comes from initData or from a
                // tap on the empty view.
                if (mSrlContactModule.getState() == RefreshState.None) {
                    if (mTotalRecord > 0) {
                        mContactList = getContactListResponse.getList();
                        mSrlContactModule.setEnableRefresh(true);
                        mContactAdapter.setNewData(mContactList);
                        // This page replaces the cached rows of this type.
                        clearCache();
                        // Writes the whole page in one transaction; together with the delete
                        // above, the cache then holds only this page for the type.
                        BaseApplication.getInstance().getDaoSession().getContactDao().insertOrReplaceInTx(mContactList);
                    } else {
                        setEmptyView();
                    }
                } else if (mSrlContactModule.getState() == RefreshState.Refreshing) {
                    if (mTotalRecord > 0) {
                        mContactList = getContactListResponse.getList();
                        mContactAdapter.setNewData(mContactList);
                        clearCache();
                        BaseApplication.getInstance().getDaoSession().getContactDao().insertOrReplaceInTx(mContactList);
                    } else {
                        setEmptyView();
                    }
                    // Runs on both branches so the header always stops, even when the refresh came
                    // back empty.
                    mSrlContactModule.finishRefresh(true);
                } else if (mSrlContactModule.getState() == RefreshState.Loading) {
                    // Appends the next page after the rows already shown instead of replacing
                    // them.
                    mContactAdapter.addData(getContactListResponse.getList());
                    BaseApplication.getInstance().getDaoSession().getContactDao().insertOrReplaceInTx(mContactList);
                    mSrlContactModule.finishLoadMore(true);
                }
                // Example: with a total of 45, page 2 gives 40 < 45 and load-more is on, while
                // page 3 gives 60 >= 45 and turns it off. This also runs after the initial load
                // and after a refresh, where mCurrentPage is 1.
                if (mCurrentPage * Constants.PAGE_SIZE >= mTotalRecord) {
                    mSrlContactModule.setEnableLoadMore(false);
                    break;
                } else {
                    mSrlContactModule.setEnableLoadMore(true);
                    break;
                }
            case GET_CONTACT_FAIL:
                // In the None state there is no animation to finish, so only the gesture states
                // are handled.
                if (mSrlContactModule.getState() == RefreshState.Refreshing) {
                    mSrlContactModule.finishRefresh(true);
                } else if (mSrlContactModule.getState() == RefreshState.Loading) {
                    // Lowers the page counter raised by loadMoreData, so a later load-more
                    // requests the same page again.
                    mCurrentPage--;
                    mSrlContactModule.finishLoadMore(true);
                }
                // BaseQuickAdapter shows the empty view only when it has no rows, so any rows on
                // screen remain visible after a failure.
                mContactAdapter.setEmptyView(mNoDataView);
                break;
            default:
                break;
        }
    }
}
