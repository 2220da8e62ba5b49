/*
 * Connects CreateSealActivity to the views in its layout. The constructor looks up each required
 * view under source, stores seven of them in the activity's fields and attaches a debouncing click
 * listener to five views, all of which forward to the activity's single onClick(View). The
 * clickable views are also kept in this object's own fields so unbind() can detach their listeners
 * later. Each instance supports one bind and one unbind; a second unbind() throws.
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

public final class CreateSealActivity_ViewBinding implements Unbinder {
  private CreateSealActivity target;

  /**
   * Held separately from target.tvSubmit because unbind() nulls the activity's fields before it
   * removes listeners, so it needs its own references to the views.
   */
  private View submitView;

  private View previewView;

  private View statusView;

  private View cancelView;

  private View extraClickView;

  @UiThread
  public CreateSealActivity_ViewBinding(final CreateSealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, so binding fails at once instead of leaving a null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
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
    // tv_cancel has no field on the activity; only its listener is bound, so cancelView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is looked up by a literal id number instead of an R.id constant; like tv_cancel,
    // it only gets a click listener.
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
    CreateSealActivity target = this.target;
    // Guards against unbinding twice: target is cleared on the next line, so any later call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etWidth = null;
    target.etHeight = null;
    target.tvSubmit = null;
    target.llPreview = null;
    target.vsStatusView = null;
    target.tvReLoad = null;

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
