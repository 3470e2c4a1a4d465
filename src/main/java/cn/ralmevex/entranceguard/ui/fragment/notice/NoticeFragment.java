/*
 * Shows the announcements tab. initData first fills the list from Message rows stored with
 * greenDAO, newest first, then asks NoticeFetch for page 1; the answer returns through
 * setFetchListener, where page 1 replaces both the list and the stored rows and recounts unread
 * notices, while a pull-up appends further pages. Pull-down and a tap on the empty view restart
 * from page 1. A receiver registered in initSwipeAndLoading and removed in onDestroy refetches on
 * REFRESH_NOTICE and reloads the stored rows on UPDATE_NOTICE.
 */
package cn.ralmevex.entranceguard.ui.fragment.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.constant.Constants;
import cn.ralmevex.entranceguard.base.entity.Message;
import cn.ralmevex.entranceguard.base.entity.response.GetNoticeListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.NoticeFetch;
import cn.ralmevex.entranceguard.greendao.gen.MessageDao;
import cn.ralmevex.entranceguard.ui.adapter.NoticeAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.ui.fragment.MainFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 公告列表（主界面消息页签）：先显示本地缓存，再请求服务器并更新缓存和未读数量
 */
public class NoticeFragment extends BaseSwipeFragment {

    @BindView(R.id.rv_notice)
    RecyclerView mRvNotice;
    @BindView(R.id.srl_notice)
    RefreshLayout mSrlNotice;

    private NoticeAdapter mNoticeAdapter;
    /**
     * Rows last given to the adapter: the stored notices from loadLocal or page 1 from the server.
     */
    private List<Message> mMessageList;
    private NoticeFetch mNoticeFetch;
    private CustomBroadcastReceiver mCustomBroadcastReceiver;

    // 没有数据时显示的布局
    private View mNoDataView;
    private TextView mTvEmptyMessage;
    // 加载中显示的布局
    private View mLoadingView;

    /**
     * Page of the most recent request, starting at 1; loadMoreData raises it before asking, and it
     * is compared with mTotalRecord to decide whether more pages exist.
     */
    private int mCurrentPage = 1;
    /**
     * The server's total from the latest success; zero means there are no notices and leads to
     * setEmptyView.
     */
    private int mTotalRecord = 0;

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbar(getString(R.string.notice_title), false);

