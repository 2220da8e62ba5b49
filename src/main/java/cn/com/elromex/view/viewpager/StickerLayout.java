/*
 * View that keeps StickerItem objects in a StickerManager, draws them with one shared paint, and
 * routes touches to them. On each down it checks first for a hit on a delete area, then for a
 * sticker under the first or second finger, and may move focus to that sticker. The chosen sticker
 * then gets every event through handleTouch; if none is chosen, focus is cleared. A quick tap,
 * when no sticker had focus at the down, goes to the LongClickListener.
 */
package cn.com.elromex.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class StickerLayout extends View implements View.OnTouchListener {

    private Context context;
    private StickerManager stickers;
    private StickerItem handlingSticker;
    private LongClickListener longClickListener;
    private Paint paint;

    private float downX, downY, moveX, moveY;
    /**
     * Both times come from SystemClock.currentThreadTimeMillis, which counts this thread's running
     * time rather than wall-clock time.
     */
    private long downTime, pressTime;
    /**
     * Records whether the manager had a focused sticker when the current gesture went down; a tap
     * is reported only when this is false.
     */
    private boolean touchingSticker = false;

    public StickerLayout(Context context) {
        super(context);
        init(context);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        stickers = new StickerManager();
        this.setOnTouchListener(this);
    }

    /**
     * Created on first use with anti-aliasing, black color and a 2 px stroke; after
     * setPaint(null), the next call builds a fresh default.
     */
    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(2);
        }

        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Fixed stickers are added without taking focus; any other sticker becomes the focused one.
     */
    public void addSticker(StickerItem sticker) {
        int lastId = stickers.getStickers().size();
        stickers.addSticker(sticker);
        if (!sticker.fixed) {
            stickers.setFocusSticker(sticker);
        }
        invalidate();
    }

    /**
     * Only a selected sticker is removed; a call for an unselected one changes nothing.
     */
    public void removeSticker(StickerItem sticker) {
        if (sticker.isSelected()) {
            stickers.removeSticker(sticker);
            invalidate();
        }
    }

    public List<StickerItem> getStickers() {
        return stickers.getStickers();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unselected stickers are drawn in list order, and the selected one is held back and drawn
        // last, so it and its outline appear above the rest.
        List<StickerItem> stickers = this.stickers.getStickers();
        StickerItem selectedItem = null;
        for (int i = 0; i < stickers.size(); i++) {
            StickerItem sticker = stickers.get(i);
            if (sticker.isSelected()) {
                selectedItem = sticker;
            } else {
                sticker.draw(canvas, getPaint());
            }
        }
        if (selectedItem != null) {
            selectedItem.draw(canvas, getPaint());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking drops the pointer-index bits, so a second finger's ACTION_POINTER_DOWN matches
        // the case label.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // This is read before focus changes below, so it reflects the state from before
                // this touch.
                touchingSticker = this.stickers.hasFocusSticker();
                // A hit on a delete area takes priority over selecting, and handlingSticker is
                // cleared so the removed sticker gets no events.
                StickerItem oldSticker = this.stickers.getDeleteSticker(event.getX(), event.getY());
                if (oldSticker != null) {
                    //sticker is delete
                    removeSticker(oldSticker);
                    handlingSticker = null;
                } else {
                    handlingSticker = this.stickers.getSticker(event.getX(), event.getY());
                    // When the first finger hits nothing or a fixed sticker, the second finger's
                    // position is tried; the tap start point is recorded only for single-finger
                    // downs.
                    if (handlingSticker == null || (handlingSticker != null && handlingSticker.fixed)) {
                        if (event.getPointerCount() == 2) {
                            handlingSticker = this.stickers.getSticker(event.getX(1), event.getY(1));
                        }
                        if (event.getPointerCount() == 1) {
                            downX = event.getX();
                            downY = event.getY();
                            downTime = SystemClock.currentThreadTimeMillis();
                        }
                    }
                    // Only non-fixed, focusable stickers take focus; a fixed sticker kept here
                    // still receives touches below unless it is locked.
                    if (handlingSticker != null && !handlingSticker.fixed && handlingSticker.focusable) {
                        this.stickers.setFocusSticker(handlingSticker);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move only records the latest position; the sticker itself moves through
                // handleTouch after the switch.
                moveX = event.getX();
                moveY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                moveX = event.getX();
                moveY = event.getY();
                pressTime = SystemClock.currentThreadTimeMillis();
                // 判断是不是按住，而不是触摸滑动
                if (Math.abs(moveY - downY) < 5 && Math.abs(moveX - downX) < 5 && (pressTime - downTime < 50)) {
                    if (longClickListener != null && !touchingSticker) {
                        longClickListener.onLongClick(downX, downY);
                    }
                }
                break;
        }
        // The sticker picked at the down keeps getting events through move and up;
        // requestDisallowInterceptTouchEvent stops ancestor views from intercepting the rest of
        // the gesture.
        if (handlingSticker != null && !handlingSticker.isLocked()) {
            handlingSticker.handleTouch(event);
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            // With no sticker, or a locked one, focus is cleared on every event of the gesture.
            this.stickers.clearFocus();
        }
        invalidate();

        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    //设置点击事件
    public void setMyLongClickListener(LongClickListener listener) {
        // Replaces any earlier listener; null turns off tap reports.
        this.longClickListener = listener;
    }

    interface LongClickListener {
        void onLongClick(float downX, float downY);//按住的X,Y位置
    }


}
