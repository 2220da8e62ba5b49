/*
 * Shows a short toast near the top of the screen, using a custom layout whose message text comes
 * from the argument. It always builds on MainApplication.INSTANCE, so callers need no Context.
 */
package cn.com.elromex.view

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cn.com.elromex.R
import cn.com.elromex.app.MainApplication

import com.blankj.utilcode.util.SizeUtils

object MessageToast {
    private var toast: Toast?=null

    fun show(message: String) {
        val context = MainApplication.INSTANCE
        // On API 27 (O_MR1) and newer the cached Toast is dropped, so each call builds a fresh
        // one. On older versions the same Toast object is reused and only its view is replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            toast = null
        }
        if (toast == null){
            toast = Toast(context)
        }
        toast?.duration = Toast.LENGTH_SHORT
        // The toast sits 70dp below the top edge, converted to pixels for setGravity.
        toast?.setGravity(Gravity.TOP,0,SizeUtils.dp2px(70F))

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.toast_ay_layout,null)
        val imgFlag = view.findViewById<ImageView>(R.id.img_flag)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)

        tvMessage.text = message

        toast?.view = view
        toast?.show()
    }
}
