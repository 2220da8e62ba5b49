/*
 * Places a loaded sign image on CreatedSignActivity's sticker layout as a StickerItem that carries
 * seal metadata. When Glide delivers the bitmap, a record with a non-empty bdcescEsealPictureId
 * gives metadata built from that record. Otherwise a second Glide load of the public URL for path
 * runs through StickerBitmapTarget, which calls back into buildSignatureFromBitmap and adds the
 * sticker. Both builders read the activity's contract, page and sticker-position fields when they
 * run, so those fields must be set before the load completes.
 */
package cn.com.elromex.ui.signer.signer

import android.graphics.Bitmap
import cn.com.elromex.base.bean.SignRecord
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.view.viewpager.StickerItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import logger.core.AppLogger

/**
 * Glide target for a sign image that turns the loaded bitmap into a sticker on the activity's
 * sticker layout.
 */
class SignatureBitmapTarget(
    val activity: CreatedSignActivity,
    private val record: SignRecord?,
    private val path: String,
    private val first: Int,
    private val second: Int,
    width: Int,
    height: Int
) : SimpleTarget<Bitmap>(width, height) {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        AppLogger.log("VerticalViewPager: bitmap.width=${bitmap.width}  bitmap.height=${bitmap.height} ")
        // A null record, or one without a seal picture id, takes the second-load path instead.
        val signature = if (record != null && !record.bdcescEsealPictureId.isNullOrEmpty())
            buildSignatureFromRecord(record)
        else null
        if (signature != null) {
            // The sticker is centred on the activity's stickerX/stickerY, and the selection on
            // activity.selectedSticker is cleared.
            val sticker = StickerItem(activity, bitmap, signature, activity.movable)
            sticker.translateCentered(activity.stickerX, activity.stickerY)
            activity.stickerLayout?.addSticker(sticker)
            activity.selectedSticker?.isSelected = false
        } else {
            loadStickerImage(path, bitmap, record)
        }
    }

    /**
     * The bitmap already loaded is passed along; the second load supplies only the image that is
     * encoded into the metadata.
     */
    private fun loadStickerImage(path: String, bitmap: Bitmap, record: SignRecord?) {
        Glide.with(activity)
                .asBitmap()
                .load(FilePathUtils.toPublicUrl(path))
                .into(StickerBitmapTarget(this, path, record, bitmap))
    }

    /**
     * 将签署记录内容映射成印章信息
     */
    private fun buildSignatureFromRecord(record: SignRecord?): SignatureBean {
        // Called only when record is non-null; the document code and id come from
        // compactDocumentList at activity.currentPage, which must be in range, and signPage fills
        // both page fields.
        return SignatureBean(activity.compactId, // contractNumber,
                record!!.signatureName, // sealName,
                activity.identityNo, // identity,
                activity.detailBean!!.compactDocumentList[activity.currentPage].compactDocumentCode, // contractSlice,
                activity.detailBean!!.compactDocumentList[activity.currentPage].compactDocumentId, // contractCode
                record!!.pictureCode, // signatureUrl,
                record.signatureType, // signatureId,
                activity.signatoryId, // signatoryId,
                "01", // signatureVersion,
                "", // reason
                activity.signPage,
                activity.signPage,
                0,
                activity.stickerX.toDouble(),
                activity.stickerY.toDouble(),
                "", // docUrl
                "") // signaturebase64
    }

    /**
     * 根据图片及其路径生成印章信息
     */
    fun buildSignatureFromBitmap(path: String, bitmap: Bitmap, record: SignRecord?): SignatureBean {
        // Unlike the record variant, the seal name comes from UserPrefs.extEnterpriseName,
        // signatureUrl stays empty, and the given path and bitmap's base64 become the last two
        // fields.
        return SignatureBean(activity.compactId, // contractNumber,
                UserPrefs.extEnterpriseName, // sealName,
                activity.identityNo, // identity,
                activity.detailBean!!.compactDocumentList[activity.currentPage].compactDocumentCode, // contractSlice,
                activity.detailBean!!.compactDocumentList[activity.currentPage].compactDocumentId, // contractCode
                "", // signatureUrl,
                "99", // signatureId,
                activity.signatoryId, // signatoryId,
                "01", // signatureVersion,
                "", // reason
                activity.signPage,
                activity.signPage,
                0,
                activity.stickerX.toDouble(),
                activity.stickerY.toDouble(),
                path,                     // docUrl
                Base64ImageUtils.bitmapToBase64(bitmap).toString())   // signaturebase64
    }
}
