/*
 * Wires four clickable containers in a SealTypeActivity layout, ll_cseal, ll_useal, ll_usign and
 * ll_csign. A click on any of them calls target.onClick with the clicked view, which is how one
 * handler serves all four. Three of the containers, plus view0 and view1, are stored on the
 * activity. unbind nulls those fields and detaches each listener, and it may be called once.
 */
package cn.com.elromex.ui.seal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class SealTypeActivity_ViewBinding implements Unbinder {
  private SealTypeActivity target;

  /**
   * These four fields hold the clickable views for unbind. unbind needs them after it has nulled
   * the activity's fields, and ll_csign never had an activity field at all.
   */
  private View llCsealView;

  private View llUsealView;

  private View llUsignView;

  private View llCsignView;

  @UiThread
  public SealTypeActivity_ViewBinding(final SealTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_cseal, "field 'llCseal' and method 'onClick'");
    target.llCseal = Utils.castView(view, R.id.ll_cseal, "field 'llCseal'", LinearLayout.class);
    llCsealView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind detaches
    // it. Quick repeated clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_useal, "field 'llUseal' and method 'onClick'");
    target.llUseal = Utils.castView(view, R.id.ll_useal, "field 'llUseal'", LinearLayout.class);
    llUsealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usign, "field 'llUsign' and method 'onClick'");
    target.llUsign = Utils.castView(view, R.id.ll_usign, "field 'llUsign'", LinearLayout.class);
    llUsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view0 and view1 are stored without a listener; only their presence and type matter here.
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // This view is bound for its click alone. The description names only the method, and no
    // activity field receives it, so unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.ll_csign, "method 'onClick'");
    llCsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SealTypeActivity target = this.target;
    // The first unbind clears this.target, so a repeated call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llCseal = null;
    target.llUseal = null;
    target.llUsign = null;
    target.view0 = null;
    target.view1 = null;

    // Each listener holds a reference to the activity, so detaching it here breaks the link from
    // the view back to the activity.
    llCsealView.setOnClickListener(null);
    llCsealView = null;
    llUsealView.setOnClickListener(null);
    llUsealView = null;
    llUsignView.setOnClickListener(null);
    llUsignView = null;
    llCsignView.setOnClickListener(null);
    llCsignView = null;
  }
}
