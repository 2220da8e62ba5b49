/*
 * Shows the state of a real-name verification upload as an icon and a text inside an inflated
 * layout. setStatus maps each VerifyStatus to a fixed string resource and icon: spinning and
 * disabled while uploading, hidden on success, and a failure icon on rejection. setFailureStatus
 * shows the failure icon with a caller-supplied reason.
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
 * 实名认证状态View
 */
public class VerifyStatusView extends RelativeLayout {

   private TextView textView;
   private ImageView iconView;
   private RotateAnimation rotateAnimation;

   public VerifyStatusView(Context context) {
      super(context);
   }

   public VerifyStatusView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.view_verify_hint_layout, this, true);
      initAnimation();
   }

   private void initAnimation(){
      // Turns -359 rather than -360 degrees, once per second, repeating at constant speed;
      // fillAfter keeps the last angle when the animation stops.
      rotateAnimation = new RotateAnimation(0f, -359f,
              Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
      rotateAnimation.setFillAfter(true);
      rotateAnimation.setRepeatCount(Animation.INFINITE);
      rotateAnimation.setDuration(1000);
      rotateAnimation.setInterpolator(new LinearInterpolator());
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      textView = findViewById(R.id.tv_upload);
      iconView = findViewById(R.id.img_upload);

   }

   //设置状态图
   public void setStatus(VerifyStatus status){
      // Every call first makes the view visible and enabled; a status with no case below gets only
      // that.
      setVisibility(VISIBLE);
      setEnabled(true);
      switch (status){
         case DEFAULT:
            iconView.clearAnimation();
            textView.setText(R.string.verified_hint_click_upload);
            iconView.setImageResource(R.drawable.shape_image_cycle_upload_icon);
            break;
         case UPLOADING:
            setEnabled(false);
            textView.setText(R.string.verified_hint_upload);
            iconView.setImageResource(R.drawable.ic_network_loading);
            iconView.setAnimation(rotateAnimation);
            break;
         case SUCCESS:
            iconView.clearAnimation();
            setVisibility(GONE);
            break;
         case FAILURE:
            iconView.clearAnimation();
            textView.setText(R.string.verified_hint_no_approved);
            iconView.setImageResource(R.drawable.ic_failure_pre);
            break;
      }
   }

   /**
    * FEATURE: 设置失败状态
    * @param reason 失败原因
    */
   public void setFailureStatus(String reason) {
      setVisibility(VISIBLE);
      setEnabled(true);
      iconView.clearAnimation();
      // reason must not be null. An empty reason falls back to the default rejection text.
      if (reason.isEmpty()) {
         textView.setText(R.string.verified_hint_no_approved);
      } else {
         textView.setText(reason);
      }
      iconView.setImageResource(R.drawable.ic_failure_pre);
   }

}
