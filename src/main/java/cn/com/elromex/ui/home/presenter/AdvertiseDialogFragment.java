/*
 * Shows a full-width home-screen ad dialog. setupDialog loads a fixed image URL as a Bitmap only
 * to learn its size. onBitmapLoaded turns that size and the screen size into a box of the same
 * aspect ratio, and addAdViews adds the ad ImageView and a close button to llContain. The same URL
 * is then loaded again into the ImageView at the computed size. Clicks on both views come back to
 * onClick, which tells them apart by view id.
 */
package cn.com.elromex.ui.home.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.elromex.R;
import cn.com.elromex.base.ui.BaseDislogFragment;
import cn.com.elromex.view.MessageToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 显示首页广告dialog
 */
public class AdvertiseDialogFragment extends BaseDislogFragment implements View.OnClickListener {
    @BindView(R.id.ll_contain)
    RelativeLayout llContain;
    /**
     * Set in setupDialog and read again in addAdViews for the second load, so it must be assigned
     * before the bitmap callback fires.
     */
    private String imageUrl;

    private float imageWidth, imageHeight;
    private int bitmapWidth, bitmapHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.advertise_home_layout;
    }

    public AdvertiseDialogFragment() {

    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder parentBuilder) {
        imageUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1586432856512&di=57fe3351038cf14dfd301e519cdcd767&imgtype=0&src=http%3A%2F%2Fimg2.imgtn.bdimg.com%2Fit%2Fu%3D2391577932%2C2463510611%26fm%3D214%26gp%3D0.jpg";
        // The screen size is read now and captured by the callback, because the bitmap arrives
        // asynchronously after setupDialog has returned.
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Glide.with(this) ties the request to this fragment's lifecycle, so onResourceReady is
        // not delivered after the fragment is destroyed.
        Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                onBitmapLoaded(resource, screenWidth, screenHeight);
            }
        });
    }

    public void onBitmapLoaded(Bitmap resource, int screenWidth, int screenHeight) {
        bitmapWidth = resource.getWidth();
        bitmapHeight = resource.getHeight();
        // This is the height-to-width ratio. For a 600x900 bitmap it is 1.5; on a 1080x1920 screen
        // the width becomes 900 and the height 1.5*900 = 1350. That is above the 1280 cap, so the
        // height becomes 1280 and the width 1280/1.5 ≈ 853.
        float coefficient = (bitmapHeight * 1.0f) / bitmapWidth;
        // This is integer arithmetic before the float conversion, so the remainder is dropped: a
        // 1081-pixel screen gives 5405 / 6 = 900, not 900.83.
        imageWidth = 5 * screenWidth / 6;
        imageHeight = coefficient * imageWidth;
        // The cap is two thirds of the screen height. When it applies, the width is recomputed
        // from the ratio so the box keeps the bitmap's proportions.
        if (imageHeight > screenHeight * 2f / 3f) {
            imageHeight = screenHeight * 2f / 3f;
            imageWidth = imageHeight / coefficient;
        }
        AdvertiseDialogFragment.this.addAdViews(imageWidth, imageHeight);
    }

    /**
     * The views are built in code because their sizes depend on the downloaded bitmap. The ids
     * come from resources so onClick can switch on them.
     */
    private void addAdViews(float width, float height) {
        int adImageId = R.id.img_adv;
        ImageView imageAd = new ImageView(getContext());
        // FIT_XY stretches to the box, but the box already has the bitmap's aspect ratio, so only
        // truncation to whole pixels can distort it.
        imageAd.setScaleType(ImageView.ScaleType.FIT_XY);
        imageAd.setId(adImageId);
        imageAd.setOnClickListener(this);
        // The float sizes are truncated to int here; for example 853.33 becomes 853.
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams((int) width, (int) height);
        imageParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageParam.setMargins(0, dpToPx(40), 0, 0);
        // override makes Glide decode the second load at exactly the box size rather than the
        // source size.
        llContain.addView(imageAd, imageParam);
        //load image
        Glide.with(this)
                .load(imageUrl)
                .override((int) width, (int) height)
                .into(imageAd);
        //关闭adimage
        int closeAdImageId = R.id.img_clos;
        ImageView closeAdImage = new ImageView(getContext());
        closeAdImage.setId(closeAdImageId);
        closeAdImage.setOnClickListener(this);
        closeAdImage.setImageResource(R.drawable.ic_close);
        // The close button is a 20dp square pinned to the top-right corner of llContain, 20dp in
        // from the right edge.
        RelativeLayout.LayoutParams closeParam = new RelativeLayout.LayoutParams(dpToPx(20), dpToPx(20));
        closeParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParam.setMargins(0, 0, dpToPx(20), 0);
        llContain.addView(closeAdImage, closeParam);

    }

    @Override
    public void onClick(View v) {
        // Only the two ids assigned in addAdViews are handled; a click from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.img_adv:
                //点击广告
                MessageToast.INSTANCE.show("点击广告跳转...!");
                break;
            case R.id.img_clos:
                dismissIfNeeded();
                break;
        }
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 20dp at density 1.33 gives 26.6
     * + 0.5 = 27.1, which becomes 27.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }


}
