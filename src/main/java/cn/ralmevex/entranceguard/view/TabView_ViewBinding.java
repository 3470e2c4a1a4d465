/*
 * Connects a TabView to its inflated layout. It looks up the four tab views and two badges by id,
 * stores them in the TabView fields, and gives each tab a debounced click listener that forwards
 * to TabView.onClick. unbind undoes this once, clearing the fields and listeners, and throws if
 * called again.
 */
package cn.ralmevex.entranceguard.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralmevex.entranceguard.R;

public class TabView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a second call.
   */
  private TabView target;

  /**
   * The tab views are kept so unbind can detach their click listeners.
   */
  private View tabItem1View;

  private View tabItem2View;

  private View tabItem3View;

  private View tabItem4View;

  @UiThread
  public TabView_ViewBinding(TabView target) {
    // With one argument, the search runs over the TabView's own hierarchy, where component_tab was
    // inflated.
    this(target, target);
  }

  @UiThread
  public TabView_ViewBinding(final TabView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing from the layout;
    // castView throws in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tab_item_1, "field 'btnItem1' and method 'onClick'");
    target.btnItem1 = Utils.castView(view, R.id.tab_item_1, "field 'btnItem1'", TextView.class);
    tabItem1View = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_item_2, "field 'btnItem2' and method 'onClick'");
    target.btnItem2 = Utils.castView(view, R.id.tab_item_2, "field 'btnItem2'", TextView.class);
    tabItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_item_3, "field 'btnItem3' and method 'onClick'");
    target.btnItem3 = Utils.castView(view, R.id.tab_item_3, "field 'btnItem3'", TextView.class);
    tabItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_item_4, "field 'btnItem4' and method 'onClick'");
    target.btnItem4 = Utils.castView(view, R.id.tab_item_4, "field 'btnItem4'", TextView.class);
    tabItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badges get no listener, so they need no stored view for unbind.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tab_layout_messageCount, "field 'tvMsgCount'", TextView.class);
    target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tab_layout_noticeCount, "field 'tvNoticeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabView target = this.target;
    // A second unbind fails here instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, setItem finds no views and the badge methods return early.
    target.btnItem1 = null;
    target.btnItem2 = null;
    target.btnItem3 = null;
    target.btnItem4 = null;
    target.tvMsgCount = null;
    target.tvNoticeCount = null;

    // Removing the listeners stops the tab views from calling back into the TabView.
    tabItem1View.setOnClickListener(null);
    tabItem1View = null;
    tabItem2View.setOnClickListener(null);
    tabItem2View = null;
    tabItem3View.setOnClickListener(null);
    tabItem3View = null;
    tabItem4View.setOnClickListener(null);
    tabItem4View = null;
  }
}
