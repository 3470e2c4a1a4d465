/*
 * Shows the list of friend applications and lets the user approve them, keeping a copy in the
 * local FriendApply table. initData shows the cached rows newest first, then asks ImFetch for the
 * server list. The result comes back through setFetchListener, which either replaces both the
 * shown list and the table or clears them. It also stores the unread count under "imApplyUnread"
 * and broadcasts an update. initData relies on the adapter, views and mImFetch that
 * initSwipeAndLoading creates.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.FriendApply;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendApplyListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.ImFetch;
import cn.ralmevex.entranceguard.greendao.gen.FriendApplyDao;
import cn.ralmevex.entranceguard.ui.adapter.ApplyAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 消息申请界面
 */
public class ApplyFragment extends BaseSwipeFragment {

    /**
     * Filled by ApplyFragment_ViewBinding from the inflated layout, and set back to null when the
     * binding is undone.
     */
    @BindView(R.id.rv_friend_apply)
    RecyclerView mRvFriendApply;

    private ApplyAdapter mApplyAdapter;
    /**
     * Rows handed to the adapter, which the click handler indexes by adapter position, so it is
     * reassigned together with every setNewData call that passes a list.
     */
    private List<FriendApply> mApplyList;

    /**
     * Total taken from the last successful response; zero or below means there are no
     * applications.
     */
    private int mTotalRecord = 0;

    /**
     * Shared empty state for both the no-data case and the failure case; tapping it reruns
     * initData as a retry.
     */
    private View mNoDataView;
    private TextView mTvEmptyMessage;
    /**
     * Placeholder shown only while the cache is empty and the server request is still pending.
     */
    private View mLoadingView;

    private ImFetch mImFetch;

    public static ApplyFragment newInstance() {
        Bundle args = new Bundle();
        ApplyFragment fragment = new ApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_apply;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();

        //设置标题栏
        initToolbar(getString(R.string.friend_apply_title), true);

        //初始化无数据视图
        mNoDataView = getLayoutInflater().inflate(R.layout.component_empty_embed,
                (ViewGroup) mRvFriendApply.getParent(), false);
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
        mTvEmptyMessage.setText("暂无申请信息，可点击刷新");

        //初始化加载视图
        mLoadingView = getLayoutInflater().inflate(R.layout.component_loading_embed,
                (ViewGroup) mRvFriendApply.getParent(), false);

        //初始化数据请求
        mImFetch = new ImFetch(this);

        //初始化RecyclerView
        mApplyAdapter = new ApplyAdapter(R.layout.adapter_apply, this);
        // Clicking any child view the adapter registers for clicks approves that row's application
        // by its applyId.
        mApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FriendApply friendApply = mApplyList.get(position);
                mImFetch.applyApproval(friendApply.getApplyId());
            }
        });
        mRvFriendApply.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFriendApply.setAdapter(mApplyAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        //获取数据，先从本地数据库中获取，在触发数据请求更新数据库
        mApplyList = BaseApplication.getInstance().getDaoSession().getFriendApplyDao().queryBuilder()
                .orderDesc(FriendApplyDao.Properties.CreateTime).list();
        // With cached rows the loading view is skipped, so old data stays visible until the
        // request returns.
        if (mApplyList.isEmpty()) {
            //显示加载动画
            mApplyAdapter.setEmptyView(mLoadingView);
        }
        mApplyAdapter.setNewData(mApplyList);

        // Asynchronous; the outcome arrives later in setFetchListener as a success or fail status.
        mImFetch.getApplyList();
    }

    /**
     * Clearing the table as well keeps the next initData from showing applications the server no
     * longer reports.
     */
    private void setEmptyView() {
        //清空本地数据库的申请信息
        BaseApplication.getInstance().getDaoSession().getFriendApplyDao().deleteAll();
        //清空数据列表
        mApplyAdapter.setNewData(null);
        //把空数据视图传递进Adapter
        mApplyAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        super.setFetchListener(fetchStatusEnum, response);
        switch (fetchStatusEnum) {
            case GET_FRIEND_APPLY_SUCCESS:
                //数据请求成功，获取数据成功
                GetFriendApplyListResponse getFriendApplyListResponse = (GetFriendApplyListResponse) response;
                //得到总记录数
                mTotalRecord = getFriendApplyListResponse.getTotal();
                // For example, a total of 3 stores 3 as the unread count, shows the returned list,
                // and rewrites the table with it.
                if (mTotalRecord > 0) {
                    //有未读消息
                    SPStaticUtils.put("imApplyUnread", mTotalRecord);
                    //获取申请列表
                    mApplyList = getFriendApplyListResponse.getList();
                    mApplyAdapter.setNewData(mApplyList);
                    //清空本地数据库的申请信息
                    BaseApplication.getInstance().getDaoSession().getFriendApplyDao().deleteAll();
                    //保存到数据库
                    BaseApplication.getInstance().getDaoSession().getFriendApplyDao().insertOrReplaceInTx(mApplyList);
                } else {
                    //没有未读消息
                    SPStaticUtils.put("imApplyUnread", 0);
                    setEmptyView();
                }
                //发送更新未读消息的广播
                activity.sendBroadcast(new Intent("cn.ralmevex.entranceguard.ACTION_UPDATE_IM_UNREAD"));
                break;
            // Cached rows already shown stay in place; the adapter displays mNoDataView only while
            // it holds no rows.
            case GET_FRIEND_APPLY_FAIL:
                //数据请求失败，获取数据失败
                mApplyAdapter.setEmptyView(mNoDataView);
                break;
            case FRIEND_APPLY_SUCCESS:
                ToastUtils.showShort("已添加好友");
                // Reloads the cache and fetches again so the handled application drops out of the
                // list; the friend list that MainFragment shows beside it reloads with the new friend.
                initData();
                // The instanceof check also covers the case where no fragment carries the "friend"
                // tag.
                Fragment friends = getParentFragmentManager().findFragmentByTag("friend");
                if (friends instanceof FriendFragment) {
                    ((FriendFragment) friends).initData();
                }
                break;
            case DELETE_FRIEND_APPLY_SUCCESS:
                ToastUtils.showShort("删除成功");
                // Reloads so the deleted application leaves the list and the cache is refreshed
                // from the server.
                initData();
                break;
            default:
                break;
        }
    }
}
