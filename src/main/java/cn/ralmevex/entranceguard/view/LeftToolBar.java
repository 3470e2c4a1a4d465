/*
 * Toolbar layout that inflates component_left_toolbar into itself and shows a title from the
 * ltb_title XML attribute or from code. The constructor reads the attribute, then initView
 * inflates, binds tvTitle and applies the title, so tvTitle is usable only after initView.
 * CallEventListener is only held through its getter and setter.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.utils.FormatUtil;

public class LeftToolBar extends LinearLayout {

    @BindView(R.id.component_left_toolbar_title)
    TextView tvTitle;

    private String strTitle;

    private CallEventListener callEventListener;

    public LeftToolBar(Context context) {
        this(context, null);
    }

    // 这个构造方法中含有 AttributeSet 指的就是xml文件中属性的集合，通过 attrs 可以拿到自定义的属性的参数
    public LeftToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftToolBar);
            // The title must be read before initView() so the first setTitle shows it.
            strTitle = a.getString(R.styleable.LeftToolBar_ltb_title);
            a.recycle();
        }
        initView();
    }

    private void initView() {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.component_left_toolbar, this, true);
        // inflate with attachToRoot true returns this, so ButterKnife binds
        // LeftToolBar_ViewBinding onto the toolbar itself. setTitle below would throw on a null
        // tvTitle if this bind came after it.
        ButterKnife.bind(rootView);

        setTitle(strTitle);
    }

    /**
     * Keeps the raw title in strTitle, which is null when the attribute is absent, while only the
     * converted text reaches the view; returns this for chaining.
     */
    public LeftToolBar setTitle(String title) {
        this.strTitle = title;
        tvTitle.setText(FormatUtil.nullString2String(strTitle));
        return this;
    }

    public CallEventListener getCallEventListener() {
        return callEventListener;
    }

    public void setCallEventListener(CallEventListener callEventListener) {
        this.callEventListener = callEventListener;
    }

    /**
     * Both callbacks have empty bodies, so a subclass overrides only the events it needs.
     */
    public static abstract class CallEventListener {
        public void onNavigationClick() {
        }

        public void onRightClick() {

        }
    }
}
