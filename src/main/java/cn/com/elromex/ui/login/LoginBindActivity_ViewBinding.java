/*
 * Connects a LoginBindActivity to its layout in the same way as the login binding. It has a back
 * image with a listener and lacks rlParty and the two third-party images. Six views get both a
 * field and a debouncing listener that forwards to the activity's onClick(View); the rest are
 * plain typed lookups. unbind() clears every field and removes the six listeners.
 */
package cn.com.elromex.ui.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class LoginBindActivity_ViewBinding implements Unbinder {
  private LoginBindActivity target;

  /**
   * Holds the back image's view for unbind; the same object is also stored in target.imgBack.
   */
  private View backView;

  private View loginBtnView;

  private View registerView;

  private View forgetView;

  private View vcodeView;

  private View codeView;

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target, View source) {
    this.target = target;

    // Shared by the six find, cast and listen sequences; each reassignment moves on to the next
    // view.
    View view;
    // Throws if img_back is missing; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // Fails if the view is not an ImageView, before any listener is set.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // Taps on the back image reach the same onClick as the form buttons, so onClick must handle
    // the back id as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textInputlayout = Utils.findRequiredViewAsType(source, R.id.text_inputlayout, "field 'textInputlayout'", TextInputLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextInputEditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", TextInputEditText.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", TextInputEditText.class);
    target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", ImageView.class);
    target.cbClearpw = Utils.findRequiredViewAsType(source, R.id.cb_clearpw, "field 'cbClearpw'", ImageView.class);
    target.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    // viewAccount and viewPasswd are plain View fields, so no cast is needed.
    target.viewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'viewAccount'");
    target.viewPasswd = Utils.findRequiredView(source, R.id.view_passwd, "field 'viewPasswd'");
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.bt_login, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // Repeat clicks within the debounce window are dropped, so a double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vcode, "field 'tvVcode' and method 'onClick'");
    target.tvVcode = Utils.castView(view, R.id.tv_vcode, "field 'tvVcode'", TextView.class);
    vcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No rlParty or third-party image is looked up here, so this layout does not need to contain
    // them.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlPswd = Utils.findRequiredViewAsType(source, R.id.rl_pswd, "field 'rlPswd'", RelativeLayout.class);
    target.rlVcode = Utils.findRequiredViewAsType(source, R.id.rl_vcode, "field 'rlVcode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginBindActivity target = this.target;
    // A second unbind throws; target is nulled before any field, so the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing imgBack here and backView below drops both references to the back image.
    target.imgBack = null;
    target.textInputlayout = null;
    target.etAccount = null;
    target.etPasswd = null;
    target.etVcode = null;
    target.cbClear = null;
    target.cbClearpw = null;
    target.cbVisiable = null;
    target.viewAccount = null;
    target.viewPasswd = null;
    target.loginBtn = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvVcode = null;
    target.tvCode = null;
    target.tvHint = null;
    target.rlPswd = null;
    target.rlVcode = null;

    // Each listener captures target, so removing it keeps the activity from being reachable
    // through the views.
    backView.setOnClickListener(null);
    // The binding's own view references are nulled too, so a binding that is kept around holds no
    // views.
    backView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    vcodeView.setOnClickListener(null);
    vcodeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
