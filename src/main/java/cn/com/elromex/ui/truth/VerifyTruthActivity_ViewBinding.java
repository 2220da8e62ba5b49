/*
 * Binds VerifyTruthActivity's upload text, close image and notice layout to views under a root
 * view and clears them on unbind. Only fields are bound here and no click listeners are attached,
 * so unbind has no listener to remove.
 */
package cn.com.elromex.ui.truth;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class VerifyTruthActivity_ViewBinding implements Unbinder {
  private VerifyTruthActivity target;

  @UiThread
  public VerifyTruthActivity_ViewBinding(VerifyTruthActivity target, View source) {
    this.target = target;

    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerifyTruthActivity target = this.target;
    // The target is nulled before the fields so that any repeat call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpload = null;
    target.imgClose = null;
    target.llNotice = null;
  }
}
