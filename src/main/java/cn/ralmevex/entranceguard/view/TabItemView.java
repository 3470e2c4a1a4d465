/*
 * Draws a two-tab header, feedback and other, that highlights the selected tab and reports taps to
 * an optional listener. The attribute constructor inflates the tab layout into this view, binds
 * it, then applies the initial selection. setItem recolours the text and underline of both tabs
 * from the bound views. onClick updates the selection before it notifies the listener, so getItem
 * already returns the new tab inside the callback.
 */
package cn.ralmevex.entranceguard.view;

import android.content.Context;
import android.graphics.Color;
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

public class TabItemView extends LinearLayout {
	CallEventlistener listener;
	@BindView(R.id.tab_item_layout_feedback)
	View itemFeedback;
	@BindView(R.id.tab_item_layout_feedback_other)
	View itemOther;
	@BindView(R.id.tab_item_layout_line_feedback)
	View lineFeedback;
	@BindView(R.id.tab_item_layout_line_other)
	View lineOther;
	@BindView(R.id.tab_item_layout_tv_feedback)
	TextView tvFeedback;
	@BindView(R.id.tab_item_layout_tv_other)
	TextView tvOther;

	/* Selected tab: 0 is feedback, anything else is the other tab. */
	int item = 0;

	public TabItemView(Context context) {
		super(context);
	}

	public TabItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// With attachToRoot true, inflate returns this view itself, so the bind call fills this
		// TabItemView's fields.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.component_contact_tab, this, true);
		ButterKnife.bind(view);
		// Must come after the bind, because setItem writes to the bound text and line views.
		setItem(this.item);
	}

	@OnClick({R.id.tab_item_layout_feedback, R.id.tab_item_layout_feedback_other})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.tab_item_layout_feedback:
				setItem(0);
				if (this.listener != null) {
					this.listener.clickFeedback();
				}
				break;
			case R.id.tab_item_layout_feedback_other:
				setItem(1);
				if (this.listener != null) {
					this.listener.clickOther();
				}
				break;
			default:
				break;
		}
	}

	public int getItem() {
		return this.item;
	}

	/**
	 * Any position other than 0 selects the other tab, so 1 and 5 look the same, while getItem
	 * returns the raw value that was stored.
	 */
	public TabItemView setItem(int position) {
		this.item = position;
		// Highlight the selected tab, reset the other one to black text and no underline
		if (position == 0) {
			int color = getContext().getResources().getColor(R.color.text_enable_color);
			this.tvFeedback.setTextColor(color);
			this.lineFeedback.setBackgroundColor(color);
			this.tvOther.setTextColor(Color.parseColor("#FF000000"));
			this.lineOther.setBackgroundColor(Color.TRANSPARENT);
		} else {
			int color = getContext().getResources().getColor(R.color.text_enable_color);
			this.tvFeedback.setTextColor(Color.parseColor("#FF000000"));
			this.lineFeedback.setBackgroundColor(Color.TRANSPARENT);
			this.tvOther.setTextColor(color);
			this.lineOther.setBackgroundColor(color);
		}
		return this;
	}

	public CallEventlistener getListener() {
		return this.listener;
	}

	public void setListener(CallEventlistener listener) {
		this.listener = listener;
	}

	public interface CallEventlistener {
		void clickFeedback();

		void clickOther();
	}
}
