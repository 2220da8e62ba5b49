/*
 * Finds the required fl_contain FrameLayout in the source view and stores it in
 * SignPreviewActivity's flContain; unbind() clears it and the held activity.
 */
package cn.com.elromex.ui.newsign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the preview container of SignPreviewActivity. There are no listeners, so unbind() only
 * clears the field.
 */
public final class SignPreviewActivity_ViewBinding implements Unbinder {
  private SignPreviewActivity target;

  @UiThread
  public SignPreviewActivity_ViewBinding(SignPreviewActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if fl_contain is missing or is not a FrameLayout.
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignPreviewActivity target = this.target;
    // Calling unbind() twice throws, since the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flContain = null;
  }
}
