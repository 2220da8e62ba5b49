/*
 * Looks up the views of a TemplatePreviewActivity layout by id and stores them in the activity's
 * fields. It also sends clicks on the rl_name, cb_show and tv_next views to the activity's single
 * onClick method. The constructor does all of the binding at once from the given source view.
 * unbind undoes it by nulling those fields and detaching the three listeners. An instance can be
 * unbound only once, because unbind clears its target and throws on a second call.
 */
package cn.com.elromex.ui.template;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public final class TemplatePreviewActivity_ViewBinding implements Unbinder {
  private TemplatePreviewActivity target;

  /**
   * Kept apart from the typed activity fields so that unbind can still detach this view's listener
   * after it has nulled those fields.
   */
  private View rlNameView;

  private View cbShowView;

  private View tvNextView;

  /**
   * Each find call throws if source lacks the id or if the view has a different type; the quoted
   * text names the field in that error message.
   */
  @UiThread
  public TemplatePreviewActivity_ViewBinding(TemplatePreviewActivity target, View source) {
    this.target = target;

    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // The debouncing listener ignores clicks until a step it posts after each accepted click has
    // run, so a quick double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call this same method, so onClick must tell them apart by the
        // v it receives.
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_show, "field 'cbShow' and method 'onClick'");
    target.cbShow = Utils.castView(view, R.id.cb_show, "field 'cbShow'", CheckBox.class);
    cbShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.view_contract, "field 'viewContract'", VerticalViewPager.class);
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TemplatePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPage = null;
    target.rlName = null;
    target.tvName = null;
    target.tvNumber = null;
    target.cbShow = null;
    target.tvNext = null;
    target.viewContract = null;
    target.flContain = null;

    // Detaching the listeners means these views stop holding the anonymous listeners, which reach
    // the activity through target.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    cbShowView.setOnClickListener(null);
    cbShowView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
