/*
 * Looks up the tv_alive view inside the given root and sends its clicks to the fragment's onClick
 * through a debouncing listener. unbind later removes that listener and drops both references, and
 * it may run only once per binding.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class AliveFragment_ViewBinding implements Unbinder {
  private AliveFragment target;

  private View viewTvAlive;

  @UiThread
  public AliveFragment_ViewBinding(final AliveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_alive, "method 'onClick'");
    viewTvAlive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails at once instead of touching a
    // view that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvAlive.setOnClickListener(null);
    viewTvAlive = null;
  }
}
