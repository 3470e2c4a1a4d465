/*
 * Connects the second reset step to its layout. It binds both password InputViews to the
 * fragment's fields and sends submit clicks to onViewClicked. unbind releases them and fails if it
 * is called a second time.
 */
package cn.ralmevex.entranceguard.ui.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.view.InputView;

public class ForgetPasswordStep2Fragment_ViewBinding implements Unbinder {
    private ForgetPasswordStep2Fragment target;
    /**
     * Submit has no fragment field, so this reference is the only way unbind can reach its
     * listener.
     */
    private View viewSubmit;

    @UiThread
    public ForgetPasswordStep2Fragment_ViewBinding(final ForgetPasswordStep2Fragment target, View source) {
        this.target = target;

        // Both lookups throw at bind time if the layout lacks the id or holds a view that is not
        // an InputView.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password_step2_password, "field 'etPassword'", InputView.class);
        target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password_step2_repeat_password, "field 'etRepeatPassword'", InputView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_forget_password_step2_submit, "method 'onViewClicked'");
        viewSubmit = view;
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
        ForgetPasswordStep2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etRepeatPassword = null;

        // Clearing the listener drops the anonymous class's captured reference to the fragment.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
