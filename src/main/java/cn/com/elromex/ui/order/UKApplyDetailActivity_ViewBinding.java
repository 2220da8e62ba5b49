/*
 * Gives UKApplyDetailActivity its progress bar and WebView, looked up by id in the content view,
 * and nulls both on unbind(); no listeners are attached.
 */
package cn.com.elromex.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the page progress bar and the web view.
 */
public final class UKApplyDetailActivity_ViewBinding implements Unbinder {
  private UKApplyDetailActivity target;

  @UiThread
  public UKApplyDetailActivity_ViewBinding(final UKApplyDetailActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The webView field is read from the view with id react_root_view, which must be a WebView or
    // the constructor throws IllegalStateException.
    target.webView = Utils.findRequiredViewAsType(source, R.id.react_root_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UKApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
