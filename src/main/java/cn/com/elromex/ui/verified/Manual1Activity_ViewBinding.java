/*
 * Attaches Manual1Activity to its layout. The constructor resolves eight views by id, stores them
 * in the activity's fields, and gives five of them (img_head, img_emblem, ll_head, ll_emblem and
 * tv_submit) a debouncing listener that forwards to the activity's one onClick. Those five are
 * also held here so unbind can detach their listeners after it nulls the fields. unbind works
 * once, and a second call throws.
 */
package cn.com.elromex.ui.verified;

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

public final class Manual1Activity_ViewBinding implements Unbinder {
  private Manual1Activity target;

  /**
   * Each of these five View fields mirrors one clickable view and exists only so unbind can reach
   * its listener.
   */
  private View viewImgHead;

  private View viewImgEmblem;

  private View viewLlHead;

  private View viewLlEmblem;

  private View viewTvSubmit;

  @UiThread
  public Manual1Activity_ViewBinding(final Manual1Activity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // img_head and ll_head are separate ids, and each gets its own listener, so a click on either
    // reaches onClick with that view as the argument.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_emblem, "field 'imgEmblem' and method 'onClick'");
    target.imgEmblem = Utils.castView(view, R.id.img_emblem, "field 'imgEmblem'", ImageView.class);
    viewImgEmblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_face and rl_emblem are bound without listeners.
    target.rlFace = Utils.findRequiredViewAsType(source, R.id.rl_face, "field 'rlFace'", RelativeLayout.class);
    target.rlEmblem = Utils.findRequiredViewAsType(source, R.id.rl_emblem, "field 'rlEmblem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_emblem, "field 'llEmblem' and method 'onClick'");
    target.llEmblem = Utils.castView(view, R.id.ll_emblem, "field 'llEmblem'", LinearLayout.class);
    viewLlEmblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_submit is bound last. If an earlier id is missing, the constructor throws before it gets
    // here, leaving some fields set and some listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared first, so the null check fails on any
    // later call.
    Manual1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.imgHead = null;
    target.imgEmblem = null;
    target.llHead = null;
    target.rlFace = null;
    target.rlEmblem = null;
    target.llEmblem = null;
    target.tvSubmit = null;

    // The order follows the constructor, and only the five views that were given listeners appear
    // here.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewImgEmblem.setOnClickListener(null);
    viewImgEmblem = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlEmblem.setOnClickListener(null);
    viewLlEmblem = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
