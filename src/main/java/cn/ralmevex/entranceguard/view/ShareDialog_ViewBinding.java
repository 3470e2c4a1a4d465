/*
 * Wires the three share dialog buttons to ShareDialog.onClick and detaches them on unbind. The
 * dialog binds only a method and no fields, so this binding keeps its own references to the
 * buttons. unbind uses those references to remove the click listeners.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class ShareDialog_ViewBinding implements Unbinder {
	private ShareDialog target;
	private View viewClose;
	private View viewMessage;
	private View viewWechat;

	@UiThread
	public ShareDialog_ViewBinding(ShareDialog target) {
		// Searches from the window's decor view, so the dialog's content view must be set before
		// this runs, as onCreate does.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShareDialog_ViewBinding(final ShareDialog target, View source) {
		this.target = target;
		View closeView = Utils.findRequiredView(source, R.id.share_dialog_layout_close, "method 'onClick'");
		this.viewClose = closeView;
		// The debouncing listener ignores a rapid second tap, so a double tap calls onClick once.
		closeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		View messageView = Utils.findRequiredView(source, R.id.share_dialog_layout_message, "method 'onClick'");
		this.viewMessage = messageView;
		messageView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		View wechatView = Utils.findRequiredView(source, R.id.share_dialog_layout_wechat, "method 'onClick'");
		this.viewWechat = wechatView;
		wechatView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the target first makes a second unbind throw before it reaches button
		// references that are already null.
		this.target = null;
		this.viewClose.setOnClickListener(null);
		this.viewClose = null;
		this.viewMessage.setOnClickListener(null);
		this.viewMessage = null;
		this.viewWechat.setOnClickListener(null);
		this.viewWechat = null;
	}
}
