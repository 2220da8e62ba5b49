/*
 * Connects a PerVerified2Fragment to its inflated layout and takes that connection apart again.
 * The constructor looks up seven views by resource id and stores them in the fragment's fields. It
 * sends clicks on the next button and on both status views to the fragment's single onClick
 * method. unbind nulls those fields and removes the three listeners, and it may be called only
 * once. Each lookup is required, so the constructor must receive a view tree that already holds
 * every id it asks for.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.RoundImageView;
import cn.com.elromex.view.VerifyStatusView;

public final class PerVerified2Fragment_ViewBinding implements Unbinder {
  private PerVerified2Fragment target;

  /**
   * This keeps its own reference to the clickable view, so unbind can still remove the listener
   * after target.btNext has been nulled.
   */
  private View viewBtNext;

  private View viewVsStatusView;

  private View viewVsStatusView2;

  @UiThread
  public PerVerified2Fragment_ViewBinding(final PerVerified2Fragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onClick, so if bt_next is missing from the layout,
    // the binding fails with a message that says what needed it.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // DebouncingOnClickListener drops rapid repeat taps. onClick gets the tapped view as v, and
    // the view's id is how it can tell this button from the two status views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'imgUpload'", RoundImageView.class);
    target.imgUpload2 = Utils.findRequiredViewAsType(source, R.id.img_upload2, "field 'imgUpload2'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.vs_statusView, "field 'vsStatusView' and method 'onClick'");
    target.vsStatusView = Utils.castView(view, R.id.vs_statusView, "field 'vsStatusView'", VerifyStatusView.class);
    viewVsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs_statusView2, "field 'vsStatusView2' and method 'onClick'");
    target.vsStatusView2 = Utils.castView(view, R.id.vs_statusView2, "field 'vsStatusView2'", VerifyStatusView.class);
    viewVsStatusView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.rlEmblem = Utils.findRequiredViewAsType(source, R.id.rl_emblem, "field 'rlEmblem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PerVerified2Fragment target = this.target;
    // target is cleared before anything else, so a second call to unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.imgUpload = null;
    target.imgUpload2 = null;
    target.vsStatusView = null;
    target.vsStatusView2 = null;
    target.rlInfo = null;
    target.rlEmblem = null;

    // The listeners are removed through the copies held here, because the fragment's fields are
    // already null. Each anonymous listener captures the fragment, so a view that keeps its
    // listener would keep the fragment reachable.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewVsStatusView.setOnClickListener(null);
    viewVsStatusView = null;
    viewVsStatusView2.setOnClickListener(null);
    viewVsStatusView2 = null;
  }
}
