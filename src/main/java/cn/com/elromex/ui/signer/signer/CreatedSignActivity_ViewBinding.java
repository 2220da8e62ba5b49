/*
 * Binds a CreatedSignActivity to its layout. Nine views are found and stored in the activity's
 * fields, and four of them (the name row, the show check box, and the sign and reject texts) also
 * get click listeners that all call the activity's one onClick. Each of these listeners is
 * debounced, so quick repeat taps are not all delivered. unbind clears the nine fields and the
 * four listeners, and may run only once; a second call throws.
 */
package cn.com.elromex.ui.signer.signer;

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

public final class CreatedSignActivity_ViewBinding implements Unbinder {
  private CreatedSignActivity target;

  /**
   * The four View fields keep the clickable views apart from the activity's fields, because unbind
   * nulls those fields before it detaches the listeners.
   */
  private View rlNameView;

  private View cbShowView;

  private View tvSignView;

  private View tvRejectView;

  @UiThread
  public CreatedSignActivity_ViewBinding(final CreatedSignActivity target, View source) {
    this.target = target;

    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // One local is reused for each clickable view: it is assigned inside the castView call, then
    // saved and given a listener before the next lookup overwrites it.
    View view;
    target.rlName = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'"
        ), R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // cbShow is a check box but gets a plain click listener, so onClick sees the click only after
    // the box has toggled its own checked state.
    target.cbShow = Utils.castView(view = Utils.findRequiredView(source, R.id.cb_show, "field 'cbShow' and method 'onClick'"
        ), R.id.cb_show, "field 'cbShow'", CheckBox.class);
    cbShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.tvSign = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'"
        ), R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.tvReject = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'"
        ), R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // The pager and the frame container are only stored on the activity, with no listener.
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.view_contract, "field 'viewContract'", VerticalViewPager.class);
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CreatedSignActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPage = null;
    target.rlName = null;
    target.tvName = null;
    target.tvNumber = null;
    target.cbShow = null;
    target.tvSign = null;
    target.tvReject = null;
    target.viewContract = null;
    target.flContain = null;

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
