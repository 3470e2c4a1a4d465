/*
 * Binds a SettingsFragment to its inflated layout. The constructor finds the group list and the
 * logout row in source, stores the list in the fragment's glvCells field, and sends logout clicks
 * to target.onClick through a debouncing listener. unbind() undoes both steps and may run only
 * once.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View viewSettingsLogout;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;
    // The lookup fails with an error that names glvCells if the id is absent or the view is not a
    // QMUIGroupListView.
    target.glvCells = Utils.findRequiredViewAsType(source, R.id.glv_settings_cells, "field 'glvCells'", QMUIGroupListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_settings_logout, "method 'onClick'");
    // The row is kept so unbind() can remove its click listener later.
    viewSettingsLogout = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on logout reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind() hit the check above.
    this.target = null;
    target.glvCells = null;

    // The anonymous listener captures the fragment, so removing it releases that reference.
    viewSettingsLogout.setOnClickListener(null);
    viewSettingsLogout = null;
  }
}
