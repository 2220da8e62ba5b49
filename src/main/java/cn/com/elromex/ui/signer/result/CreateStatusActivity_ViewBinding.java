/*
 * Binds views of a CreateStatusActivity's inflated layout to its fields and sends clicks on its
 * two buttons to the activity's onClick. The constructor runs on the UI thread against an existing
 * view tree. Unbind undoes every binding and may run only once.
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

public final class CreateStatusActivity_ViewBinding implements Unbinder {
  private CreateStatusActivity target;

  /**
   * Kept apart from target.btLook so that unbind can still reach this view to detach its listener
   * after that field is nulled.
   */
  private View viewBtLook;

  private View viewBtToList;

  @UiThread
  public CreateStatusActivity_ViewBinding(final CreateStatusActivity target, View source) {
    this.target = target;

    View view;
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Throws IllegalStateException naming this field if the layout lacks the id. The one view
    // found here is then cast, stored and given a listener.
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
    CreateStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call fail at the check above.
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.btLook = null;
    target.btToList = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewBtLook.setOnClickListener(null);
    viewBtLook = null;
    viewBtToList.setOnClickListener(null);
    viewBtToList = null;
  }
}
