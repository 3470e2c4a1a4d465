/*
 * Shows the user's entrance access permissions in a pull-to-refresh, paged list, with a local
 * greenDAO table used as a cache. initData shows the cached rows at once and then requests page 1.
 * Pull-down and load-more send further requests through AccessFetch, and each result comes back to
 * setFetchListener. That method uses the refresh layout's current state to decide whether to
 * replace or append rows and whether to rewrite the cache. Tapping an item that passes
 * QRCodeUtil.isAvailable saves it as JSON in shared preferences and returns to MainFragment at
 * page 0.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.access;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.constant.Constants;
import cn.ralmevex.entranceguard.base.entity.Access;
import cn.ralmevex.entranceguard.base.entity.response.GetAccessListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.AccessFetch;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.greendao.gen.AccessDao;
import cn.ralmevex.entranceguard.ui.adapter.AccessAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;
import cn.ralmevex.entranceguard.utils.QRCodeUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AccessFragment extends BaseSwipeFragment {
    //最小点击间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    //记录上一次点击的时间
    private static long LAST_CLICK_TIME = 0;
    @BindView(R.id.rv_access)
    RecyclerView mRvAccess;
    @BindView(R.id.srl_access)
    RefreshLayout mSrlAccess;
    private List<Access> mAccessList;
    private AccessAdapter mAccessAdapter;
    private TextView mTvEmptyMessage;
    private View mLoadingView;
    private View mNoDataView;
    /**
     * Built with this fragment as its listener, so every request's outcome arrives in
     * setFetchListener.
     */
    private AccessFetch mAccessFetch = new AccessFetch(this);
    /**
     * Last page requested, counting from 1; refreshData sets it back to 1 and a failed load-more
     * steps it back.
     */
    private int mCurrentPage = 1;
    /**
     * Total record count from the latest successful response, compared with mCurrentPage times the
     * page size to decide whether load-more stays enabled.
     */
    private int mTotalRecord = 0;

    public AccessFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle; the fragment reads no arguments.
     */
    public static AccessFragment newInstance() {
        Bundle args = new Bundle();

        AccessFragment fragment = new AccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_access;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.mine_access_title), true);

        // Both placeholder views are inflated with the RecyclerView's parent for layout params but
        // not attached; the adapter attaches whichever one is set as its empty view.
        mNoDataView = this.getLayoutInflater().inflate(R.layout.component_empty_embed, (ViewGroup) mRvAccess.getParent(), false);
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns initData, which reloads the cache, shows the loading view if the cache is
                // empty, and requests page 1 again.
                initData();
            }
        });
        mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
        mTvEmptyMessage.setText("没有新的权限，可点击重试");

        mLoadingView = this.getLayoutInflater().inflate(R.layout.component_loading_embed, (ViewGroup) mRvAccess.getParent(), false);

        mSrlAccess.setRefreshHeader(new WaterDropHeader(activity));
        mSrlAccess.setRefreshFooter(new ClassicsFooter(activity));
        mSrlAccess.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mSrlAccess.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        mAccessAdapter = new AccessAdapter(R.layout.adapter_access, this);
        mAccessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps less than MIN_CLICK_DELAY_TIME milliseconds after the last accepted one are
                // dropped. LAST_CLICK_TIME is static, so this window spans every instance of this
                // fragment. A tap on an unavailable item still restarts the window, because the
                // time is stored before the availability check.
                long curClickTime = System.currentTimeMillis();
                if ((curClickTime - LAST_CLICK_TIME) >= MIN_CLICK_DELAY_TIME) {
                    LAST_CLICK_TIME = curClickTime;
                    Access access = mAccessList.get(position);
                    //判断权限是否可用
                    if (!QRCodeUtil.isAvailable(access.getType(), access.getLimitNum(),
                            TimeUtils.string2Date(access.getStartTime()),
                            TimeUtils.string2Date(access.getEndTime()))) return;
                    //将门禁权限存入sharepreference中
                    String accessSelected = GsonUtils.toJson(access);
                    // Stored as a JSON string under the key accessSelected, replacing any earlier
                    // selection.
                    SPStaticUtils.put("accessSelected", accessSelected);
                    //回到MainFragment并切换到第0页
                    MainFragment fragment = findFragment(MainFragment.class);
                    Bundle newBundle = new Bundle();
                    newBundle.putInt("position", 0);
                    fragment.putNewBundle(newBundle);
                    // SINGLETASK reuses the existing MainFragment instance, which gets the bundle
                    // through putNewBundle, instead of pushing a new copy.
                    AccessFragment.this.start(fragment, SINGLETASK);
                }
            }
        });

        mRvAccess.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAccess.setAdapter(mAccessAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached rows are shown with the latest start time first, before the network answers. With
        // no cache, refresh and load-more are switched off and the loading view stays up until
        // setFetchListener handles the answer.
        mAccessList = BaseApplication.getInstance().getDaoSession().getAccessDao()
                .queryBuilder().orderDesc(AccessDao.Properties.StartTime).list();
        if (mAccessList.isEmpty()) {
            mSrlAccess.setEnableRefresh(false);
            mSrlAccess.setEnableLoadMore(false);
            mAccessAdapter.setEmptyView(mLoadingView);
        }
        mAccessAdapter.setNewData(mAccessList);

        // The layout is neither refreshing nor loading here, so the answer is handled by the None
        // branch of setFetchListener.
        mAccessFetch.getList(1, Constants.PAGE_SIZE, null);
    }

    private void refreshData() {
        // Resets paging so that the load-more check after the answer is computed from page 1.
        mCurrentPage = 1;
        mAccessFetch.getList(1, Constants.PAGE_SIZE, null);
    }

    private void loadMoreData() {
        // The counter is advanced before the request goes out, set back if it fails, and read
        // again in setFetchListener to decide whether more pages remain.
        mCurrentPage++;
        mAccessFetch.getList(mCurrentPage, Constants.PAGE_SIZE, null);
    }

    /**
     * Used when the server reports zero records. It clears both the adapter and the cached table
     * so the old list does not come back on the next initData, then shows the tap-to-retry view.
     */
    private void setEmptyView() {
        mSrlAccess.setEnableRefresh(false);
        BaseApplication.getInstance().getDaoSession().getAccessDao().deleteAll();
        mAccessAdapter.setNewData(null);
        mAccessAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse iResponse) {
        super.setFetchListener(fetchStatusEnum, iResponse);
        switch (fetchStatusEnum) {
            case GET_ACCESS_SUCCESS:
                // The refresh layout's state shows which request this answers: None for initData,
                // Refreshing for pull-down, Loading for load-more.
                GetAccessListResponse getAccessListResponse = (GetAccessListResponse) iResponse;
                mTotalRecord = getAccessListResponse.getTotal();
                if (mSrlAccess.getState() == RefreshState.None) {
                    if (mTotalRecord > 0) {
                        mAccessList = getAccessListResponse.getList();
                        // Refresh was switched off in initData when the cache was empty; a
                        // non-empty answer turns it back on.
                        mSrlAccess.setEnableRefresh(true);
                        mAccessAdapter.setNewData(mAccessList);
                        // The table is emptied before the insert, so rows missing from the new
                        // first page are dropped from the cache.
                        BaseApplication.getInstance().getDaoSession().getAccessDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getAccessDao().insertOrReplaceInTx(mAccessList);
                    } else {
                        setEmptyView();
                    }
                } else if (mSrlAccess.getState() == RefreshState.Refreshing) {
                    if (mTotalRecord > 0) {
                        mAccessList = getAccessListResponse.getList();
                        mAccessAdapter.setNewData(mAccessList);
                        BaseApplication.getInstance().getDaoSession().getAccessDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getAccessDao().insertOrReplaceInTx(mAccessList);
                    } else {
                        setEmptyView();
                    }
                    mSrlAccess.finishRefresh(true);
                } else if (mSrlAccess.getState() == RefreshState.Loading) {
                    // A load-more answer is appended to the rows already shown rather than
                    // replacing them.
                    mAccessAdapter.addData(getAccessListResponse.getList());
                    BaseApplication.getInstance().getDaoSession().getAccessDao().insertOrReplaceInTx(mAccessList);
                    mSrlAccess.finishLoadMore(true);
                }
                // Load more is switched off once the pages fetched cover the total, and on while
                // they don't. For example, page 2 with a total of 35 gives 40 >= 35.
                mSrlAccess.setEnableLoadMore(mCurrentPage * Constants.PAGE_SIZE < mTotalRecord);
                break;
            case GET_ACCESS_FAIL:
                if (mSrlAccess.getState() == RefreshState.Refreshing) {
                    mSrlAccess.finishRefresh(true);
                } else if (mSrlAccess.getState() == RefreshState.Loading) {
                    // Undoes the increment made in loadMoreData, so the next load-more asks for
                    // the same page again.
                    mCurrentPage--;
                    mSrlAccess.finishLoadMore(true);
                }
                //显示加载失败提示信息
                mAccessAdapter.setEmptyView(mNoDataView);
                break;
            default:
                break;
        }
    }
}
