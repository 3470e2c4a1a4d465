/*
 * A clickable settings-style row: a left icon, a text label, a right icon, and at the far right
 * either a Fresco logo image or a second text. XML attributes are read into fields first, and init
 * then inflates adapter_mine into this view, binds the children and pushes each field through its
 * public setter. The logo and the right text exclude each other, so turning one on hides the
 * other. A click on the container is forwarded to the optional CallEventListener.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.utils.FormatUtil;
import cn.ralmevex.entranceguard.utils.FrescoUtil;

import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelfItemView extends LinearLayout {
    private int leftIcon;
    private int rightIcon;
    private String text;
    private String rightText;
    /**
     * Holds either an Integer resource id or a String that is treated as a URL or a local path.
     * setLogoResource chooses how to load it based on its runtime type.
     */
    private Object logo;
    @BindView(R.id.self_item_layout_left_img)
    ImageView ivLeftIcon;
    @BindView(R.id.self_item_layout_tv_text)
    TextView tvText;
    @BindView(R.id.self_item_layout_right_img)
    ImageView ivRightIcon;
    @BindView(R.id.self_item_layout_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.self_item_layout_container)
    View containerView;
    @BindView(R.id.self_item_layout_tv_rightText)
    TextView tvRightText;
    private CallEventListener listener;

    /**
     * These defaults apply when the view is built without attrs.
     */
    private boolean visibleLeftIcon = true;
    private boolean visibleLogo = false;
    private boolean visibleRightText = false;

    public SelfItemView(Context context) {
        this(context, null);
    }

    public SelfItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelfItemView);
            // Missing icons default to ic_1 and ic_6.
            leftIcon = typedArray.getResourceId(R.styleable.SelfItemView_siv_leftIcon, R.mipmap.ic_1);
            rightIcon = typedArray.getResourceId(R.styleable.SelfItemView_siv_rightSrc, R.mipmap.ic_6);
            text = typedArray.getString(R.styleable.SelfItemView_siv_text);
            // getResourceId returns an int that is boxed here, so after attrs the logo is never
            // null; a missing attribute gives 0. Without attrs the logo stays null, and init skips
            // it.
            logo = typedArray.getResourceId(R.styleable.SelfItemView_siv_logo, 0);
            visibleLeftIcon = typedArray.getBoolean(R.styleable.SelfItemView_siv_visibleLeftIcon, true);
            visibleLogo = typedArray.getBoolean(R.styleable.SelfItemView_siv_visibleLogo, false);
            visibleRightText = typedArray.getBoolean(R.styleable.SelfItemView_siv_visibleRightText, false);
            rightText = typedArray.getString(R.styleable.SelfItemView_siv_rightLabel);
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_mine, this, true);
        ButterKnife.bind(view);
        containerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick();
            }
        });
        // Without attrs both icon ids stay 0, so the image views keep whatever the layout sets.
        if (leftIcon > 0) {
            setLeftIcon(leftIcon);
        }
        if (rightIcon > 0) {
            setRightIcon(rightIcon);
        }
        if (!StringUtils.isEmpty(text)) {
            setText(text);
        }
        if (logo != null) {
            setLogoResource(logo);
        }
        // Order matters when both flags are true. visibleLogo(true) first sets visibleRightText to
        // false, and the next line then passes that false on, so the logo wins.
        visibleLogo(visibleLogo);
        visibleLeftIcon(visibleLeftIcon);
        visibleRightText(visibleRightText);
        setRightText(rightText);
    }

    public SelfItemView setLeftIcon(int icon) {
        leftIcon = icon;
        ivLeftIcon.setImageResource(leftIcon);
        return this;
    }

    public SelfItemView setRightIcon(int icon) {
        rightIcon = icon;
        ivRightIcon.setImageResource(rightIcon);
        return this;
    }

    public SelfItemView setText(String text) {
        this.text = text;
        tvText.setText(this.text);
        return this;
    }

    public SelfItemView visibleLeftIcon(boolean flag) {
        visibleLeftIcon = flag;
        ivLeftIcon.setVisibility(visibleLeftIcon ? VISIBLE : GONE);
        return this;
    }

    /**
     * The mutual calls end because the nested call always passes false, and false never calls
     * back.
     */
    public SelfItemView visibleLogo(boolean flag) {
        visibleLogo = flag;
        if (visibleLogo)
            visibleRightText(false);
        ivLogo.setVisibility(visibleLogo ? VISIBLE : GONE);
        return this;
    }

    public SelfItemView visibleRightText(boolean flag) {
        visibleRightText = flag;
        if (visibleRightText)
            visibleLogo(false);
        tvRightText.setVisibility(visibleRightText ? VISIBLE : GONE);
        return this;
    }

    public SelfItemView setRightText(String rightText) {
        this.rightText = rightText;
        // The raw value is stored, and the text shown passes through FormatUtil.nullString2String.
        tvRightText.setText(FormatUtil.nullString2String(this.rightText));
        return this;
    }

    public SelfItemView setLogoResource(Object logo) {
        this.logo = logo;
        FrescoUtil.displayImage(ivLogo, logo);
        // An Integer id of 0 or less matches neither branch, so it gets only the displayImage call
        // above.
        if (logo instanceof Integer && (Integer) logo > 0) {
            FrescoUtil.displayResImage(ivLogo, (Integer) logo);
        } else if (logo instanceof String) {
            if (logo.toString().contains("http://") || logo.toString().contains("https://")) {
                FrescoUtil.displayUrl(ivLogo, logo.toString(), new LogoFallbackListener(this));
            } else {
                FrescoUtil.displayLocalImage(ivLogo, logo.toString());
            }
        }
        return this;
    }

    /**
     * An abstract class with an empty default, so callers override onItemClick only when they need
     * it.
     */
    public static abstract class CallEventListener {
        public void onItemClick() {
        }
    }

    static class LogoFallbackListener extends FrescoUtil.FrescoListener {
        final SelfItemView selfItemView;

        LogoFallbackListener(SelfItemView selfItemView) {
            this.selfItemView = selfItemView;
        }

        /**
         * When a remote logo fails to load, the ic_avatar image is shown in its place.
         */
        @Override
        public void failed() {
            FrescoUtil.displayImage(this.selfItemView.ivLogo, R.mipmap.ic_avatar);
        }
    }

    public CallEventListener getListener() {
        return listener;
    }

    public SelfItemView setListener(CallEventListener listener) {
        this.listener = listener;
        return this;
    }
}
