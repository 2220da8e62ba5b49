/*
 * Shows a full-width dialog that downloads an advertisement image by its file code, sizes it to
 * fit the screen, and places it with a close button inside the bound RelativeLayout.
 * setAdvertisement must be called before the dialog is set up, otherwise setupDialog dismisses at
 * once. The image goes from setupDialog through Glide to onBitmapLoaded, which computes the
 * displayed size, and on to addAdViews, which builds both image views at runtime. Tapping the ad
 * opens the linked message detail when a notice id is present and then dismisses; tapping close
 * only dismisses.
 */
package cn.com.elromex.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.elromex.R;
import cn.com.elromex.common.ServerUrls;
import cn.com.elromex.base.bean.Advertisement;
import cn.com.elromex.base.ui.BaseDislogFragment;
import cn.com.elromex.ui.message.MessageDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AdvertiseDialogFragment extends BaseDislogFragment implements View.OnClickListener{
   @BindView(R.id.ll_contain)
    RelativeLayout llContain;
    private String adUrl = "";
    private Advertisement advertisement;


    /**
     * Returns early while the fragment is already added, so a call during that time shows nothing
     * new.
     */
    public void showAd(FragmentManager fragmentManager) {
        if (isAdded()) {
            return;
        }
        show(fragmentManager, "AdvertiseDialogFragment");
        setDismissEnabled(true);
    }
    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    private int imageWidth;
    private int imageHeight;
    private float scaledWidth;
    private float scaledHeight;

    @Override
    public void onStart() {
        super.onStart();
        // A touch outside the dialog does not cancel it, leaving the ad and close images as the
        // in-dialog ways to dismiss.
        getDialog().setCanceledOnTouchOutside(false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.advertise_home_layout;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected void setupDialog(Bundle savedInstanceState, AlertDialog.Builder builder) {

        if (advertisement == null) {
            dismissIfNeeded();
            return;
        }
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The path is appended straight after the base URL with no separator, so the base URL must
        // end with a slash; the result is base + "mobile/user/login/download/file?fileCode=" + the
        // advertisement's file code.
        adUrl = new StringBuffer(ServerUrls.INSTANCE.getApiBaseUrl()).append("mobile/user/login/download/file")
                .append("?fileCode=").append(advertisement.getFileCode())
                .toString();

        // Memory and disk caching are both off, so each showing fetches the image again;
        // dontTransform applies no crop or fit, so the later aspect ratio comes from the image as
        // downloaded, and Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(adUrl).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontTransform()).into(new SimpleTarget<Bitmap>(){
            @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                onBitmapLoaded(resource,width,height);
            }
        });


    }
    /**
     * Scales the image to three quarters of the screen width, then caps its height at two thirds
     * of the screen height, shrinking the width to keep the ratio. Example: screen 1080x1920 and
     * image 600x1200 give ratio 2.0, width 810 and height 1620; the cap is 1280, so the result is
     * 640x1280.
     */
    public void onBitmapLoaded(Bitmap resource,int width,int height) {
                /*按照宽高放大到某个值*/
        imageWidth = resource.getWidth();
        imageHeight = resource.getHeight();
        float heightToWidth = imageHeight * 1f / imageWidth;
                /* 放大到宽度的 3/4*/
        scaledWidth = width * 3 / 4;
        scaledHeight = scaledWidth * heightToWidth;

                /*如果高度超过了屏幕 2/3*/
        float maxHeight = height * 2f / 3;

        if (scaledHeight > maxHeight) {
            scaledHeight = maxHeight;
            scaledWidth = scaledHeight / heightToWidth;
        }

        addAdViews(resource, scaledWidth, scaledHeight);
    }

    /**
     * The close button's BELOW rule refers to the ad view's id, so both must sit in the same
     * RelativeLayout; the float sizes are truncated to whole pixels for the layout params.
     */
    private void addAdViews(Bitmap resource, float scaledWidth, float scaledHeight) {
        /* 广告*/
        ImageView ivAd = new ImageView(getContext());
        ivAd.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivAd.setId(R.id.img_adv);
        ivAd.setOnClickListener(this);
        RelativeLayout.LayoutParams adParam =
                new RelativeLayout.LayoutParams((int) scaledWidth, (int) scaledHeight);
        adParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        adParam.setMargins(0, 0, 0, 0);
        llContain.addView(ivAd, adParam);
        // The already decoded bitmap is handed back to Glide to display in the new view.
        Glide.with(this).load(resource).into(ivAd);

        /*关闭按钮*/
        ImageView ivClose = new ImageView(getContext());
        ivClose.setId(R.id.img_clos);
        ivClose.setOnClickListener(this);
        ivClose.setImageResource(R.drawable.ic_adv_close);
        RelativeLayout.LayoutParams closeParam =
                new RelativeLayout.LayoutParams(dpToPx(30), dpToPx(30));
        closeParam.addRule(RelativeLayout.BELOW, R.id.img_adv);
        closeParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The close button is a 30dp square, horizontally centred and 100dp below the ad.
        closeParam.setMargins(0, dpToPx(100), 0, 0);
        llContain.addView(ivClose, closeParam);
        // The container also routes clicks here, but onClick has no case for its id, so such taps
        // are consumed and do nothing.
        llContain.setOnClickListener(this);
    }


    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_adv:
                // A null or empty notice id skips navigation; the dialog is dismissed either way.
                if(advertisement.getNoticeId()!=null&&!advertisement.getNoticeId().isEmpty()){
                    Intent intent = new Intent(requireContext(), MessageDetailActivity.class)
                            .putExtra("KEY_MESSAGEID",advertisement.getNoticeId())
                    ;
                    startActivity(intent);
                }
                dismissIfNeeded();
                break;
            case R.id.img_clos:
                dismissIfNeeded();
                break;
        }
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 30dp at density 2.75 is 82.5
     * and becomes 83.
     */
    public int dpToPx(int dp) {
        float density = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dp*density + 0.5F);
    }

}
