/*
 * Connects a CertificateApplyActivity to its inflated layout. The constructor looks up five views
 * by id and stores them in the activity's fields. Clicks on four of them go to the activity's
 * single onClick, which has to tell them apart by the view it receives. The binder keeps its own
 * references to those four views so that unbind can remove their listeners, and unbind can succeed
 * only once.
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

public final class CertificateApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here is also how a repeated unbind is detected.
   */
  private CertificateApplyActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to detach their listeners.
   */
  private View btNextView;
  private View tvDownView;
  private View imgUploadView;
  private View statusView;
		        
  /**
   * Must run on the main thread after the layout is in place. findRequiredView throws as soon as
   * any listed id is absent, so a layout lacking, say, rl_info fails here rather than with a later
   * NullPointerException in the activity.
   */
  @UiThread
  public CertificateApplyActivity_ViewBinding(CertificateApplyActivity target, View view) {			
    this.target = target;

    View btNextSource = Utils.findRequiredView(view, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(btNextSource, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = btNextSource;
    // Every listener below forwards to the same target.onClick with the tapped view, so the
    // activity must branch on its id. The debouncing base class drops rapid repeat taps.
    btNextSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
    View tvDownSource = Utils.findRequiredView(view, R.id.tv_down, "field 'tvDown' and method 'onClick'");
    target.tvDown = Utils.castView(tvDownSource, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = tvDownSource;
    tvDownSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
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
    // Bound without a listener, so no view reference is kept for unbind.
    target.rlInfo = Utils.findRequiredViewAsType(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
  }
					
  @Override
  public void unbind() {
    CertificateApplyActivity target = this.target;
    // A second unbind call throws here instead of dereferencing the already nulled view fields.
    if(target == null) {		
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.btNext = null;
    target.tvDown = null;
    target.imgUpload = null;
    target.vsStatusView = null;
    target.rlInfo = null;
    // Removing each listener releases the anonymous class that captured target, so the views stop
    // holding the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
					
}
