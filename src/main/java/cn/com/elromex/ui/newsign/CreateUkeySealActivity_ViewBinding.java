/*
 * Attaches CreateUkeySealActivity to its layout. Required views are found in source, nine are
 * stored on the activity, and six get debouncing listeners that all call the activity's single
 * onClick(View). Each clicked view is also kept here so unbind() can detach it after clearing the
 * activity's fields; the seal-type row and one view with a literal id are click-only and have no
 * activity field. A binder instance serves one bind and one unbind.
 */
package cn.com.elromex.ui.newsign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.UploadView;

public final class CreateUkeySealActivity_ViewBinding implements Unbinder {
  private CreateUkeySealActivity target;

  private View submitView;

  private View previewView;

  private View statusView;

  /**
   * Unlike the create-seal binding, this screen binds tv_continue as a click target instead of
   * tv_cancel.
   */
  private View continueView;

  private View sealTypeView;

  private View extraClickView;

  @UiThread
  public CreateUkeySealActivity_ViewBinding(final CreateUkeySealActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its view is absent or of another type; because the activity fields are
    // set one by one, a failure partway leaves the earlier fields assigned.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preview, "field 'llPreview' and method 'onClick'");
    target.llPreview = Utils.castView(view, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs_statusView, "field 'vsStatusView' and method 'onClick'");
    target.vsStatusView = Utils.castView(view, R.id.vs_statusView, "field 'vsStatusView'", UploadView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReLoad = Utils.findRequiredViewAsType(source, R.id.tv_reLoad, "field 'tvReLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSealtype (the label) and ll_sealtype (the clickable row) are separate views: the label is
    // bound only as a field and the row only as a listener.
    target.tvSealtype = Utils.findRequiredViewAsType(source, R.id.tv_sealtype, "field 'tvSealtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sealtype, "method 'onClick'");
    sealTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with this literal id is looked up without a field and is only routed to onClick.
    view = Utils.findRequiredView(source, 2131231012, "method 'onClick'");
    extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateUkeySealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the field writes, so a second unbind() throws at the null
    // check above.
    this.target = null;

    target.etName = null;
    target.etWidth = null;
    target.etHeight = null;
    target.tvSubmit = null;
    target.llPreview = null;
    target.vsStatusView = null;
    target.tvReLoad = null;
    target.tvContinue = null;
    target.tvSealtype = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures target,
    // so the views stop keeping the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    sealTypeView.setOnClickListener(null);
    sealTypeView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
  }
}
