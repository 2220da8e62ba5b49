/*
 * Passes a path row's click, with the path and position captured at bind, to the optional
 * listener.
 */
package cn.com.elromex.ui.file.adapter

import android.view.View

internal class PathClickListener(private val listener: FilePathAdapter.OnPathClickListener?,
  private val path: String,
  private val position: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    listener?.onPathClick(path, position)
  }

}
