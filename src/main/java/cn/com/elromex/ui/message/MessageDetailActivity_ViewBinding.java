/*
 * Binds the message detail screen's web view and refresh layout into the activity's fields, and
 * clears them on unbind.
 */
package cn.com.elromex.ui.message;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * 消息详情
 */
public final class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // The web view field is bound from the view with id tv_view; if that view is missing or not a
    // WebView, binding throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'webView'", WebView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are null after this.
    target.webView = null;
    target.swipeRefresh = null;
  }
}
