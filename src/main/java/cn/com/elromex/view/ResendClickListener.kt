/*
 * Forwards each click to the given ResendListener's onResend, for the resend button in
 * SignMessageDialog.
 */
package cn.com.elromex.view

import android.view.View

internal class ResendClickListener(private val listener: SignMessageDialog.ResendListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onResend()
    }
}
