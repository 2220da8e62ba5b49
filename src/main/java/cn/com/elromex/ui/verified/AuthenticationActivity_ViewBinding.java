/*
 * Wires the authentication screen's views into AuthenticationActivity. The constructor looks up
 * nine views by id in the source root and stores each one in the activity's fields. It also hooks
 * four of them, tv_detail and the three cards, to the activity's single onClick, so the activity
 * has to tell clicks apart by the view passed in. unbind reverses this by clearing the fields and
 * the four listeners, and it must be called at most once.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Views that get a listener are also kept here as plain View references, so unbind can still
   * detach the listeners after the activity's typed fields are nulled.
   */
  private View viewTvDetail;

  private View viewCardFace;

  private View viewCardTransfer;

  private View viewCardManual;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the layout lacks
    // tv_detail. castView then checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views are only stored and get no click handling.
    target.tvAlive = Utils.findRequiredViewAsType(source, R.id.tv_alive, "field 'tvAlive'", TextView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
    target.rlFail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rlFail'", RelativeLayout.class);
    target.tvAuditing = Utils.findRequiredViewAsType(source, R.id.tv_auditing, "field 'tvAuditing'", TextView.class);
    target.tvWarm = Utils.findRequiredViewAsType(source, R.id.tv_warm, "field 'tvWarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_face, "field 'cardFace' and method 'onClick'");
    target.cardFace = Utils.castView(view, R.id.card_face, "field 'cardFace'", CardView.class);
    viewCardFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_transfer, "field 'cardTransfer' and method 'onClick'");
    target.cardTransfer = Utils.castView(view, R.id.card_transfer, "field 'cardTransfer'", CardView.class);
    viewCardTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_manual, "field 'cardManual' and method 'onClick'");
    target.cardManual = Utils.castView(view, R.id.card_manual, "field 'cardManual'", CardView.class);
    viewCardManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first because this.target is cleared before the activity's
    // fields are nulled through the copy.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvAlive = null;
    target.tvManual = null;
    target.rlFail = null;
    target.tvAuditing = null;
    target.tvWarm = null;
    target.cardFace = null;
    target.cardTransfer = null;
    target.cardManual = null;

    // Each listener captures the activity, so clearing it removes the views' hold on the activity.
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewCardFace.setOnClickListener(null);
    viewCardFace = null;
    viewCardTransfer.setOnClickListener(null);
    viewCardTransfer = null;
    viewCardManual.setOnClickListener(null);
    viewCardManual = null;
  }
}
