/*
 * Fills the four guide-page view fields of a Sign1DialogFragment from a source view and clears
 * them in unbind. Each lookup throws if its id is missing or if the view has a different type.
 * unbind throws when it is called a second time.
 */
package cn.com.elromex.ui.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.Guidesign1View;
import cn.com.elromex.view.Guidesign2View;

public class Sign1DialogFragment_ViewBinding implements Unbinder {
  private Sign1DialogFragment target;

  @UiThread
  public Sign1DialogFragment_ViewBinding(Sign1DialogFragment target, View source) {
    this.target = target;

    // The two guide views are required. setupDialog calls methods on them, so a lookup failure
    // here stops the dialog before any listener is set.
    target.guidesign1View = Utils.findRequiredViewAsType(source, R.id.gv_sign1, "field 'guidesign1View'", Guidesign1View.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_contain1, "field 'linearLayout1'", LinearLayout.class);
    target.guidesign2View = Utils.findRequiredViewAsType(source, R.id.gv_sign2, "field 'guidesign2View'", Guidesign2View.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_contain2, "field 'linearLayout2'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one, or the fragment keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    Sign1DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.guidesign1View = null;
    target.linearLayout1 = null;
    target.guidesign2View = null;
    target.linearLayout2 = null;
  }
}
