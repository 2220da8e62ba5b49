// Stand-in for ImagePicker's ImageLoader (com.lcw.library.imagepicker.utils): how the picker's screen loads the
// images it shows; the app supplies it (GlideImageLoader).
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    /** A grid thumbnail. */
    void loadImage(ImageView imageView, String imagePath);

    /** A full-size preview. */
    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
