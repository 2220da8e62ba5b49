/*
 * Binds TempBaseFillActivity's fields to views in its layout and sends clicks from three views to
 * its single onClick. The constructor captures each clickable view in a binding field, because two
 * of them have no activity field. unbind later uses those references to detach the listeners.
 * unbind must run at most once, after construction has fully succeeded.
 */
package cn.com.elromex.ui.template;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class TempBaseFillActivity_ViewBinding implements Unbinder {
  private TempBaseFillActivity target;

  private View tvNextView;

  private View llValidityView;

  private View llDeadlineView;

  @UiThread
  public TempBaseFillActivity_ViewBinding(final TempBaseFillActivity target, View source) {
    this.target = target;

    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
    // etValidity and etDeadline are typed TextView, unlike etTopic and etRemarks, so the layout
    // may use plain text views for them.
    target.etValidity = Utils.findRequiredViewAsType(source, R.id.et_validity, "field 'etValidity'", TextView.class);
    target.etDeadline = Utils.findRequiredViewAsType(source, R.id.et_deadline, "field 'etDeadline'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvLimited = Utils.findRequiredViewAsType(source, R.id.tv_limited, "field 'tvLimited'", TextView.class);
    View view;
    // tv_next serves as both a field and a click source. It is found once as a plain View, then
    // cast for the field, so a type mismatch reports the field name.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // All three listeners call the same onClick, so the activity has to tell the sources apart by
    // clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    // ll_validity and ll_deadline are only click targets. Only the binding holds them, in
    // llValidityView and llDeadlineView.
    view = Utils.findRequiredView(source, R.id.ll_validity, "method 'onClick'");
    llValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    view = Utils.findRequiredView(source, R.id.ll_deadline, "method 'onClick'");
    llDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
  }

  @Override
  public void unbind() {
    TempBaseFillActivity target = this.target;
    // A cleared binding throws instead of silently doing nothing on a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTopic = null;
    target.etValidity = null;
    target.etDeadline = null;
    target.etRemarks = null;
    target.tvLimited = null;
    target.tvNext = null;

    // Each stored view has its listener removed and is then forgotten, which breaks the listener's
    // hold on the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llValidityView.setOnClickListener(null);
    llValidityView = null;
    llDeadlineView.setOnClickListener(null);
    llDeadlineView = null;
  }
}
