/*
 * Frame layout that inflates one page layout into itself and exposes three parts of it: the
 * ContractImageView for the page image, a tag ImageView, and the StickerLayout that holds
 * stickers. It has only the single-argument constructor, so it is built in code; inflating it from
 * XML would need a constructor that takes an AttributeSet.
 */
package cn.com.elromex.view.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.elromex.R;

public class StickerGroup extends FrameLayout {
    private ContractImageView imageView;
    private StickerLayout stickerLayout;
    private ImageView tagImageView;

    public StickerGroup(Context context) {
        super(context);
        // With attachToRoot true, the inflated views become children of this group and the
        // returned view is the group itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.vertical_item_image_view_layout, this, true);
        imageView = view.findViewById(R.id.img_contract);
        tagImageView = view.findViewById(R.id.img_tag);
        stickerLayout = view.findViewById(R.id.sticker_layout);
    }

    public ContractImageView getImageView() {
        return imageView;
    }

    public ImageView getTagImageView() {
        return tagImageView;
    }

    public StickerLayout getStickerLayout() {
        return stickerLayout;
    }
}
