/*
 * Connects NewPhoneActivity to its inflated layout: the constructor finds five views by id under
 * source, writes them into the activity's fields and gives the three clickable ones a debounced
 * listener. unbind() reverses both steps. The binding keeps the target and the three clicked views
 * so that unbind() can null the activity's fields and remove the listeners, which would otherwise
 * still reach the activity through the captured target. The constructor runs on the UI thread, and
 * unbind() works only once.
 */
package cn.com.elromex.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds NewPhoneActivity's views; next, clear and code clicks go to its onClick.
 */
public final class NewPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared at the start of unbind().
   */
  private NewPhoneActivity target;

  /**
   * These three are kept only so that unbind() can remove their listeners.
   */
  private View viewBtNext;
  private View viewImgClear;
  private View viewTvMessage;

  @UiThread
  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException here.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is looked up once and cast in a second step, so the same object fills btNext and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // All three listeners call the same onClick(View), so the activity tells the buttons apart by
    // the view it is given. The debouncing base drops a click that arrives before the re-enable
    // from the previous click has run, so a fast double tap on next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    viewImgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhoneActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.etCode = null;
    target.tvMessage = null;
    target.etPhone = null;
    target.imgClear = null;

    // Clearing the listeners cuts the path from these views back to the activity, which the
    // anonymous listeners hold through target.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
  }
}
