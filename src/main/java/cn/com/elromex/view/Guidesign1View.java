/*
 * Inflates the first signing-guide page into a vertical LinearLayout and hands out its two
 * buttons, so the caller decides what each click does, such as moving to the second page or
 * closing the guide.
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
 * 签署引导第一页：提示长按合同页面选择签名或印章；“下一步”翻到第二页，“我知道了”关闭。
 */
public class Guidesign1View extends LinearLayout {

    private View kownView;
    private View nextView;

    public Guidesign1View(Context context) {
        this(context, null);
    }

    /**
     * Both buttons are looked up once here; either stays null if the inflated layout lacks its id.
     */
    public Guidesign1View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_guide_sign1_view, this, true);
        kownView = findViewById(R.id.tv_guide_known);
        nextView = findViewById(R.id.tv_guide_next);
    }

    /**
     * “我知道了”按钮
     */
    public View getKownView() {
        return kownView;
    }

    /**
     * “下一步”按钮
     */
    public View getNextView() {
        return nextView;
    }
}
