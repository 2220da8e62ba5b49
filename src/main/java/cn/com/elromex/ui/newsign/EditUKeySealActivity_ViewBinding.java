/*
 * Wires EditUKeySealActivity to its layout views. Eight looked-up views are assigned to the
 * activity's fields, and six views get debouncing click listeners that forward to the activity's
 * onClick(View). A missing or mistyped view throws during construction. unbind() nulls the fields,
 * then detaches and forgets the six listener views, and rejects a second call.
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

public final class EditUKeySealActivity_ViewBinding implements Unbinder {
  private EditUKeySealActivity target;

  private View submitView;

  private View previewView;

  private View statusView;

  private View cancelView;

  private View extraClickView;

  /**
   * sealTypeView holds the ll_sealtype row; it is bound last in the constructor and released last
   * in unbind(), after the literal-id view.
   */
  private View sealTypeView;

  @UiThread
  public EditUKeySealActivity_ViewBinding(final EditUKeySealActivity target, View source) {
    this.target = target;

    View view;
    // The three EditText lookups use findRequiredViewAsType because they need only a typed field,
    // not a listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    // For views that are both a field and a click target, findRequiredView fetches the plain View
    // once, castView types it for the field, and the same reference is kept for the listener.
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
    // tvSealtype is a label field only; clicks on the seal-type area come through ll_sealtype
    // below.
    target.tvSealtype = Utils.findRequiredViewAsType(source, R.id.tv_sealtype, "field 'tvSealtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound by a literal numeric id and kept only as a click source, so it has no activity field
    // to clear in unbind().
    view = Utils.findRequiredView(source, 2131231012, "method 'onClick'");
    extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Registered after the literal-id view; this order affects only the lookup order, since every
    // listener calls the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_sealtype, "method 'onClick'");
    sealTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind() already ran; the method throws rather than returning quietly.
    EditUKeySealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etWidth = null;
    target.etHeight = null;
    target.tvSubmit = null;
    target.llPreview = null;
    target.vsStatusView = null;
    target.tvReLoad = null;
    target.tvSealtype = null;

    // Each listener view is detached and dropped, so neither this binder nor the views keep the
    // activity alive through the listeners' captured target.
    submitView.setOnClickListener(null);
    submitView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
    sealTypeView.setOnClickListener(null);
    sealTypeView = null;
  }
}
