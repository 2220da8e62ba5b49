/*
 * Wires a SignStatusActivity to its layout by assigning three display views and two buttons to its
 * fields. Each button passes clicks to the activity's onClick through a listener that filters
 * rapid repeat clicks. Unbind later clears both the fields and the listeners.
 */
package cn.com.elromex.ui.signer.result;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class SignStatusActivity_ViewBinding implements Unbinder {
  private SignStatusActivity target;

  private View viewBtLook;

  /**
   * Holds the same view as target.btToList, so the listener can be removed after the activity's
   * field has been set to null.
   */
  private View viewBtToList;

  @UiThread
  public SignStatusActivity_ViewBinding(final SignStatusActivity target, View source) {
    this.target = target;

    View view;
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // A single lookup serves both the field and the click handler. If the id is absent, Butter
    // Knife throws IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.bt_look, "field 'btLook' and method 'onClick'");
    target.btLook = Utils.castView(view, R.id.bt_look, "field 'btLook'", Button.class);
    viewBtLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_list, "field 'btToList' and method 'onClick'");
    target.btToList = Utils.castView(view, R.id.bt_to_list, "field 'btToList'", Button.class);
    viewBtToList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignStatusActivity target = this.target;
    // Guards against double unbinding, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.btLook = null;
    target.btToList = null;

    // Listeners go last, through the binding's own view references, because the target's fields
    // were cleared above.
    viewBtLook.setOnClickListener(null);
    viewBtLook = null;
    viewBtToList.setOnClickListener(null);
    viewBtToList = null;
  }
}
