/*
 * Accepts each entry whose name does not start with a dot, so dot-files and dot-folders drop out
 * of listings.
 */
package cn.com.elromex.ui.file.adapter

import java.io.File
import java.io.FileFilter

internal object HiddenFileFilter : FileFilter {
  override fun accept(pathname: File): Boolean {
    val name = pathname.name
    return !name.startsWith(".", true)
  }

}
