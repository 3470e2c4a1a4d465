/*
 * Shows the user's bank cards with pull-to-refresh and paged load-more. It first fills the list
 * from the local Card table, newest CreateTime first, then asks WalletFetch for page 1. Replies
 * arrive in setFetchListener, which acts on the refresh layout's current state: when idle or
 * refreshing it replaces the list, and when loading it appends. Each replacement clears and
 * rewrites the Card table, so the cache holds what the server last sent. mCurrentPage is shared by
 * the request methods and the reply handler, which uses it to decide whether more pages remain.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.wallet;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.constant.Constants;
import cn.ralmevex.entranceguard.base.entity.Card;
import cn.ralmevex.entranceguard.base.entity.response.GetCardListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.WalletFetch;
import cn.ralmevex.entranceguard.greendao.gen.CardDao;
import cn.ralmevex.entranceguard.ui.adapter.CardAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.mine.wallet.card.CardAddStep1Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CardFragment extends BaseSwipeFragment {

    @BindView(R.id.rv_wallet_card)
    RecyclerView mRvCard;
    @BindView(R.id.srl_wallet_card)
    RefreshLayout mSrlCard;

    private TextView mTvEmptyMessage;

    /**
     * 列表加载时占位图
     */
    private View mLoadingView;

    /**
     * 列表没有数据时占位图
     */
    private View mNoDataView;

    private WalletFetch mWalletFetch;

    private CardAdapter mCardAdapter;
    private List<Card> mCardList;

    /**
     * mCurrentPage is the last page requested and starts at 1. mTotalRecord is the card total from
     * the latest successful reply.
     */
    private int mCurrentPage;
    private int mTotalRecord;

    /**
     * The fetch helper is built before any view exists, so initData and both refresh listeners can
     * use it as soon as the views are set up.
     */
    public CardFragment() {
        mWalletFetch = new WalletFetch(this);

        mCurrentPage = 1;
        mTotalRecord = 0;
    }

    /**
     * The argument Bundle is empty; the fragment reads no arguments.
     */
    public static CardFragment newInstance() {

        Bundle args = new Bundle();

        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_card;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();

        // 设置Toolbar
        initToolbarWithMenu(getString(R.string.mine_wallet_card_title), true, R.menu.toolbar_wallet_card_add_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.mi_wallet_card_add) {
                    start(CardAddStep1Fragment.newInstance("wallet/card/add/step1"));
                }
                return true;
            }
        });

        // The parent is passed only so the view gets layout params (attach is false). Tapping this
        // view reruns initData, which reloads the cache and requests page 1 again.
        mNoDataView = getLayoutInflater().inflate(R.layout.component_empty_embed,
                (ViewGroup) mRvCard.getParent(), false);
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
        mTvEmptyMessage.setText("没有新的银行卡，可点击重试");

        mLoadingView = getLayoutInflater().inflate(R.layout.component_loading_embed,
                (ViewGroup) mRvCard.getParent(), false);

        mSrlCard.setRefreshHeader(new WaterDropHeader(activity));
        mSrlCard.setRefreshFooter(new ClassicsFooter(activity));
        mSrlCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mSrlCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        mCardAdapter = new CardAdapter(R.layout.adapter_card, this);
        mRvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCard.setAdapter(mCardAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // Cached cards appear at once. If the cache is empty, refresh and load-more are switched
        // off and the loading placeholder is shown. They come back on only when the first reply
        // reaches the idle branch of setFetchListener.
        mCardList = BaseApplication.getInstance().getDaoSession()
                .getCardDao()
                .queryBuilder()
                .orderDesc(CardDao.Properties.CreateTime)
                .list();
        if (mCardList.isEmpty()) {
            mSrlCard.setEnableRefresh(false);
            mSrlCard.setEnableLoadMore(false);
            mCardAdapter.setEmptyView(mLoadingView);
        }

        mCardAdapter.setNewData(mCardList);

        // Paging is reset so the reply to this request counts as page 1 when checking for more
        // pages.
        mCurrentPage = 1;
        mWalletFetch.getCardList(1, Constants.PAGE_SIZE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reloads the cache and fetches page 1.
        if (!hidden) {
            initData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // A pull-to-refresh starts again from page 1, so the later page check works from a single
        // page.
        mCurrentPage = 1;
        mWalletFetch.getCardList(1, Constants.PAGE_SIZE);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // The page is raised before the request, so the reply's page count is already current when
        // setFetchListener checks it.
        mCurrentPage++;

        mWalletFetch.getCardList(mCurrentPage, Constants.PAGE_SIZE);
    }

    /**
     * 设置空布局
     */
    private void setEmptyView() {
        // Runs when the server reports zero cards. It clears the cache so a later initData cannot
        // show removed cards, then shows the tappable retry view. Load-more is not touched here,
        // but the page check after the switch turns it off, because any page times PAGE_SIZE is at
        // least 0.
        mSrlCard.setEnableRefresh(false);
        BaseApplication.getInstance().getDaoSession().getCardDao().deleteAll();
        mCardAdapter.setNewData(null);
        mCardAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        super.setFetchListener(fetchStatusEnum, response);

        switch (fetchStatusEnum) {
            case GET_CARD_SUCCESS:
                GetCardListResponse getCardListResponse = (GetCardListResponse) response;

                mTotalRecord = getCardListResponse.getTotal();
                // The idle state means the reply belongs to an initData or retry request and not
                // to a user gesture.
                if (mSrlCard.getState() == RefreshState.None) {

                    if (mTotalRecord > 0) {
                        mCardList = getCardListResponse.getList();

                        mSrlCard.setEnableRefresh(true);
                        mSrlCard.setEnableLoadMore(true);
                        mCardAdapter.setNewData(mCardList);
                        BaseApplication.getInstance().getDaoSession().getCardDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession()
                                .getCardDao()
                                .insertOrReplaceInTx(mCardList);
                    } else {
                        setEmptyView();
                    }
                } else if (mSrlCard.getState() == RefreshState.Refreshing) {
                    if (mTotalRecord > 0) {
                        mCardList = getCardListResponse.getList();
                        // Refresh stays enabled because the user just pulled. Load-more is
                        // re-enabled in case an earlier last-page check had turned it off.
                        mSrlCard.setEnableLoadMore(true);
                        mCardAdapter.setNewData(mCardList);
                        BaseApplication.getInstance().getDaoSession().getCardDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession()
                                .getCardDao()
                                .insertOrReplaceInTx(mCardList);
                    } else {
                        setEmptyView();
                    }
                    mSrlCard.finishRefresh(true);
                } else if (mSrlCard.getState() == RefreshState.Loading) {
                    // Appended pages are inserted without clearing the table, so earlier pages
                    // stay cached.
                    mCardAdapter.addData(getCardListResponse.getList());
                    BaseApplication.getInstance().getDaoSession()
                            .getCardDao()
                            .insertOrReplaceInTx(getCardListResponse.getList());
                    mSrlCard.finishLoadMore(true);
                }

                // This check runs after every success. For example, with a PAGE_SIZE of 10 and a
                // total of 25, page 2 gives 20, which is below 25, so load-more stays on. Page 3
                // gives 30, which is at least 25, so it is turned off.
                if (mCurrentPage * Constants.PAGE_SIZE >= mTotalRecord) {
                    mSrlCard.setEnableLoadMore(false);
                }
                break;
            case GET_CARD_FAIL:
                if (mSrlCard.getState() == RefreshState.Refreshing) {
                    mSrlCard.finishRefresh(true);
                } else if (mSrlCard.getState() == RefreshState.Loading) {
                    // This undoes the increment made in loadMoreData, so the next load-more asks
                    // for the same page again.
                    mCurrentPage--;
                    mSrlCard.finishLoadMore(true);
                }

                // Swapping in the tappable no-data view means a failed first load leaves a retry
                // target rather than the loading placeholder.
                mCardAdapter.setEmptyView(mNoDataView);
                break;
            case DELETE_WALLET_CARD_SUCCESS:
                ToastUtils.showShort("删除成功");

                // After a deletion, the list is rebuilt from the cache and then replaced by page 1
                // from the server. The deleted card can briefly show until that reply rewrites the
                // table.
                initData();
                break;
            default:
                break;
        }
    }
}
