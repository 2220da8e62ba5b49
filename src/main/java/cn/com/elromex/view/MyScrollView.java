/*
 * A ScrollView whose height is capped at a quarter of the screen height. The context is kept from
 * construction and used in onMeasure to read the window's display metrics.
 */
package cn.com.elromex.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private Context context;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {
            // The cast needs an Activity context; any other context throws here, the exception is
            // caught, and the parent's original height spec is used unchanged.
            WindowManager wm = ((Activity) (context)).getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metric = new DisplayMetrics();
            display.getMetrics(metric);
            //最高为屏幕高度的四分之一
            int height = metric.heightPixels / 4;
            // This cap replaces the parent's height spec entirely, e.g. a 1920 px tall screen
            // gives AT_MOST 480.
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
