/*
 * Draws a horizontal step indicator: numbered circles joined by a line, with a row of text labels
 * below, coloured by how far progress has reached and whether the process failed. The two-argument
 * constructor reads sizes, colours, step count and labels from XML attributes; setProgress and
 * setFailure store state and request a redraw. On the first onDraw the paints are built and the
 * step spacing is derived from the label widths. Each draw then paints gray pending steps, the
 * blue current step, green completed steps, red failure marks and finally the labels, each layer
 * over the previous.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import cn.com.elromex.R;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

/**
 * 进度条显示进度
 */
public class ProgressView extends View {

    private int blueColor;//总体上，是某种颜色的表示。
    private int grayColor;
    private int greenColor;
    private int redColor;

    /**
     * Drawn in white inside each completed green circle.
     */
    private static final String checkmark = "\u221A";//勾

    /**
     * Steps are counted from 1; onDraw draws nothing once this exceeds 5.
     */
    private int progress = 1;//进度，默认是1
    private int firstLabelWidth;//第一个文字宽度
    private int secondLabelWidth;//第二个文字宽度
    private int firstLabelHeight;//第一个文字高度
    /**
     * Created lazily in onDraw; its null check also marks whether the label sizes, offsetX and
     * stepWidth have been computed.
     */
    private Paint darkPaint;
    private Paint grayPaint;
    private Paint bluePaint;
    private Paint greenPaint;
    private Paint redPaint;
    private Paint whitePaint;
    private int whiteColor;//雪白

    private boolean failure = false;//失败
    /**
     * Text size for the dark, gray and blue paints; white numbers and checkmarks use a fixed 14sp
     * instead.
     */
    private int textSize = SizeUtils.sp2px(12);
    private int radius = SizeUtils.dp2px(10);//半径
    private int strokeWidth = SizeUtils.dp2px(2);//横线条的粗细
    /**
     * Used as the measured height whatever the parent's height spec.
     */
    private int viewHeight = SizeUtils.dp2px(60);//60dp
    /**
     * Only feeds the stepWidth calculation, where it is subtracted twice from the available width.
     */
    private int padding = SizeUtils.dp2px(10);//填充宽度
    /**
     * Replaced in the two-argument constructor: without the attribute it takes the radius, so the
     * circles' tops touch the view's top edge.
     */
    private int centerY = SizeUtils.dp2px(10);//线的纵坐标
    /**
     * Recomputed on first draw as half the first label's width, so the first circle's centre sits
     * over the middle of the first label, which is drawn from x = 0.
     */
    private int offsetX = SizeUtils.dp2px(10);//整个的左偏移量
    /**
     * Distance between neighbouring circle centres; step n, counted from 1, is centred at offsetX
     * + stepWidth * (n - 1). Recomputed on first draw.
     */
    private int stepWidth = SizeUtils.dp2px(50);
    /**
     * Defaults to the screen width and is only used to derive stepWidth.
     */
    private int displayWidth = 0;
    private int stepCount = 2;//默认2步
    /**
     * Shared scratch rectangle for every text measurement; each measure method reads it right
     * after filling it.
     */
    private Rect textBounds = new Rect();
    private DisplayMetrics metrics;
    private ArrayList<String> labels = new ArrayList<>();

    public ProgressView(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads attributes and fills the label list; the one-argument
     * constructor keeps the field defaults.
     */
    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        //初始化需要从属性中读取一些数值。
        metrics = context.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        //从属性中读取数据
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ProgressView);

