/*
 * Connects an UploadFileActivity to its layout. The constructor finds each view by ID under
 * source, stores ten of them in activity fields, and sends clicks on tv_next, ll_delete and ll_all
 * to the activity's onClick. Any missing ID or wrong view type throws during construction, naming
 * the quoted field or method. unbind nulls those ten fields, removes the three listeners and drops
 * this binding's own view references. A second unbind throws.
 */
package cn.com.elromex.ui.signer.launch;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class UploadFileActivity_ViewBinding implements Unbinder {
  private UploadFileActivity target;

  /**
   * The three click-target views are kept so that unbind can detach their listeners even after the
   * activity fields are nulled.
   */
  private View tvNextView;

  private View llDeleteView;

  private View llAllView;

  @UiThread
  public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    View view;
    // tv_next is both a field and a click target. It is found once untyped, then cast to TextView
    // for the field, while the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onClick'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mFlDelete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'mFlDelete'", FrameLayout.class);
    // ll_all has no activity field, so this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UploadFileActivity target = this.target;
    // Reading and clearing target before any other work makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mTvNext = null;
    target.mRlEdit = null;
    target.mCbAll = null;
    target.mLlDelete = null;
    target.mTvDelete = null;
    target.mFlDelete = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
