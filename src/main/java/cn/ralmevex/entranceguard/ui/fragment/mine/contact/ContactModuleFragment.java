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
import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * 联系客服模块页面
 */

public class ContactModuleFragment extends BaseSwipeFragment {
    /**
     * Everything below is plain UI state; the fetch results reach this fragment through
     * setFetchListener.
     */
    private static transient boolean[] $jacocoData;
    @BindView(R.id.rv_contact_module)
    RecyclerView mRvContactModule;
    @BindView(R.id.srl_contact_module)
    RefreshLayout mSrlContactModule;

    /**
     * Argument key written by newInstance and read on every cache query and request, so all of
     * them use the same type.
     */
    private static final String ARG_TYPE = "type";
    private Bundle mBundle;
    private ContactAdapter mContactAdapter;
    private List<Contact> mContactList;
    private View mNoDataView;
    private TextView mTvEmptyMessage;
    private View mLoadingView;
    private ContactFetch mContactFetch;
    /**
     * One-based page number. The page size is fixed at 20 in every request, so page n covers rows
     * (n-1)*20+1 to n*20.
     */
    private int mCurrentPage;
    /**
     * Total row count from the last successful response. Together with mCurrentPage it decides
     * when load-more is turned off.
     */
    private int mTotalRecord;

    /**
     * The fetch gets this fragment as its callback target, so its results arrive in
     * setFetchListener.
     */
    public ContactModuleFragment() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        mContactFetch = new ContactFetch(this);
        mCurrentPage = 1;
        mTotalRecord = 0;
        $jacocoInit[1] = true;
    }

    @Override
    protected int getLayoutId() {
        $jacocoInit()[2] = true;
        return R.layout.fragment_contact_module;
    }

    /**
     * Use this factory. Without arguments mBundle stays null and the first mBundle.getInt call
     * throws.
     */
    public static ContactModuleFragment newInstance(int type) {
        boolean[] $jacocoInit = $jacocoInit();
        Bundle args = new Bundle();
        $jacocoInit[3] = true;
        args.putInt(ARG_TYPE, type);
        $jacocoInit[4] = true;
        ContactModuleFragment fragment = new ContactModuleFragment();
        $jacocoInit[5] = true;
        fragment.setArguments(args);
        $jacocoInit[6] = true;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        boolean[] $jacocoInit = $jacocoInit();
        super.onCreate(savedInstanceState);
        $jacocoInit[7] = true;
        mBundle = getArguments();
        $jacocoInit[8] = true;
    }

    @Override
    protected void initSwipeAndLoading() {
        boolean[] $jacocoInit = $jacocoInit();
        super.initSwipeAndLoading();
        $jacocoInit[9] = true;
        // The parent is passed only for layout params. The view is not attached here because the
        // adapter shows it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.component_empty_embed,
                (ViewGroup) mRvContactModule.getParent(),
                false);
        $jacocoInit[10] = true;
        // Tapping the empty view runs the whole initial load again, including the page 1 request.
        mNoDataView.setOnClickListener(new View.OnClickListener() {
            private transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override
            public void onClick(View v) {
                boolean[] $jacocoInit = $jacocoInit();
                initData();
                $jacocoInit[1] = true;
            }

            private /* synthetic */ boolean[] $jacocoInit() {
                boolean[] $jacocoData = this.$jacocoData;
                if ($jacocoData == null) {
                    $jacocoData = Offline.getProbes(6295603411256506792L, "cn/ralmevex/entranceguard/ui/fragment/mine/contact/ContactModuleFragment$1", 2);
                    this.$jacocoData = $jacocoData;
                }
                return $jacocoData;
            }
        });
        $jacocoInit[11] = true;
        mTvEmptyMessage = (TextView) mNoDataView.findViewById(R.id.tv_empty_message);
        $jacocoInit[12] = true;
        mTvEmptyMessage.setText("没有新的反馈，可点击重试");
        $jacocoInit[13] = true;
        mLoadingView = getLayoutInflater().inflate(R.layout.component_loading_embed,
                (ViewGroup) mRvContactModule.getParent(),
                false);
        $jacocoInit[14] = true;
        mSrlContactModule.setRefreshHeader(new WaterDropHeader(activity));
        $jacocoInit[15] = true;
        mSrlContactModule.setRefreshFooter(new ClassicsFooter(activity));
        $jacocoInit[16] = true;
        mSrlContactModule.setOnRefreshListener(new OnRefreshListener() {
            private transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                boolean[] $jacocoInit = $jacocoInit();
                refreshData();
                $jacocoInit[1] = true;
            }

            private /* synthetic */ boolean[] $jacocoInit() {
                boolean[] $jacocoData = this.$jacocoData;
                if ($jacocoData == null) {
                    $jacocoData = Offline.getProbes(-930935257217430525L, "cn/ralmevex/entranceguard/ui/fragment/mine/contact/ContactModuleFragment$2", 2);
                    this.$jacocoData = $jacocoData;
                }
                return $jacocoData;
            }
        });
        $jacocoInit[17] = true;
        mSrlContactModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            private transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                boolean[] $jacocoInit = $jacocoInit();
                loadMoreData();
                $jacocoInit[1] = true;
            }

            private /* synthetic */ boolean[] $jacocoInit() {
                boolean[] $jacocoData = this.$jacocoData;
                if ($jacocoData == null) {
                    $jacocoData = Offline.getProbes(-519519272991644901L, "cn/ralmevex/entranceguard/ui/fragment/mine/contact/ContactModuleFragment$3", 2);
                    this.$jacocoData = $jacocoData;
                }
                return $jacocoData;
            }
        });
        $jacocoInit[18] = true;
        mContactAdapter = new ContactAdapter(R.layout.adapter_contact, this);
        $jacocoInit[19] = true;
        // Opening an item asks the parent to push the detail screen beside it. The parent fragment
        // must be a ContactFragment, or the cast throws.
        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private transient boolean[] $jacocoData;

            {
                boolean[] $jacocoInit = $jacocoInit();
                $jacocoInit[0] = true;
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean[] $jacocoInit = $jacocoInit();
                // The position indexes mContactList, so that list must hold the adapter's rows in
                // the same order.
                Contact contact = (Contact) mContactList.get(position);
                $jacocoInit[1] = true;
                ((ContactFragment) getParentFragment()).startBrotherFragment(ContactDetailFragment.newInstance(contact.getTopicId()));
                $jacocoInit[2] = true;
            }

            private /* synthetic */ boolean[] $jacocoInit() {
                boolean[] $jacocoData = this.$jacocoData;
                if ($jacocoData == null) {
                    $jacocoData = Offline.getProbes(4747217747594268525L, "cn/ralmevex/entranceguard/ui/fragment/mine/contact/ContactModuleFragment$4", 3);
                    this.$jacocoData = $jacocoData;
                }
                return $jacocoData;
            }
        });
        $jacocoInit[20] = true;
        mRvContactModule.setLayoutManager(new LinearLayoutManager(getContext()));
        $jacocoInit[21] = true;
        mRvContactModule.setAdapter(mContactAdapter);
        $jacocoInit[22] = true;
    }

    @Override
    protected void initData() {
        boolean[] $jacocoInit = $jacocoInit();
        super.initData();
        $jacocoInit[23] = true;
        // Cached rows of this type, newest first, are shown at once while the network request
        // runs.
        QueryBuilder<Contact> builder = BaseApplication.getInstance().getDaoSession()
                .getContactDao()
                .queryBuilder()
                .where(ContactDao.Properties.Type.eq(mBundle.getInt(ARG_TYPE)));
        $jacocoInit[24] = true;
        mContactList = builder.orderDesc(ContactDao.Properties.CreateTime).list();
        $jacocoInit[25] = true;
        // With nothing cached, both gestures are disabled and the loading view is shown. Refresh
        // is enabled again only after a non-empty answer arrives in the None state, load-more
        // whenever an answer leaves pages to load.
        if (!mContactList.isEmpty()) {
            $jacocoInit[26] = true;
        } else {
            $jacocoInit[27] = true;
            mSrlContactModule.setEnableRefresh(false);
            $jacocoInit[28] = true;
            mSrlContactModule.setEnableLoadMore(false);
            $jacocoInit[29] = true;
            mContactAdapter.setEmptyView(mLoadingView);
            $jacocoInit[30] = true;
        }
        mContactAdapter.setNewData(mContactList);
        $jacocoInit[31] = true;
        // Page 1 is always requested, even when the cache already filled the list. The response
        // then replaces the cached rows.
        mContactFetch.getList(mBundle.getInt(ARG_TYPE), 1, 20);
        $jacocoInit[32] = true;
    }

    private void refreshData() {
        boolean[] $jacocoInit = $jacocoInit();
        // A refresh starts again from the first page
        mCurrentPage = 1;
        mContactFetch.getList(mBundle.getInt(ARG_TYPE), 1, 20);
        $jacocoInit[33] = true;
    }

    private void loadMoreData() {
        boolean[] $jacocoInit = $jacocoInit();
        mCurrentPage++;
        $jacocoInit[34] = true;
        mContactFetch.getList(mBundle.getInt(ARG_TYPE), mCurrentPage, 20);
        $jacocoInit[35] = true;
    }

    /**
     * Clears the cached contacts of this module's type only. Passing null to the adapter empties it
     * so the retry view can appear.
     */
    private void setEmptyView() {
        boolean[] $jacocoInit = $jacocoInit();
        mSrlContactModule.setEnableRefresh(false);
        $jacocoInit[36] = true;
        BaseApplication.getInstance().getDaoSession().getContactDao().queryBuilder()
                .where(ContactDao.Properties.Type.eq(mBundle.getInt(ARG_TYPE))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        $jacocoInit[37] = true;
        mContactAdapter.setNewData(null);
        $jacocoInit[38] = true;
        mContactAdapter.setEmptyView(mNoDataView);
        $jacocoInit[39] = true;
    }

    @Override
    public void setFetchListener(FetchStatusEnum fetchStatusEnum, IFetchResponse response) {
        boolean[] $jacocoInit = $jacocoInit();
        super.setFetchListener(fetchStatusEnum, response);
        $jacocoInit[40] = true;
        switch (fetchStatusEnum) {
            case GET_CONTACT_SUCCESS:
                GetContactListResponse getContactListResponse = (GetContactListResponse) response;
                $jacocoInit[42] = true;
                mTotalRecord = getContactListResponse.getTotal();
                $jacocoInit[43] = true;
                // Initial load: a total of 0 clears the cache and shows the retry view.
                if (mSrlContactModule.getState() == RefreshState.None) {
                    if (mTotalRecord > 0) {
                        $jacocoInit[44] = true;
                        mContactList = getContactListResponse.getList();
                        $jacocoInit[45] = true;
                        mSrlContactModule.setEnableRefresh(true);
                        $jacocoInit[46] = true;
                        mContactAdapter.setNewData(mContactList);
                        $jacocoInit[47] = true;
                        // This page replaces the cached rows of this type.
                        BaseApplication.getInstance().getDaoSession().getContactDao().queryBuilder()
                                .where(ContactDao.Properties.Type.eq(mBundle.getInt(ARG_TYPE))).buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        BaseApplication.getInstance().getDaoSession().getContactDao().insertOrReplaceInTx(mContactList);
                        $jacocoInit[48] = true;
                    } else {
                        setEmptyView();
                        $jacocoInit[49] = true;
                    }
                } else if (mSrlContactModule.getState() == RefreshState.Refreshing) {
                    if (mTotalRecord > 0) {
                        $jacocoInit[50] = true;
                        mContactList = getContactListResponse.getList();
                        $jacocoInit[51] = true;
                        mContactAdapter.setNewData(mContactList);
                        $jacocoInit[52] = true;
                        BaseApplication.getInstance().getDaoSession().getContactDao().queryBuilder()
                                .where(ContactDao.Properties.Type.eq(mBundle.getInt(ARG_TYPE))).buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        BaseApplication.getInstance().getDaoSession().getContactDao().insertOrReplaceInTx(mContactList);
                        $jacocoInit[53] = true;
                    } else {
                        setEmptyView();
                        $jacocoInit[54] = true;
                    }
                    // The header keeps animating until finishRefresh is called. That is why it is
                    // called whether or not rows came back.
                    mSrlContactModule.finishRefresh(true);
                    $jacocoInit[55] = true;
                } else if (mSrlContactModule.getState() != RefreshState.Loading) {
                    $jacocoInit[56] = true;
                } else {
                    $jacocoInit[57] = true;
                    // New rows are appended after the ones already shown, not used to replace
                    // them.
                    mContactAdapter.addData(getContactListResponse.getList());
                    $jacocoInit[58] = true;
                    BaseApplication.getInstance().getDaoSession().getContactDao().insertOrReplaceInTx(mContactList);
                    $jacocoInit[59] = true;
                    mSrlContactModule.finishLoadMore(true);
                    $jacocoInit[60] = true;
                }
                // Example: with a total of 45, page 2 gives 40 < 45 and load-more is on, while
                // page 3 gives 60 >= 45 and turns it off. This also runs after the initial load
                // and after a refresh, where mCurrentPage is 1.
                if (mCurrentPage * 20 >= mTotalRecord) {
                    $jacocoInit[62] = true;
                    mSrlContactModule.setEnableLoadMore(false);
                    $jacocoInit[63] = true;
                    break;
                } else {
                    $jacocoInit[61] = true;
                    mSrlContactModule.setEnableLoadMore(true);
                    break;
                }
            case GET_CONTACT_FAIL:
                // A running gesture is ended so its indicator stops. Otherwise the layout stays in
                // Refreshing or Loading, and later responses would be routed by that stale state.
                if (mSrlContactModule.getState() == RefreshState.Refreshing) {
                    $jacocoInit[64] = true;
                    mSrlContactModule.finishRefresh(true);
                    $jacocoInit[65] = true;
                } else if (mSrlContactModule.getState() != RefreshState.Loading) {
                    $jacocoInit[66] = true;
                } else {
                    $jacocoInit[67] = true;
                    mCurrentPage--;
                    mSrlContactModule.finishLoadMore(true);
                    $jacocoInit[68] = true;
                }
                // The loading view set by initData is swapped for the tap-to-retry view.
                mContactAdapter.setEmptyView(mNoDataView);
                $jacocoInit[69] = true;
                break;
            default:
                $jacocoInit[41] = true;
                break;
        }
        $jacocoInit[70] = true;
    }

    private static /* synthetic */ boolean[] $jacocoInit() {
        boolean[] zArr = $jacocoData;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes = Offline.getProbes(4548240309536596865L, "cn/ralmevex/entranceguard/ui/fragment/mine/contact/ContactModuleFragment", 74);
        $jacocoData = probes;
        return probes;
    }
}
