/*
 * Passes a folder row's click, with the file and position captured at bind, to the optional
 * listener.
 */
package cn.com.elromex.ui.file.adapter

import android.view.View
import java.io.File

internal class FileClickListener(private val listener: FileAdapter.OnItemClickListener?,
  private val file: File,
  private val position: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    listener?.onItemClick(file, position)
  }

}
