/*
 * Inflates the second signing-guide page into a vertical LinearLayout and hands out its close
 * button for the caller to wire up.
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
 * 签署引导第二页：提示放好签名或印章后点击“签署”完成签署，点“我知道了”关闭。
 */
public class Guidesign2View extends LinearLayout {

    private View kownView;

    public Guidesign2View(Context context) {
        this(context, null);
    }

    public Guidesign2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_guide_sign2_view, this, true);
        // Looked up once after inflating; null if the layout has no view with this id.
        kownView = findViewById(R.id.tv_guide_known);
    }

    /**
     * “我知道了”按钮
     */
    public View getKownView() {
        return kownView;
    }
}
