/*
 * Binds four views of CoVerifiedFragment into its fields, among them a RoundImageView and a
 * VerifyStatusView, and sends clicks on bt_next to the fragment's onClick. unbind clears them.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.RoundImageView;
import cn.com.elromex.view.VerifyStatusView;

public class CoVerifiedFragment_ViewBinding implements Unbinder {
  private CoVerifiedFragment target;

  private View viewBtNext;

  @UiThread
  public CoVerifiedFragment_ViewBinding(final CoVerifiedFragment target, View source) {
    this.target = target;

    View view;
    target.imgSource = Utils.findRequiredViewAsType(source, R.id.img_source, "field 'imgSource'", RoundImageView.class);
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vs_statusView is bound after bt_next's listener is set. The lookups do not depend on each
    // other, so this order only affects which missing id is reported first.
    target.vsStatusView = Utils.findRequiredViewAsType(source, R.id.vs_statusView, "field 'vsStatusView'", VerifyStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoVerifiedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSource = null;
    target.tv_again = null;
    target.btNext = null;
    target.vsStatusView = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
