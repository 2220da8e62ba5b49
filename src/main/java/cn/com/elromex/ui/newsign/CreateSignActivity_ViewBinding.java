/*
 * Binds CreateSignActivity to its layout. The constructor finds each required view in source,
 * writes eight of them to the activity's fields, including the rgPattern radio group, and routes
 * clicks from five views to the activity's single onClick(View) through debouncing listeners.
 * unbind() reverses this by clearing the fields and then the listeners, and it may run only once.
 */
package cn.com.elromex.ui.newsign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.UploadView;

public final class CreateSignActivity_ViewBinding implements Unbinder {
  private CreateSignActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so their listeners can still
   * be removed after those fields are nulled; cancelView and extraClickView have no activity field
   * at all.
   */
  private View submitView;

  private View previewView;

  private View statusView;

  private View cancelView;

  private View extraClickView;

  @UiThread
  public CreateSignActivity_ViewBinding(final CreateSignActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, and the first missing or wrongly typed view throws, leaving the fields
    // assigned before it already set on the activity.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // All five listeners call the same target.onClick, so the activity receives the clicked View
    // and must tell the sources apart itself.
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
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vs_statusView, "field 'vsStatusView' and method 'onClick'");
    target.vsStatusView = Utils.castView(view, R.id.vs_statusView, "field 'vsStatusView'", UploadView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rgPattern is bound as a field only; no listener is attached to it here.
    target.rgPattern = Utils.findRequiredViewAsType(source, R.id.rg_pattern, "field 'rgPattern'", RadioGroup.class);
    target.tvReLoad = Utils.findRequiredViewAsType(source, R.id.tv_reLoad, "field 'tvReLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Literal numeric id rather than an R.id constant; the view is used only as a click source.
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
    // Copying target into a local lets this.target be cleared before the fields are, so a repeated
    // call finds null and throws.
    CreateSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSubmit = null;
    target.llPreview = null;
    target.etHeight = null;
    target.etWidth = null;
    target.vsStatusView = null;
    target.rgPattern = null;
    target.tvReLoad = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity, so
    // the views stop keeping it reachable.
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
  }
}
