/*
 * Clips an AppCompatImageView's content drawing to a rounded rectangle the size of the view,
 * rebuilding the clip path on every draw so size changes are followed.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 圆角图片：图片内容按5dp圆角裁剪（证件照、印章图片的上传框）。
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Converted to pixels once, when the view is created; the same value is used for the
     * horizontal and vertical corner radii.
     */
    private final float radius = SizeUtils.dp2px(5);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle covers the whole view, padding included.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Only what ImageView draws in onDraw is clipped; the background is drawn before onDraw
        // and keeps square corners.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so nothing drawn later on this canvas is
        // affected.
        canvas.restoreToCount(save);
    }
}
