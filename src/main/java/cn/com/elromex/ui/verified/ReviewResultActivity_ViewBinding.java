/*
 * Binds two TextViews of a ReviewResultActivity, the reason and back texts, into its fields by
 * resource id, and clears them in unbind. No listeners are attached here.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class ReviewResultActivity_ViewBinding implements Unbinder {
  private ReviewResultActivity target;

  @UiThread
  public ReviewResultActivity_ViewBinding(ReviewResultActivity target, View source) {
    this.target = target;

    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewResultActivity target = this.target;
    // A repeat call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reason = null;
    target.tv_back = null;
  }
}
