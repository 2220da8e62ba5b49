/*
 * Inflates the guide layout into this vertical LinearLayout and exposes its tv_guide_known view;
 * no click handling is set here.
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
 * 首页引导：指向“全部合同”，提示在这里查看全部合同，点“我知道了”关闭。
 */
public class GuideHomeView extends LinearLayout {

    private View kownView;

    public GuideHomeView(Context context) {
        this(context, null);
    }

    public GuideHomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_guide_home_view, this, true);
        kownView = findViewById(R.id.tv_guide_known);
    }

    /**
     * “我知道了”按钮
     */
    public View getKownView() {
        // Callers attach the close action to this view themselves.
        return kownView;
    }
}
