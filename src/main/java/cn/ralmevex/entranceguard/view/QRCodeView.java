/*
 * A compound LinearLayout that inflates the component_qrcode layout into itself and shows one of
 * three parts by toggling visibility: a progress spinner, a QR image, or an empty placeholder with
 * a text label. Each state setter returns the view so calls can be chained, and it records a
 * viewType that callers read back through getViewType. The constructor reads an optional qrcv_src
 * drawable before inflation, and initView then shows either that drawable or the empty
 * placeholder. A click on the image is passed to the CallEventListener if one has been set.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralmevex.entranceguard.R;

public class QRCodeView extends LinearLayout {

    /**
     * setNoLLingId stores VIEW_TYPE_NETWORK_AVALIABLE, and every other state setter here resets
     * the type to VIEW_TYPE_OTHER, so getViewType reports only the most recent call.
     */
    public static final int VIEW_TYPE_OTHER = -1;
    public static final int VIEW_TYPE_QRCODE_AVALIABLE = 1;
    public static final int VIEW_TYPE_NETWORK_AVALIABLE = 0;
    /**
     * Filled by the constructor before initView reads it, so the assignment must stay ahead of the
     * initView call.
     */
    private int qrcode = -1;
    @BindView(R.id.component_qrcode_qrcode)
    ImageView ivQRCode;
    @BindView(R.id.component_qrcode_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.component_qrcode_empty)
    View vEmptyQRCode;
    @BindView(R.id.qrcode_view_progress_refresh)
    ProgressBar progressBar;
    private int viewType = VIEW_TYPE_OTHER;

    public int getViewType() {
        return viewType;
    }

    /**
     * Only this setter writes tvEmptyText, and setEmptyView does not reset it, so the
     * no_linglingId text stays on the placeholder after a later setEmptyView.
     */
    public QRCodeView setNoLLingId() {
        viewType = VIEW_TYPE_NETWORK_AVALIABLE;
        progressBar.setVisibility(View.GONE);
        ivQRCode.setVisibility(GONE);
        vEmptyQRCode.setVisibility(VISIBLE);
        tvEmptyText.setText(getContext().getResources().getString(R.string.no_linglingId));
        return this;
    }

    /**
     * Both branches hide the image and the placeholder, so setRefresing(false) leaves all three
     * parts hidden until another setter runs.
     */
    public QRCodeView setRefresing(boolean refresh) {
        viewType = VIEW_TYPE_OTHER;
        if (refresh) {
            progressBar.setVisibility(VISIBLE);
            ivQRCode.setVisibility(GONE);
            vEmptyQRCode.setVisibility(GONE);
        } else {
            progressBar.setVisibility(GONE);
            ivQRCode.setVisibility(GONE);
            vEmptyQRCode.setVisibility(GONE);
        }
        return this;
    }

    public QRCodeView setEmptyView() {
        viewType = VIEW_TYPE_OTHER;
        progressBar.setVisibility(GONE);
        ivQRCode.setVisibility(GONE);
        vEmptyQRCode.setVisibility(VISIBLE);
        return this;
    }

    public QRCodeView setQRCode(String url) {
        viewType = VIEW_TYPE_OTHER;
        progressBar.setVisibility(GONE);
        ivQRCode.setVisibility(VISIBLE);
        vEmptyQRCode.setVisibility(GONE);
        return this;
    }

    public QRCodeView setQRCode(Bitmap bitmap) {
        viewType = VIEW_TYPE_OTHER;
        progressBar.setVisibility(GONE);
        ivQRCode.setVisibility(VISIBLE);
        ivQRCode.setImageBitmap(bitmap);
        vEmptyQRCode.setVisibility(GONE);
        return this;
    }

    public QRCodeView(Context context) {
        this(context, null);
    }

    /**
     * Without attrs, qrcode keeps its value of -1, so initView falls through to setEmptyView.
     */
    public QRCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QRCodeView);
            if (array != null) {
                // Resource ids are positive, so the default -1 means none was given.
                qrcode = array.getResourceId(R.styleable.QRCodeView_qrcv_src, -1);
                array.recycle();
            }
        }
        initView();
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view, so ButterKnife binds this view's own
        // fields through QRCodeView_ViewBinding. Binding has to finish before any setter below
        // touches those fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.component_qrcode, this, true);
        ButterKnife.bind(view);
        
        // A missing attribute gives -1, so only an id that was really supplied shows the image.
        if (qrcode > 0) {
            ivQRCode.setVisibility(VISIBLE);
            ivQRCode.setImageResource(qrcode);
        }else {
            setEmptyView();
        }
        // The listener is read at click time, so setCallEventListener can be called after
        // construction.
        ivQRCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callEventListener != null) {
                    callEventListener.onClickQRCode();
                }
            }
        });
    }

    private CallEventListener callEventListener;

    public CallEventListener getCallEventListener() {
        return callEventListener;
    }

    public void setCallEventListener(CallEventListener callEventListener) {
        this.callEventListener = callEventListener;
    }

    public interface CallEventListener {
        void onClickQRCode();
    }
}
