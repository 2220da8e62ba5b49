/*
 * Binds eleven views of ComPerVerifyFragment, among them the two upload images, two status views,
 * three layout containers and a hint. It attaches the fragment's onClick to five of them: bt_next,
 * both VerifyStatusViews, tv_agent and tv_person. All five share one handler, so the fragment
 * tells them apart by the view it receives. The views that get a listener are also remembered
 * here, so unbind can detach them after it nulls the fragment's fields.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.RoundImageView;
import cn.com.elromex.view.VerifyStatusView;

public final class ComPerVerifyFragment_ViewBinding implements Unbinder {
  private ComPerVerifyFragment target;

  private View viewBtNext;

  private View viewVsStatusView;

  private View viewVsStatusView2;

  private View viewTvAgent;

  private View viewTvPerson;

  @UiThread
  public ComPerVerifyFragment_ViewBinding(final ComPerVerifyFragment target, View source) {
    this.target = target;

    View view;
    // A missing bt_next makes findRequiredView throw IllegalStateException with this description,
    // so the layout must contain every id referenced here.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_hint and both upload images are stored without a listener.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'imgUpload'", RoundImageView.class);
    target.imgUpload2 = Utils.findRequiredViewAsType(source, R.id.img_upload2, "field 'imgUpload2'", RoundImageView.class);
    // VerifyStatusView is a custom view. castView succeeds only if the inflated vs_statusView is
    // that class or a subclass, and throws otherwise.
    view = Utils.findRequiredView(source, R.id.vs_statusView, "field 'vsStatusView' and method 'onClick'");
    target.vsStatusView = Utils.castView(view, R.id.vs_statusView, "field 'vsStatusView'", VerifyStatusView.class);
    viewVsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs_statusView2, "field 'vsStatusView2' and method 'onClick'");
    target.vsStatusView2 = Utils.castView(view, R.id.vs_statusView2, "field 'vsStatusView2'", VerifyStatusView.class);
    viewVsStatusView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.rlEmblem = Utils.findRequiredViewAsType(source, R.id.rl_emblem, "field 'rlEmblem'", RelativeLayout.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    // tv_agent and tv_person each get their own debouncing listener instance, yet both call the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tvAgent' and method 'onClick'");
    target.tvAgent = Utils.castView(view, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    viewTvAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    viewTvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing this.target lets the method null the fragment's
    // fields while making sure a repeat call throws.
    ComPerVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.tvHint = null;
    target.imgUpload = null;
    target.imgUpload2 = null;
    target.vsStatusView = null;
    target.vsStatusView2 = null;
    target.rlInfo = null;
    target.rlEmblem = null;
    target.llVerify = null;
    target.tvAgent = null;
    target.tvPerson = null;

    // Five listeners are detached, matching the five views given one in the constructor. A new
    // clickable view has to be added both there and here.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewVsStatusView.setOnClickListener(null);
    viewVsStatusView = null;
    viewVsStatusView2.setOnClickListener(null);
    viewVsStatusView2 = null;
    viewTvAgent.setOnClickListener(null);
    viewTvAgent = null;
    viewTvPerson.setOnClickListener(null);
    viewTvPerson = null;
  }
}
