/*
 * Binds PDFFileManagerActivity's path and file lists and its empty label, and sends tv_root clicks
 * to the activity's onClick. unbind clears all of it, once.
 */
package cn.com.elromex.ui.file;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class PDFFileManagerActivity_ViewBinding implements Unbinder {
  private PDFFileManagerActivity target;

  /**
   * tv_root has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View viewTvRoot;

  @UiThread
  public PDFFileManagerActivity_ViewBinding(final PDFFileManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or belongs to another view
    // type.
    target.mRecyclerPath = Utils.findRequiredViewAsType(source, R.id.recycler_path, "field 'mRecyclerPath'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_root, "method 'onClick'");
    viewTvRoot = view;
    // Debounced so that a burst of taps delivers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDFFileManagerActivity target = this.target;
    // A repeated unbind throws rather than failing on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerPath = null;
    target.mRecyclerView = null;
    target.tvNull = null;

    viewTvRoot.setOnClickListener(null);
    viewTvRoot = null;
  }
}
