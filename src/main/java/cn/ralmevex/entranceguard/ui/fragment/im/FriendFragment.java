/*
 * Shows the user's friend list, first from the local greenDAO Friend table and then from the
 * server. initSwipeAndLoading sets up the toolbar, adapter, fetcher and the two placeholder views
 * that initData and setFetchListener use, so it has to run before them. initData shows the cached
 * rows and starts ImFetch.getFriendList. The result arrives in setFetchListener, which either
 * replaces the adapter data and rewrites the table, or clears both and shows the retry layout. A
 * reload also happens each time the fragment is shown again or a friend deletion succeeds.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralmevex.entranceguard.BaseApplication;
import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.base.entity.Friend;
import cn.ralmevex.entranceguard.base.entity.response.GetFriendListResponse;
import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;
import cn.ralmevex.entranceguard.fetch.ImFetch;
import cn.ralmevex.entranceguard.greendao.gen.FriendDao;
import cn.ralmevex.entranceguard.ui.adapter.FriendAdapter;
import cn.ralmevex.entranceguard.ui.base.BaseSwipeFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FriendFragment extends BaseSwipeFragment {

	@BindView(R.id.rv_friend)
	RecyclerView mRvFriend;

	/**
	 * Last total reported by the server; zero until the first successful fetch.
	 */
	private int mTotalRecord = 0;
	private List<Friend> mFriendList;
	private FriendAdapter mFriendAdapter;
	private ImFetch mImFetch;

	// 没有数据时显示的布局
	private View mNoDataView;
	private TextView mTvEmptyMessage;
	// 加载中显示的布局
	private View mLoadingView;

	public static FriendFragment newInstance() {
		Bundle args = new Bundle();

		FriendFragment fragment = new FriendFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_friend;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refreshes on each return to view, re-reading the cache and refetching.
		if (!hidden) {
			initData();
		}
	}

	@Override
	protected void initSwipeAndLoading() {
		super.initSwipeAndLoading();
		initToolbarWithMenu(getString(R.string.friend_title), true, R.menu.friend_menu, new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				// 跳转到添加好友
				if (menuItem.getItemId() == R.id.mi_im_add_friend) {
					start(AddFriendStep1Fragment.newInstance());
				}
				return true;
			}
		});
		// Inflated against the list's parent only for its layout parameters (attachToRoot is
		// false); the adapter places it later as its empty view.
		mNoDataView = getLayoutInflater().
				inflate(R.layout.component_empty_embed, (ViewGroup) (mRvFriend.getParent()), false);
		// 重新点击刷新，再重新获取
		mNoDataView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initData();
			}
		});

		// 设置默认提示信息
		mTvEmptyMessage = mNoDataView.findViewById(R.id.tv_empty_message);
		mTvEmptyMessage.setText("暂无好友信息，可点击刷新或尝试添加新的好友");
		// 初始化加载布局
		mLoadingView = getLayoutInflater().
				inflate(R.layout.component_loading_embed, (ViewGroup) (mRvFriend.getParent()), false);

		mImFetch = new ImFetch(this);
		mFriendAdapter = new FriendAdapter(R.layout.adapter_friend, this);
		mFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				pop();
				mFriendList.get(position);
			}
		});
		mRvFriend.setLayoutManager(new LinearLayoutManager(getContext()));
		mRvFriend.setAdapter(mFriendAdapter);
	}

	@Override
	protected void initData() {
		super.initData();
		mFriendList = BaseApplication.getInstance().getDaoSession().getFriendDao().queryBuilder()
				.orderDesc(FriendDao.Properties.UserId)
				.list();
		// With nothing cached, the loading layout shows until the fetch answers; with cached rows
		// the list shows at once and the empty view is left as it was.
		if (mFriendList.isEmpty()) {
			mFriendAdapter.setEmptyView(mLoadingView);
		}
		mFriendAdapter.setNewData(mFriendList);
		// 获取好友列表信息
		mImFetch.getFriendList();
	}

	/**
	 * Used when the server reports zero friends: it wipes the table so the next initData does not
	 * show stale rows, then shows the retry layout.
	 */
	private void setEmptyView() {
		BaseApplication.getInstance().getDaoSession().getFriendDao().deleteAll();
		mFriendAdapter.setNewData(null);
		mFriendAdapter.setEmptyView(mNoDataView);
	}

	@Override
	public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
		super.setFetchListener(fetchStatusEnum, response);
		switch (fetchStatusEnum) {
			case GET_FRIEND_SUCCESS:
				GetFriendListResponse getFriendListResponse = (GetFriendListResponse) response;
				mTotalRecord = getFriendListResponse.getTotal();
				// The server total, not the list size, decides which branch runs.
				if (mTotalRecord > 0) {
					// 获取好友成功
					mFriendList = getFriendListResponse.getList();
					mFriendAdapter.setNewData(mFriendList);
					// 数据库也同步更新
					BaseApplication.getInstance().getDaoSession().getFriendDao().deleteAll();
					// Because the table was emptied just before, friends the server no longer
					// returns are dropped; insertOrReplace alone would keep them.
					BaseApplication.getInstance().getDaoSession().getFriendDao().insertOrReplaceInTx(mFriendList);
				} else {
					setEmptyView();
				}
				break;
			// Any cached list already shown stays; only the placeholder changes from loading to
			// the clickable retry layout.
			case GET_FRIEND_FAIL:
				// 获取好友失败
				mFriendAdapter.setEmptyView(mNoDataView);
				break;
			case DELETE_FRIEND_SUCCESS:
				// 删除好友成功
				ToastUtils.showShort("删除成功");
				// Re-reads the cache and refetches so the deleted friend disappears from the list.
				initData();
				break;
			default:
				break;
		}
	}
}
