/*
 * Connects the first step of the password reset screen to its inflated layout. The constructor
 * looks up the mobile input, the code field and the send button by id and stores them in the
 * fragment's fields. It also routes clicks on the send, submit and clear-code views to the
 * fragment's single onViewClicked handler. unbind reverses this, and it may only run once after
 * construction.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.view.InputView;

/**
 * Keeps its own references to the three clickable views, so unbind can detach their listeners
 * after the fragment's fields are cleared.
 */
public class ForgetPasswordStep1Fragment_ViewBinding implements Unbinder {
    private ForgetPasswordStep1Fragment target;
    private View viewSend;
    private View viewSubmit;
    private View viewClearCode;

    @UiThread
    public ForgetPasswordStep1Fragment_ViewBinding(final ForgetPasswordStep1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong class, so a layout mismatch fails at bind time rather than at first use.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_forget_password_step1_mobile, "field 'etMobile'", InputView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forget_password_step1_code, "field 'etCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_forget_password_step1_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_forget_password_step1_send, "field 'btnSend'", Button.class);
        viewSend = view;
        // Each click listener debounces, dropping rapid repeat taps so one gesture does not
        // trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Submit and clear-code have no matching fragment field; they are kept only in this
        // binding so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.btn_forget_password_step1_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_forget_password_step1_clear_code, "method 'onViewClicked'");
        viewClearCode = view;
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
        ForgetPasswordStep1Fragment target = this.target;
        // A second unbind call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etCode = null;
        target.btnSend = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the fragment reachable through the views.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewClearCode.setOnClickListener(null);
        viewClearCode = null;
    }
}
