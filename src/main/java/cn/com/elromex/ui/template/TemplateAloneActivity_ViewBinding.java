/*
 * Binds TemplateAloneActivity's signer labels, add icon, status row, confirm button and list to
 * its fields. Clicks from img_add, tv_confirm and tv_new all go to one onClick. Each clicked view
 * is also stored on the binding, so unbind can remove the listeners after clearing the activity's
 * fields. Any missing or mistyped view throws during construction.
 */
package cn.com.elromex.ui.template;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class TemplateAloneActivity_ViewBinding implements Unbinder {
  private TemplateAloneActivity target;

  private View imgAddView;

  private View tvConfirmView;

  private View tvNewView;

  @UiThread
  public TemplateAloneActivity_ViewBinding(final TemplateAloneActivity target, View source) {
    this.target = target;

    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_signName, "field 'tvSignName'", TextView.class);
    target.tvSignPhone = Utils.findRequiredViewAsType(source, R.id.tv_signPhone, "field 'tvSignPhone'", TextView.class);
    View view;
    // img_add is both a field and a click source. It is found once as a plain View, cast to
    // ImageView for the field, and kept as imgAddView for unbind.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tv_confirm follows the same pattern: one lookup feeds the tvConfirm field, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Each listener calls the shared onClick, which must branch on clickedView to handle add,
    // confirm and new separately.
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tv_new has no activity field; it is bound only for clicks, so tvNewView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_new, "method 'onClick'");
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
  }

  @Override
  public void unbind() {
    TemplateAloneActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignName = null;
    target.tvSignPhone = null;
    target.imgAdd = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvConfirm = null;
    target.llStatus = null;
    target.recyclerView = null;

    // Listeners come off after the fields are nulled; each stored view is then dropped so the
    // binding itself holds nothing.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
  }
}
