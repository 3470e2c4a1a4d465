/*
 * Connects an AccessFragment to its layout. The constructor finds the RecyclerView and the refresh
 * layout by id under the given root view and stores them in the fragment's fields, and unbind
 * clears those fields again.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.access;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AccessFragment_ViewBinding implements Unbinder {
  private AccessFragment target;

  @UiThread
  public AccessFragment_ViewBinding(AccessFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the field description string is
    // used in that error.
    target.mRvAccess = Utils.findRequiredViewAsType(source, R.id.rv_access, "field 'mRvAccess'", RecyclerView.class);
    target.mSrlAccess = Utils.findRequiredViewAsType(source, R.id.srl_access, "field 'mSrlAccess'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAccess = null;
    target.mSrlAccess = null;
  }
}
