package cn.com.elromex.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.e.f_2;
import com.bumptech.glide.e_2;

import cn.com.elromex.R;
import cn.com.elromex.app.MainApplication;

/**
 * Glide图片加载类-实现图片选择库的图片加载接口
 *
 */
public class GlideImageLoader implements com.lcw.library.imagepicker.g.b_2 {
    /**
     * 图片加载配置*/
    private f_2 mOptions;
    /**
     * Unlike mOptions, preview loads set no placeholder, crop or pixel format.
     */
    private f_2 mPreOptions;

    /**
     * Built once and reused by every load, so a change here affects every image this loader shows.
     */
    public GlideImageLoader() {
        /**
         * 图片加载配置*/
        mOptions = new f_2()
                .s()//centerCrop
                .n()
                .b(com.bumptech.glide.load.b_2.PREFER_RGB_565)
                .d(R.drawable.ic_glide_placeholder)
                .c(R.drawable.ic_glide_error);

        /**
         * 预览图片加载配置*/
        mPreOptions = new f_2()
                .c(true)
                .c(R.drawable.ic_glide_error);
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        e_2.b(imageView.getContext())
                .b(imagePath)
                .c(mOptions)
                .a(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        e_2.b(imageView.getContext())
                .b(imagePath)
                .c(mPreOptions)
                .a(imageView);
    }

    /**
     * Uses the application instance, so no view is needed to clear the cache.
     */
    @Override
    public void clearMemoryCache(){
        e_2.a(MainApplication.getInstance()).f();
    }

}
