/*
 * Connects ContractDetailActivity to its layout. Views found under source are written into the
 * activity's fields, and clickable ones get a debounced listener that forwards the clicked view to
 * the activity's onClick. The binding keeps the activity in target until unbind(), which clears
 * the activity's fields, removes every listener it set and then drops its own view references. A
 * binding may be unbound once; a second call throws.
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
 * Binds fourteen views of ContractDetailActivity and routes ten clicks to its onClick. Every view
 * with a listener is also kept in a field of this binding, because unbind() nulls the activity's fields
 * before it detaches listeners.
 */
public final class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses null here to detect a
   * repeat call.
   */
  private ContractDetailActivity target;

  /**
   * Each of these fields holds a view that received a listener, so unbind() can detach it even
   * though the matching activity field is nulled first.
   */
  private View rlNameView;

  private View cbShowView;

  private View tvCancelView;

  private View tvCancelrsView;

  private View tvRejectrsView;

  private View tvDownloadView;

  private View tvDeleteView;

  private View tvUgreView;

  private View tvEvidenceView;

  private View clickableView;

  /**
   * Must run on the main thread. Every required lookup throws if its id is absent from source or
   * the view has the wrong type, so a partial layout fails here instead of leaving null fields.
   */
  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
    this.target = target;

    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // view is reused for every clickable lookup; its value is copied into the matching field
    // before the next lookup overwrites it.
    View view;
    // A single lookup serves both the rlName field and the click listener, so the same view object
    // is both cast and stored.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind() sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        // DebouncingOnClickListener passes the clicked view through unchanged, so one onClick
        // serves every listener in this binding.
        target.onClick(p);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_show, "field 'cbShow' and method 'onClick'");
    target.cbShow = Utils.castView(view, R.id.cb_show, "field 'cbShow'", CheckBox.class);
    cbShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // These two views get fields but no listener, so they need no entry in the listener half of
    // unbind().
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.view_contract, "field 'viewContract'", VerticalViewPager.class);
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelrs, "field 'tvCancelrs' and method 'onClick'");
    target.tvCancelrs = Utils.castView(view, R.id.tv_cancelrs, "field 'tvCancelrs'", TextView.class);
    tvCancelrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rejectrs, "field 'tvRejectrs' and method 'onClick'");
    target.tvRejectrs = Utils.castView(view, R.id.tv_rejectrs, "field 'tvRejectrs'", TextView.class);
    tvRejectrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ugre, "field 'tvUgre' and method 'onClick'");
    target.tvUgre = Utils.castView(view, R.id.tv_ugre, "field 'tvUgre'", TextView.class);
    tvUgreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evidence, "field 'tvEvidence' and method 'onClick'");
    target.tvEvidence = Utils.castView(view, R.id.tv_evidence, "field 'tvEvidence'", TextView.class);
    tvEvidenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // This view is bound only for its click: no activity field receives it, so clickableView is
    // its sole reference here.
    view = Utils.findRequiredView(source, 2131231396, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the fields be cleared after this.target is set to null.
    ContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from reaching views after unbinding; code in the
    // activity that reads them afterwards will see null.
    target.tvPage = null;
    target.tvNumber = null;
    target.rlName = null;
    target.tvName = null;
    target.cbShow = null;
    target.viewContract = null;
    target.flContain = null;
    target.tvCancel = null;
    target.tvCancelrs = null;
    target.tvRejectrs = null;
    target.tvDownload = null;
    target.tvDelete = null;
    target.tvUgre = null;
    target.tvEvidence = null;

    // Setting each listener to null drops the anonymous listener, and with it the reference to the
    // activity held by that view.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    cbShowView.setOnClickListener(null);
    cbShowView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCancelrsView.setOnClickListener(null);
    tvCancelrsView = null;
    tvRejectrsView.setOnClickListener(null);
    tvRejectrsView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvUgreView.setOnClickListener(null);
    tvUgreView = null;
    tvEvidenceView.setOnClickListener(null);
    tvEvidenceView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
