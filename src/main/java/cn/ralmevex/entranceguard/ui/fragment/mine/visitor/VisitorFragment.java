package cn.ralmevex.entranceguard.ui.fragment.mine.visitor;

import android.app.Activity;
import android.content.Intent;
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
import cn.ralmevex.entranceguard.base.entity.VisitorMix;
import cn.ralmevex.entranceguard.base.entity.response.GetVisitorMixListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.VisitorFetch;
import cn.ralmevex.entranceguard.ui.adapter.VisitorAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;
import cn.ralmevex.entranceguard.utils.QRCodeUtil;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 访客列表页面
 */
public class VisitorFragment extends BaseSwipeFragment {
   
    /**
    * 访客申请列表组件
    */
    @BindView(R.id.rv_visitor)
    RecyclerView mRvVisitor;

    /**
     * 请求访客接口
     */
    private VisitorFetch mVisitorFetch;
    
    /**
    * 访客列表数据
    */
    private List<VisitorMix> mVisitorMixList;
    private VisitorAdapter mVisitorAdapter;

    /**
    * 上拉加载更多参数
    */
    private int mCurrentPage;
    private int mTotalRecord;

    @BindView(R.id.srl_visitor)
    RefreshLayout mSrlVisitor;
    
    private View mLoadingView;
    private View mNoDataView;
    private TextView mTvEmptyMessage;

    /**
     * ARG参数
     */
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_USER_NAME = "userName";
    private static final int UPDATED = 1;


    /**
     * 当前的接收模块用户
     */
    private Long userId;

    /**
     * 创建一个新的Fragment
     */
    public static VisitorFragment newInstance() {
        Bundle args = new Bundle();
        VisitorFragment fragment = new VisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建一个新的Fragment（带有参数）
     */
    public static VisitorFragment newInstance(Long userId) {
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        VisitorFragment fragment = new VisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    public VisitorFragment() {
        mVisitorFetch = new VisitorFetch(this);
        mCurrentPage = 1;
        mTotalRecord = 0;
        userId = -1L;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor;
    }

    @Override
    protected void initSwipeAndLoading() {
        super.initSwipeAndLoading();
        initToolbarWithMenu(getString(R.string.mine_visitor), true, R.menu.toolbar_visitor_create_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.mi_visitor_create) {
                    startForResult(VisitorCreateFragment.newInstance(), UPDATED);
                }
                return true;
            }
        });

