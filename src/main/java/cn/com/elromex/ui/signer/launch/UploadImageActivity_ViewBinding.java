/*
 * Connects an UploadImageActivity to its layout. The constructor finds views by ID under source,
 * stores ten in activity fields, and sends clicks on tv_next, ll_all and ll_delete to the
 * activity's onClick. Unlike the file screen's binding, ll_all also fills the field mLlAll, and
 * there is no fl_delete lookup. A missing ID or a wrong view type throws during construction,
 * naming the quoted field or method. unbind clears the ten fields and the three listeners, and it
 * throws if run twice.
 */
package cn.com.elromex.ui.signer.launch;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  /**
   * Raw references to the three clickable views, kept so unbind can remove their listeners.
   */
  private View tvNextView;

  private View llAllView;

  private View llDeleteView;

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    View view;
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
    // castView checks that the view already found is a LinearLayout before it is stored in mLlAll.
    // The uncast view is the one that receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'mLlAll' and method 'onClick'");
    target.mLlAll = Utils.castView(view, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each lookup runs against source independently, so their order only affects which missing
    // view is reported first.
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
  }

  @Override
  public void unbind() {
    UploadImageActivity target = this.target;
    // Once target is null, any further unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mTvNext = null;
    target.mRlEdit = null;
    target.mLlAll = null;
    target.mCbAll = null;
    target.mLlDelete = null;
    target.mTvDelete = null;

    // Removing the listeners takes the anonymous listeners, which hold the activity as target, off
    // the views.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
