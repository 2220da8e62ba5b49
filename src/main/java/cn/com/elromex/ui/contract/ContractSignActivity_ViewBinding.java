/*
 * Connects ContractSignActivity to its layout. Looked-up views are written into the activity's
 * fields, and clickable ones forward debounced clicks to its onClick. unbind() clears those fields
 * and detaches each listener; it may be called once, and a second call throws.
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

/**
 * Binds eight views of ContractSignActivity and forwards four clicks to its onClick. Clickable
 * views are kept in fields here so unbind() can still reach them after the activity's fields are
 * cleared.
 */
public final class ContractSignActivity_ViewBinding implements Unbinder {
  private ContractSignActivity target;

  private View rlNameView;

  private View cbShowView;

  private View tvSignView;

  /**
   * tv_reject has no activity field, so this is the binding's only reference to it.
   */
  private View tvRejectView;

  /**
   * Main thread only; each required lookup throws when its id is absent from source or the view's
   * type does not match.
   */
  @UiThread
  public ContractSignActivity_ViewBinding(ContractSignActivity target, View source) {
    this.target = target;

    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    View view;
    // One lookup both fills rlName and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // The listener captures target, keeping the activity reachable from this view until unbind()
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_show, "field 'cbShow' and method 'onClick'");
    target.cbShow = Utils.castView(view, R.id.cb_show, "field 'cbShow'", CheckBox.class);
    cbShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // tv_sign follows the same pattern: field, stored view, then listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.view_contract, "field 'viewContract'", VerticalViewPager.class);
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    // Bound for clicks alone: the description names only the method, and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and cleared before anything else, so a repeat call stops at the
    // null check.
    ContractSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are cleared; tv_reject is handled solely in the listener
    // block below.
    target.tvPage = null;
    target.rlName = null;
    target.tvName = null;
    target.tvNumber = null;
    target.cbShow = null;
    target.tvSign = null;
    target.viewContract = null;
    target.flContain = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    cbShowView.setOnClickListener(null);
    cbShowView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
  }
}
