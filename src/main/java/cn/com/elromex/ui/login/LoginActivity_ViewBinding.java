/*
 * Connects a LoginActivity to its layout. It finds each required view, casts it into the matching
 * activity field, and gives seven clickable views a debouncing listener that forwards to the
 * activity's single onClick(View). Those clickable views are also kept in private fields so unbind
 * can detach their listeners. unbind() nulls the activity's fields and these references, and it
 * can run only once per binding.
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

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's loginBtn field is cleared
   * separately.
   */
  private View loginBtnView;

  private View registerView;

  private View forgetView;

  private View vcodeView;

  private View codeView;

  private View weixinView;

  private View dingView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same object is both cast
    // and registered.
    View view;
    target.textInputlayout = Utils.findRequiredViewAsType(source, R.id.text_inputlayout, "field 'textInputlayout'", TextInputLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextInputEditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", TextInputEditText.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", TextInputEditText.class);
    target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", ImageView.class);
    target.cbClearpw = Utils.findRequiredViewAsType(source, R.id.cb_clearpw, "field 'cbClearpw'", ImageView.class);
    target.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    target.viewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'viewAccount'");
    target.viewPasswd = Utils.findRequiredView(source, R.id.view_passwd, "field 'viewPasswd'");
    // The description names both the field and the method, so an error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'loginBtn' and method 'onClick'");
    // castView throws if bt_login is not a Button. Because the view is found once and then cast,
    // the field and the listener refer to the same object.
    target.loginBtn = Utils.castView(view, R.id.bt_login, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clicks share one handler, so the activity must tell the buttons apart by the view's
        // id.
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
    // These four are plain typed lookups with no listener.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlPswd = Utils.findRequiredViewAsType(source, R.id.rl_pswd, "field 'rlPswd'", RelativeLayout.class);
    target.rlVcode = Utils.findRequiredViewAsType(source, R.id.rl_vcode, "field 'rlVcode'", RelativeLayout.class);
    target.rlParty = Utils.findRequiredViewAsType(source, R.id.rl_party, "field 'rlParty'", RelativeLayout.class);
    // Bound only for the click: the activity has no field for this image, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.img_weixin, "method 'onClick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also listener-only; dingView is the only reference the binding keeps to this view.
    view = Utils.findRequiredView(source, R.id.img_ding, "method 'onClick'");
    dingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Without this guard, a second unbind would call setOnClickListener on the already nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard even if a step below throws.
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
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
    target.rlParty = null;

    // Each anonymous listener captures target, so detaching it removes the views' hold on the
    // activity.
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
    weixinView.setOnClickListener(null);
    weixinView = null;
    dingView.setOnClickListener(null);
    dingView = null;
  }
}
