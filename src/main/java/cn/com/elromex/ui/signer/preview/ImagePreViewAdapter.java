/*
 * ViewPager adapter that shows each FileBean as a zoomable PinchImageView and loads its path with
 * Glide. Pages removed in destroyItem go into a LinkedList pool. instantiateItem reuses a view
 * from that pool before creating a new one, so scrolling recycles views instead of making one per
 * file.
 */
package cn.com.elromex.ui.signer.preview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.base.bean.FileBean;
import cn.com.elromex.utils.glide.GlideOptions;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.view.PinchImageView;

import java.util.LinkedList;
import java.util.List;

public class ImagePreViewAdapter extends PagerAdapter {
    private Context context;
    private List<FileBean> files;
    /**
     * Detached page views waiting for reuse; destroyItem adds one and instantiateItem takes one
     * out.
     */
    LinkedList<PinchImageView> recycledViews = new LinkedList<>();

    public ImagePreViewAdapter(Context context, List<FileBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a NullPointerException.
        return files == null ? 0 : files.size();
    }

    //初始化相应下标的view
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PinchImageView view;
        if (recycledViews.size() > 0) {
            view = recycledViews.remove();
            // A reused view still carries state from the page it showed before, so it is reset
            // before loading.
            view.reset();
        } else {
            view = new PinchImageView(context);
        }
        // Exceptions thrown while starting the load, including an out-of-range position, are
        // printed and swallowed, so the page is still added, just without an image.
        try {
            Glide.with(context)
                    .applyDefaultRequestOptions(GlideOptions.INSTANCE.contractOption())
                    .load(files.get(position).getPath())
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view itself is returned as the page key; isViewFromObject relies on that identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the PinchImageView itself as the key.
        PinchImageView view = (PinchImageView) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
