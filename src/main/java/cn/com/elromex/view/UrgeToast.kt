/*
 * Displays a message in a custom toast layout on the application context, holding the current
 * Toast in a singleton field.
 */
package cn.com.elromex.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import cn.com.elromex.R
import cn.com.elromex.app.MainApplication

/**
 * Centred long-duration toast. The previous Toast is cancelled and replaced on each call.
 */
object UrgeToast {

    private var toast: Toast?=null

    fun show(message: String) {
        val context = MainApplication.INSTANCE
        toast?.cancel()
        toast = Toast(context)
        toast?.setGravity(Gravity.CENTER,0,0)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Only a message view is inflated; unlike PasswdToast, this layout gets no icon.
        val view = inflater.inflate(R.layout.toast_urge_layout,null)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)

        tvMessage.text = message

        toast?.view = view
        // Unlike MessageToast, there is no vertical offset and no API-level branch; a new Toast is
        // built on every call.
        toast?.duration = Toast.LENGTH_LONG
        toast?.show()
    }
}
