/*
 * Connects a PersonManualActivity to its inflated layout. The constructor fills eight view fields
 * by resource id and wires five of those views to the activity's single onClick: both images, both
 * linear layouts and the submit text. The two RelativeLayouts and the hint text are stored but
 * take no clicks. unbind clears the fields first and then detaches the five listeners through
 * references this class holds, so it works even though the activity's fields are already null. A
 * second call to unbind throws.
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

public final class PersonManualActivity_ViewBinding implements Unbinder {
  private PersonManualActivity target;

  /**
   * These five View fields mirror the five clickable views. They exist only so unbind can reach
   * each view after the activity's own fields have been set to null.
   */
  private View viewImgHead;

  private View viewImgHold;

  private View viewLlHead;

  private View viewLlHold;

  private View viewTvSubmit;

  @UiThread
  public PersonManualActivity_ViewBinding(final PersonManualActivity target, View source) {
    this.target = target;

    View view;
    // The hint text is looked up and cast in one step because it gets no listener, so no separate
    // View reference is needed.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops rapid repeat taps,
    // but all five forward to the same onClick. That method has to tell them apart by the id of
    // the view v it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hold, "field 'imgHold' and method 'onClick'");
    target.imgHold = Utils.castView(view, R.id.img_hold, "field 'imgHold'", ImageView.class);
    viewImgHold = view;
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
    // The face and hold containers are bound here, between the head and hold click targets, but
    // get no listener. Only llHead and llHold around them react to taps.
    target.rlFace = Utils.findRequiredViewAsType(source, R.id.rl_face, "field 'rlFace'", RelativeLayout.class);
    target.rlHold = Utils.findRequiredViewAsType(source, R.id.rl_hold, "field 'rlHold'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hold, "field 'llHold' and method 'onClick'");
    target.llHold = Utils.castView(view, R.id.ll_hold, "field 'llHold'", LinearLayout.class);
    viewLlHold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    PersonManualActivity target = this.target;
    // unbind may run only once per binding. The null check on target is what turns a repeat call
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.imgHead = null;
    target.imgHold = null;
    target.llHead = null;
    target.rlFace = null;
    target.rlHold = null;
    target.llHold = null;
    target.tvSubmit = null;

    // Listeners are removed only after the fields are nulled, and always through this class's own
    // references. Removing them lets the views drop the anonymous listeners that captured the
    // activity.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewImgHold.setOnClickListener(null);
    viewImgHold = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlHold.setOnClickListener(null);
    viewLlHold = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
