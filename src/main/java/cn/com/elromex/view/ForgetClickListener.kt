/*
 * Click handler that opens SignPWOneActivity from the Context it was built with; SignPasswdDialog
 * attaches it to its forget link.
 */
package cn.com.elromex.view

import android.content.Context
import android.content.Intent
import android.view.View

import cn.com.elromex.ui.signpw.SignPWOneActivity

internal class ForgetClickListener(private val context: Context) : View.OnClickListener  {
    override fun onClick(view: View?) {
        context.startActivity(Intent(context,SignPWOneActivity::class.java))
    }
}
