/*
 * Binds a SignerListActivity to its layout. The status image, status text and list are looked up
 * into the activity's fields, and the confirm view gets a debounced click listener that calls the
 * activity's onClick. unbind undoes both, and throws if it runs twice.
 */
package cn.com.elromex.ui.signer.signer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class SignerListActivity_ViewBinding implements Unbinder {
  private SignerListActivity target;

  private View tvConfirmView;

  @UiThread
  public SignerListActivity_ViewBinding(final SignerListActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The confirm view is not kept on the activity, so tvConfirmView is the only reference that
    // lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    SignerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws at the check above instead of touching
    // nulled fields.
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.recyclerView = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
