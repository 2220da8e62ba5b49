/*
 * Dims the activity window with an overlay that leaves the target view's rectangle unshaded and
 * places a hint view just below the target. Builder writes the fields straight into one GuideView
 * and build returns it. show reads the target's window position once, adds the hint view as a
 * child with margins, and attaches the overlay to the decor view; onDraw paints the mask from the
 * rectangle show stored, and hide detaches both. The target should already be laid out when show
 * runs, since otherwise its size reads as zero and no hole is cut.
 */
package cn.com.elromex.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 新手引导遮罩：整个窗口盖上半透明黑色，目标控件处留出高亮的空洞，自定义的提示视图显示在目标下方。
 * The overlay takes every touch while it is shown, so only the custom view's own buttons work;
 * the custom view hides it.
 */
public class GuideView extends FrameLayout {

    public enum Position {
        BOTTOM
    }

    public enum Shape {
        /** 矩形高亮 */
        SQUARENESS
    }

    /**
     * Required: show returns without doing anything while this is null.
     */
    private View targetView;
    private View customView;
    private Position position = Position.BOTTOM;
    private Shape shape = Shape.SQUARENESS;
    /**
     * Pixels added to the hint view's margins in show; both are zero unless Builder.setOffset sets
     * them.
     */
    private int offsetX;
    private int offsetY;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    /**
     * Filled only by show and read by onDraw, so a target that moves afterwards is not followed.
     */
    private final RectF targetRect = new RectF();

    /**
     * Private: instances come only from Builder, which calls this before any setter.
     */
    private GuideView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; clearing this flag lets the mask be painted.
        setWillNotDraw(false);
        maskPaint.setColor(Color.parseColor("#99000000"));
        setOnTouchListener((v, event) -> true);
    }

    /**
     * 显示在当前Activity的窗口最上层
     */
    public void show() {
        Activity activity = findActivity(getContext());
        // findActivity lets a ContextWrapper around an Activity work too; without an activity or a
        // target nothing is shown.
        if (activity == null || targetView == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Already attached: a second show does nothing, so the hint view is not added twice.
        if (getParent() != null) return;

        int[] location = new int[2];
        // Window coordinates line up with the overlay's own, because the overlay fills the decor
        // view, which is the window's root.
        targetView.getLocationInWindow(location);
        targetRect.set(location[0], location[1], location[0] + targetView.getWidth(), location[1] + targetView.getHeight());

        if (customView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Position.BOTTOM: under the target, lined up with its left edge, moved by the offset.
            params.leftMargin = location[0] + offsetX;
            // Example: a target at (40, 300) that is 100 px tall, with offset (0, 10), gives
            // leftMargin 40 and topMargin 410.
            params.topMargin = location[1] + targetView.getHeight() + offsetY;
            addView(customView, params);
        }
        // The overlay is attached last, with its hint view already in place.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 关闭引导
     */
    public void hide() {
        // The hint view is taken out first, so it has no parent and can be added again by a later
        // show or another GuideView; addView fails for a view that still has a parent.
        if (customView != null) {
            removeView(customView);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every frame from the rectangle show stored.
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The target's rectangle is cut out of the mask (EVEN_ODD leaves the overlap unfilled).
        maskPath.addRect(targetRect, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        // Children are drawn after onDraw, so the hint view appears above the mask.
        super.onDraw(canvas);
    }

    /**
     * Walks down the ContextWrapper chain and returns null once it reaches a base context that is
     * not an Activity.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Each Builder owns one GuideView from its constructor on; calling build twice returns that
     * same instance.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        /**
         * 需要高亮的控件
         */
        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        /**
         * 提示视图相对目标的位置
         */
        public Builder setPosition(Position position) {
            guideView.position = position;
            return this;
        }

        /**
         * 提示视图，例如 GuideSealView
         */
        public Builder setCustomView(View view) {
            guideView.customView = view;
            return this;
        }

        /**
         * 高亮区域的形状
         */
        public Builder setShape(Shape shape) {
            guideView.shape = shape;
            return this;
        }

        /**
         * 提示视图的偏移，像素
         */
        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
