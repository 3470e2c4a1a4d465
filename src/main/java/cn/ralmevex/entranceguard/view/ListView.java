/*
 * Composite list widget: a RecyclerView inside a SmartRefreshLayout, with a QMUIEmptyView that
 * takes the list's place while it loads or is empty. The constructor inflates and binds the
 * children, applies the padding attributes to the recycler, and starts in the loading state. It
 * forwards pull-to-refresh and load-more gestures to the CallEventListener. Callers set an
 * adapter, fill it, then call check() or a display method to swap between the list and the empty
 * view. Each display method makes one of the two visible and the other gone.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralmevex.entranceguard.R;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ListView extends LinearLayout {

    @BindView(R.id.list_view_layout_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_view_layout_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view_layout_loading)
    QMUIEmptyView loadingView;
    @BindView(R.id.list_view_layout_header)
    WaterDropHeader header;
    @BindView(R.id.list_view_layout_footer)
    ClassicsFooter footer;

    String nullText;
    String nullDetail;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;

    private CallEventListener listener;

    public ListView(Context context) {
        this(context, null);
    }

    public ListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflation and binding come first because every later step in the constructor uses the
        // bound child views.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.component_list_view, this, true);
        ButterKnife.bind(rootView);

        if (attrs != null) {
            // Missing attributes give 0 padding.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListView);
            a.getDimensionPixelSize(R.styleable.ListView_lv_padding, 0);
            paddingLeft = a.getDimensionPixelSize(R.styleable.ListView_lv_paddingLeft, 0);
            paddingTop = a.getDimensionPixelSize(R.styleable.ListView_lv_paddingTop, 0);
            paddingRight = a.getDimensionPixelSize(R.styleable.ListView_lv_paddingRight, 0);
            paddingBottom = a.getDimensionPixelSize(R.styleable.ListView_lv_paddingBottom, 0);
            a.recycle();
        }

        // Padding goes to the recycler, not to this layout; without attrs all four values keep
        // their field default of 0.
        recycler.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Keeps up to 20 off-screen item views ready for reuse without rebinding.
        recycler.setItemViewCacheSize(20);

        // init refresh layout
        loadingListView();
        footer.setTextSizeTitle(15).setArrowResource(R.mipmap.ic_arrowup);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no listener set the gesture is not forwarded; otherwise the listener gets
                // the RefreshLayout, through which it can end the refresh.
                if (listener != null) {
                    listener.refresh(refreshLayout, header);
                }
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.loadMore(refreshLayout, footer);
                }
            }
        });
        // recyclerview
        recycler.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
    }

    public ListView setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        return this;
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    public ListView setRefreshListener(View.OnClickListener refreshListener) {
        return this;
    }

    /**
     * show(true) puts the empty view into its loading-indicator mode.
     */
    public ListView loadingListView() {
        loadingView.setVisibility(VISIBLE);
        loadingView.show(true);
        refreshLayout.setVisibility(GONE);

        return this;
    }

    public ListView displayListView() {
        loadingView.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);

        return this;
    }

    /**
     * Shows the empty view without changing its content, so it keeps whatever it displayed last.
     */
    public ListView displayNetworkInvalid() {
        loadingView.setVisibility(VISIBLE);
        refreshLayout.setVisibility(GONE);

        return this;
    }

    /**
     * Uses the strings from setNullText and setNullDetail, so set them before this or check()
     * runs.
     */
    public ListView displayNodata() {
        loadingView.setVisibility(VISIBLE);
        loadingView.show(nullText, nullDetail);
        refreshLayout.setVisibility(GONE);

        return this;
    }

    public ListView setNullImgResource(int resId) {
        return this;
    }

    public ListView setNullText(String text) {
        this.nullText = text;

        return this;
    }

    public ListView setNullDetail(String text) {
        this.nullDetail = text;

        return this;
    }

    public ListView setRefreshText(String text) {

        return this;
    }

    /**
     * Turns the pull-up load-more gesture, and so the loadMore callbacks, on or off.
     */
    public ListView enableLoadMore(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
        return this;
    }

    /**
     * Picks the view by adapter item count: a missing recycler or adapter, or a getItemCount() of
     * 0, shows the no-data view, while an adapter with 3 items shows the list.
     */
    public ListView check() {
        if (recycler == null) {
            displayNodata();

        } else if (recycler.getAdapter() == null) {
            displayNodata();

        } else if (recycler.getAdapter().getItemCount() > 0) {
            displayListView();

        } else {
            displayNodata();
        }

        return this;
    }

    public CallEventListener getListener() {
        return listener;
    }

    public ListView setListener(CallEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both callbacks run from the SmartRefreshLayout listeners set in the constructor.
     */
    public interface CallEventListener {
        void refresh(RefreshLayout refreshLayout, WaterDropHeader refreshHeader);

        void loadMore(RefreshLayout refreshLayout, ClassicsFooter refreshFooter);
    }
}
