/*
 * Shows a share dialog with close, message and WeChat buttons and forwards each tap to an optional
 * listener. onCreate sets the layout and binds the click handler through ButterKnife, so taps
 * reach onClick only once the dialog is created, which show triggers. create, setListener and
 * display each return the dialog so the calls can be chained.
 */
package cn.ralmevex.entranceguard.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralmevex.entranceguard.R;

public class ShareDialog extends Dialog {
	private CallEventListener listener;

	public static ShareDialog create(Context context) {
		return new ShareDialog(context);
	}

	public ShareDialog(@NonNull Context context) {
		this(context, R.style.backgroundTranslucentDialog);
	}

	public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.component_share_dialog);
		ButterKnife.bind(this);
		// The window exists once the dialog is created. Its alpha is set to fully opaque after the
		// content view and theme are in place.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1.0F;
		getWindow().setAttributes(params);
	}

	public ShareDialog display() {
		super.show();
		return this;
	}

	/**
	 * With no listener set, every tap is ignored, including close, because onClick never dismisses
	 * the dialog itself. The listener receives the dialog so it can dismiss it.
	 */
	@OnClick({R.id.share_dialog_layout_close, R.id.share_dialog_layout_message, R.id.share_dialog_layout_wechat})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.share_dialog_layout_close:
				if (this.listener != null) {
					this.listener.clickClose(view, this);
				}
				break;
			case R.id.share_dialog_layout_message:
				if (this.listener != null) {
					this.listener.clickMessage(view, this);
				}
				break;
			case R.id.share_dialog_layout_wechat:
				if (this.listener != null) {
					this.listener.clickWechat(view, this);
				}
				break;
			default:
				break;
		}
	}

	public CallEventListener getListener() {
		return this.listener;
	}

	/**
	 * Can be called before or after display, since onClick reads the field at the moment of each
	 * tap.
	 */
	public ShareDialog setListener(CallEventListener listener) {
		this.listener = listener;
		return this;
	}

	public interface CallEventListener {
		void clickClose(View view, ShareDialog dialog);

		void clickMessage(View view, ShareDialog dialog);

		void clickWechat(View view, ShareDialog dialog);
	}
}
