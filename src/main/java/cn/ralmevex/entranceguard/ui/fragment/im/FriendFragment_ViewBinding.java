/*
 * Binds FriendFragment's RecyclerView from the inflated layout and clears it again on unbind; a
 * second unbind throws because the target reference is nulled the first time.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class FriendFragment_ViewBinding implements Unbinder {
	private FriendFragment target;

	@UiThread
	public FriendFragment_ViewBinding(FriendFragment target, View source) {
		this.target = target;

		// Throws if the layout has no rv_friend view of type RecyclerView.
		target.mRvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'mRvFriend'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FriendFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRvFriend = null;
	}
}
