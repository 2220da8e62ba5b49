/*
 * Connects a VerifyStatusFragment to its layout. It binds a status image, two TextViews and the
 * alive button into fields. It routes clicks on bt_alive and bt_next to the fragment's onClick.
 * bt_next is only wired for clicks and never stored in a fragment field, so this class's own
 * references are the only way unbind can reach it and remove its listener.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class VerifyStatusFragment_ViewBinding implements Unbinder {
  private VerifyStatusFragment target;

  private View viewBtAlive;

  private View viewBtNext;

  @UiThread
  public VerifyStatusFragment_ViewBinding(final VerifyStatusFragment target, View source) {
    this.target = target;

    View view;
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAlvie = Utils.findRequiredViewAsType(source, R.id.tv_alvie, "field 'tvAlvie'", TextView.class);
    // bt_alive is both a field and a click target, so it is looked up once, cast into the field
    // and kept in viewBtAlive.
    view = Utils.findRequiredView(source, R.id.bt_alive, "field 'btAlive' and method 'onClick'");
    target.btAlive = Utils.castView(view, R.id.bt_alive, "field 'btAlive'", Button.class);
    viewBtAlive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because no field receives bt_next. The view is still
    // required, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvAlvie = null;
    target.btAlive = null;

    viewBtAlive.setOnClickListener(null);
    viewBtAlive = null;
    // bt_next has no fragment field to clear, so removing its listener here is the only cleanup it
    // gets.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
