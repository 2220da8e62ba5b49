/*
 * Loads images for an image-picker library through Glide, implementing that library's loader
 * interface. The constructor builds two option sets once: thumbnails get cropping, a compact pixel
 * format, a placeholder and an error image, while previews skip the memory cache and get only an
 * error image. Both load methods start a Glide request tied to the view's context and pick one of
 * the two sets. Cache clearing goes through the application-wide Glide instance.
 */
package cn.com.elromex.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import cn.com.elromex.R;
import cn.com.elromex.app.MainApplication;

/**
 * Glide图片加载类-实现图片选择库的图片加载接口
 *
 */
public class GlideImageLoader implements com.lcw.library.imagepicker.utils.ImageLoader {
    /**
     * 图片加载配置*/
    private RequestOptions mOptions;
    /**
     * Built once in the constructor and reused for every preview load, so each request shares the
     * same immutable-by-use options.
     */
    private RequestOptions mPreOptions;

    /**
     * PREFER_RGB_565 asks for 2 bytes per pixel instead of 4 for ARGB_8888, which roughly halves
     * bitmap memory where the decoder honours it.
     */
    public GlideImageLoader() {
        /**
         * 图片加载配置*/
        mOptions = new RequestOptions()
                .centerCrop()
                .optionalFitCenter()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.ic_glide_placeholder)
                .error(R.drawable.ic_glide_error);

        /**
         * 预览图片加载配置*/
        mPreOptions = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.drawable.ic_glide_error);
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // The request follows the lifecycle of the view's context, and into() replaces any earlier
        // request on the same view.
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(mOptions)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // Previews are not kept in Glide's memory cache, so each one is fetched again from disk
        // cache or source.
        Glide.with(imageView.getContext())
                .load(imagePath)
                .apply(mPreOptions)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache(){
        // Uses the application instance so it works without an activity; Glide requires this call
        // on the main thread.
        Glide.get(MainApplication.INSTANCE).clearMemory();
    }

}
