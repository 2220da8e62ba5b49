/*
 * Binds FileManagerActivity's two lists, its empty and size labels, and its ok and root views.
 * Both clicks go to the activity's single onClick, which must tell them apart by the view it
 * receives.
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

public final class FileManagerActivity_ViewBinding implements Unbinder {
  private FileManagerActivity target;

  /**
   * Held only for unbind; tv_root has no field on the activity, so this is the sole reference to
   * it here.
   */
  private View viewTvOk;

  private View viewTvRoot;

  @UiThread
  public FileManagerActivity_ViewBinding(final FileManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws during construction, so the layout must supply each
    // of these ids.
    target.mRecyclerPath = Utils.findRequiredViewAsType(source, R.id.recycler_path, "field 'mRecyclerPath'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Uses the same onClick as tv_ok; the view argument is the only thing that distinguishes the
    // two clicks.
    view = Utils.findRequiredView(source, R.id.tv_root, "method 'onClick'");
    viewTvRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileManagerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerPath = null;
    target.mRecyclerView = null;
    target.tvNull = null;
    target.tvSize = null;
    target.tvOk = null;

    // Removing the listeners stops the anonymous click handlers, which capture the activity, from
    // staying attached to the views.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvRoot.setOnClickListener(null);
    viewTvRoot = null;
  }
}
