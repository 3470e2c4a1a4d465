/*
 * Binds a registration layout's views to fields on a RegisterFragment and wires their events, then
 * undoes all of it in unbind. The constructor finds each required view in the given root and
 * stores it on the target. The login, send-code and submit buttons all route to the single
 * onViewClicked handler, and edits to the code field reach etCodeChanged. Views that received a
 * listener are also kept here so that unbind can detach exactly those listeners. The constructor
 * runs once, and unbind may succeed only once.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, where it doubles as the flag that rejects a second unbind.
     */
    private RegisterFragment target;

    private View btnToLoginView;
    private View btnSendCodeView;
    private View btnSubmitView;
    private TextWatcher etCodeTextWatcher;
    /**
     * Kept together with etCodeTextWatcher because removing a text watcher needs both the view and
     * that same watcher instance.
     */
    private View etCodeView;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        // The description string only feeds the error raised when the id is missing from the
        // layout, so a missing view fails here instead of later as a null field.
        View view = Utils.findRequiredView(source, R.id.btn_register_to_login, "field 'btnToLogin' and method 'onViewClicked'");
        target.btnToLogin = Utils.castView(view, R.id.btn_register_to_login, "field 'btnToLogin'", Button.class);
        this.btnToLoginView = view;
        // Debouncing suppresses a second click delivered in quick succession, so one tap cannot
        // fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can tell the three buttons apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_send_code, "field 'btnSendCode' and method 'onViewClicked'");
        target.btnSendCode = Utils.castView(view, R.id.btn_register_send_code, "field 'btnSendCode'", Button.class);
        this.btnSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three inputs get no listener, so no view reference is kept for them.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etMobile'", InputView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etPassword'", InputView.class);
        target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_register_repeat_password, "field 'etRepeatPassword'", InputView.class);
        view = Utils.findRequiredView(source, R.id.btn_register_submit, "field 'btnSumbit' and method 'onViewClicked'");
        target.btnSumbit = Utils.castView(view, R.id.btn_register_submit, "field 'btnSumbit'", Button.class);
        this.btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_register_code, "field 'etCode' and method 'etCodeChanged'");
        target.etCode = Utils.castView(view, R.id.et_register_code, "field 'etCode'", EditText.class);
        this.etCodeView = view;
        // Only afterTextChanged forwards anything; the other two callbacks are required by the
        // interface and left empty.
        this.etCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // castParam hands the Editable over as a CharSequence, the type etCodeChanged
                // takes.
                target.etCodeChanged(Utils.castParam(p0, "afterTextChanged", 0, "etCodeChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(this.etCodeTextWatcher);
        // This view is bound without a listener, so unbind only has to null the field.
        target.ivClearCode = Utils.findRequiredViewAsType(source, R.id.iv_register_clear_code, "field 'ivClearCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target before anything else means any later call throws, even if a step
            // below fails.
            this.target = null;
            target.btnToLogin = null;
            target.btnSendCode = null;
            target.etMobile = null;
            target.etPassword = null;
            target.etRepeatPassword = null;
            target.btnSumbit = null;
            target.etCode = null;
            target.ivClearCode = null;
            // Detaching the listeners stops the views from holding the fragment through the
            // anonymous classes.
            this.btnToLoginView.setOnClickListener(null);
            this.btnToLoginView = null;
            this.btnSendCodeView.setOnClickListener(null);
            this.btnSendCodeView = null;
            this.btnSubmitView.setOnClickListener(null);
            this.btnSubmitView = null;
            ((TextView) this.etCodeView).removeTextChangedListener(this.etCodeTextWatcher);
            this.etCodeTextWatcher = null;
            this.etCodeView = null;
        }
    }
}
