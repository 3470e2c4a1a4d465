/*
 * Shows the user's discounts in a pull-to-refresh RecyclerView, first from the greenDAO cache and
 * then from the server. initData loads the cached rows newest first by DiscountId and requests
 * page one, while pull-down calls refreshData and pull-up calls loadMoreData, all through
 * UserFetch. Results come back in setFetchListener, which picks its branch by the refresh layout's
 * current state, then replaces or appends the adapter data and rewrites the cache. mCurrentPage
 * and mTotalRecord are shared between the request methods and that callback to decide when loading
 * more is switched off.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet.discount;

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
import cn.ralmevex.entranceguard.base.entity.Discount;
import cn.ralmevex.entranceguard.base.entity.response.GetDiscountListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.UserFetch;
import cn.ralmevex.entranceguard.greendao.gen.DiscountDao;
import cn.ralmevex.entranceguard.ui.adapter.DiscountAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DiscountFragment extends BaseSwipeFragment {

    @BindView(R.id.rv_wallet_discount)
    RecyclerView mRvWalletDiscount;
    @BindView(R.id.srl_wallet_discount)
    RefreshLayout mSrlWalletDiscount;
    private UserFetch mUserFetch;
    //空视图
    private View mNoDataView;
    private TextView mTvEmptyMessage;
    //加载中视图
    private View mLoadingView;
    //数据源
    private List<Discount> mDiscountList;
    private DiscountAdapter mDiscountAdapter;
    //当前页号
    private int mCurrentPage;
    //总记录数
    private int mTotalRecord;

    public DiscountFragment() {
        // The fetcher is built with this fragment, and the discount results it produces are
        // handled in setFetchListener.
        mUserFetch = new UserFetch(this);
        // Page numbers start at 1, matching the page-one requests made by initData and
        // refreshData.
        mCurrentPage = 1;
        mTotalRecord = 0;
    }

    public static DiscountFragment newInstance() {
        Bundle args = new Bundle();
        DiscountFragment fragment = new DiscountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_discount;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.wallet_discount_title), true);
        //空视图
        mNoDataView = getLayoutInflater().inflate(R.layout.component_empty_embed, (ViewGroup) mRvWalletDiscount.getParent(), false);
        //添加空视图点击事件
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            // Tapping the empty view runs initData again, which rereads the cache and asks for
            // page one once more.
            @Override
            public void onClick(View view) {
                //重新请求数据
                initData();
            }
        });
        mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
        //设置空视图显示信息
        mTvEmptyMessage.setText("没有新的优惠券，可点击重试");
        //加载中视图
        mLoadingView = getLayoutInflater().inflate(R.layout.component_loading_embed, (ViewGroup) mRvWalletDiscount.getParent(), false);
        //下拉刷新 添加自定义刷新头
        mSrlWalletDiscount.setRefreshHeader(new WaterDropHeader(activity));
        //上拉加载更多，添加自定义注册Footer
        mSrlWalletDiscount.setRefreshFooter(new ClassicsFooter(activity));
        // Pull-down and pull-up only start a request; the layout stays in Refreshing or Loading
        // until setFetchListener calls finishRefresh or finishLoadMore, and setFetchListener reads
        // that state to choose its branch.
        mSrlWalletDiscount.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mSrlWalletDiscount.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        // The adapter is created once here, and afterwards only its data and empty view are
        // swapped.
        mDiscountAdapter = new DiscountAdapter(R.layout.adapter_discount, this);
        mRvWalletDiscount.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvWalletDiscount.setAdapter(mDiscountAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // With cached rows, they show at once while page one is fetched; with an empty cache,
        // refresh and load-more are turned off and the loading view stays until the first
        // response.
        mDiscountList = BaseApplication.getInstance().getDaoSession().getDiscountDao().queryBuilder().orderDesc(DiscountDao.Properties.DiscountId).list();
        if (!mDiscountList.isEmpty()) {
            //有缓存显示缓存
        }else {
            mSrlWalletDiscount.setEnableRefresh(false);
            mSrlWalletDiscount.setEnableLoadMore(false);
            mDiscountAdapter.setEmptyView(mLoadingView);
        }
        mDiscountAdapter.setNewData(mDiscountList);
        // This asks for page one whatever mCurrentPage holds, and with no pull gesture running the
        // response takes the first-load branch.
        mUserFetch.getDiscountList(1, Constants.PAGE_SIZE);
    }

    private void updateData() {
        super.initData();
        mDiscountList = BaseApplication.getInstance().getDaoSession().getDiscountDao().queryBuilder().orderDesc(DiscountDao.Properties.DiscountId).list();
        if (!mDiscountList.isEmpty()) {
            //有缓存显示缓存
        }else {
            mSrlWalletDiscount.setEnableRefresh(false);
            mSrlWalletDiscount.setEnableLoadMore(false);
            mDiscountAdapter.setEmptyView(mLoadingView);
        }
        mDiscountAdapter.setNewData(mDiscountList);
    }

    //下拉刷新
    private void refreshData() {
        // Resets paging so that the page check in setFetchListener starts again from one page.
        mCurrentPage = 1;
        mUserFetch.getDiscountList(1, Constants.PAGE_SIZE);
    }

    //上拉加载更多
    private void loadMoreData() {
        // mCurrentPage holds the page last requested, and setFetchListener uses it.
        mCurrentPage += 1;
        mUserFetch.getDiscountList(mCurrentPage, Constants.PAGE_SIZE);
    }

    private void setEmptyView() {
        mSrlWalletDiscount.setEnableRefresh(false);
        // Clears the list, the cached rows and the adapter, then shows the tap-to-retry view;
        // pull-down is turned off, so tapping that view is the way to reload.
        mDiscountList.clear();
        BaseApplication.getInstance().getDaoSession().getDiscountDao().deleteAll();
        mDiscountAdapter.setNewData(null);
        mDiscountAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatus, IFetchResponse response) {
        // The base handling runs first, then only the two discount statuses are acted on here.
        super.setFetchListener(fetchStatus, response);
        switch (fetchStatus) {
            case GET_DISCOUNT_SUCCESS:
                GetDiscountListResponse getDiscountListResponse = (GetDiscountListResponse) response;
                // The server total drives both the empty check and the end-of-list check below.
                mTotalRecord = getDiscountListResponse.getTotal();
                // State None means no pull gesture is active, as after initData or a tap on the
                // empty view, and a total of zero clears everything through setEmptyView.
                if (mSrlWalletDiscount.getState() == RefreshState.None) {
                    //初始化加载
                    if (mTotalRecord > 0) {
                        mSrlWalletDiscount.setEnableRefresh(true);
                        mSrlWalletDiscount.setEnableLoadMore(true);
                        // Page one replaces the adapter data and, after the deleteAll below it,
                        // becomes the whole cache.
                        mDiscountList = getDiscountListResponse.getList();
                        mDiscountAdapter.setNewData(mDiscountList);
                        //插入缓存
                        BaseApplication.getInstance().getDaoSession().getDiscountDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getDiscountDao().insertOrReplaceInTx(mDiscountList);
                    } else {
                        setEmptyView();
                    }
                } else if (mSrlWalletDiscount.getState() == RefreshState.Refreshing) {
                    //下拉刷新
                    if (mTotalRecord > 0) {
                        // A refresh replaces the list and the cache in the same way as the first
                        // load, and finishRefresh runs on both outcomes so the header closes.
                        mDiscountList = getDiscountListResponse.getList();
                        mSrlWalletDiscount.setEnableLoadMore(true);
                        mDiscountAdapter.setNewData(mDiscountList);
                        //更新缓存
                        BaseApplication.getInstance().getDaoSession().getDiscountDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getDiscountDao().insertOrReplaceInTx(mDiscountList);
                    } else {
                        setEmptyView();
                    }
                    //刷新数据完成
                    mSrlWalletDiscount.finishRefresh(true);
                } else if (mSrlWalletDiscount.getState() == RefreshState.Loading) {
                    //上拉加载更多
                    mDiscountAdapter.addData(getDiscountListResponse.getList());
                    //更新缓存
                    BaseApplication.getInstance().getDaoSession().getDiscountDao().insertOrReplaceInTx(mDiscountList);
                    // finishLoadMore ends the footer animation so that the layout leaves the
                    // Loading state.
                    mSrlWalletDiscount.finishLoadMore(true);
                }
                //判断是否显示已加载全部
                if (mCurrentPage * Constants.PAGE_SIZE >= mTotalRecord) {
                    // Example with a page size of 10 and a total of 25: after page 2, 20 < 25
                    // keeps load-more on; after page 3, 30 ≥ 25 turns it off. After a first load
                    // or a refresh, mCurrentPage is 1, so a total of one page or less turns it off
                    // at once.
                    mSrlWalletDiscount.setEnableLoadMore(false);
                }
                break;
            case GET_DISCOUNT_FAIL:
                // A failed refresh still closes the header, and a failed load-more rolls the page
                // counter back so the next pull-up asks for the same page again.
                if (mSrlWalletDiscount.getState() == RefreshState.Refreshing) {
                    //下拉刷新失败
                    mSrlWalletDiscount.finishRefresh(true);
                } else if (mSrlWalletDiscount.getState() == RefreshState.Loading) {
                    //上拉加载更多失败
                    mCurrentPage--;
                    mSrlWalletDiscount.finishLoadMore(true);
                }
                // Every failure sets the retry view as the adapter's empty view, and it takes the
                // place of the loading view set when the cache was empty.
                mDiscountAdapter.setEmptyView(mNoDataView);
                break;
            default:
                break;
        }
    }
}