        //屏幕宽度，默认取全屏
        displayWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressView_pvlDisplayWidth, metrics
                .widthPixels);
        radius = typedArray.getDimensionPixelSize(R.styleable.ProgressView_pvfRadius, radius);
        // The default here is the radius just read from the attributes, not the field's initial
        // value, so the radius must be read first.
        centerY = typedArray.getDimensionPixelSize(R.styleable.ProgressView_pvgCenterY, radius);//默认和
        // 半径一样大
        viewHeight = typedArray.getDimensionPixelSize(R.styleable.ProgressView_pvdViewHeight,
                viewHeight);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressView_pveStrokeWidth,
                strokeWidth);
        stepCount = typedArray.getInteger(R.styleable.ProgressView_pvhStepCount, stepCount);
        textSize = typedArray.getDimensionPixelSize(R.styleable.ProgressView_pviTextSize, textSize);
        //颜色缺省取用默认的颜色
        grayColor = typedArray.getColor(R.styleable.ProgressView_pvkGrayColor, Color.parseColor
                ("#CCCCCC"));
        blueColor = typedArray.getColor(R.styleable.ProgressView_pvaBlueColor, Color.parseColor
                ("#006EFE"));
        greenColor = typedArray.getColor(R.styleable.ProgressView_pvbGreenColor, Color.parseColor
                ("#0BC161"));
        redColor = typedArray.getColor(R.styleable.ProgressView_pvcRedColor, Color.parseColor
                ("#F76260"));
        //类似 第一，第二，第三、第四、第五。
        String labels_string = typedArray.getString(R.styleable.ProgressView_pvjLabels);
        // The array is released only after every attribute, including the label string, has been
        // read.
        typedArray.recycle();
        // Splits on the ideographic comma only, e.g. "A、B、C、D" gives four labels; text joined with
        // ASCII commas stays one label.
        String[] strings = labels_string.split("、");//注意这是中文顿号
        for (String s : strings) {
            labels.add(s);
        }

        whiteColor = Color.WHITE;

    }


    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // No range check; invalidate schedules the redraw that shows the new value, and values
        // above 5 make onDraw skip drawing.
        this.progress = progress;
        invalidate();
    }

    /**
     * 失败
     */
    public void setFailure(boolean failure) {
        // Switches the drawing of the last two circles, the red segment and the third and fourth
        // labels; invalidate triggers the redraw.
        this.failure = failure;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the parent decide the width, then overrides only the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), viewHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Beyond step 5 the view is left blank.
        if (progress > 5) {
            return;
        }
        //重量级的初始化工作
        if (darkPaint == null) {
            // Label sizes depend on this paint's text size, so they and the derived geometry are
            // computed once here; changes to labels or displayWidth after the first draw are not
            // picked up.
            darkPaint = new Paint();
            darkPaint.setColor(Color.parseColor("#282828"));
            darkPaint.setStrokeWidth(strokeWidth);
            darkPaint.setTextSize(textSize);
            firstLabelHeight = measureFirstLabelHeight(darkPaint);
            firstLabelWidth = measureFirstLabelWidth(darkPaint);
            secondLabelWidth = measureSecondLabelWidth(darkPaint);

            // Example: displayWidth 1080, first label 60 px wide, padding 30 px, 4 steps: offsetX
            // = 30 and stepWidth = (1080 - 60 - 60) / 3 = 320, so circles centre at 30, 350, 670
            // and 990.
            offsetX = firstLabelWidth / 2;
            //每一步的宽度（屏幕宽度-第一个文字宽度-2*padding）/（步数-1）
            stepWidth = (displayWidth - firstLabelWidth - (padding * 2)) / (stepCount - 1);


        }

        if (grayPaint == null) {
            grayPaint = new Paint();
            grayPaint.setColor(grayColor);
            grayPaint.setStrokeWidth(strokeWidth);
            grayPaint.setTextSize(textSize);
        }
        if (bluePaint == null) {
            bluePaint = new Paint();
            bluePaint.setColor(blueColor);
            bluePaint.setStrokeWidth(strokeWidth);
            bluePaint.setTextSize(textSize);
        }
        if (greenPaint == null) {
            greenPaint = new Paint();
            greenPaint.setColor(greenColor);
            greenPaint.setStrokeWidth(strokeWidth);
        }
        if (redPaint == null) {
            redPaint = new Paint();
            redPaint.setColor(redColor);
            redPaint.setStrokeWidth(strokeWidth);
        }
        if (whitePaint == null) {
            whitePaint = new Paint();
            whitePaint.setColor(whiteColor);
            // Stroke and text size are fixed here rather than taken from the attributes.
            whitePaint.setStrokeWidth(SizeUtils.dp2px(2));
            whitePaint.setTextSize(SizeUtils.sp2px(14));
        }
        //依次是后面 灰色横线-》背景色；蓝色数字-》步骤；√绿色-》进度；失败满背景色；文字；
        drawRemainingSteps(canvas);
        // Order matters: each later call paints over the earlier ones, so green covers the gray
        // base line for finished steps and the labels end up on top.
        drawCurrentStep(canvas);
        drawCheckmarks(canvas);
        drawFailureMark(canvas);
        drawLabels(canvas);

    }


    /**
     * 绘制文字，第一个文字「第一」,最后一个文字（失败位置）
     */
    private void drawLabels(Canvas canvas) {
        //第一个文字
        int descent = centerY + radius * 2 + firstLabelHeight;
        // All labels share one baseline, two radii below centerY plus the first label's height,
        // which puts them under the circles. The first label turns dark once progress reaches 1.
        canvas.drawText(labels.get(0), 0, descent, progress >= 1 ? darkPaint : grayPaint);

        //第二个文字
        int secondLabelX = offsetX + stepWidth - secondLabelWidth / 2;
        // Centred under the second circle: its centre minus half the label's width.
        canvas.drawText(labels.get(1), secondLabelX, descent, progress >= 2 ? darkPaint :
                grayPaint);
        //第三个文字

        if (!failure) {//没失败的
            // Starts at stepWidth * 2 rather than centred on the third circle, and is drawn only
            // when not failed.
            canvas.drawText(labels.get(2), stepWidth * 2, descent, progress >= 3 ? darkPaint :
                    grayPaint);
        }

        //第三个、第四个文字，根据是否失败显示
        if (failure) {
            // On failure only one extra label appears: labels[3] in the third slot at progress 3,
            // or labels[4] in the fourth slot at progress 4; other progress values draw neither,
            // so at progress 4 the list needs five entries.
            if (progress == 3) {//进度3，失败写在进度3下面
                canvas.drawText(labels.get(3), stepWidth * 2, descent,
                        darkPaint);
            } else if (progress == 4) {//进度4，失败写在第四步下面
                canvas.drawText(labels.get(4), stepWidth * 3, descent,
                        darkPaint);
            }
        } else {//没失败
            // The fourth label is drawn only for four or more steps, dark once progress reaches 4.
            if (stepCount >= 4) {
                //第四个文字
                canvas.drawText(labels.get(3), stepWidth * 3, descent, progress >= 4 ?
                        darkPaint : grayPaint);
            }

        }


    }


    /**
     * 绘制失败标记
     */
    private void drawFailureMark(Canvas canvas) {

        // The red segment runs from the previous step's centre to the current step's, e.g.
        // progress 4 goes from offsetX + 2 * stepWidth to offsetX + 3 * stepWidth, while the red
        // circles always go on the last two steps, whatever progress is.
        if (failure) {
            //1.画红色连线
            canvas.drawLine(
                    offsetX + stepWidth * (progress - 2),
                    centerY,
                    offsetX + stepWidth * (progress - 1),
                    centerY, redPaint);
            //2.画最后两个红色圆
            canvas.drawCircle(
                    offsetX + stepWidth * (stepCount - 2),
                    centerY, radius, redPaint);
            canvas.drawCircle(
                    offsetX + stepWidth * (stepCount - 1),
                    centerY, radius, redPaint);
            // Both numbers reuse the size measured from the stepCount string, and only its first
            // character is measured.
            int whiteLabelHeight = measureTextHeight(whitePaint, stepCount + "");
            int whiteLabelWidth = measureTextWidth(whitePaint, stepCount + "");

            canvas.drawText((stepCount - 1) + "", offsetX + stepWidth * (stepCount - 2) -
                            whiteLabelWidth / 2,
                    centerY + whiteLabelHeight / 2, whitePaint);
            //第二个被叉的进度
            canvas.drawText(stepCount + "", offsetX + stepWidth * (stepCount - 1) -
                            whiteLabelWidth / 2,
                    centerY + whiteLabelHeight / 2, whitePaint);
        }
    }


    /**
     * 画钩钩打勾的地方
     */
    private void drawCheckmarks(Canvas canvas) {
        // At step 1 nothing is finished, so nothing is checked.
        if (progress <= 1) {
            return;
        }
        int whiteLabelHeight = measureTextHeight(whitePaint, checkmark);
        int whiteLabelWidth = measureTextWidth(whitePaint, checkmark);

        if (failure) {
            // On failure the green line stops one radius short of circle progress - 1, and circles
            // 1 to progress - 2 are checked; e.g. progress 4 checks steps 1 and 2.
            canvas.drawLine(
                    offsetX,
                    centerY,
                    offsetX + stepWidth * (progress - 2) - radius,
                    centerY,
                    greenPaint);
            //画绿色圆
            for (int i = 1; i < progress - 1; i++) {
                canvas.drawCircle(
                        offsetX + stepWidth * (i - 1),
                        centerY,
                        radius,
                        greenPaint);
                // Centred horizontally on the circle, with the baseline half the glyph height
                // below centerY so it sits near the middle.
                canvas.drawText(checkmark,
                        offsetX + stepWidth * (i - 1) - whiteLabelWidth / 2,
                        centerY + whiteLabelHeight / 2,
                        whitePaint);
            }

        } else {
            // When every step is done, the line runs to the left edge of the last circle and all
            // circles are checked. Otherwise, e.g. progress 3, it stops at the left edge of circle
            // 3 and only circles 1 and 2 are checked, so the blue current circle drawn earlier is
            // not painted over.
            if (progress == stepCount) {//完美结束
                //完美了，最后一根线从整个右边开始掐掉头
                canvas.drawLine(
                        offsetX,
                        centerY,
                        offsetX + stepWidth * (progress - 1) - radius,
                        centerY,
                        greenPaint);
                //画绿色圆
                for (int i = 1; i <= progress; i++) {
                    //画圆
                    canvas.drawCircle(
                            offsetX + stepWidth * (i - 1),
                            centerY,
                            radius,
                            greenPaint);

                    //画勾
                    canvas.drawText(checkmark,
                            offsetX + stepWidth * (i - 1) - whiteLabelWidth / 2,
                            centerY + whiteLabelHeight / 2,
                            whitePaint);
                }
            } else {

                //没失败没到最后一个（到了最后一个进度，可能就是失败）
                canvas.drawLine(
                        offsetX,
                        centerY,
                        offsetX + stepWidth * (progress - 1) - radius,
                        centerY,
                        greenPaint);
                //画绿色圆
                for (int i = 1; i < progress; i++) {
                    //画圆
                    canvas.drawCircle(
                            offsetX + stepWidth * (i - 1),
                            centerY,
                            radius,
                            greenPaint);

                    //画勾
                    canvas.drawText(checkmark,
                            offsetX + stepWidth * (i - 1) - whiteLabelWidth / 2,
                            centerY + whiteLabelHeight / 2,
                            whitePaint);
                }
            }
        }


    }


    /**
     * 绘制当前步骤：蓝色圆和步骤号
     */
    private void drawCurrentStep(Canvas canvas) {

        //即没有失败也没到结束，则画当前进度的蓝色圆
        if (!failure && progress != stepCount) {
            //画圆
            canvas.drawCircle(
                    offsetX + stepWidth * (progress - 1),
                    centerY,
                    radius,
                    bluePaint);

            //画字
            int whiteLabelHeight = measureTextHeight(whitePaint, progress + "");
            // Reached only when not failed and not finished; the number is centred on the blue
            // circle at offsetX + stepWidth * (progress - 1), e.g. progress 2 gives 30 + 320 = 350
            // with the example geometry.
            int whiteLabelWidth = measureTextWidth(whitePaint, progress + "");
            canvas.drawText(progress + "",
                    offsetX + stepWidth * (progress - 1) - whiteLabelWidth / 2,
                    centerY + whiteLabelHeight / 2,
                    whitePaint);
        }

    }


    /**
     * 灰色：主要是最后一步，然后再标记步骤
     */
    private void drawRemainingSteps(Canvas canvas) {
        //画一整条线。进度即是画灰色条的开始，
        if (progress != stepCount) {
            // The gray base line spans from the first circle centre to the last, and is skipped
            // once progress equals stepCount, when the green line covers the full span.
            int stopX = offsetX + stepWidth * (stepCount - 1);
            canvas.drawLine(offsetX, centerY, stopX, centerY, grayPaint);
        }


        //3.画剩下节点 & 字
        for (int i = progress; i < stepCount; i++) {
            //画圆
            canvas.drawCircle(
                    offsetX + stepWidth * i,
                    centerY,
                    radius,
                    grayPaint);

            //画字；要根据字体大小度量
            int whiteLabelHeight = measureTextHeight(whitePaint, (i + 1) + "");
            // Index i counts from 0, so the gray circles start at the step after the current one;
            // e.g. progress 2 of 4 draws circles numbered 3 and 4 at offsetX + 2 * stepWidth and
            // offsetX + 3 * stepWidth.
            int whiteLabelWidth = measureTextWidth(whitePaint, (i + 1) + "");
            canvas.drawText((i + 1) + "",
                    offsetX + stepWidth * (i) - whiteLabelWidth / 2,
                    centerY + whiteLabelHeight / 2,
                    whitePaint);
        }
    }


    /**
     * 文字宽度，只度量第一个字符，"1" 按 1.5 倍计算
     *
     * @param text text
     * @return int
     */
    private int measureTextWidth(Paint paint, String text) {
        // Measures only the first character. Exactly "1" is widened by half in integer math, e.g.
        // 8 becomes 12, which moves the centred digit 2 px further left.
        paint.getTextBounds(text, 0, 1, textBounds);
        if (text.equals("1")) {
            return textBounds.width() * 3 / 2;
        }
        return textBounds.width();
    }

    private int measureTextHeight(Paint paint, String text) {
        // Height of the first character only, used to place the baseline so the glyph sits centred
        // on centerY.
        paint.getTextBounds(text, 0, 1, textBounds);
        return textBounds.height();
    }

    //第一个文字宽度
    private int measureFirstLabelWidth(Paint paint) {
        // Unlike the step-number measures, this covers the whole label.
        paint.getTextBounds(labels.get(0), 0, labels.get(0).length(),
                textBounds);
        return textBounds.width();
    }

    //第二个文字宽度
    private int measureSecondLabelWidth(Paint paint) {
        paint.getTextBounds(labels.get(1), 0, labels.get(1).length(),
                textBounds);
        return textBounds.width();
    }

    //第一个文字高度
    private int measureFirstLabelHeight(Paint paint) {
        paint.getTextBounds(labels.get(0), 0, labels.get(0).length(),
                textBounds);
        return textBounds.height();
    }
}
