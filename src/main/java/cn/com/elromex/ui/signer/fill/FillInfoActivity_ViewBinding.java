/*
 * Links FillInfoActivity's view fields to views found under a source view, and sends clicks from
 * three of those views to the activity's onClick. unbind reverses both. Each lookup is by resource
 * id and is required, so a missing view, or one of the wrong class, throws while the constructor
 * runs and leaves the activity partly bound. The clickable views are also kept in this binding,
 * because unbind nulls the activity's fields first and still needs the views to detach their
 * listeners.
 */
package cn.com.elromex.ui.signer.fill;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class FillInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a second unbind call is detected.
   */
  private FillInfoActivity target;

  private View tvNextView;

  private View llValidityView;

  private View llDeadlineView;

  @UiThread
  public FillInfoActivity_ViewBinding(final FillInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
    target.etValidity = Utils.findRequiredViewAsType(source, R.id.et_validity, "field 'etValidity'", TextView.class);
    target.etDeadline = Utils.findRequiredViewAsType(source, R.id.et_deadline, "field 'etDeadline'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvLimited = Utils.findRequiredViewAsType(source, R.id.tv_limited, "field 'tvLimited'", TextView.class);
    // tv_next is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_validity and ll_deadline only forward clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_validity, "method 'onClick'");
    llValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deadline, "method 'onClick'");
    llDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FillInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTopic = null;
    target.etValidity = null;
    target.etDeadline = null;
    target.etRemarks = null;
    target.tvLimited = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llValidityView.setOnClickListener(null);
    llValidityView = null;
    llDeadlineView.setOnClickListener(null);
    llDeadlineView = null;
  }
}
