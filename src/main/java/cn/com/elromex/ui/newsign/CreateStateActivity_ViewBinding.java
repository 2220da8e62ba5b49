/*
 * Binds CreateStateActivity's views. An image and two text views are stored as plain fields, while
 * the create and back-list buttons are stored and also given debouncing click listeners that
 * forward to the activity's onClick(View). unbind() clears the five fields, then removes both
 * listeners, and throws if called a second time.
 */
package cn.com.elromex.ui.newsign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class CreateStateActivity_ViewBinding implements Unbinder {
  private CreateStateActivity target;

  /**
   * createView and backlistView duplicate target.btCreate and target.btBacklist so unbind() can
   * still reach the buttons after it has nulled the activity's fields.
   */
  private View createView;

  private View backlistView;

  @UiThread
  public CreateStateActivity_ViewBinding(final CreateStateActivity target, View source) {
    this.target = target;

    View view;
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // One lookup serves both the field and the listener; castView checks that the view found here
    // is a Button and throws otherwise.
    view = Utils.findRequiredView(source, R.id.bt_create, "field 'btCreate' and method 'onClick'");
    target.btCreate = Utils.castView(view, R.id.bt_create, "field 'btCreate'", Button.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_backlist, "field 'btBacklist' and method 'onClick'");
    target.btBacklist = Utils.castView(view, R.id.bt_backlist, "field 'btBacklist'", Button.class);
    backlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvError = null;
    target.btCreate = null;
    target.btBacklist = null;

    createView.setOnClickListener(null);
    createView = null;
    backlistView.setOnClickListener(null);
    backlistView = null;
  }
}
