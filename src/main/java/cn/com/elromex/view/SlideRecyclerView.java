/*
 * Lets each row of the list slide left to reveal a menu. A row takes part only when its ViewGroup
 * has exactly two children, and the second child's width is how far the row may scroll.
 * onInterceptTouchEvent records the touched row on down and claims the gesture once it turns
 * horizontal; onTouchEvent then drags the row and, on release, starts a Scroller that
 * computeScroll plays out to fully open or shut. Touching a different row snaps the previous one
 * closed. The layout manager must be a LinearLayoutManager, because positions are mapped to
 * children through its first visible position.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑按钮的View
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Shared by both touch methods; obtained lazily on the first event and recycled on up.
     */
    private VelocityTracker velocityTracker;
    private int touchSlop;
    // 手指按下的点为(downX, downY)
    private float downX;
    private float downY;
    /**
     * Finger x at the previous drag step, used for the per-move delta. It is set on down and
     * advanced only while a menu row is dragged.
     */
    private float lastX;

    // 当前手指触摸的View
    private ViewGroup currentItemView;
    /**
     * Animates the release snap. computeScroll applies it to currentItemView, not to the list
     * itself.
     */
    private Scroller scroller;
    /**
     * Set once interception claims a horizontal gesture and cleared on up or cancel; onTouchEvent
     * hands every other gesture to the normal list handling.
     */
    private boolean isSwiping;
    private int touchedPosition;
    /**
     * -1 means the touched row has no menu, which disables dragging and snapping for that gesture.
     */
    private int menuWidth;
    private Rect hitRect;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int actionX = (int) ev.getX();
        int actionY = (int) ev.getY();
        addVelocityTracker(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Stopping a running snap leaves that row wherever the animation had reached.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = actionX;
                downY = actionY;
                touchedPosition = pointToPosition(actionX, actionY);
                if (touchedPosition != NO_POSITION) {
                    ViewGroup previousView = currentItemView;

                    // Child index equals adapter position minus first visible position; for
                    // example, touching position 12 with position 10 first visible gives child 2.
                    currentItemView = (ViewGroup) getChildAt(touchedPosition -
                            ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());

                    // A row left open is closed at once, without animation, when another row is
                    // touched.
                    if (previousView != null && currentItemView != previousView) {
                        if (previousView.getScrollX() != 0) {
                            previousView.scrollTo(0, 0);
                        }
                    }

                    if (currentItemView.getChildCount() == 2) {
                        menuWidth = currentItemView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = -1;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //滑动速度
                velocityTracker.computeCurrentVelocity(1000);
                float xV = velocityTracker.getXVelocity();
                float yV = velocityTracker.getYVelocity();

                // The gesture is claimed when horizontal speed is over 600 px/s and beats vertical
                // speed, or when the finger has moved at least touchSlop sideways and more
                // sideways than down. Otherwise it falls through to super, so vertical list
                // scrolling still works.
                if (!(Math.abs(xV) > 600 && Math.abs(xV) > Math.abs(yV)) && !(Math.abs(actionX - downX) >= touchSlop && Math.abs(actionX - downX) > Math.abs(actionY - downY))) {
                    break;
                }
                isSwiping = true;
                // Returning true sends the rest of the gesture to onTouchEvent.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                releaseVelocityTracker();
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any gesture not claimed as a swipe closes the open row and gets the normal list
        // behaviour.
        if (!isSwiping || touchedPosition == NO_POSITION) {
            closeMenu();
            releaseVelocityTracker();

            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        float x = event.getX();
        addVelocityTracker(event);

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (menuWidth != -1) {
                    // dX is positive when the finger moves left. A step that would take scrollX
                    // past menuWidth or down to 0 is dropped whole rather than clamped, and lastX
                    // still advances.
                    float dX = lastX - x;
                    if (currentItemView.getScrollX() + dX <= menuWidth
                            && currentItemView.getScrollX() + dX > 0) {
                        currentItemView.scrollBy((int) dX, 0);
                    }
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (menuWidth != -1) {
                    int scrollX = currentItemView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    // Negative velocity is a leftward fling, which opens the menu fully; a
                    // rightward fling of 600 px/s or more closes it.
                    if (velocityTracker.getXVelocity() < -600) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0,
                                Math.abs(menuWidth - scrollX));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (scrollX >= menuWidth / 2) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0,
                                Math.abs(menuWidth - scrollX));
                    } else {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    }
                    invalidate();

                }
                // Per-gesture state is reset so the next down starts fresh.
                menuWidth = -1;
                isSwiping = false;
                touchedPosition = NO_POSITION;
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    //回收VelocityTracker
    private void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void addVelocityTracker(MotionEvent event) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Walks children from last to first, so the child drawn on top wins; hit rects are in list
     * coordinates. It returns an adapter position and reuses one Rect to avoid allocating on each
     * touch.
     */
    public int pointToPosition(int x, int y) {
        int firstItem = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = hitRect;

        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }

        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);

            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstItem + i;
                }
            }
        }
        return NO_POSITION;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the row to the scroller's position and asks for another frame until the
        // scroll finishes.
        if (scroller.computeScrollOffset()) {
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * FEATURE: 关闭打开的侧滑菜单
     */
    public void closeMenu() {
        // Closes instantly, without animation.
        if (currentItemView != null && currentItemView.getScrollX() != 0) {
            currentItemView.scrollTo(0, 0);
        }
    }
}