        // Inflated against the list's parent for its layout params but not attached, so the
        // adapter can show it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.component_empty_embed,
                (ViewGroup) mRvNotice.getParent(), false);
        // A tap on the no-data view reruns initData, reloading the stored rows and page 1.
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
        mTvEmptyMessage.setText("暂无公告，可点击刷新");
        mLoadingView = getLayoutInflater().inflate(R.layout.component_loading_embed,
                (ViewGroup) mRvNotice.getParent(), false);

        mSrlNotice.setRefreshHeader(new WaterDropHeader(activity));
        mSrlNotice.setRefreshFooter(new ClassicsFooter(activity));
        mSrlNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mSrlNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        mNoticeFetch = new NoticeFetch(this);
        mNoticeAdapter = new NoticeAdapter(R.layout.adapter_notice, this);
        // The card is the adapter's child-click view; the detail opens over the whole main screen
        // and asks for a refresh (REFRESH_NOTICE) when it closes.
        mNoticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's Message supplies the topic id; the cast of getParentFragment
                // requires this fragment to sit inside a MainFragment.
                Message message = (Message) adapter.getItem(position);
                ((MainFragment) getParentFragment()).startBrotherFragment(
                        NoticeDetailFragment.newInstance(message.getTopicId(), true));
            }
        });
        mRvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvNotice.setAdapter(mNoticeAdapter);

        // Registered once per view setup here and unregistered in onDestroy.
        registerReceiver();
    }

    @Override
    protected void initData() {
        super.initData();
        // Stored rows appear at once, so the list is not blank while the request runs.
        loadLocal();
        // The loading view shows only when nothing is stored.
        if (mMessageList.isEmpty()) {
            mSrlNotice.setEnableRefresh(false);
            mSrlNotice.setEnableLoadMore(false);
            mNoticeAdapter.setEmptyView(mLoadingView);
        }
        // Resets the page so that a later pull-up asks for page 2.
        mCurrentPage = 1;
        mNoticeFetch.getList(1, Constants.PAGE_SIZE);
    }

    /**
     * Shows the stored notices, newest first.
     */
    private void loadLocal() {
        // Replaces mMessageList with every stored row, ordered by CreateTime descending.
        mMessageList = BaseApplication.getInstance().getDaoSession().getMessageDao().queryBuilder()
                .orderDesc(MessageDao.Properties.CreateTime)
                .list();
        mNoticeAdapter.setNewData(mMessageList);
    }

    /**
     * The shown rows stay in place until page 1 arrives.
     */
    private void refreshData() {
        mCurrentPage = 1;
        mNoticeFetch.getList(1, Constants.PAGE_SIZE);
    }

    /**
     * The page number rises before the request, so a pull-up after page 1 asks for page 2.
     */
    private void loadMoreData() {
        mCurrentPage++;
        mNoticeFetch.getList(mCurrentPage, Constants.PAGE_SIZE);
    }

    /**
     * Used when the server reports no notices: refresh is turned off, the stored rows are deleted,
     * the list is cleared so the no-data view shows, and the unread count drops to 0.
     */
    private void setEmptyView() {
        mSrlNotice.setEnableRefresh(false);
        BaseApplication.getInstance().getDaoSession().getMessageDao().deleteAll();
        mNoticeAdapter.setNewData(null);
        mNoticeAdapter.setEmptyView(mNoDataView);
        updateUnread(null);
    }

    /**
     * Stores the number of unread notices (status 0) of the first page, as home does, and tells
     * the main screen's badge.
     */
    private void updateUnread(List<Message> messageList) {
        // For example, statuses 0, 1, 0 give 2; a null list gives 0.
        int noticeUnRead = 0;
        if (messageList != null) {
            for (Message message : messageList) {
                if (message.getStatus() == 0) {
                    noticeUnRead++;
                }
            }
        }
        // The count is stored before the broadcast is sent, so a receiver reading "noticeUnRead"
        // sees the new value.
        SPStaticUtils.put("noticeUnRead", noticeUnRead);
        activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.ACTION_UPDATE_NOTICE_UNREAD"));
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        super.setFetchListener(fetchStatusEnum, response);
        switch (fetchStatusEnum) {
            case GET_NOTICE_SUCCESS:
                GetNoticeListResponse getNoticeListResponse = (GetNoticeListResponse) response;
                mTotalRecord = getNoticeListResponse.getTotal();
                // The refresh layout's state separates a pull-up answer from a first load or
                // pull-down; rows of further pages are upserted into the store without clearing
                // it.
                if (mSrlNotice.getState() == RefreshState.Loading) {
                    // A further page is appended to the rows already shown.
                    mNoticeAdapter.addData(getNoticeListResponse.getList());
                    BaseApplication.getInstance().getDaoSession().getMessageDao()
                            .insertOrReplaceInTx(getNoticeListResponse.getList());
                    mSrlNotice.finishLoadMore(true);
                } else {
                    // First load or pull-down: page 1 replaces the list and the stored notices.
                    if (mTotalRecord > 0) {
                        mMessageList = getNoticeListResponse.getList();
                        mSrlNotice.setEnableRefresh(true);
                        mNoticeAdapter.setNewData(mMessageList);
                        // The store is emptied before page 1 is written, so after a refresh it
                        // holds only that page.
                        BaseApplication.getInstance().getDaoSession().getMessageDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getMessageDao().insertOrReplaceInTx(mMessageList);
                        updateUnread(mMessageList);
                    } else {
                        setEmptyView();
                    }
                    // The first load from initData has no refresh gesture to finish.
                    if (mSrlNotice.getState() == RefreshState.Refreshing) {
                        mSrlNotice.finishRefresh(true);
                    }
                }
                // For example, with PAGE_SIZE 10 and a total of 25, pages 1 and 2 leave pull-up on
                // (10 and 20 are below 25) and page 3 turns it off (30).
                mSrlNotice.setEnableLoadMore(mCurrentPage * Constants.PAGE_SIZE < mTotalRecord);
                break;
            case GET_NOTICE_FAIL:
                // Whichever gesture is running is ended; rows already shown stay on screen.
                if (mSrlNotice.getState() == RefreshState.Refreshing) {
                    mSrlNotice.finishRefresh(true);
                } else if (mSrlNotice.getState() == RefreshState.Loading) {
                    mSrlNotice.finishLoadMore(true);
                }
                // Replaces the loading view, so an empty list now offers the tap-to-retry layout.
                mNoticeAdapter.setEmptyView(mNoDataView);
                break;
            case DELETE_NOTICE_SUCCESS:
                ToastUtils.showShort("删除成功");
                // After a deletion the list restarts from page 1.
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null only when initSwipeAndLoading never ran, so nothing was registered.
        if (mCustomBroadcastReceiver != null) {
            activity.unregisterReceiver(mCustomBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * An inner class so it can call this fragment's refreshData and loadLocal directly.
     */
    class CustomBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.ralmevex.entranceguard.REFRESH_NOTICE".equals(intent.getAction())) {
                // A notice detail was closed: its read state comes from the server.
                refreshData();
            } else if ("cn.ralmevex.entranceguard.UPDATE_NOTICE".equals(intent.getAction())) {
                // Home has stored the latest notices.
                loadLocal();
            }
        }
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.ralmevex.entranceguard.REFRESH_NOTICE");
        intentFilter.addAction("cn.ralmevex.entranceguard.UPDATE_NOTICE");
        mCustomBroadcastReceiver = new CustomBroadcastReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(activity, mCustomBroadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
