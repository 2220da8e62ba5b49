/*
 * Connects a LicenseActivity to its layout. The constructor binds four views into the activity's
 * fields, sends clicks on the source image, next button and status view to the activity's single
 * onClick, and keeps those three views so unbind can remove their listeners. unbind can run only
 * once.
 */
package cn.com.elromex.ui.certificate;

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

public final class LicenseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks for this and throws.
   */
  private LicenseActivity target;

  /**
   * Only views that receive a listener are tracked here. tv_again is bound without one.
   */
  private View imgSourceView;
  private View btNextView;
  private View statusView;
		        
  /**
   * Main thread only. Each id must be present in the layout, or findRequiredView throws before the
   * remaining fields are set.
   */
  @UiThread
  public LicenseActivity_ViewBinding(LicenseActivity target, View view) {			
    this.target = target;

    View imgSourceSource = Utils.findRequiredView(view, R.id.img_source, "field 'imgSource' and method 'onClick'");
    target.imgSource = Utils.castView(imgSourceSource, R.id.img_source, "field 'imgSource'", RoundImageView.class);
    imgSourceView = imgSourceSource;
    // Forwards to target.onClick with the tapped view. The debouncing base drops quick repeat
    // taps.
    imgSourceSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View view) {
        target.onClick(view);
      }
    });
    // Bound as a plain TextView with no listener, so unbind only nulls the field.
    target.tv_again = Utils.findRequiredViewAsType(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    View btNextSource = Utils.findRequiredView(view, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(btNextSource, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = btNextSource;
    btNextSource.setOnClickListener(new DebouncingOnClickListener() {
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
  }
					
  @Override
  public void unbind() {
    LicenseActivity target = this.target;
    // Repeat unbind calls fail here.
    if(target == null) {		
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.imgSource = null;
    target.tv_again = null;
    target.btNext = null;
    target.vsStatusView = null;
    // Detaching each listener releases the captured activity reference held by the anonymous
    // class.
    imgSourceView.setOnClickListener(null);
    imgSourceView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
					
}
