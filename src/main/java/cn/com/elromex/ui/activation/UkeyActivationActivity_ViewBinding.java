/*
 * Binds UkeyActivationActivity's views with ButterKnife. The constructor finds each required view
 * in source by id, casts it to the type its field expects, and stores it in the activity. Four
 * views (img_close, tv_start, tv_lv, tv_av) get debouncing listeners that all call target.onClikc
 * with the clicked view. unbind() works only once: it nulls the stored fields, detaches the four
 * listeners and throws if it is called again.
 */
package cn.com.elromex.ui.activation;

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

public final class UkeyActivationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here means the bindings are
   * already gone.
   */
  private UkeyActivationActivity target;

  /**
   * These four fields keep the clickable views only so that unbind() can take their listeners off
   * again.
   */
  private View viewImgClose;

  private View viewTvStart;

  private View viewTvLv;

  private View viewTvAv;

  @UiThread
  public UkeyActivationActivity_ViewBinding(final UkeyActivationActivity target, View source) {
    this.target = target;

    View view;
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    // The description names both the field and the handler, because this view is stored on the
    // activity and also gets a listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClikc'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClikc receives clicks from all four clickable views, each passing the view that was
        // clicked as v.
        target.onClikc(v);
      }
    });
    target.tvPrepare = Utils.findRequiredViewAsType(source, R.id.tv_prepare, "field 'tvPrepare'", TextView.class);
    target.imgSide = Utils.findRequiredViewAsType(source, R.id.img_side, "field 'imgSide'", ImageView.class);
    target.imgInner = Utils.findRequiredViewAsType(source, R.id.img_inner, "field 'imgInner'", ImageView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    // Bound as a plain View, with no cast, because its field needs nothing more specific.
    target.viewDitch = Utils.findRequiredView(source, R.id.view_ditch, "field 'viewDitch'");
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvAname = Utils.findRequiredViewAsType(source, R.id.tv_aname, "field 'tvAname'", TextView.class);
    target.tvAidNo = Utils.findRequiredViewAsType(source, R.id.tv_AidNo, "field 'tvAidNo'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvLname = Utils.findRequiredViewAsType(source, R.id.tv_lname, "field 'tvLname'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_idNo, "field 'tvIdNo'", TextView.class);
    // Like img_close, tv_start is both stored as a field and wired to onClikc, so it has to be
    // cast before the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClikc'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikc(v);
      }
    });
    // tv_lv and tv_av have no field on the activity; the only reference to them is kept here for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_lv, "method 'onClikc'");
    viewTvLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_av, "method 'onClikc'");
    viewTvAv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikc(v);
      }
    });
  }

  @Override
  public void unbind() {
    UkeyActivationActivity target = this.target;
    // Throws on a second call, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor set are nulled; tv_lv and tv_av never had fields.
    target.rlHint = null;
    target.imgClose = null;
    target.tvPrepare = null;
    target.imgSide = null;
    target.imgInner = null;
    target.llCompany = null;
    target.llAgent = null;
    target.viewDitch = null;
    target.tvCname = null;
    target.tvAname = null;
    target.tvAidNo = null;
    target.tvCode = null;
    target.tvLname = null;
    target.tvIdNo = null;
    target.tvStart = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity through them.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvLv.setOnClickListener(null);
    viewTvLv = null;
    viewTvAv.setOnClickListener(null);
    viewTvAv = null;
  }
}
