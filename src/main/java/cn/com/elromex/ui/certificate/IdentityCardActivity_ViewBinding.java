/*
 * Connects an IdentityCardActivity to its inflated layout. The constructor binds eight views into
 * the activity's fields and routes clicks on five of them (the next button, two upload images and
 * two status views) to the activity's one onClick. The five clickable views are also kept here so
 * unbind can detach their listeners after nulling the activity's fields. unbind works once; the
 * target field doubles as the bound flag.
 */
package cn.com.elromex.ui.certificate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.RoundImageView;
import cn.com.elromex.view.VerifyStatusView;

public final class IdentityCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private IdentityCardActivity target;

  /**
   * One reference per view that gets a listener. Views bound without one, such as tvHint, rlInfo
   * and rlEmblem, need no entry.
   */
  private View btNextView;
  private View imgUploadView;
  private View imgUpload2View;
  private View statusView;
  private View statusView2View;
		        
  /**
   * Main thread only. Every id must exist in the current layout, or findRequiredView throws and
   * binding stops at that view, leaving the later fields unset.
   */
  @UiThread
  public IdentityCardActivity_ViewBinding(IdentityCardActivity target, View view) {			
    this.target = target;

    View btNextSource = Utils.findRequiredView(view, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(btNextSource, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = btNextSource;
    // The listener calls target.onClick with the clicked view. The debouncing base class ignores
    // rapid repeat taps.
    btNextSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
    // Display only, so it is bound with no listener and not tracked for unbind.
    target.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    View imgUploadSource = Utils.findRequiredView(view, R.id.img_upload, "field 'imgUpload' and method 'onClick'");
    target.imgUpload = Utils.castView(imgUploadSource, R.id.img_upload, "field 'imgUpload'", RoundImageView.class);
    imgUploadView = imgUploadSource;
    imgUploadSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
    // The second upload image shares onClick with the first, so the activity can only distinguish
    // them by view id, img_upload versus img_upload2.
    View imgUpload2Source = Utils.findRequiredView(view, R.id.img_upload2, "field 'imgUpload2' and method 'onClick'");
    target.imgUpload2 = Utils.castView(imgUpload2Source, R.id.img_upload2, "field 'imgUpload2'", RoundImageView.class);
    imgUpload2View = imgUpload2Source;
    imgUpload2Source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
    View statusSource = Utils.findRequiredView(view, R.id.vs_statusView, "field 'vsStatusView' and method 'onClick'");
    target.vsStatusView = Utils.castView(statusSource, R.id.vs_statusView, "field 'vsStatusView'", VerifyStatusView.class);
    statusView = statusSource;
    statusSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
    // The second status view likewise reports through the shared onClick and is told apart by
    // vs_statusView2.
    View statusSource2 = Utils.findRequiredView(view, R.id.vs_statusView2, "field 'vsStatusView2' and method 'onClick'");
    target.vsStatusView2 = Utils.castView(statusSource2, R.id.vs_statusView2, "field 'vsStatusView2'", VerifyStatusView.class);
    statusView2View = statusSource2;
    statusSource2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
    // Both layouts here are bound as RelativeLayout; a different widget type under these ids makes
    // the cast throw.
    target.rlInfo = Utils.findRequiredViewAsType(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.rlEmblem = Utils.findRequiredViewAsType(view, R.id.rl_emblem, "field 'rlEmblem'", RelativeLayout.class);
  }
					
  @Override
  public void unbind() {
    IdentityCardActivity target = this.target;
    // Calling unbind twice throws here.
    if(target == null) {		
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.btNext = null;
    target.tvHint = null;
    target.imgUpload = null;
    target.imgUpload2 = null;
    target.vsStatusView = null;
    target.vsStatusView2 = null;
    target.rlInfo = null;
    target.rlEmblem = null;
    // Listeners are cleared after the fields so the views no longer reference the activity through
    // the captured target.
    btNextView.setOnClickListener(null);
    btNextView = null;
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
    imgUpload2View.setOnClickListener(null);
    imgUpload2View = null;
    statusView.setOnClickListener(null);
    statusView = null;
    statusView2View.setOnClickListener(null);
    statusView2View = null;
  }
					
}
