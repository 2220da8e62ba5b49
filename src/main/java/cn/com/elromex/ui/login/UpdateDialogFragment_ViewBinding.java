/*
 * Connects the update dialog's layout views to its fields by view id and clears those fields on
 * unbind. The constructor must run before the dialog's setup code uses the fields; after unbind,
 * the fields are null, which the dialog's null-guarded methods tolerate.
 */
package cn.com.elromex.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.CircularArcProgressView;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
  private UpdateDialogFragment target;

  @UiThread
  public UpdateDialogFragment_ViewBinding(UpdateDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong view type, so a
    // layout change is caught when binding instead of later.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btUpdate = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'btUpdate'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircularArcProgressView.class);
    target.imgCloss = Utils.findRequiredViewAsType(source, R.id.img_closs, "field 'imgCloss'", ImageView.class);
    // Bound without a cast because the field is a plain View.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second unbind call throw instead of nulling the fields
    // again.
    UpdateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout; later calls such as
    // setProgress then skip their view updates.
    target.imgBg = null;
    target.tvDesc = null;
    target.btUpdate = null;
    target.progressBar = null;
    target.imgCloss = null;
    target.mView = null;
  }
}
