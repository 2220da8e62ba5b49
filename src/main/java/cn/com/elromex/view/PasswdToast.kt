/*
 * Shows a centred toast built from a custom layout with an icon and a message. The last Toast is
 * held in a singleton field so the next call can reach it.
 */
package cn.com.elromex.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cn.com.elromex.R
import cn.com.elromex.app.MainApplication

object PasswdToast {
    private var toast: Toast? = null

    /**
     * Centred short toast with an icon and a message. The previous Toast is cancelled and replaced
     * on each call.
     */
    fun show(context: Context, message: String, imgRes: Int) {
        toast?.cancel()
        // Both the Toast and the inflater use MainApplication.INSTANCE; this method does not read
        // the context argument.
        toast = Toast(MainApplication.INSTANCE)
        toast?.duration = Toast.LENGTH_SHORT
        toast?.setGravity(Gravity.CENTER,0,0)

        val inflater = MainApplication.INSTANCE.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.toast_passwd_layout,null)
        val imgFlag = view.findViewById<ImageView>(R.id.img_flag)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)

        tvMessage.text = message
        // imgRes is expected to be a drawable resource id; it is set on the layout's img_flag
        // view.
        imgFlag.setImageResource(imgRes)

        toast?.view = view
        toast?.show()
    }
}
