/*
 * Binds the register screen's views from an inflated hierarchy into the activity's fields and
 * routes nine of them to the activity's single onClick handler. The constructor looks up every
 * view by id, fails if any required view is missing or of the wrong type, and keeps each clickable
 * view in a private field. unbind later nulls every injected field, detaches the listeners from
 * those kept views, and may run only once per binding. The target reference is the bound or
 * unbound flag that both methods share.
 */
package cn.com.elromex.ui.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value means the bindings were already cleared.
   */
  private RegisterActivity target;

  /**
   * Each View field below keeps a view that got a click listener, so unbind can detach it even
   * after the activity's own fields are nulled.
   */
  private View viewBtNext;

  private View viewTvCompony;

  private View viewTvPersonal;

  private View viewTvCode;

  private View viewCbClearcp;

  private View viewCbClear;

  private View viewCbClearpw;

  private View viewTvTologin;

  private View viewTvService;

  /**
   * Must run on the UI thread with source already holding the layout. findRequiredView throws
   * IllegalStateException when an id is absent, and castView throws when the view is not the
   * requested class, so a layout missing any of these ids fails here at bind time rather than
   * later.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view: it is found, cast into the activity field, saved for
    // unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.bt_next, "field 'nextBtn'", Button.class);
    viewBtNext = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables on the main
    // thread, so a fast double tap on Next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All click-bound views call the same onClick, so the activity must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    // Views without a click handler are fetched and cast in one step and are not kept for unbind.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_compony, "field 'tvCompony' and method 'onClick'");
    target.tvCompony = Utils.castView(view, R.id.tv_compony, "field 'tvCompony'", TextView.class);
    viewTvCompony = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewCompony = Utils.findRequiredView(source, R.id.view_compony, "field 'viewCompony'");
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onClick'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    viewTvPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPersonal = Utils.findRequiredView(source, R.id.view_personal, "field 'viewPersonal'");
    target.etCompony = Utils.findRequiredViewAsType(source, R.id.et_compony, "field 'etCompony'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_clearcp, "field 'cbClearcp' and method 'onClick'");
    target.cbClearcp = Utils.castView(view, R.id.cb_clearcp, "field 'cbClearcp'", ImageView.class);
    viewCbClearcp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clear, "field 'cbClear' and method 'onClick'");
    target.cbClear = Utils.castView(view, R.id.cb_clear, "field 'cbClear'", ImageView.class);
    viewCbClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clearpw, "field 'cbClearpw' and method 'onClick'");
    target.cbClearpw = Utils.castView(view, R.id.cb_clearpw, "field 'cbClearpw'", ImageView.class);
    viewCbClearpw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tologin, "field 'tvTologin' and method 'onClick'");
    target.tvTologin = Utils.castView(view, R.id.tv_tologin, "field 'tvTologin'", TextView.class);
    viewTvTologin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlCompony = Utils.findRequiredViewAsType(source, R.id.rl_compony, "field 'rlCompony'", RelativeLayout.class);
    target.viewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'viewAccount'");
    target.rlPasswd = Utils.findRequiredViewAsType(source, R.id.rl_paswwd, "field 'rlPasswd'", RelativeLayout.class);
    target.viewPasswd = Utils.findRequiredView(source, R.id.view_passwd, "field 'viewPasswd'");
  }

  /**
   * Clears the references taken in the constructor; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field resets, so the binding counts as cleared from here on and the resets
    // go through the local copy.
    this.target = null;

    target.nextBtn = null;
    target.tvHint = null;
    target.tvCompony = null;
    target.viewCompony = null;
    target.tvPersonal = null;
    target.viewPersonal = null;
    target.etCompony = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPasswd = null;
    target.tvCode = null;
    target.cbVisiable = null;
    target.cbClearcp = null;
    target.cbClear = null;
    target.cbClearpw = null;
    target.cbAgree = null;
    target.tvProtocol = null;
    target.tvTologin = null;
    target.tvService = null;
    target.rlCompony = null;
    target.viewAccount = null;
    target.rlPasswd = null;
    target.viewPasswd = null;

    // Listeners are detached from the kept views because the activity's fields are already null
    // and can no longer reach them; otherwise each view would keep its anonymous listener and,
    // through it, the activity.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTvCompony.setOnClickListener(null);
    viewTvCompony = null;
    viewTvPersonal.setOnClickListener(null);
    viewTvPersonal = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewCbClearcp.setOnClickListener(null);
    viewCbClearcp = null;
    viewCbClear.setOnClickListener(null);
    viewCbClear = null;
    viewCbClearpw.setOnClickListener(null);
    viewCbClearpw = null;
    viewTvTologin.setOnClickListener(null);
    viewTvTologin = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
