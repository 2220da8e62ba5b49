/*
 * Binds PictureCropActivity's views with Butter Knife. The constructor looks up the crop view and
 * the two buttons in the source view and routes both button clicks to the activity's onClick.
 * unbind undoes all of it, and it can run only once.
 */
package cn.com.elromex.ui.crop;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.utils.crop.LikeQQCropView;

public final class PictureCropActivity_ViewBinding implements Unbinder {
  private PictureCropActivity target;

  /**
   * Kept so unbind can detach the listener it set on this button.
   */
  private View cancelView;

  private View completeView;

  @UiThread
  public PictureCropActivity_ViewBinding(final PictureCropActivity target, View source) {
    this.target = target;

    View view;
    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeQQCropView.class);
    // Both buttons call the same target.onClick, which receives the clicked view so it can tell
    // the two apart.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that comes while the previous one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PictureCropActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
