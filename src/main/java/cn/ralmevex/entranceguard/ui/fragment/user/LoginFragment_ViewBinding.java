/*
 * Connects a LoginFragment to its layout through ButterKnife's Unbinder: the constructor looks up
 * each view by id, casts it into the target's fields, and attaches debounced click listeners that
 * forward to the target's handlers. Every view that gets a listener is also held here, since
 * unbind must later remove each listener. unbind may run once and clears both the target's fields
 * and those listeners.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.view.InputView;

/**
 * Binds the views of a LoginFragment and routes their clicks: the remembered-mobile icon to
 * onClick, the login, forget-password, register and agreement views to onViewClicked.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginFragment target;

  /**
   * Held only so unbind can detach its click listener; the target holds the same view in its own
   * field.
   */
  private View ivLoginRememberView;

  private View btnUserLoginView;

  private View tvUserForgetPasswordView;

  private View btnUserLoginToRegisterView;

  private View tvProtocolView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at construction if the id is missing from the layout or the view
    // has another type; the quoted description names the field in that error.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_user_login_password, "field 'etPassword'", InputView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etMobile'", EditText.class);
    // One lookup serves both the ivLoginRember field and its click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_login_remember, "field 'ivLoginRember' and method 'onClick'");
    target.ivLoginRember = Utils.castView(view, R.id.iv_login_remember, "field 'ivLoginRember'", ImageView.class);
    ivLoginRememberView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button gets no field on the target, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_user_login, "method 'onViewClicked'");
    btnUserLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_forget_password, "method 'onViewClicked'");
    tvUserForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_login_to_register, "method 'onViewClicked'");
    btnUserLoginToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Unbinding twice throws rather than acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etMobile = null;
    target.ivLoginRember = null;
    target.checkbox = null;
    target.tvProtocol = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // fragment reachable.
    ivLoginRememberView.setOnClickListener(null);
    ivLoginRememberView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnUserLoginView.setOnClickListener(null);
    btnUserLoginView = null;
    tvUserForgetPasswordView.setOnClickListener(null);
    tvUserForgetPasswordView = null;
    btnUserLoginToRegisterView.setOnClickListener(null);
    btnUserLoginToRegisterView = null;
  }
}
