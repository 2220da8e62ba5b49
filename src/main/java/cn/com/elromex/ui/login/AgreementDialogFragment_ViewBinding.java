/*
 * Binds the agreement dialog's two link texts, agree button and exit text to its fields from the
 * inflated view, and clears them on unbind. Only fields are bound here; the fragment attaches its
 * own click listeners.
 */
package cn.com.elromex.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public class AgreementDialogFragment_ViewBinding implements Unbinder {
  private AgreementDialogFragment target;

  @UiThread
  public AgreementDialogFragment_ViewBinding(AgreementDialogFragment target, View source) {
    this.target = target;

    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.btAgree = Utils.findRequiredViewAsType(source, R.id.bt_agree, "field 'btAgree'", Button.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
  }

  /**
   * Marked CallSuper because the class is not final, and a subclass that overrides unbind must
   * still clear these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgreementDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvClause = null;
    target.btAgree = null;
    target.tvExit = null;
  }
}
