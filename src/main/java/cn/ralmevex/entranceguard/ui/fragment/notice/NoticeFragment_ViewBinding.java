package cn.ralmevex.entranceguard.ui.fragment.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

/**
 * Binds the notice list and refresh layout onto NoticeFragment and clears them again on unbind.
 */
public class NoticeFragment_ViewBinding implements Unbinder {
  private static transient boolean[] $jacocoData;

  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    boolean[] probes = $jacocoInit();
    this.target = target;

    probes[0] = true;
    // Throws if the layout lacks either id or the view has another type, so a layout change fails
    // at bind time.
    target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", RecyclerView.class);
    probes[1] = true;
    target.mSrlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mSrlNotice'", RefreshLayout.class);
    probes[2] = true;
  }

  @Override
  @CallSuper
  public void unbind() {
    boolean[] probes = $jacocoInit();
    NoticeFragment target = this.target;
    probes[3] = true;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      probes[4] = true;
      throw exception;
    }
    // The target is cleared before the fields, so a second unbind call throws.
    this.target = null;

    target.mRvNotice = null;
    target.mSrlNotice = null;
    probes[5] = true;
  }

  private static boolean[] $jacocoInit() {
    boolean[] $jacocoData = NoticeFragment_ViewBinding.$jacocoData;
    if ($jacocoData == null) {
      $jacocoData = NoticeFragment_ViewBinding.$jacocoData = Offline.getProbes(-3849131906788155824L, "cn/ralmevex/entranceguard/ui/fragment/notice/NoticeFragment_ViewBinding", 6);
    }
    return $jacocoData;
  }
}
