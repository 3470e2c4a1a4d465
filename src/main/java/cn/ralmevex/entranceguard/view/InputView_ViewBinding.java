/*
 * Same wiring as InputView2_ViewBinding, but for InputView and the input_layout ids. The
 * constructor fills every field from source and sends the icon's clicks through a debouncing
 * listener to target.onClick. unbind clears the fields and the listener exactly once.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class InputView_ViewBinding implements Unbinder {
  private InputView target;

  private View iconView;

  @UiThread
  public InputView_ViewBinding(InputView target) {
    this(target, target);
  }

  @UiThread
  public InputView_ViewBinding(final InputView target, View source) {
    this.target = target;

    View view;
    target.etValue = Utils.findRequiredViewAsType(source, R.id.input_layout_tv_value, "field 'etValue'", EditText.class);
    target.etValue2 = Utils.findRequiredViewAsType(source, R.id.input_layout_tv_value2, "field 'etValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_layout_tv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.input_layout_tv_icon, "field 'ivIcon'", ImageView.class);
    iconView = view;
    // The debouncing listener ignores further clicks until its re-enable callback runs on the main
    // thread, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.input_layout_tv_errorText, "field 'tvError'", TextView.class);
    target.inputRootView = Utils.findRequiredViewAsType(source, R.id.input_layout_input_root, "field 'inputRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputView target = this.target;
    // A second unbind throws; clearing this.target before the other steps keeps that check true
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.etValue2 = null;
    target.ivIcon = null;
    target.tvError = null;
    target.inputRootView = null;

    // Removing the listener drops the anonymous class's reference to target, so the icon view no
    // longer keeps the InputView reachable.
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
