/*
 * Fills LeftToolBar.tvTitle from the inflated layout and clears it again on unbind. LeftToolBar
 * reaches this class through ButterKnife.bind in initView.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class LeftToolBar_ViewBinding implements Unbinder {
  private LeftToolBar target;

  @UiThread
  public LeftToolBar_ViewBinding(LeftToolBar target) {
    this(target, target);
  }

  @UiThread
  public LeftToolBar_ViewBinding(LeftToolBar target, View source) {
    this.target = target;

    // Throws, naming tvTitle, if component_left_toolbar_title is missing under source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.component_left_toolbar_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
