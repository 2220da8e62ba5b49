/*
 * Draws a full grey ring, then a blue arc whose sweep is proportional to percent, with the number
 * as text in the middle. setPercent is the only input, and each call redraws.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 圆弧进度条：灰色圆环上从顶部顺时针画出蓝色进度，中间显示百分比，例如 45%。
 */
public class CircularArcProgressView extends View {

    private int percent = 0;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int strokeWidth = SizeUtils.dp2px(4);

    public CircularArcProgressView(Context context) {
        this(context, null);
    }

    public CircularArcProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E2E2E2"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#006EFE"));
        textPaint.setColor(Color.parseColor("#006EFE"));
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置进度，0到100；超出的值按0或100显示
     */
    public void setPercent(int percent) {
        // Clamped, so e.g. 150 shows 100% and -5 shows 0%, and the sweep never passes 360 degrees.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the shorter side and is centred along the longer one.
        float size = Math.min(getWidth(), getHeight());
        float half = strokeWidth / 2f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // Inset by half the stroke because a stroke is centred on its path; e.g. a 200x100 view
        // with a 12px stroke gives the rect (56, 6, 144, 94).
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        // Starts at 12 o'clock (-90 degrees) and runs clockwise, 3.6 degrees per percent.
        canvas.drawArc(arcRect, -90, percent * 3.6f, false, arcPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this puts the text's vertical middle on the
        // view's centre; ascent -40 and descent 10 place the baseline 15 below centre.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, baseline, textPaint);
    }
}
