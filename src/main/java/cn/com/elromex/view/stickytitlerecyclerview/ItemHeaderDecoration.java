package cn.com.elromex.view.stickytitlerecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 悬停标题：列表顶部固定显示第一个可见条目所在分组的标题（DetailItemBean.extra）。
 * When the next group's title row reaches the top, it pushes the pinned title up and out. The
 * list must be the adapter's own list, so positions line up.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private final List<DetailItemBean> items;
    private final int titleHeight = SizeUtils.dp2px(30);
    private final int textLeft = SizeUtils.dp2px(15);
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemHeaderDecoration(Context context, List<DetailItemBean> items) {
        this.items = items;
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(SizeUtils.sp2px(14));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || first >= items.size()) return;
        String title = items.get(first).getExtra();
        if (title == null) return;

        int offset = 0;
        // The next row's title pushes this one up: a title row whose top is within titleHeight of
        // the list's top shifts the pinned bar by the overlap.
        if (first + 1 < items.size() && items.get(first + 1).getTitle()) {
            View next = parent.findViewHolderForLayoutPosition(first + 1) != null
                    ? parent.findViewHolderForLayoutPosition(first + 1).itemView : null;
            if (next != null && next.getTop() < titleHeight) {
                offset = next.getTop() - titleHeight;
            }
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop() + offset;
        c.drawRect(left, top, right, top + titleHeight, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = top + titleHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        c.drawText(title, left + textLeft, baseline, textPaint);
    }
}
