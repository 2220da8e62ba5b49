/*
 * Reserves space after every item but the last in getItemOffsets and paints the divider into that
 * space in onDraw. Both use isLast, so painted lines and reserved gaps always match.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每一项之后画出 drawable（竖直列表用它的高度，水平列表用它的宽度）。
 * padding is the inset in pixels at both ends of each line, e.g. 15dp keeps the line clear of the
 * left and right edges of a vertical list. The last item gets no line.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int padding;

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     * @param drawableId  分割线的drawable，需有固定的高度（或宽度）
     * @param padding     两端缩进，像素
     */
    public CustomDecoration(Context context, int orientation, int drawableId, int padding) {
        // Loaded once; its intrinsic size sets both the gap and the thickness of the line.
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.padding = padding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is drawn as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Lines span the list's content width, less padding at each end.
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the item's bottom margin and follows translationY, so lines move
            // with items during animations; e.g. bottom 300, margin 10 and a divider 2 high give
            // 310 to 312.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop() + padding;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - padding;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case along x, using the right margin and translationX.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // Also true with no adapter, or for a view with no adapter position such as one being
        // removed, so such views get neither space nor line.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, view)) {
            // Zero, so the list ends flush after its last item.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Space below each item equal to the divider's own height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
