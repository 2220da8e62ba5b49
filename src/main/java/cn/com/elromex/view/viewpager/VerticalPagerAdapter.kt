/*
 * Supplies the pages of a vertical pager, one per image URL, where each page is a StickerGroup
 * holding an image and a sticker layout. A page is built the first time its position is
 * instantiated and kept in the shared stickerGroups map keyed by position, so later instantiations
 * re-add the same view with its stickers intact. Stickers are placed on a page by their 1-based
 * start page, and long presses on any page go to the current listener.
 */
package cn.com.elromex.view.viewpager

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import cn.com.elromex.utils.glide.GlideOptions
import fr.castorflex.android.verticalviewpager.VerticalViewPager

class VerticalPagerAdapter(private var context: Context,
                           private var imageUrls: List<String>,
                           val stickerGroups: HashMap<Int, StickerGroup>,
                           private var showTag: Boolean,
                           private var stickers: ArrayList<StickerItem>?,
                           var mListener: LongClickListener) : PagerAdapter() {

    /**
     * Each page object returned by instantiateItem is the view itself, so an identity comparison
     * suffices.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (stickerGroups[position] == null) {
            var stickerGroup = StickerGroup(context)
            // The forwarding reads mListener when the press happens, so a listener swapped in by
            // setLongClickListener also applies to pages already built.
            stickerGroup.stickerLayout.setMyLongClickListener(object : StickerLayout.LongClickListener {
                override fun onLongClick(adsorbTopY: Float, adsorbBottomY: Float) {
                    mListener.onLongClick(stickerGroup.stickerLayout,
                            adsorbTopY, adsorbBottomY)
                }

            })
            val stickerLayout = stickerGroup!!.stickerLayout
            // Positions are 0-based and pages 1-based: position 2 receives the stickers whose
            // start page is 3.
            addStickersForPage(stickerLayout, position + 1)
            // Memory and disk caching are both skipped, so each newly built page fetches its image
            // from the URL again.
            Glide.with(context)
                    .applyDefaultRequestOptions(GlideOptions.contractOption())
                    .load(imageUrls[position])
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            // A page whose image failed to load stops reporting long presses;
                            // returning false lets Glide continue its usual failure handling.
                            stickerGroup!!.stickerLayout.setMyLongClickListener(null)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                    .into(stickerGroup.imageView)
            if (showTag) {
                stickerGroup.tagImageView.visibility = View.VISIBLE
            }
            stickerGroups[position] = stickerGroup

        } else {
            val stickerGroup = stickerGroups[position] as StickerGroup
        }

        // Both a newly built group and a cached one are attached here, because destroyItem only
        // detaches the view and leaves it in the map.
        container.addView(stickerGroups[position])
        return stickerGroups[position] as StickerGroup
    }

    /**
     * 往当前页上添加数据
     * @param stickerLayout
     * @param page 当前页数，页数从1开始
     */
    private fun addStickersForPage(stickerLayout: StickerLayout, page: Int) {
        stickers?.let { list ->
            list.forEach({
                // A sticker with a null signature throws here; a null sticker list adds nothing.
                if (it.signature!!.signatureStartPage === page) {
                    stickerLayout.addSticker(it)
                }
            })
        }
    }


    /**
     * Only a VerticalViewPager container is accepted.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as VerticalViewPager).removeView(`object` as View)
    }

    // 长按事件回调
    interface LongClickListener {
        fun onLongClick(stickerLayout: View, adsorbTopY: Float, adsorbBottomY: Float)
    }


    fun setLongClickListener(listener: LongClickListener){
        mListener = listener
    }
}
