/*
 * Binds UKOrderDetailActivity's back button, title, progress bar and WebView from the content view
 * and clears them on unbind(). The back button is only stored as a field; no click listener is set
 * on it in this binding.
 */
package cn.com.elromex.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the screen's own back button and title, the progress bar and the web view.
 */
public final class UKOrderDetailActivity_ViewBinding implements Unbinder {
  private UKOrderDetailActivity target;

  @UiThread
  public UKOrderDetailActivity_ViewBinding(final UKOrderDetailActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The ids here are progressBar and webView in camel case, not the progress_bar id read for the
    // same field in UKApplyDetailActivity_ViewBinding.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UKOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.webView = null;
  }
}
