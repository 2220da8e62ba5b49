/*
 * Builds Glide RequestOptions presets for image loading. Each function returns a fresh
 * RequestOptions. The derived presets start from normalOption or contractOption, so edits to those
 * two base presets carry into fitCenterOption, sizedNormalOption and roundedContractOption.
 */
package cn.com.elromex.utils.glide

import cn.com.elromex.R

import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

object GlideOptions {

    fun normalOption(): RequestOptions = RequestOptions().placeholder(R.drawable.shape_gray_corner_bg).error(R.drawable.shape_gray_corner_bg).priority(Priority.NORMAL)

    fun sealOption(): RequestOptions = RequestOptions().placeholder(R.drawable.shape_gray_corner_bg).error(R.drawable.ic_seal_error).priority(Priority.NORMAL)

    fun contractOption(): RequestOptions = RequestOptions().placeholder(R.drawable.ic_glide_placeholder).error(R.drawable.ic_glide_error).priority(Priority.HIGH)

    fun fitCenterOption(): RequestOptions = normalOption().fitCenter()

    /**
     * override makes Glide decode the image at width by height pixels instead of the target view's
     * size.
     */
    fun sizedNormalOption(width: Int, height: Int): RequestOptions = normalOption().override(width, height)

    fun roundedContractOption(): RequestOptions = contractOption().transform(GlideRoundTransform(5))

    fun headerOption(): RequestOptions = RequestOptions().optionalCircleCrop().placeholder(R.drawable.ic_my_header).error(R.drawable.ic_my_header).priority(Priority.HIGH)
}
