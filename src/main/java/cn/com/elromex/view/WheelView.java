/*
 * Scrolls a column of strings whose height is fixed to whole rows and keeps the row in the middle
 * as the selection. setOffset must come before setItems, which reads offset to pad the list and
 * build one TextView per entry. After a drag ends, onTouchEvent posts settleCheck, which waits for
 * scrolling to stop, snaps to the nearest row and calls select; select colours the middle row and
 * informs the listener.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：竖直滚动的文字列表，停下后对齐到最近的一项，中间一行为选中项（蓝色，上下有分割线）。
 * offset blank rows pad the top and the bottom, so the first and the last item can reach the
 * middle; 2 * offset + 1 rows show. Indexes reported to the listener count those blank rows: with
 * offset 1, the first item is index 1.
 */
public class WheelView extends ScrollView {

    /**
     * The ScrollView's only child, holding one TextView per entry of items in the same order.
     */
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private final int itemHeight = SizeUtils.dp2px(40);
    private final Paint linePaint = new Paint();
    /**
     * Read by setItems, select and onMeasure; changing it after setItems leaves the blank rows
     * already built out of step with it.
     */
    private int offset = 1;
    /**
     * Index into items with the blank rows counted; select keeps it within [offset, items.size() -
     * offset - 1].
     */
    private int selectedIndex = 1;
    private OnWheelViewListener listener;

    /**
     * Polls the scroll position every 50 ms and snaps only once two readings in a row match, so a
     * fling is allowed to finish first.
     */
    private final Runnable settleCheck = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                // Still moving (a fling): look again shortly.
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so the next settle again needs two matching readings.
            lastY = -1;
            // Example: a row height of 120 and scroll y 290 give round(2.42) = 2, so the list
            // snaps to 240 and, with offset 1, items[3] becomes the selection.
            int index = Math.round((float) y / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            // select runs right away rather than when the smooth scroll ends, so the listener
            // hears of the row while the list is still moving.
            select(index + offset);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        linePaint.setColor(Color.parseColor("#E2E2E2"));
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
    }

    /**
     * 上下留白的行数
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        // offset blank strings go before and after the real items: 3 items with offset 1 make 5
        // entries.
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        container.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(item);
            container.addView(tv);
        }
        requestLayout();
        // Selects the first real item and reports it to a listener set earlier.
        select(offset);
    }

    /**
     * 选中第 position 项（从0开始，不含留白行）
     */
    public void setSeletion(final int position) {
        // The scroll runs later on the UI thread, while select below runs at once, so colours and
        // the listener change before the list moves.
        post(new Runnable() {
            @Override
            public void run() {
                // position counts only real items: position 0 scrolls to y 0, where the blank rows
                // fill the top and the first item sits in the middle.
                scrollTo(0, position * itemHeight);
            }
        });
        select(position + offset);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        // Example: 3 items with offset 1 give size 5, so indexes clamp to 1..3 and select(7) lands
        // on 3, the last real item.
        selectedIndex = Math.max(offset, Math.min(items.size() - offset - 1, index));
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(
                    i == selectedIndex ? Color.parseColor("#006EFE") : Color.parseColor("#999999"));
        }
        // With no real items and offset 1, items holds 2 blanks, selectedIndex becomes 1 and the
        // listener gets an empty string; with offset 0 the list is empty and this check skips the
        // call.
        if (listener != null && selectedIndex < items.size()) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to whole rows: with the 40 dp row and offset 1 the view is exactly
        // 120 dp tall, whatever the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // A pending check is dropped first, so each lift leaves only one settle loop running.
            removeCallbacks(settleCheck);
            postDelayed(settleCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The two lines around the middle row stay put while the list scrolls under them.
        float top = getScrollY() + itemHeight * offset;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
