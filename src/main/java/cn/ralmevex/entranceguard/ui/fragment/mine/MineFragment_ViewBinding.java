/*
 * Connects MineFragment's five annotated view fields to views in the inflated layout, then clears
 * them again. The constructor looks each view up by id and type, and unbind sets the fields to
 * null.
 */
package cn.ralmevex.entranceguard.ui.fragment.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has a
    // different type, so layout changes must keep these ids and classes.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_mine_head, "field 'rlHeader'", RelativeLayout.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_mine_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mine_mobile, "field 'tvMobile'", TextView.class);
    target.glvCells = Utils.findRequiredViewAsType(source, R.id.glv_mine_cells, "field 'glvCells'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call fails here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.sdvAvatar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.glvCells = null;
  }
}
