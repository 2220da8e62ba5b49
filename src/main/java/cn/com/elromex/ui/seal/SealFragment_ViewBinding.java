/*
 * Links a SealFragment's view fields and click handling to views found under its layout root, and
 * undoes that link in unbind. The constructor looks up each id under source and stores the views
 * on the target. It routes clicks on tv_add, tv_sign and tv_seal to target.onView, passing the
 * clicked view. unbind may run once; afterwards the fragment holds no bound views, and those three
 * views no longer call back.
 */
package cn.com.elromex.ui.seal;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class SealFragment_ViewBinding implements Unbinder {
  private SealFragment target;

  /**
   * The ...View fields keep the clickable views separately, because unbind still needs them to
   * remove listeners after it has nulled the fragment's own fields.
   */
  private View tvAddView;

  private View tvSignView;

  private View tvSealView;

  @UiThread
  public SealFragment_ViewBinding(final SealFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not a ViewPager. The quoted text names the field in that message.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onView'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind detaches it. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onView'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    view = Utils.findRequiredView(source, R.id.tv_seal, "field 'tvSeal' and method 'onView'");
    target.tvSeal = Utils.castView(view, R.id.tv_seal, "field 'tvSeal'", TextView.class);
    tvSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    target.viewSeal = Utils.findRequiredView(source, R.id.view_seal, "field 'viewSeal'");
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SealFragment target = this.target;
    // A second call finds target already null and throws, because the first call clears
    // this.target before anything else.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPage = null;
    target.tvAdd = null;
    target.tvSign = null;
    target.viewSign = null;
    target.tvSeal = null;
    target.viewSeal = null;
    target.rlTab = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvSealView.setOnClickListener(null);
    tvSealView = null;
  }
}
