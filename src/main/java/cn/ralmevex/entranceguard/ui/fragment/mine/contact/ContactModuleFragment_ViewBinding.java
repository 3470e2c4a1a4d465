/*
 * Binds the list and the refresh layout of ContactModuleFragment by resource id and clears them
 * again. The constructor finds each required view in source and assigns it to the target's field.
 * If an id is missing or has the wrong type, findRequiredViewAsType throws.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ContactModuleFragment_ViewBinding implements Unbinder {
    private ContactModuleFragment target;

    @UiThread
    public ContactModuleFragment_ViewBinding(ContactModuleFragment target, View source) {
        this.target = target;
        target.mRvContactModule = Utils.findRequiredViewAsType(source, R.id.rv_contact_module, "field 'mRvContactModule'", RecyclerView.class);
        target.mSrlContactModule = Utils.findRequiredViewAsType(source, R.id.srl_contact_module, "field 'mSrlContactModule'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactModuleFragment target = this.target;
        // The target is cleared on the first call, so a second unbind reaches the exception below.
        if (target != null) {
            this.target = null;
            target.mRvContactModule = null;
            target.mSrlContactModule = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
