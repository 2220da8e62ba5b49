/*
 * Offers up to three signing choices, handwriting, signature and seal, as text views with icons
 * above their labels, showing only the ones the constructor's type allows. The constructor loads
 * and sizes the three icons and hands them to setupViews, which attaches them, sets visibility
 * from type and installs click handlers; popup settings follow. Clicks report fixed codes to an
 * optional listener. The popup grows from its bottom center when shown and vanishes with a
 * zero-length dismiss animation.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.com.elromex.R;

import com.blankj.utilcode.util.SizeUtils;

public class SignTypePopup extends razerdp.basepopup.BasePopupWindow {

    private TextView handwrittenView;
    private TextView signView;
    private TextView sealView;

    /**
     * Chooses which of the three views are shown; it is read only in setupViews.
     */
    private int type = 0;

    private Context context;

    private OnSignTypeClickListener listener;

    public SignTypePopup(Context context, int type, OnSignTypeClickListener listener) {
        super(context);

        this.context = context;
        // type and listener must be assigned before setupViews, whose visibility switch reads type
        // and whose click handlers read listener.
        this.type = type;
        this.listener = listener;

        Drawable write = context.getResources().getDrawable(R.drawable.ic_sign_write);
        // setCompoundDrawables draws each icon at the bounds set on it rather than its intrinsic
        // size, so each icon gets a 20 dp square here; with empty bounds it would draw nothing.
        write.setBounds(0, 0, SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        Drawable sign = context.getResources().getDrawable(R.drawable.ic_sign_selecte);
        sign.setBounds(0, 0, SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        Drawable seal = context.getResources().getDrawable(R.drawable.ic_sign_seal);
        seal.setBounds(0, 0, SizeUtils.dp2px(20), SizeUtils.dp2px(20));

        setupViews(write, sign, seal);

        setBackground(0);
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        setAllowInterceptTouchEvent(false);
    }

    private void setupViews(Drawable write, Drawable sign, Drawable seal) {
        handwrittenView = (TextView) findViewById(R.id.tv_handwritten);
        signView = (TextView) findViewById(R.id.tv_sign);
        sealView = (TextView) findViewById(R.id.tv_seal);

        // Each icon goes in the top slot, above the label text.
        handwrittenView.setCompoundDrawables(null, write, null, null);
        signView.setCompoundDrawables(null, sign, null, null);
        sealView.setCompoundDrawables(null, seal, null, null);

        // type 0 shows all three views; 1 hides the seal; 2 shows only the seal. Any other value
        // leaves visibility as the layout sets it.
        switch (type) {
            case 0:
                handwrittenView.setVisibility(View.VISIBLE);
                signView.setVisibility(View.VISIBLE);
                sealView.setVisibility(View.VISIBLE);
                break;
            case 1:
                handwrittenView.setVisibility(View.VISIBLE);
                signView.setVisibility(View.VISIBLE);
                sealView.setVisibility(View.GONE);
                break;
            case 2:
                handwrittenView.setVisibility(View.GONE);
                signView.setVisibility(View.GONE);
                sealView.setVisibility(View.VISIBLE);
                break;
        }

        handwrittenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here dismiss() runs before the listener, and the listener may be null. Click codes are
                // fixed at 0 handwriting, 1 signature, 2 seal, whatever the popup's type.
                dismiss();
                if (listener != null) {
                    listener.onSignTypeClick(view, 0);
                }
            }
        });

        signView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSignTypeClick(view, 1);
                }
            }
        });

        sealView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSignTypeClick(view, 2);
                }
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Scales both axes from 0 to full size about the horizontal center and bottom edge, so the
        // content grows upward in 200 ms, slowing at the end.
        Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        // Zero duration makes the popup disappear at once; the translation never visibly plays.
        animation.setDuration(0);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_list_sign_popwindow);
    }

    public interface OnSignTypeClickListener {
        void onSignTypeClick(View view, int type);
    }
}
