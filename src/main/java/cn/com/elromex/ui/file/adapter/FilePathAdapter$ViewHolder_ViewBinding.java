/*
 * Fills a FilePathAdapter.ViewHolder with its row and label, both found by id under the item view,
 * and clears both in unbind(), which can run only once.
 */
package cn.com.elromex.ui.file.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds one breadcrumb: the row and its path label.
 */
public final class FilePathAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilePathAdapter.ViewHolder target;

  @UiThread
  public FilePathAdapter$ViewHolder_ViewBinding(FilePathAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when item is missing or is not a LinearLayout, so the view with
    // that id must have this type.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilePathAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvName = null;
  }
}
