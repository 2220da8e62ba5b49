package cn.com.elromex.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Groups the digits typed into a phone field as 3-4-4 with spaces, e.g. "13812345678" shows as
 * "138 1234 5678". Subclasses that override afterTextChanged call super first; the text they then
 * read holds the spaces, so they strip them before checking the number.
 */
open class BankCardTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val digits = s.toString().replace(" ", "")
        val formatted = StringBuilder()
        for (i in digits.indices) {
            // A space goes before the 4th and the 8th digit.
            if (i == 3 || i == 7) formatted.append(' ')
            formatted.append(digits[i])
        }
        val text = formatted.toString()
        if (text != s.toString()) {
            // The watcher is taken off while the text is replaced, so the change does not come
            // back here; the cursor moves to the end.
            editText.removeTextChangedListener(this)
            editText.setText(text)
            editText.setSelection(text.length)
            editText.addTextChangedListener(this)
        }
    }
}
