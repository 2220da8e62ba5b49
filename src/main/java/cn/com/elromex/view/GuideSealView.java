/*
 * Inflates the seal-list guide layout into a vertical LinearLayout and hands out its one button,
 * so whoever shows this view, for example as a GuideView custom view, attaches the click handling.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.elromex.R;

/**
 * 印章列表引导：显示在第一个印章下方，提示长按可删除，点“我知道了”关闭。
 */
public class GuideSealView extends LinearLayout {

    private View kownView;

    public GuideSealView(Context context) {
        this(context, null);
    }

    public GuideSealView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children become this view's own children and the
        // lookup below can reach the button.
        LayoutInflater.from(context).inflate(R.layout.layout_guide_seal_view, this, true);
        // findViewById gives null when the layout has no such id, and getKownView then returns
        // null.
        kownView = findViewById(R.id.tv_guide_known);
    }

    /**
     * “我知道了”按钮
     */
    public View getKownView() {
        return kownView;
    }
}
