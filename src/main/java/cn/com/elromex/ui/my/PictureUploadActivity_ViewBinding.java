/*
 * Binds three image views of the activity from source by id and clears them on unbind. No
 * listeners are attached, so unbind only nulls the fields, and a second call throws.
 */
package cn.com.elromex.ui.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.lcw.library.imagepicker.view.PinchImageView;

public final class PictureUploadActivity_ViewBinding implements Unbinder {
  private PictureUploadActivity target;

  @UiThread
  public PictureUploadActivity_ViewBinding(PictureUploadActivity target, View source) {
    this.target = target;

    // The view at img_big must be a PinchImageView from the image picker library, or the typed
    // lookup throws IllegalStateException.
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", PinchImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBig = null;
    target.imgBack = null;
    target.imgMore = null;
  }
}
