/*
 * A compound button that shows photo-upload progress. It inflates a layout with a hint background,
 * a text and an icon, and updateStatus maps each VerifyStatus to text, colours, background and
 * icon. The icon spins while uploading and the view disables itself, hides on success, and shows a
 * failure icon otherwise. setImageUpload chooses between the upload and signing icons, and the
 * choice is remembered for the default state.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.R;
import cn.com.elromex.common.VerifyStatus;

/**
 * FEATURE: 拍照上传图片的按钮视图
 */
public class UploadView extends RelativeLayout {

    private RelativeLayout hintLayout;
    private TextView textView;
    private ImageView iconView;

    private RotateAnimation rotateAnimation;
    /**
     * Remembers the upload or signing choice, so the DEFAULT state restores the matching icon.
     */
    private boolean showUploadIcon = true;

    public UploadView(Context context) {
        super(context);
    }

    public UploadView(Context context, AttributeSet attrs) {
        // Only this constructor inflates the children. The child lookups happen in
        // onFinishInflate, after XML inflation.
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_upload_hint_layout, this, true);
        initAnimation();
    }

    /**
     * FEATURE: 初始化动画角度
     */
    private void initAnimation() {
        // One full counter-clockwise turn about the icon's centre per second, repeating forever at
        // constant speed.
        rotateAnimation = new RotateAnimation(0f, -360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hintLayout = findViewById(R.id.rl_hint);
        textView = findViewById(R.id.tv_upload);
        iconView = findViewById(R.id.img_upload);
        textView.setTextColor(getResources().getColor(R.color.color_CCCCCC));
    }

    /**
     * 状态更新
     *
     * @param status    状态
     * @param warnStr 文字
     */
    public void updateStatus(VerifyStatus status, String warnStr) {
        // Every call first makes the view visible and enabled, so each state starts from that
        // point; UPLOADING then disables it.
        setVisibility(VISIBLE);
        setEnabled(true);
        switch (status) {
            case DEFAULT:
                // Stops any spin left from an earlier UPLOADING state.
                iconView.clearAnimation();
                textView.setText(warnStr);
                hintLayout.setBackgroundResource(R.drawable.shape_gray_upload_corner_bg);
                textView.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                if (showUploadIcon) {
                    iconView.setImageResource(R.drawable.shape_image_cycle_upload_icon);
                } else{
                    iconView.setImageResource(R.drawable.shape_image_cycle_write_icon);
                }

                break;
            case UPLOADING:
                setEnabled(false);
                textView.setText(warnStr);
                hintLayout.setBackgroundResource(R.drawable.shape_gray_translucent_corner_bg);
                textView.setTextColor(getResources().getColor(R.color.colorwhite));
                iconView.setImageResource(R.drawable.ic_network_loading);
                iconView.setAnimation(rotateAnimation);
                break;
            case SUCCESS:
                iconView.clearAnimation();
                // On success the view is hidden; its text and icon are left as they were.
                setVisibility(GONE);
                break;
            case FAILURE:
                iconView.clearAnimation();
                textView.setText(warnStr);
                hintLayout.setBackgroundResource(R.drawable.shape_gray_translucent_corner_bg);
                textView.setTextColor(getResources().getColor(R.color.colorwhite));
                iconView.setImageResource(R.drawable.ic_failure_pre);
                break;
            default:
                break;
        }
    }


    /**
     * FEATURE: 设置是否进行签名
     *
     * @param isUpload 进行上传还是进行签名
     */
    public void setImageUpload(Boolean isUpload) {
        // The Boolean is unboxed in the if below, so null throws NullPointerException.
        this.showUploadIcon = isUpload;
        if (isUpload) {
            iconView.setImageResource(R.drawable.shape_image_cycle_upload_icon);
        } else {
            iconView.setImageResource(R.drawable.shape_image_cycle_write_icon);
        }
    }
}
