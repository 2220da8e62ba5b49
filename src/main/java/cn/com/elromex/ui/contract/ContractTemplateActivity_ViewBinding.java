/*
 * Binds the views of a ContractTemplateActivity layout to the activity's fields and sends clicks
 * on three of them to the activity's onClick, then undoes both in unbind. The constructor looks up
 * each view by id inside the source view. A missing id or a view of the wrong type throws there,
 * and the quoted field description appears in the error. The three clickable views are also kept
 * in this object's own fields, so unbind can still remove their listeners after it has nulled the
 * activity fields. A binding can be unbound only once.
 */
package cn.com.elromex.ui.contract;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public final class ContractTemplateActivity_ViewBinding implements Unbinder {
  private ContractTemplateActivity target;

  private View rlNameView;

  private View cbShowView;

  private View tvSignView;

  @UiThread
  public ContractTemplateActivity_ViewBinding(final ContractTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // Looked up as a plain View first, so the same reference can be saved for listener removal and
    // then cast for the typed rlName field.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity must tell the views apart by
        // the View it is given.
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_show, "field 'cbShow' and method 'onClick'");
    target.cbShow = Utils.castView(view, R.id.cb_show, "field 'cbShow'", CheckBox.class);
    cbShowView = view;
    // The checkbox click goes through onClick like the other two views. onClick receives the
    // CheckBox itself as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewContract and flContain get no listener, so nothing about them has to be undone in unbind
    // except nulling the fields.
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.view_contract, "field 'viewContract'", VerticalViewPager.class);
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContractTemplateActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the activity's fields are cleared, so this binding keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.tvPage = null;
    target.rlName = null;
    target.tvName = null;
    target.tvNumber = null;
    target.cbShow = null;
    target.tvSign = null;
    target.viewContract = null;
    target.flContain = null;

    // Listeners are removed through the views saved here, because the activity fields that pointed
    // to them were just set to null.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    cbShowView.setOnClickListener(null);
    cbShowView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
