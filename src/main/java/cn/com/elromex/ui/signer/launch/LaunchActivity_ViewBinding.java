/*
 * Connects a LaunchActivity to its inflated layout. The constructor looks up each view by ID under
 * source, stores it in the activity's fields, and routes clicks on ll_file and ll_image to the
 * activity's onClick. A missing ID or a view of the wrong type makes the lookup throw, with the
 * quoted field or method name in the message. unbind reverses every step and may run only once per
 * binding.
 */
package cn.com.elromex.ui.signer.launch;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.MySwipeRecyclerView;

public final class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Kept here rather than on the activity, so unbind can detach the listener.
   */
  private View llFileView;

  private View llImageView;

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.ll_exception = Utils.findRequiredViewAsType(source, R.id.ll_exception, "field 'll_exception'", LinearLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MySwipeRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_file, "method 'onClick'");
    llFileView = view;
    // Both clickable views share onClick, which receives the clicked view and can branch on its
    // ID. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onClick'");
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.scrollView = null;
    target.ll_exception = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.recyclerView = null;

    llFileView.setOnClickListener(null);
    llFileView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
  }
}
