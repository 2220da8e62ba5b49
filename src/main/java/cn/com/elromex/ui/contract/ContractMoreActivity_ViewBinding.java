/*
 * Connects ContractMoreActivity to its layout. Views under source are stored in the activity's
 * fields, and the clickable ones also get debounced listeners that pass the clicked view to
 * onClick. unbind() reverses this by nulling the activity's fields, then removing each listener
 * and dropping the stored views; it may run only once.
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
 * Binds eleven views of ContractMoreActivity and sends six clicks to its onClick. Each clickable
 * view is also kept here, because unbind() clears the activity fields before it removes listeners.
 */
public final class ContractMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null here marks the binding as already cleared.
   */
  private ContractMoreActivity target;

  /**
   * Copies of the clickable views, kept so unbind() can still remove their listeners after the
   * activity's fields are set to null.
   */
  private View rlNameView;

  private View cbShowView;

  private View tvSignView;

  private View tvTransferView;

  private View tvRejectView;

  private View tvCancelView;

  /**
   * Runs on the main thread; a missing id or wrong view type makes the lookup throw with the
   * quoted field description.
   */
  @UiThread
  public ContractMoreActivity_ViewBinding(ContractMoreActivity target, View source) {
    this.target = target;

    // A view bound only as a field needs a single typed lookup and no entry among the listener
    // fields.
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // The anonymous listener holds target. Until unbind() clears it, this view keeps the activity
    // reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // cb_show gets a plain click listener; no checked-change handling is set up here.
    view = Utils.findRequiredView(source, R.id.cb_show, "field 'cbShow' and method 'onClick'");
    target.cbShow = Utils.castView(view, R.id.cb_show, "field 'cbShow'", CheckBox.class);
    cbShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The pager has no listener, so only its field is cleared later.
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.view_contract, "field 'viewContract'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // tv_cancel is bound both to the tvCancel field and to a listener, so it appears in both
    // halves of unbind().
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The last binding is a plain field, so nothing after the listener setup needs detaching for
    // it.
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets this.target be cleared first, so a repeat call fails at the null
    // check.
    ContractMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must mirror the field lookups in the constructor, or a view would stay
    // referenced from the activity after unbinding.
    target.tvPage = null;
    target.rlName = null;
    target.tvName = null;
    target.tvNumber = null;
    target.cbShow = null;
    target.tvSign = null;
    target.viewContract = null;
    target.tvTransfer = null;
    target.tvReject = null;
    target.tvCancel = null;
    target.flContain = null;

    // Removing listeners releases the anonymous objects that capture target; each stored view is
    // then dropped as well.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    cbShowView.setOnClickListener(null);
    cbShowView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
