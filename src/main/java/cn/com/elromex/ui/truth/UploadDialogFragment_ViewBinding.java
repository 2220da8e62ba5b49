/*
 * Connects UploadDialogFragment's progress bar and state text to views found under a given root
 * view, and clears those fields again on unbind. Construction fails with an exception if either id
 * is missing from the layout or has the wrong type.
 */
package cn.com.elromex.ui.truth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public class UploadDialogFragment_ViewBinding implements Unbinder {
  private UploadDialogFragment target;

  @UiThread
  public UploadDialogFragment_ViewBinding(UploadDialogFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDialogFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvState = null;
  }
}
