package cn.com.elromex.ui.contract;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.com.elromex.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Binds fourteen views of ContractDetailActivity and routes ten clicks to its onClick. Every view
 * with a listener is also kept in a field of this binding, because a() nulls the activity's fields
 * before it detaches listeners.
 */
public final class ContractDetailActivity_ViewBinding implements Unbinder {
  private ContractDetailActivity target;

  private View rlNameView;

  private View cbShowView;

  private View tvCancelView;

  private View tvCancelrsView;

  private View tvRejectrsView;

  private View tvDownloadView;

  private View tvDeleteView;

  private View tvUgreView;

  private View tvEvidenceView;

  /**
   * This view is kept only for its listener. The activity has no field for it.
   */
  private View clickableView;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
    this.target = target;

    target.tvPage = b_2.a(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvNumber = b_2.a(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // One local is reused for every clickable view. Each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = b_2.a(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = b_2.b(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // a() sets the listener to null.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    target.tvName = b_2.a(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = b_2.a(source, R.id.cb_show, "field 'cbShow' and method 'onClick'");
    target.cbShow = b_2.b(view, R.id.cb_show, "field 'cbShow'", CheckBox.class);
    cbShowView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    target.viewContract = b_2.a(source, R.id.view_contract, "field 'viewContract'", VerticalViewPager.class);
    target.flContain = b_2.a(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    view = b_2.a(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = b_2.b(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    view = b_2.a(source, R.id.tv_cancelrs, "field 'tvCancelrs' and method 'onClick'");
    target.tvCancelrs = b_2.b(view, R.id.tv_cancelrs, "field 'tvCancelrs'", TextView.class);
    tvCancelrsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    view = b_2.a(source, R.id.tv_rejectrs, "field 'tvRejectrs' and method 'onClick'");
    target.tvRejectrs = b_2.b(view, R.id.tv_rejectrs, "field 'tvRejectrs'", TextView.class);
    tvRejectrsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    view = b_2.a(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = b_2.b(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    view = b_2.a(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = b_2.b(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    view = b_2.a(source, R.id.tv_ugre, "field 'tvUgre' and method 'onClick'");
    target.tvUgre = b_2.b(view, R.id.tv_ugre, "field 'tvUgre'", TextView.class);
    tvUgreView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    view = b_2.a(source, R.id.tv_evidence, "field 'tvEvidence' and method 'onClick'");
    target.tvEvidence = b_2.b(view, R.id.tv_evidence, "field 'tvEvidence'", TextView.class);
    tvEvidenceView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
    // The id here is a literal number, not an R.id constant. No activity field receives this view;
    // it exists here only to forward clicks.
    view = b_2.a(source, 2131231396, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void a() {
    ContractDetailActivity target = this.target;
    // Unbinding is one-shot. target is cleared first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through this binding's own copies, since the activity fields were
    // nulled just above. Each removal drops a listener that still holds the activity.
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
    // clickableView has no matching activity field, so this is the only place its listener is
    // released.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
