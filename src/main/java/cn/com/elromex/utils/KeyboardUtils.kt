/*
 * Hides the soft keyboard for the window holding the given view, using that view's window token
 * and no flags.
 */
package cn.com.elromex.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hideSoftInput(view: View) {
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
