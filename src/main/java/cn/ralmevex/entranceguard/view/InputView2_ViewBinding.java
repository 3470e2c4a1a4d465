/*
 * Binds the child views of an InputView2 into its fields and sends clicks on the icon to its
 * onClick, using the input2_layout ids. The constructor does every lookup up front and fails at
 * once if a view is absent. unbind reverses this by nulling the fields and detaching the click
 * listener, and it may run only once.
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

public class InputView2_ViewBinding implements Unbinder {
  private InputView2 target;

  private View iconView;

  @UiThread
  public InputView2_ViewBinding(InputView2 target) {
    // With no separate source, the lookups search the target's own view tree.
    this(target, target);
  }

  @UiThread
  public InputView2_ViewBinding(final InputView2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is not
    // found under source.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.input2_layout_tv_value, "field 'etValue'", EditText.class);
    target.etValue2 = Utils.findRequiredViewAsType(source, R.id.input2_layout_tv_value2, "field 'etValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input2_layout_tv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.input2_layout_tv_icon, "field 'ivIcon'", ImageView.class);
    // The icon view is kept here because unbind nulls target.ivIcon but still needs the view to
    // remove its listener.
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.input2_layout_tv_errorText, "field 'tvError'", TextView.class);
    target.inputRootView = Utils.findRequiredViewAsType(source, R.id.input2_layout_input_root, "field 'inputRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.etValue2 = null;
    target.ivIcon = null;
    target.tvError = null;
    target.inputRootView = null;

    iconView.setOnClickListener(null);
    iconView = null;
  }
}
