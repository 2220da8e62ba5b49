/*
 * Binds TempSignSetActivity's text views and checkbox to its fields and sends clicks from seven
 * views to one onClick. Four text views are both fields and click sources. The three image views
 * are click-only, so the binding alone holds them. A missing id or wrong type throws during
 * construction. unbind nulls the fields, then detaches each stored listener, and fails if run
 * twice.
 */
package cn.com.elromex.ui.template;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class TempSignSetActivity_ViewBinding implements Unbinder {
  private TempSignSetActivity target;

  private View tvWayView;

  private View tvObjectView;

  private View tvPayView;

  private View tvNextView;

  private View imgSignView;

  private View imgObjectView;

  private View imgPayView;

  @UiThread
  public TempSignSetActivity_ViewBinding(final TempSignSetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup returns a plain View so it can be stored for unbind and wired for clicks.
    // castView then checks it is a TextView before assigning tvWay.
    view = Utils.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'onClick'");
    target.tvWay = Utils.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    tvWayView = view;
    // Each listener forwards to the same target.onClick, so that method needs to switch on the
    // clicked view's id to tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    view = Utils.findRequiredView(source, R.id.tv_object, "field 'tvObject' and method 'onClick'");
    target.tvObject = Utils.castView(view, R.id.tv_object, "field 'tvObject'", TextView.class);
    tvObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    // cbUncertified is bound for reading state only; no listener is attached, so it needs no
    // binding-side reference.
    target.cbUncertified = Utils.findRequiredViewAsType(source, R.id.cb_uncertified, "field 'cbUncertified'", CheckBox.class);
    // The image views have no activity fields; imgSignView, imgObjectView and imgPayView are the
    // only references kept for later cleanup.
    view = Utils.findRequiredView(source, R.id.img_sign, "method 'onClick'");
    imgSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    view = Utils.findRequiredView(source, R.id.img_object, "method 'onClick'");
    imgObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    view = Utils.findRequiredView(source, R.id.img_pay, "method 'onClick'");
    imgPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
  }

  @Override
  public void unbind() {
    TempSignSetActivity target = this.target;
    // After the first unbind target is null, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWay = null;
    target.tvObject = null;
    target.tvPay = null;
    target.tvNext = null;
    // Clearing fields stops the activity from using stale views once it is unbound.
    target.cbUncertified = null;

    // Each listener is removed before its reference is dropped; without this, a view that outlives
    // the activity would keep the activity reachable through the anonymous listener.
    tvWayView.setOnClickListener(null);
    tvWayView = null;
    tvObjectView.setOnClickListener(null);
    tvObjectView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgSignView.setOnClickListener(null);
    imgSignView = null;
    imgObjectView.setOnClickListener(null);
    imgObjectView = null;
    // The last click-only view is released, so every reference captured in the constructor has now
    // been cleared.
    imgPayView.setOnClickListener(null);
    imgPayView = null;
  }
}
