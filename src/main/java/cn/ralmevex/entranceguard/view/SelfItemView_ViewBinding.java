/*
 * Binds six child views of a SelfItemView layout into the target's fields and clears them again on
 * unbind. The constructor looks up each view by id under the source view. unbind nulls those same
 * fields and releases the target.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class SelfItemView_ViewBinding implements Unbinder {
	private SelfItemView target;

	/**
	 * Uses the target as its own search root, so the item layout must already be inflated inside
	 * it before binding.
	 */
	@UiThread
	public SelfItemView_ViewBinding(SelfItemView target) {
		this(target, target);
	}

	@UiThread
	public SelfItemView_ViewBinding(SelfItemView target, View source) {
		this.target = target;
		// Each lookup throws an exception naming the field if the id is absent or the view has
		// another type, so a layout change fails here rather than at first use.
		target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.self_item_layout_left_img, "field 'ivLeftIcon'", ImageView.class);
		target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.self_item_layout_right_img, "field 'ivRightIcon'", ImageView.class);
		target.tvText = Utils.findRequiredViewAsType(source, R.id.self_item_layout_tv_text, "field 'tvText'", TextView.class);
		target.containerView = Utils.findRequiredView(source, R.id.self_item_layout_container, "field 'containerView'");
		target.ivLogo = Utils.findRequiredViewAsType(source, R.id.self_item_layout_logo, "field 'ivLogo'", SimpleDraweeView.class);
		target.tvRightText = Utils.findRequiredViewAsType(source, R.id.self_item_layout_tv_rightText, "field 'tvRightText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target reference is cleared before the fields. A second call therefore finds it null
		// and throws, which allows unbind only once per binding.
		SelfItemView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.ivLeftIcon = null;
			target.ivRightIcon = null;
			target.tvText = null;
			target.containerView = null;
			target.ivLogo = null;
			target.tvRightText = null;
			return;
		}
	}
}
