/*
 * Bottom tab bar with four text tabs and two count badges, inflated from component_tab into itself
 * and bound through ButterKnife. index holds the selected tab and starts at -1, so the first
 * setItem(0) has no earlier tab to restore. setItem repaints the old tab in its normal style and
 * the new one in the checked style. onClick sends taps through setItem and then tells the
 * CallEventListener, but ignores taps on the tab already selected. The badge methods clamp counts
 * and show a badge only for positive values.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;

/**
 * @Description: 底部Tab控件（继承LinearLayout，自定义可用）
 */
public class TabView extends LinearLayout {
    @BindView(R.id.tab_item_1)
    TextView btnItem1;
    @BindView(R.id.tab_item_2)
    TextView btnItem2;
    @BindView(R.id.tab_item_3)
    TextView btnItem3;
    @BindView(R.id.tab_item_4)
    TextView btnItem4;
    @BindView(R.id.tab_layout_messageCount)
    TextView tvMsgCount;
    @BindView(R.id.tab_layout_noticeCount)
    TextView tvNoticeCount;
    /**
     * Selected position, 0 to 3, or -1 before any selection; setItem stores whatever it is given,
     * even a value that matches no tab.
     */
    private int index = -1;
    private CallEventListener callEventListener;

    /**
     * Neither inflates nor binds, so the tab and badge fields stay null with this constructor.
     */
    public TabView(Context context) {
        super(context);
    }

    /**
     * Layout inflation path: inflates, binds and selects the first tab.
     */
    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //当前视图加载已存在视图组（视图树）
        View root = LayoutInflater.from(getContext()).inflate(R.layout.component_tab, this, true);
        // inflate with attachToRoot true returns this view, so bind resolves TabView_ViewBinding
        // for this TabView and fills the @BindView fields before setItem reads them.
        ButterKnife.bind(root);
        // index is still -1 here, so the restore step finds no view and only tab 0 is styled as
        // checked.
        setItem(0);
    }

    public int getIndex() {
        return index;
    }

    /**
     * 根据条目更新视图，颜色和背景
     *
     * @param i 选中的条目
     */
    public TabView setItem(int i) {
        // Restores the old tab first, then styles the new one; for example, with index 1,
        // setItem(2) gives btnItem2 the selector background and tab_friend_selector icon, and
        // btnItem3 the checked background and ic_message_pressed icon. If i equals index, the
        // checked style is applied last and wins.
        try {
            TextView itemView = getItemView(index);
            if (itemView != null) {
                itemView.setBackgroundResource(R.drawable.tab_item_bg_selector);
                Drawable drawable = getItemDrawable(index);
                // setCompoundDrawables draws with the bounds already set on the drawable, so
                // without this the icon has zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemView.setCompoundDrawables(null, drawable, null, null);
                ColorStateList colorStateList = getResources().getColorStateList(R.color.tab_item_text_color);
                itemView.setTextColor(colorStateList);
            }

            // A position outside 0..3 gives no view, so nothing is checked, but index still
            // becomes i.
            TextView itemView2 = getItemView(i);
            if (itemView2 != null) {
                itemView2.setBackgroundResource(R.color.tabview_bg_color_checked);
                Drawable drawable = getCheckedDrawable(i);
                //Drawable设置大小，setBounds(x,y,x+width,y+height)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemView2.setCompoundDrawables(null, drawable, null, null);
                int color = getContext().getResources().getColor(R.color.tabview_txt_color_checked);
                itemView2.setTextColor(color);
            }

            index = i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Pressed icon for the checked tab; positions outside 0..3 fall back to the home icon.
     */
    private Drawable getCheckedDrawable(int i) {
        switch (i) {
            case 0:
                return getContext().getResources().getDrawable(R.mipmap.ic_home_pressed);
            case 1:
                return getContext().getResources().getDrawable(R.mipmap.ic_friend_pressed);
            case 2:
                return getContext().getResources().getDrawable(R.mipmap.ic_message_pressed);
            case 3:
                return getContext().getResources().getDrawable(R.mipmap.ic_self_pressed);
            default:
                return getContext().getResources().getDrawable(R.mipmap.ic_home_pressed);
        }
    }

    /**
     * Selector icon for an unchecked tab, with the same home fallback.
     */
    private Drawable getItemDrawable(int i) {
        switch (i) {
            case 0:
                return getContext().getResources().getDrawable(R.drawable.tab_home_selector);
            case 1:
                return getContext().getResources().getDrawable(R.drawable.tab_friend_selector);
            case 2:
                return getContext().getResources().getDrawable(R.drawable.tab_message_selector);
            case 3:
                return getContext().getResources().getDrawable(R.drawable.tab_self_selector);
            default:
                return getContext().getResources().getDrawable(R.drawable.tab_home_selector);
        }
    }

    /**
     * Maps positions 0..3 to the four bound tabs and returns null for any other value, which
     * setItem uses to skip styling.
     */
    private TextView getItemView(int i) {
        switch (i) {
            case 0:
                return btnItem1;
            case 1:
                return btnItem2;
            case 2:
                return btnItem3;
            case 3:
                return btnItem4;
            default:
                return null;
        }
    }

    /**
     * Reached through the debounced click listeners that TabView_ViewBinding attaches to all four
     * tabs.
     */
    @OnClick({R.id.tab_item_1, R.id.tab_item_2, R.id.tab_item_3, R.id.tab_item_4})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_item_1:
                // A tap on the selected tab returns early, so the listener hears only real
                // changes.
                if (index == 0) {
                    return;
                } else {
                    // The selection is applied before the callback, so getIndex already returns
                    // the new position inside onClickItem.
                    setItem(0);
                    if (callEventListener != null) {
                        callEventListener.onClickItem(0);
                    }
                }
                break;
            case R.id.tab_item_2:
                if (index == 1) {
                    return;
                } else {
                    setItem(1);
                    if (callEventListener != null) {
                        callEventListener.onClickItem(1);
                    }
                }
                break;
            case R.id.tab_item_3:
                if (index == 2) {
                    return;
                } else {
                    setItem(2);
                    if (callEventListener != null) {
                        callEventListener.onClickItem(2);
                    }
                }
                break;
            case R.id.tab_item_4:
                if (index == 3) {
                    return;
                } else {
                    setItem(3);
                    if (callEventListener != null) {
                        callEventListener.onClickItem(3);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clamps negative counts to zero, and zero hides the badge: -3 becomes 0, giving GONE with
     * text "0", while 5 shows "5".
     */
    public void updateMessageCountText(int count) {
        if (count < 0) {
            count = 0;
        }
        // Null before binding or after unbind, in which case the call does nothing.
        if (tvMsgCount == null) {
            return;
        }
        tvMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvMsgCount.setText(String.valueOf(count));
    }

    /**
     * Same clamping and hiding as the message badge, applied to the notice badge.
     */
    public void updateNoticeCountText(int count) {
        if (count < 0) {
            count = 0;
        }
        if (tvNoticeCount == null) {
            return;
        }
        tvNoticeCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvNoticeCount.setText(String.valueOf(count));
    }

    public CallEventListener getCallEventListener() {
        return callEventListener;
    }

    public void setCallEventListener(CallEventListener callEventListener) {
        this.callEventListener = callEventListener;
    }

    /**
     * tab选中后的监听
     */
    public interface CallEventListener {
        /**
         * Receives the newly selected position, 0 to 3, after the tab bar has already repainted.
         */
        void onClickItem(int index);
    }
}
