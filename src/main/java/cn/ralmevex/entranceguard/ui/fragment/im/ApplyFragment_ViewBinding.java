/*
 * Connects the RecyclerView field of an ApplyFragment to the view with id rv_friend_apply, and
 * releases it again in unbind.
 */
package cn.ralmevex.entranceguard.ui.fragment.im;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  @UiThread
  public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRvFriendApply = Utils.findRequiredViewAsType(source, R.id.rv_friend_apply, "field 'mRvFriendApply'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFragment target = this.target;
    // A second unbind call fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFriendApply = null;
  }
}
