/*
 * Connects CompanyManualActivity to its layout. The constructor resolves views by id from the
 * source root into the activity's fields and attaches debouncing click listeners that call the
 * activity's onClick. unbind nulls those fields and removes the listeners, and it throws if called
 * twice.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class CompanyManualActivity_ViewBinding implements Unbinder {
  private CompanyManualActivity target;

  /**
   * Kept so unbind can remove the listener set on img_hold even after target.imgHold has been
   * nulled.
   */
  private View viewImgHold;

  private View viewLlHold;

  private View viewTvSubmit;

  /**
   * Binds five views, and img_hold, ll_hold and tv_submit also forward clicks to target.onClick.
   */
  @UiThread
  public CompanyManualActivity_ViewBinding(final CompanyManualActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // img_hold and ll_hold both dispatch to onClick, so either view reaches the same handler,
    // which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.img_hold, "field 'imgHold' and method 'onClick'");
    target.imgHold = Utils.castView(view, R.id.img_hold, "field 'imgHold'", ImageView.class);
    viewImgHold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hold, "field 'llHold' and method 'onClick'");
    target.llHold = Utils.castView(view, R.id.ll_hold, "field 'llHold'", LinearLayout.class);
    viewLlHold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_hold is looked up only to be stored and gets no listener.
    target.rlHold = Utils.findRequiredViewAsType(source, R.id.rl_hold, "field 'rlHold'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws before touching any view.
    CompanyManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.imgHold = null;
    target.llHold = null;
    target.rlHold = null;
    target.tvSubmit = null;

    // The listeners are removed through the saved View references, not the activity fields,
    // because those fields were nulled just above.
    viewImgHold.setOnClickListener(null);
    viewImgHold = null;
    viewLlHold.setOnClickListener(null);
    viewLlHold = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
