/*
 * Fills a FileAdapter.ViewHolder2 with six views found by id under the row view and clears them
 * again in unbind(). The constructor runs once per holder, and unbind() can run only once. No
 * listeners are attached here, so unbinding has nothing else to release.
 */
package cn.com.elromex.ui.file.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.support.constraint.ConstraintLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds one selectable file row: the row itself, its name, icon, size, date and check box.
 */
public final class FileAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind() can reach the holder.
   */
  private FileAdapter.ViewHolder2 target;

  @UiThread
  public FileAdapter$ViewHolder2_ViewBinding(FileAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // for example when cb_choose is not a CheckBox.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgFile = Utils.findRequiredViewAsType(source, R.id.img_file, "field 'imgFile'", ImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FileAdapter.ViewHolder2 target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvName = null;
    target.imgFile = null;
    target.tvSize = null;
    target.tvDate = null;
    target.cbChoose = null;
  }
}
