/*
 * Binds the fragment's views from an inflated layout, wires their clicks, and undoes both on
 * unbind. The constructor finds each view in source by resource id and writes it into the matching
 * fragment field. Clickable views also get a debouncing listener that forwards to the fragment's
 * single onClick, and each is kept in a member here so unbind can detach its listener later. The
 * constructor must run once, after the layout exists, and unbind must run at most once after that,
 * since a second unbind throws.
 */
package cn.com.elromex.ui.my;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared, which the next unbind
   * call checks.
   */
  private MyFragment target;

  /**
   * Each of these members keeps a clickable view only so unbind can remove its listener. Several
   * of them, from orderView on, have no field on the fragment, so this is their only reference.
   */
  private View statusView;

  private View packageView;

  private View headView;

  private View changeView;

  private View certificationView;

  private View settingsView;

  private View realnameView;

  private View idNoView;

  private View orderView;

  private View cardView;

  private View inviteView;

  private View aboutView;

  private View cleanView;

  private View logoutView;

  private View versionView;

  private View feedbackView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a fragment field and a listener, and stored in the
    // matching member before the next lookup overwrites it.
    View view;
    target.tvCompony = Utils.findRequiredViewAsType(source, R.id.tv_compony, "field 'tvCompony'", TextView.class);
    // Looked up once as a plain View, so the same instance serves as the fragment's typed field,
    // the handle kept for unbind and the source of clicks.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    statusView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Every listener here calls the same
    // target.onClick, which receives the clicked view and must tell the views apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, not the member, so the listener keeps
        // calling the fragment even after unbind clears this.target. Removing the listener in
        // unbind is what ends that link.
        target.onClick(v);
      }
    });
    // Views that only show data get a typed lookup and no listener, so unbind only has to clear
    // their fields.
    target.tvStatused = Utils.findRequiredViewAsType(source, R.id.tv_statused, "field 'tvStatused'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_package, "field 'tvPackage' and method 'onClick'");
    target.tvPackage = Utils.castView(view, R.id.tv_package, "field 'tvPackage'", TextView.class);
    packageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "field 'llCertification' and method 'onClick'");
    target.llCertification = Utils.castView(view, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // No cast is made, because the fragment field accepts any View, so no class check happens for
    // this id.
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_settings, "field 'llSettings' and method 'onClick'");
    target.llSettings = Utils.castView(view, R.id.ll_settings, "field 'llSettings'", LinearLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realname, "field 'llRealname' and method 'onClick'");
    target.llRealname = Utils.castView(view, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    realnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
    target.viewReal = Utils.findRequiredView(source, R.id.view_real, "field 'viewReal'");
    view = Utils.findRequiredView(source, R.id.ll_idNo, "field 'llIdNo' and method 'onClick'");
    target.llIdNo = Utils.castView(view, R.id.ll_idNo, "field 'llIdNo'", LinearLayout.class);
    idNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_idNo, "field 'tvIdNo'", TextView.class);
    target.imgIdNo = Utils.findRequiredViewAsType(source, R.id.img_idNo, "field 'imgIdNo'", ImageView.class);
    target.viewIdNo = Utils.findRequiredView(source, R.id.view_idNo, "field 'viewIdNo'");
    // The layout must use the support library's SwipeRefreshLayout at this id, or the typed lookup
    // throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // From here on the description names only the method. These views get no fragment field, and
    // the member set next is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean, "method 'onClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Copying the member into a local lets the check and the clearing work on one value. A second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before any other step, so even if a later step throws, a repeat call is
    // still rejected.
    this.target = null;

    // Clears every field the constructor set on the fragment, including the fields of clickable
    // views, whose listeners are detached below.
    target.tvCompony = null;
    target.tvStatus = null;
    target.tvStatused = null;
    target.tvRemain = null;
    target.tvPackage = null;
    target.tvSize = null;
    target.imgHead = null;
    target.tvChange = null;
    target.llCertification = null;
    target.tvCode = null;
    target.imgCode = null;
    target.viewCode = null;
    target.tvVersion = null;
    target.tvCoupon = null;
    target.llSettings = null;
    target.llRealname = null;
    target.tvName = null;
    target.imgName = null;
    target.viewReal = null;
    target.llIdNo = null;
    target.tvIdNo = null;
    target.imgIdNo = null;
    target.viewIdNo = null;
    target.refreshLayout = null;

    // A null listener detaches the debouncing listener, which holds the fragment. Each handle is
    // then nulled so this binding also lets go of the view.
    statusView.setOnClickListener(null);
    statusView = null;
    packageView.setOnClickListener(null);
    packageView = null;
    headView.setOnClickListener(null);
    headView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    realnameView.setOnClickListener(null);
    realnameView = null;
    idNoView.setOnClickListener(null);
    idNoView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
