package cn.com.elromex.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds AccountSettingsActivity's rows and sends every row click to its onClick, which tells
 * them apart by id.
 */
public final class AccountSettingsActivity_ViewBinding implements Unbinder {
  private AccountSettingsActivity target;

  private View viewLlPhone;
  private View viewLlFinger;
  private View viewLlPassword;
  private View viewLlSignpw;
  private View viewLlUnbind;
  private View viewLlLogout;
  private View viewTvProtocol;
  private View viewTvPrivacy;

  @UiThread
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException here.
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSignpw = Utils.findRequiredViewAsType(source, R.id.tv_signpw, "field 'tvSignpw'", TextView.class);
    target.viewUnbind = Utils.findRequiredViewAsType(source, R.id.view_unbind, "field 'viewUnbind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finger, "field 'll_finger' and method 'onClick'");
    target.ll_finger = Utils.castView(view, R.id.ll_finger, "field 'll_finger'", LinearLayout.class);
    viewLlFinger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
    viewLlPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signpw, "method 'onClick'");
    viewLlSignpw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unbind, "method 'onClick'");
    viewLlUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    viewLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhone = null;
    target.ll_finger = null;
    target.tvBind = null;
    target.tvPhone = null;
    target.tvSignpw = null;
    target.viewUnbind = null;

    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlFinger.setOnClickListener(null);
    viewLlFinger = null;
    viewLlPassword.setOnClickListener(null);
    viewLlPassword = null;
    viewLlSignpw.setOnClickListener(null);
    viewLlSignpw = null;
    viewLlUnbind.setOnClickListener(null);
    viewLlUnbind = null;
    viewLlLogout.setOnClickListener(null);
    viewLlLogout = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
