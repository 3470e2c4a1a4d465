/*
 * Binds a ContactFragment's tab strip and view pager by id when constructed, and nulls those same
 * two fields in unbind so the fragment stops referencing the views once its layout is gone.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;
import cn.ralmevex.entranceguard.view.TabItemView;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.tivContact = Utils.findRequiredViewAsType(source, R.id.tiv_contact, "field 'tivContact'", TabItemView.class);
    target.vpContact = Utils.findRequiredViewAsType(source, R.id.vp_contact, "field 'vpContact'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind fails here instead of quietly nulling the fields of a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivContact = null;
    target.vpContact = null;
  }
}
