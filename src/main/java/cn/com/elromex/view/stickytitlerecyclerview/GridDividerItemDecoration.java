/*
 * Item decoration that sets spacing by layout manager. In a grid, title rows get no spacing and
 * other cells get a 5 px top gap plus right or bottom gaps chosen from the cell's text. Under any
 * other LinearLayoutManager it adds a 5 px bottom gap, and otherwise it keeps the default. It
 * reads its own DetailItemBean list by adapter position, so that list must match the adapter's
 * items in content and order.
 */
package cn.com.elromex.view.stickytitlerecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private List<DetailItemBean> items;

    public GridDividerItemDecoration(List<DetailItemBean> items) {
        this.items = items;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * The grid check must come first: GridLayoutManager extends LinearLayoutManager, so the linear
     * branch would otherwise catch grids too.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //1.先判断列表的布局是网格还是列表
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            //2.处理网格布局中给每个itemview设置间距
            //先通过parent拿到当前item的position
            int itemAdapterPosition = parent.getChildAdapterPosition(view);
            // The index is the adapter position, so an item added to the adapter but not to this
            // list would be looked up at the wrong place or out of range.
            DetailItemBean okBean = items.get(itemAdapterPosition);
            if (okBean != null && okBean.getTitle()) {
                //item是标题，那就什么都不显示
                outRect.set(0, 0, 0, 0);
            } else {
                // The text works as a cell key: "2", "5" and "8" are handled as last-column cells
                // with no right gap, and "9" also gets a 5 px bottom gap; text "5", for example,
                // gives top 5 and right 0.
                if ("0".equals(okBean.getText()) || "1".equals(okBean.getText())) {
                    //上边和右边各留5像素的间距
                    outRect.set(0, 5, 5, 0);
                } else if ("2".equals(okBean.getText()) || "5".equals(okBean.getText()) || "8".equals(okBean.getText())) {
                    //最后一列的item,右边为0
                    outRect.set(0, 5, 0, 0);
                } else if ("9".equals(okBean.getText())) {
                    //上边、右边和下边各留5像素的间距
                    outRect.set(0, 5, 5, 5);
                } else {
                    //其余的item上边和右边各留5像素的间距
                    outRect.set(0, 5, 5, 0);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            //横向和竖向的列表，只需要设置下面的高度为5的间距即可
            outRect.set(0, 0, 0, 5);
        } else {
            // Reached for layout managers that are neither grid nor linear; the default leaves all
            // four offsets at zero.
            super.getItemOffsets(outRect, view, parent, state);
        }

    }


}
