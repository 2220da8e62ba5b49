/*
 * Turns a bitmap delivered by Glide into a sticker on the activity's sticker layout for the
 * current page. If the sign record has an e-seal picture id, a signature bean is built from the
 * record and activity state, and the scaled bitmap is added at once. Otherwise a second Glide load
 * fetches the image path into ReadyBitmapTarget, whose callback builds a bean carrying that path
 * and a Base64 copy of the image. Both paths scale to the shared size holders and deselect the
 * current sticker after adding.
 */
package cn.com.elromex.ui.contract

import android.graphics.Bitmap
import cn.com.elromex.base.bean.SignRecord
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.BitmapUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.view.viewpager.StickerItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import timber.log.Timber
import kotlin.jvm.internal.Ref

/**
 * The record and the two size holders are read only when a callback fires, so the caller may still
 * change them after building this target.
 */
class StickerBitmapTarget(
    private val activity: ContractMoreActivity,
    private val signRecordRef: Ref.ObjectRef<SignRecord?>,
    private val imagePath: String?,
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef,
    width: Int,
    height: Int
) : SimpleTarget<Bitmap>(width, height) {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        Timber.d("VerticalViewPager: bitmap.width=${bitmap.width}  bitmap.height=${bitmap.height} ")
        val record = signRecordRef.element
        // Without an e-seal picture id the seal image is loaded from its path before the sticker is added
        if (record == null || record.bdcescEsealPictureId.isNullOrEmpty()) {
            loadImageAndSign(imagePath, bitmap, signRecordRef.element)
            return
        }
        val signatureBean = buildSignature(record)
        // The bitmap is scaled to fit the size held in widthRef and heightRef at callback time,
        // not the width and height given to the constructor.
        val scaledBitmap = BitmapUtils.scaleBitmapToFit(bitmap, widthRef.element, heightRef.element)
        val stickerItem = StickerItem(activity, scaledBitmap, signatureBean, activity.stickerEditable)
        stickerItem.setPageSize(activity.pageWidth, activity.pageHeight)
        activity.stickerLayout?.addSticker(stickerItem)
        // After the new sticker is added, the previously current sticker is deselected.
        activity.currentSticker?.let { it.isSelected = false }
    }

    private fun loadImageAndSign(url: String?, bitmap: Bitmap, signRecord: SignRecord?) {
        // A null path becomes the text "null" through toString before the public URL conversion.
        val targetUrl = FilePathUtils.toPublicUrl(url.toString())
        Glide.with(activity).asBitmap().load(targetUrl)
            .into(ReadyBitmapTarget(url, signRecord))
    }

    /**
     * Needs a non-null record, a non-null detailPos and a documentIndex inside its
     * compactDocumentList, or it throws. The start and end page are both pageNumber, and the
     * trailing path and image fields are left empty.
     */
    private fun buildSignature(signRecord: SignRecord?): SignatureBean {
        return SignatureBean(
            activity.compactId,
            signRecord!!.signatureName,
            activity.certNo,
            activity.detailPos!!.compactDocumentList[activity.documentIndex].compactDocumentCode,
            activity.detailPos!!.compactDocumentList[activity.documentIndex].compactDocumentId,
            signRecord.pictureCode,
            signRecord.signatureType,
            "",
            "01",
            "",
            activity.pageNumber,
            activity.pageNumber,
            0,
            activity.pageWidth.toDouble(),
            activity.pageHeight.toDouble(),
            "",
            ""
        )
    }

    /**
     * Unlike buildSignature, this leaves the picture code empty, uses the fixed type "99" instead
     * of the record's type, and fills the path and Base64 image fields.
     */
    private fun buildImageSignature(url: String?, bitmap: Bitmap, signRecord: SignRecord?): SignatureBean {
        return SignatureBean(
            activity.compactId,
            signRecord!!.signatureName,
            activity.certNo,
            activity.detailPos!!.compactDocumentList[activity.documentIndex].compactDocumentCode,
            activity.detailPos!!.compactDocumentList[activity.documentIndex].compactDocumentId,
            "",
            "99",
            "",
            "01",
            "",
            activity.pageNumber,
            activity.pageNumber,
            0,
            activity.pageWidth.toDouble(),
            activity.pageHeight.toDouble(),
            url.toString(),
            Base64ImageUtils.bitmapToBase64(bitmap).toString()
        )
    }

    /**
     * An inner class, so it reads the outer activity and size holders when its own load completes.
     */
    inner class ReadyBitmapTarget(
        private val url: String?,
        private val signRecord: SignRecord?
    ) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            Timber.d("VerticalViewPager: bitmap.width=${bitmap.width}  bitmap.height=${bitmap.height} ")
            val scaledBitmap = BitmapUtils.scaleBitmapToFit(bitmap, widthRef.element, heightRef.element)
            // The bean encodes the unscaled bitmap, while the sticker shows the scaled copy.
            val signatureBean = buildImageSignature(url, bitmap, signRecord)
            val stickerItem = StickerItem(activity, scaledBitmap, signatureBean, activity.stickerEditable)
            stickerItem.setPageSize(activity.pageWidth, activity.pageHeight)
            activity.stickerLayout?.addSticker(stickerItem)
            activity.currentSticker?.let { it.isSelected = false }
        }
    }
}
