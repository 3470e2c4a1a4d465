/*
 * Shows one of three states (content, loading or no data) by switching the visibility of three
 * child layouts inflated from one layout resource. The constructor inflates the layout into
 * itself, binds the child views and hides all three states, so nothing shows until a caller picks
 * one with setNetworkAvailable, setLoadingView or setEmptyView. A tap on the no-data layout goes
 * to onClick, which passes it on to an optional CallEventListener set through the chainable
 * setListener.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.utils.FormatUtil;

import com.blankj.utilcode.util.StringUtils;

public class LoadingView extends LinearLayout {
    @BindView(R.id.loading_view_network_available_layout)
    View availableLayout;

    @BindView(R.id.loading_view_network_loading_layout)
    View loadingLayout;

    @BindView(R.id.loading_view_network_nodata_layout)
    View nodataLayout;

    @BindView(R.id.loading_view_network_null_text)
    TextView tvText;

    @BindView(R.id.loading_view_network_null_img)
    ImageView ivNullImg;
    /**
     * While this is null, taps on the no-data layout are ignored.
     */
    private CallEventListener listener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this layout itself, so bind(view) fills the
        // fields above from its children; init must come after, since it touches those fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.component_loading_view, this, true);
        ButterKnife.bind(view);
        init();
    }

    private void init() {
        nodataLayout.setVisibility(GONE);
        availableLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
    }

    public void setNetworkAvailable() {
        nodataLayout.setVisibility(GONE);
        availableLayout.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
    }

    public void setEmptyView() {
        nodataLayout.setVisibility(VISIBLE);
        availableLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
    }

    /**
     * Text and image only change when given: empty text or an id of zero or less keeps what an
     * earlier call set, so setEmptyView(0, "") just shows the no-data layout with the previous
     * text and image.
     */
    public void setEmptyView(int id, String text) {
        nodataLayout.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(text)) {
            tvText.setText(FormatUtil.nullString2String(text));
        }
        if (id > 0) {
            ivNullImg.setImageResource(id);
        }
        availableLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
    }

    public void setLoadingView() {
        nodataLayout.setVisibility(GONE);
        availableLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
    }

    /**
     * 点击有空的重试
     */
    @OnClick(R.id.loading_view_network_nodata_layout)
    void onClick(View view) {
        // The binding attaches this handler only to the no-data layout, so that case is the path
        // taken on a tap.
        switch (view.getId()) {
            case R.id.loading_view_network_nodata_layout:
                if (listener == null) {
                    return;
                }
                listener.onRefresh(view);
                break;
            default:
                break;
        }

    }

    public CallEventListener getListener() {
        return listener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public LoadingView setListener(CallEventListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CallEventListener {
        void onRefresh(View v);
    }
}
