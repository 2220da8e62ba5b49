/*
 * Fills VerifyResultActivity's file-name text and list fields from a root view and nulls them on
 * unbind. Each lookup requires its id to exist with the stated type, or construction throws;
 * unbind throws on a second call because the first call clears the target reference.
 */
package cn.com.elromex.ui.truth;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class VerifyResultActivity_ViewBinding implements Unbinder {
  private VerifyResultActivity target;

  @UiThread
  public VerifyResultActivity_ViewBinding(VerifyResultActivity target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VerifyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.recyclerView = null;
  }
}
