/*
 * Binds a ContactListActivity to its layout. Six views are looked up into the activity's fields,
 * and the confirm text view also gets a debounced click listener that forwards to the activity's
 * onClick. Every lookup is required, so a layout lacking any of these ids fails during
 * construction. unbind nulls the fields and drops the listener, and throws if the binding was
 * already cleared.
 */
package cn.com.elromex.ui.signer.signer;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  private View tvConfirmView;

  @UiThread
  public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
    this.target = target;

    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    View view;
    // tvConfirm is cast from the same View that receives the listener, and that View is kept so
    // unbind can remove the listener even after the field is nulled.
    target.tvConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'"
        ), R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactListActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAll = null;
    target.tvConfirm = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.imgStatus = null;
    target.tvStatus = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
