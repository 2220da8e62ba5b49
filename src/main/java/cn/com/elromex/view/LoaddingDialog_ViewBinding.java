/*
 * ButterKnife-style binder for LoaddingDialog: the constructor looks up the image view in the
 * given root and stores it on the dialog, and unbind later clears both its own reference and that
 * field.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Fills the dialog's spinning image from the layout; unbind releases it.
 */
public final class LoaddingDialog_ViewBinding implements Unbinder {
  private LoaddingDialog dialog;

  @UiThread
  public LoaddingDialog_ViewBinding(LoaddingDialog dialog, View source) {
    this.dialog = dialog;
    // findRequiredViewAsType throws when the view is missing or has another type; the string names
    // the field in that error message.
    dialog.imgLoadding = Utils.findRequiredViewAsType(source, R.id.img_prompt_loadding, "field 'imgLoadding'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoaddingDialog dialog = this.dialog;
    // Unbinding works once: the reference is cleared before the field, so a second call throws.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.imgLoadding = null;
  }
}
