/*
 * Second-stage Glide target that SignatureBitmapTarget uses when the record has no seal picture
 * id. It builds the seal metadata from the newly loaded image, with its base64 and path. It draws
 * the sticker with the bitmap from the first load, centres it on the activity's sticker position
 * and clears the current sticker selection.
 */
package cn.com.elromex.ui.signer.signer

import android.graphics.Bitmap
import cn.com.elromex.base.bean.SignRecord
import cn.com.elromex.view.viewpager.StickerItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import logger.core.AppLogger

class StickerBitmapTarget(private val target: SignatureBitmapTarget,
                          private val path: String,
                          private val record: SignRecord?,
                          private val bitmap: Bitmap) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        AppLogger.log("VerticalViewPager: bitmap.width=${resource.width}  bitmap.height=${resource.height} ")
        val signatureGif = target.buildSignatureFromBitmap(path, resource, record)
        val sticker = StickerItem(target.activity, bitmap, signatureGif, target.activity.movable)
        sticker.translateCentered(target.activity.stickerX, target.activity.stickerY)
        target.activity.stickerLayout?.addSticker(sticker)
        target.activity.selectedSticker?.isSelected = false
    }
}
