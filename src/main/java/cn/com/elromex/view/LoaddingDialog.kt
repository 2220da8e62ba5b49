/*
 * Loading indicator dialog: init inflates dialog_loadding_layout, binds the spinner image and
 * prepares one rotation animation. show() attaches that animation to the image and dismiss()
 * clears it, so the same dialog can be shown and hidden repeatedly.
 */
package cn.com.elromex.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import cn.com.elromex.R

class LoaddingDialog(context: Context) : Dialog(context) {

    @BindView(R.id.img_prompt_loadding)
    lateinit var imgLoadding: ImageView

    /**
     * Built once in initAnimation and reused on every show.
     */
    lateinit var animation: RotateAnimation

    init {
        val dialogView = View.inflate(context, R.layout.dialog_loadding_layout, null)
        window.setContentView(dialogView)
        ButterKnife.bind(this, dialogView)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initAnimation()
    }

    private fun initAnimation() {
        // Rotates from 0 to -359 degrees, which is counter-clockwise. The pivot is at half the
        // image's own width and height, that is, its centre.
        animation = RotateAnimation(0.0f, -359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        //true表示图片停在动画结束位置
        animation.setFillAfter(true)
        // Infinite repeats with a 1500 ms duration and a linear interpolator give a constant-speed
        // spin that stops only when dismiss() clears it.
        animation.setRepeatCount(Animation.INFINITE)
        //设置动画时间
        animation.setDuration(1500)
        //设置插入器
        animation.setInterpolator(LinearInterpolator())
    }

    fun cancelable(isCancel: Boolean): LoaddingDialog {
        super.setCancelable(isCancel)
        return this
    }


    override fun show() {
        super.show()
        imgLoadding.setAnimation(animation)
    }

    override fun dismiss() {
        super.dismiss()
        imgLoadding.clearAnimation()
    }


}
