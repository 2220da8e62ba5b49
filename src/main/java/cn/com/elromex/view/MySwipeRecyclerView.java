/*
 * A SwipeMenuRecyclerView that always measures itself at its full content height, for use inside a
 * scrolling parent that needs every row laid out.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MySwipeRecyclerView extends SwipeMenuRecyclerView {

    public MySwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MySwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //这样子就可以了，测量规格应该由 ScrollView 的onMeasure 方法来控制的。
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Width is passed through; height becomes AT_MOST with the largest size that fits the 30
        // size bits of a MeasureSpec, so the list can grow unbounded.
        super.onMeasure(widthSpec, expandSpec);
    }
}
