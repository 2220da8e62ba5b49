/*
 * Looks up four required views of SealManageActivity's layout into its fields and sends taps on
 * tv_next to the activity's onClick through a debouncing listener; unbind() undoes both.
 */
package cn.com.elromex.ui.newsign;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds four required views of SealManageActivity and routes taps on tv_next to onClick.
 */
public final class SealManageActivity_ViewBinding implements Unbinder {
  private SealManageActivity target;

  /**
   * Kept so unbind() can remove the click listener from tv_next.
   */
  private View nextView;

  @UiThread
  public SealManageActivity_ViewBinding(final SealManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing or the view has another type;
    // fields set before it stay set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    // The debouncing listener drops taps that arrive before the previous click is handled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SealManageActivity target = this.target;
    // A second unbind() fails here, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvStatus = null;
    target.imgStatus = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
