/*
 * Binds TabItemView's two tab containers, their labels and their underline views, and routes taps
 * on the containers to TabItemView.onClick. The containers are held both in the target's fields
 * and in this binding. unbind needs its own references to remove the click listeners after it has
 * nulled the target's fields.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class TabItemView_ViewBinding implements Unbinder {
	private TabItemView target;
	private View viewFeedback;
	private View viewFeedbackOther;

	@UiThread
	public TabItemView_ViewBinding(TabItemView target) {
		// The view is its own search root because the tab layout is inflated directly into it.
		this(target, target);
	}

	@UiThread
	public TabItemView_ViewBinding(final TabItemView target, View source) {
		this.target = target;
		// One lookup serves both the field and the click handler, and the message names both, so a
		// missing id is reported against either use.
		View feedbackView = Utils.findRequiredView(source, R.id.tab_item_layout_feedback, "field 'itemFeedback' and method 'onClick'");
		target.itemFeedback = feedbackView;
		this.viewFeedback = feedbackView;
		feedbackView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		View otherView = Utils.findRequiredView(source, R.id.tab_item_layout_feedback_other, "field 'itemOther' and method 'onClick'");
		target.itemOther = otherView;
		this.viewFeedbackOther = otherView;
		otherView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// setItem reads these four views. A missing id fails here with the field named, not later
		// inside setItem.
		target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tab_item_layout_tv_feedback, "field 'tvFeedback'", TextView.class);
		target.tvOther = Utils.findRequiredViewAsType(source, R.id.tab_item_layout_tv_other, "field 'tvOther'", TextView.class);
		target.lineFeedback = Utils.findRequiredView(source, R.id.tab_item_layout_line_feedback, "field 'lineFeedback'");
		target.lineOther = Utils.findRequiredView(source, R.id.tab_item_layout_line_other, "field 'lineOther'");
	}

	@Override
	@CallSuper
	public void unbind() {
		// Afterwards the target's fields are null, so setItem on it fails until it is bound again.
		// A second unbind throws.
		TabItemView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.itemFeedback = null;
		target.itemOther = null;
		target.tvFeedback = null;
		target.tvOther = null;
		target.lineFeedback = null;
		target.lineOther = null;
		this.viewFeedback.setOnClickListener(null);
		this.viewFeedback = null;
		this.viewFeedbackOther.setOnClickListener(null);
		this.viewFeedbackOther = null;
	}
}
