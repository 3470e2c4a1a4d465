/*
 * Binds MainFragment's tab bar from the inflated layout and clears it again on unbind.
 */
package cn.ralmevex.entranceguard.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.view.TabView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no tv_main_tab view, or if that view is not a
    // TabView.
    target.tvMainTab = Utils.findRequiredViewAsType(source, R.id.tv_main_tab, "field 'tvMainTab'", TabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTab = null;
  }
}