        // 获取args当中的参数
        userId = args.getLong(ARG_USER_ID, -1L);
        // 初始化视图
        mNoDataView = getLayoutInflater().inflate(R.layout.component_empty_embed, (ViewGroup) mRvVisitor.getParent(), false);
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用初始化事件，重新获取数据
                initData();
            }
        });
        mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
        mTvEmptyMessage.setText("没有新的访客申请及授权，可点击重试");
        // 初始化加载视图
        mLoadingView = getLayoutInflater().inflate(R.layout.component_loading_embed, (ViewGroup) mRvVisitor.getParent(), false);
        // 设置srl
        mSrlVisitor.setRefreshHeader(new WaterDropHeader(activity));
        mSrlVisitor.setRefreshFooter(new ClassicsFooter(activity));
        mSrlVisitor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mSrlVisitor.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        mVisitorAdapter = new VisitorAdapter(R.layout.adapter_visitor, this);
        mVisitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 从适配器取数据，加载更多后列表只保存最后一页
                VisitorMix visitorMix = (VisitorMix) adapter.getItem(position);
                if (userId != null && userId != -1L) {
                    if (visitorMix.getAccessId() == null) {
                        ToastUtils.showShort("请选择有效的访客授权");
                        return;
                    }
                    // 如果当前访客未使用，且在时间限制范围内
                    if (QRCodeUtil.isAvailable(
                            2,
                            visitorMix.getLimitNum(),
                            TimeUtils.string2Date(visitorMix.getStartTime()),
                            TimeUtils.string2Date(visitorMix.getEndTime()))) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("accessId", visitorMix.getAccessId());
                        bundle.putLong("userId", args.getLong(ARG_USER_ID));
                        setFragmentResult(Activity.RESULT_OK, bundle);
                        pop();
                        return;
                    }
                    ToastUtils.showShort("请选择有效的访客授权");
                    return;
                }
                if (visitorMix.getAccessId() != null) {
                    startForResult(VisitorDetailFragment.newInstance(visitorMix), UPDATED);
                } else {
                    startForResult(VisitorCreateFragment.newInstance(visitorMix), UPDATED);
                }
            }
        });
        mRvVisitor.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvVisitor.setAdapter(mVisitorAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mVisitorMixList = BaseApplication.getInstance().getDaoSession().getVisitorMixDao().loadAll();
        // 如果本地没有缓存，显示加载视图
        if (mVisitorMixList.isEmpty()) {
            mSrlVisitor.setEnableRefresh(false);
            mSrlVisitor.setEnableLoadMore(false);
            mVisitorAdapter.setEmptyView(mLoadingView);
        }
        // 设置本地缓存
        mVisitorAdapter.setNewData(mVisitorMixList);
        // 发起网络请求获取数据
        mCurrentPage = 1;
        mVisitorFetch.getMixList(1, Constants.PAGE_SIZE);
    }

    /**
     * 刷新页面
     */
    private void refreshData() {
        mCurrentPage = 1;
        mVisitorFetch.getMixList(1, Constants.PAGE_SIZE);
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        mCurrentPage++;
        mVisitorFetch.getMixList(mCurrentPage, Constants.PAGE_SIZE);
    }

    /**
     * 清空模块，设置空白视图
     */
    private void setEmptyView() {
        mSrlVisitor.setEnableRefresh(false);
        BaseApplication.getInstance().getDaoSession().getVisitorMixDao().deleteAll();
        mVisitorMixList.clear();
        mVisitorAdapter.setNewData(null);
        mVisitorAdapter.setEmptyView(mNoDataView);

        // 每次刷新刷新后，更新未读读取到本地的未读数量
        updateVisitorApplyNum();
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        super.setFetchListener(fetchStatusEnum, response);
        switch (fetchStatusEnum) {
            case GET_VISITOR_MIX_SUCCESS:
                // 设置各变量的值
                GetVisitorMixListResponse getVisitorMixListResponse = (GetVisitorMixListResponse) response;
                mTotalRecord = getVisitorMixListResponse.getTotal();
                mVisitorMixList = getVisitorMixListResponse.getList();

                if (mSrlVisitor.getState() == RefreshState.None) {
                    if (mVisitorMixList.size() > 0) {
                        mVisitorMixList = getVisitorMixListResponse.getList();
                        mSrlVisitor.setEnableRefresh(true);
                        mVisitorAdapter.setNewData(mVisitorMixList);
                        // 将云端数据缓存到本地
                        BaseApplication.getInstance().getDaoSession().getVisitorMixDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getVisitorMixDao().insertOrReplaceInTx(mVisitorMixList);
                        
                        // 每次刷新刷新后，更新未读读取到本地的未读数量
                        updateVisitorApplyNum();
                    } else {
                        setEmptyView();
                    }
                } else if (mSrlVisitor.getState() == RefreshState.Refreshing) {
                    if (mVisitorMixList.size() > 0) {
                        mVisitorAdapter.setNewData(mVisitorMixList);
                        // 将云端数据缓存到本地
                        BaseApplication.getInstance().getDaoSession().getVisitorMixDao().deleteAll();
                        BaseApplication.getInstance().getDaoSession().getVisitorMixDao().insertOrReplaceInTx(mVisitorMixList);
                        
                        // 每次刷新刷新后，更新未读读取到本地的未读数量
                        updateVisitorApplyNum();
                    } else {
                        setEmptyView();
                    }
                    mSrlVisitor.finishRefresh(true);
                } else if (mSrlVisitor.getState() == RefreshState.Loading) {
                    mVisitorAdapter.addData(getVisitorMixListResponse.getList());
                    // 将云端数据缓存到本地
                    BaseApplication.getInstance().getDaoSession().getVisitorMixDao().insertOrReplaceInTx(mVisitorMixList);
                    mSrlVisitor.finishLoadMore(true);
                }

                // 判断当前页面的数目与记录总数的关系，如果更大，不能够进行上拉加载
                mSrlVisitor.setEnableLoadMore(mCurrentPage * Constants.PAGE_SIZE < mTotalRecord);
                break;
            case GET_VISITOR_MIX_FAIL:
                // 当前为请求失败，结束刷新或加载，显示空白视图
                if (mSrlVisitor.getState() == RefreshState.Refreshing) {
                    mSrlVisitor.finishRefresh(true);
                } else if (mSrlVisitor.getState() == RefreshState.Loading) {
                    mCurrentPage--;
                    mSrlVisitor.finishLoadMore(true);
                }
                mVisitorAdapter.setEmptyView(mNoDataView);
                break;
            case DELETE_VISITOR_APPLY_SUCCESS:
                ToastUtils.showShort("删除成功");
                initData();
                break;
            case DELETE_VISITOR_SUCCESS:
                ToastUtils.showShort("删除成功");
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == UPDATED && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    /**
     * 更新未读数量
     */
    private void updateVisitorApplyNum() {
        if (CollectionUtils.isNotEmpty(mVisitorMixList)) {
            int visitorUnreadCount = 0;
            for (VisitorMix visitorMix : mVisitorMixList) {
                if (visitorMix.getApplyId() != null) {
                    ++visitorUnreadCount;
                }
            }
            SPStaticUtils.put("visitorUnRead", visitorUnreadCount);
            Intent mineIntent = new Intent("cn.ralmevex.entranceguard.ACTION_UPDATE_MINE_UNREAD");
            activity.sendBroadcast(mineIntent);
        } else {
            SPStaticUtils.put("visitorUnRead", 0);
            Intent mineIntent = new Intent("cn.ralmevex.entranceguard.ACTION_UPDATE_MINE_UNREAD");
            activity.sendBroadcast(mineIntent);
        }
    }
}
