/*
 * Binds ManualActivity's five views: a hint text, a license image and its LinearLayout, a
 * RelativeLayout and a submit text. img_license, ll_license and tv_submit forward clicks to the
 * activity's onClick through debouncing listeners. unbind nulls all five fields and removes those
 * three listeners.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class ManualActivity_ViewBinding implements Unbinder {
  private ManualActivity target;

  private View viewImgLicense;

  private View viewLlLicense;

  private View viewTvSubmit;

  @UiThread
  public ManualActivity_ViewBinding(final ManualActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // If img_license is absent or is not an ImageView, findRequiredView or castView throws with
    // this description and the constructor stops.
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onClick'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    viewImgLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_license, "field 'llLicense' and method 'onClick'");
    target.llLicense = Utils.castView(view, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
    viewLlLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_license is stored with no listener, so it is not among the views unbind detaches.
    target.rlLicense = Utils.findRequiredViewAsType(source, R.id.rl_license, "field 'rlLicense'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if unbind already ran, since target is nulled on the first call.
    ManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.imgLicense = null;
    target.llLicense = null;
    target.rlLicense = null;
    target.tvSubmit = null;

    // Each listener holds the activity through its captured target, so detaching it means the
    // views no longer refer to the activity.
    viewImgLicense.setOnClickListener(null);
    viewImgLicense = null;
    viewLlLicense.setOnClickListener(null);
    viewLlLicense = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
