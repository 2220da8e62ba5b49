/*
 * Fills a PDFFileAdapter.ViewHolder with five views found by id under the row view and nulls them
 * in unbind(). It reads the same ids and types as FileAdapter's ViewHolder binding, tv_childs
 * included, so both adapters can use one directory row layout.
 */
package cn.com.elromex.ui.file.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds one directory row: the row itself, its name, icon, entry count and date.
 */
public final class PDFFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a second call throws.
   */
  private PDFFileAdapter.ViewHolder target;

  @UiThread
  public PDFFileAdapter$ViewHolder_ViewBinding(PDFFileAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when an id is missing or the view has another type.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgFile = Utils.findRequiredViewAsType(source, R.id.img_file, "field 'imgFile'", ImageView.class);
    target.tvChilds = Utils.findRequiredViewAsType(source, R.id.tv_childs, "field 'tvChilds'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PDFFileAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvName = null;
    target.imgFile = null;
    target.tvChilds = null;
    target.tvDate = null;
  }
}
