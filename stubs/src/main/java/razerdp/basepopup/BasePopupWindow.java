// Stand-in for BasePopup's BasePopupWindow (razerdp.basepopup; shrunk to razerdp.a.c / c_2): a popup over the
// activity, built from the content view the subclass creates, shown in an android.widget.PopupWindow with the
// subclass's show and dismiss animations. By default the popup takes the whole window: the background (a dim
// mask unless setBackground says otherwise, 0: none) fills it, the content sits at the popup gravity, and a touch
// outside the content dismisses it. With setAllowInterceptTouchEvent(false) the window wraps the content only and
// touches outside it reach the activity. showPopupWindow(x, y) places the content against the screen point
// (x, y): the gravity tells on which side (TOP: above, BOTTOM: below, LEFT: to the left, RIGHT: to the right,
// CENTER_*: centred on it), kept within the window.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND = 0x8f000000;
    private static final int DEFAULT_DURATION = 300;

    private final Context context;
    private final PopupLayout container;
    private final View contentView;
    private final PopupWindow popupWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Animation showAnimation;
    private Animation dismissAnimation;
    private boolean showAnimationSet;
    private boolean dismissAnimationSet;
    private int popupGravity = Gravity.CENTER;
    private Drawable background = new ColorDrawable(DEFAULT_BACKGROUND);
    private boolean dismissWhenTouchOutside = true;
    private boolean interceptTouchEvent = true;
    private OnDismissListener onDismissListener;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new PopupLayout(context);
        contentView = onCreateContentView();
        container.addView(contentView);
        popupWindow = new PopupWindow(container);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissing = false;
                contentView.clearAnimation();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reached only by touches the content did not take: outside it, they dismiss when allowed.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !isInContent(event)) {
                    if (dismissWhenTouchOutside) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /** The popup's content, made once, in the constructor (usually createPopupById). */
    public abstract View onCreateContentView();

    /** Played on the content when the popup shows; null for none. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Played on the content before the popup goes; null for none. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, container, false);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    /** The drawable behind the content, over the whole window; 0: none. */
    public BasePopupWindow setBackground(int drawableId) {
        background = drawableId == 0 ? null : context.getResources().getDrawable(drawableId, context.getTheme());
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismiss) {
        dismissWhenTouchOutside = dismiss;
        return this;
    }

    /** false: the popup window wraps the content only, and touches outside it go to the activity. */
    public BasePopupWindow setAllowInterceptTouchEvent(boolean intercept) {
        interceptTouchEvent = intercept;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation animation) {
        showAnimation = animation;
        showAnimationSet = true;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation animation) {
        dismissAnimation = animation;
        dismissAnimationSet = true;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Shows the content at the popup gravity within the window. */
    public void showPopupWindow() {
        place(false, 0, 0);
    }

    /** Shows the content against the screen point (x, y), on the side the popup gravity tells. */
    public void showPopupWindow(int x, int y) {
        place(true, x, y);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Plays the dismiss animation, if any, then closes the popup. */
    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        if (!dismissAnimationSet) {
            dismissAnimation = onCreateDismissAnimation();
            dismissAnimationSet = true;
        }
        if (dismissAnimation == null) {
            popupWindow.dismiss();
            return;
        }
        dismissing = true;
        dismissAnimation.setFillAfter(true);
        contentView.startAnimation(dismissAnimation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, dismissAnimation.computeDurationHint());
    }

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(DEFAULT_DURATION);
        return animation;
    }

    protected Animation getDefaultAlphaAnimation() {
        return getDefaultAlphaAnimation(true);
    }

    /** Fades in (true) or out (false). */
    protected Animation getDefaultAlphaAnimation(boolean in) {
        Animation animation = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        animation.setDuration(DEFAULT_DURATION);
        return animation;
    }

    private void place(boolean atPoint, int x, int y) {
        if (popupWindow.isShowing()) {
            return;
        }
        View decor = activity().getWindow().getDecorView();
        if (!showAnimationSet) {
            showAnimation = onCreateShowAnimation();
            showAnimationSet = true;
        }
        contentView.clearAnimation();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (interceptTouchEvent) {
            container.setBackground(background);
            container.setPoint(atPoint, x, y);
            params.gravity = popupGravity;
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            contentView.setLayoutParams(params);
            popupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            container.setBackground(null);
            container.setPoint(false, 0, 0);
            params.gravity = Gravity.NO_GRAVITY;
            contentView.setLayoutParams(params);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(dismissWhenTouchOutside);
            if (atPoint) {
                int width = decor.getWidth();
                int height = decor.getHeight();
                container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                int w = container.getMeasuredWidth();
                int h = container.getMeasuredHeight();
                popupWindow.showAtLocation(decor, Gravity.NO_GRAVITY,
                        clamp(left(x, w), width - w), clamp(top(y, h), height - h));
            } else {
                popupWindow.showAtLocation(decor, popupGravity, 0, 0);
            }
        }
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    private int left(int x, int w) {
        switch (popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return x - w;
            case Gravity.CENTER_HORIZONTAL:
                return x - w / 2;
            default:
                return x;
        }
    }

    private int top(int y, int h) {
        switch (popupGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return y - h;
            case Gravity.CENTER_VERTICAL:
                return y - h / 2;
            default:
                return y;
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    private boolean isInContent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= contentView.getLeft() && x < contentView.getRight()
                && y >= contentView.getTop() && y < contentView.getBottom();
    }

    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalStateException("a popup needs an activity: " + context);
    }

    /** The layer over the window: lays the content out against the point, when one is given. */
    private final class PopupLayout extends FrameLayout {

        private boolean atPoint;
        private int pointX;
        private int pointY;

        PopupLayout(Context context) {
            super(context);
        }

        void setPoint(boolean atPoint, int x, int y) {
            this.atPoint = atPoint;
            pointX = x;
            pointY = y;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (!atPoint || contentView.getParent() != this) {
                return;
            }
            int[] location = new int[2];
            getLocationOnScreen(location);
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int left = clamp(left(pointX, w) - location[0], getWidth() - w);
            int top = clamp(top(pointY, h) - location[1], getHeight() - h);
            contentView.layout(left, top, left + w, top + h);
        }
    }

    /** Told when the popup has gone. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
