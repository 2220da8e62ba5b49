/*
 * Keeps a numeric EditText at or below 100 by rewriting its text from onTextChanged. Example:
 * "150" becomes "15" with the cursor after it, while "100" is kept as it is.
 */
package cn.com.elromex.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class NumberLimitTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Values above 100 are cut back to their first two digits
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null || s.isEmpty()) {
            return
        }
        var sb = StringBuilder()
        if (s.isNotEmpty() && s.toString().toInt() > 100) {
            sb.append(s[0]).append(s[1])
            editText.setText(sb.toString())
            editText.setSelection(2)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
