/*
 * Draws a pulsing marker: a filled dot at a fixed point, with up to three translucent discs
 * growing out from it. Two parallel lists hold each ring's extra radius and alpha. Each onDraw
 * paints and advances them, adds a ring once the newest has grown past the spawn threshold, drops
 * the oldest when there are four, and schedules the next frame 400 ms later. The animation
 * therefore runs for as long as the view keeps being drawn.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.com.elromex.R;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * FEATURE: 扩散水波纹效果
 */
public class SpreadView extends View {
    /**
     * 中心点绘制圆半径
     */
    private int baseRadius = SizeUtils.dp2px(7);
    /**
     * 最新扩散波超过该半径时发射下一个波纹
     */
    private int spawnThreshold = SizeUtils.dp2px(5);

    /**
     * 波纹扩散速度
     */
    private int waveStep = SizeUtils.dp2px(2);

    /**
     * 扩散波绘制半径集合
     */
    private List<Integer> radii;
    /**
     * 扩散波透明度集合
     */
    private List<Integer> alphas;
    /**
     * 中心点x坐标
     */
    private int centerX = SizeUtils.dp2px(20);
    /**
     * 中心点y坐标
     */
    private int centerY = SizeUtils.dp2px(20);

    private Paint centerPaint;
    private Paint wavePaint;


    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        alphas = new ArrayList<>();
        radii = new ArrayList<>();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        // Read with getInt, so an XML value is taken as a plain pixel count, not converted from dp
        // like the defaults.
        baseRadius = array.getInt(R.styleable.SpreadView_centerRadius, baseRadius);
        int baseColor = array.getColor(R.styleable.SpreadView_centerColor, ContextCompat.getColor(context, R.color.color_A4CCF7));
        int cicleColor = array.getColor(R.styleable.SpreadView_cicleColor, ContextCompat.getColor(context, R.color.color_A4CCF7));
        waveStep = array.getInt(R.styleable.SpreadView_spreadStep, waveStep);
        array.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(baseColor);
        centerPaint.setAntiAlias(true);
        //默认半径是0的透明度是120
        alphas.add(120);
        //插入一个半径值为0的内容
        radii.add(0);

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setAlpha(0);
        wavePaint.setColor(cicleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 波纹「发射」后的处理：
         * 1. 如果波纹超过阈值，设定初始位置再「发射」
         * 2. 最多三波的处理
         */

        int count = radii.size();
        // Rings are drawn before the dot, so the dot sits on top. wavePaint keeps the default fill
        // style, so each ring is a filled disc.
        for (int i = 0; i < count; i++) {
            int alpha = alphas.get(i);
            wavePaint.setAlpha(alpha);
            int radius = radii.get(i);
            //绘制扩散波
            canvas.drawCircle(centerX, centerY, baseRadius + radius, wavePaint);
            //如果仍有透明度且半径未达到上限
            if (alpha > 0 && radius < SizeUtils.dp2px(20)) {
                //则根据速度来削减透明度和放大半径，得出波纹从中心点扩散效果
                alpha = alpha - waveStep * 3 > 0 ? alpha - waveStep * 3 : 1;
                alphas.set(i, alpha);
                radii.set(i, radius + waveStep);
            }
        }
        //看是否达到设定之初的阀值，然后再初始化
        if (radii.get(radii.size() -1) > spawnThreshold) {
            radii.add(0);
            alphas.add(120);
        }
        //超过3个波纹时移除最早的一个
        if (radii.size() >= 4) {
            alphas.remove(0);
            radii.remove(0);
        }
        canvas.drawCircle(centerX, centerY, baseRadius, centerPaint);

        // Re-invalidating from onDraw keeps the animation looping.
        postInvalidateDelayed(400);
    }
}
