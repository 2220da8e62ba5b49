/*
 * Draws a fixed column of index letters at the right edge and turns touches on it into letter
 * choices for a listener. onTouchEvent maps the finger's y to a row, select stores that row in
 * currentIndex and, outside lazy mode, reports each change, and onDraw highlights the row and
 * draws a bubble at the finger. currentIndex stays -1 while no finger is down; lifting or
 * cancelling resets it and hides the bubble. The rows share the padded height equally, so the view
 * must be tall enough for every letter.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 字母索引条：A-Z和#竖排在右侧，手指按住或滑动时选中对应字母，左侧弹出放大的字母气泡。
 * In lazy mode the letter is reported once, when the finger lifts; otherwise every new letter the
 * finger reaches is reported at once.
 */
public class WaveSideBar extends View {

    /**
     * 27 entries; the row height and the index clamp both come from this length.
     */
    private static final String[] INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width of the letter column at the right edge and of the strip where a touch can begin.
     */
    private final int barWidth = SizeUtils.dp2px(20);
    private final int bubbleRadius = SizeUtils.dp2px(24);

    private OnSelectIndexItemListener listener;
    private boolean lazyRespond = false;
    /**
     * -1 while no finger is down; otherwise the highlighted row, 0 to 26.
     */
    private int currentIndex = -1;
    /**
     * Last touch y, kept so onDraw can place the bubble.
     */
    private float touchY;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(Color.parseColor("#006EFE"));
        bubbleTextPaint.setColor(Color.WHITE);
        bubbleTextPaint.setTextSize(SizeUtils.sp2px(24));
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * true：抬起手指时才回调；false：滑到新的字母就回调
     */
    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    /**
     * Example: a height of 560 with no padding gives 560 / 27, about 20.7 px per row.
     */
    private float itemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEXES.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // Letters are centred in the barWidth strip at the right edge whatever the view's width;
        // the space to the left holds the bubble.
        float centerX = getWidth() - barWidth / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < INDEXES.length; i++) {
            // Example: row height 20 and top padding 10 put the centre of row 2 at 10 + 40 + 10 =
            // 60.
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            textPaint.setColor(i == currentIndex ? Color.parseColor("#006EFE") : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent (ascent is negative) shifts the baseline so
            // the glyphs are vertically centred on centerY.
            canvas.drawText(INDEXES[i], centerX, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
        if (currentIndex >= 0) {
            // The bubble follows the finger, left of the bar, and stays inside the view.
            float bubbleX = getWidth() - barWidth - bubbleRadius * 2f;
            // Example: with radius 72 and height 1000, a finger at y 20 puts the centre at 72 and
            // one at 990 puts it at 928.
            float bubbleY = Math.max(bubbleRadius, Math.min(getHeight() - bubbleRadius, touchY));
            canvas.drawCircle(bubbleX, bubbleY, bubbleRadius, bubblePaint);
            Paint.FontMetrics m = bubbleTextPaint.getFontMetrics();
            canvas.drawText(INDEXES[currentIndex], bubbleX, bubbleY - (m.ascent + m.descent) / 2f, bubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchY = event.getY();
        // The cast truncates toward zero; rows beyond either end are clamped on the next line.
        int index = (int) ((touchY - getPaddingTop()) / itemHeight());
        // A finger dragged above or below the column keeps the first or last letter, so MOVE
        // events outside the bar stay in range.
        index = Math.max(0, Math.min(INDEXES.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the bar itself start a selection.
                if (event.getX() < getWidth() - barWidth) {
                    // Returning false on DOWN means this view receives none of the gesture's later
                    // events, so touches left of the bar reach what lies beneath.
                    return false;
                }
                select(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                select(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode the letter under the finger when it lifts is reported; CANCEL
                // reports nothing in either mode.
                if (lazyRespond && listener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onSelectIndexItem(INDEXES[index]);
                }
                // Back to -1, which hides the bubble and the highlight and lets the next touch
                // report its first letter even if it matches the previous one.
                currentIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reports only changes: MOVE events within one row call the listener once, but every call
     * redraws so the bubble tracks the finger.
     */
    private void select(int index) {
        if (index != currentIndex) {
            currentIndex = index;
            if (!lazyRespond && listener != null) {
                listener.onSelectIndexItem(INDEXES[index]);
            }
        }
        invalidate();
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
