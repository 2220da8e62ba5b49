/*
 * ButterKnife binding for DownloadFileDialog. The constructor looks up the title, message and
 * confirm TextViews in the source view and stores them in the dialog's fields, and unbind sets
 * those fields back to null.
 */
package cn.com.elromex.view.viewpager;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class DownloadFileDialog_ViewBinding implements Unbinder {
  private DownloadFileDialog target;

  @UiThread
  public DownloadFileDialog_ViewBinding(DownloadFileDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadFileDialog target = this.target;
    // Unbind may run only once; a second call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTile = null;
    target.tvMessage = null;
    target.tvConfirm = null;
  }
}
