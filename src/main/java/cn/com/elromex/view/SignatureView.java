/*
 * Captures a handwritten signature: touch events build a smoothed Path for each finger stroke,
 * each finished stroke is painted into an offscreen ARGB bitmap and kept in a stroke list, and
 * onDraw shows that bitmap with the live path on top. The bitmap, canvas and lists are created in
 * onSizeChanged, so touch handling and clear rely on the view having been sized first. clear
 * rebuilds the bitmap from the emptied list, while saveToFile and getBitMap export the result,
 * saveToFile optionally cropped to the inked area plus padding. The listener hears true when a
 * stroke ends and false when the canvas is reset.
 */
package cn.com.elromex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * FEATURE: 手写签名的View
 */
public class SignatureView extends View {
    /**
     * Current pen. Each Stroke keeps a reference to the Paint in effect when it began, and
     * initPaint replaces this object instead of changing it, so later width or colour changes
     * leave already recorded strokes as they were.
     */
    private Paint paint;
    /**
     * Draws into bitmap, which holds every finished stroke; onDraw copies it to the screen.
     */
    private Canvas canvas;
    /**
     * Stroke in progress, or null between strokes; onDraw draws it only while it is non-null.
     */
    private Path path;
    private Bitmap bitmap;
    /**
     * Last accepted touch point, used as the control point of the next curve segment.
     */
    private float lastX, lastY;
    /**
     * Finished strokes in drawing order; redraw replays them to rebuild the bitmap.
     */
    private List<Stroke> strokes;
    private List<Stroke> undoneStrokes;
    private int strokeWidth = 15;
    //笔身的颜色
    private int strokeColor = 0xFFFF0000;
    //背景的颜色
    private int bgColor = 0x00000000;
    private Stroke stroke;
    private SignatureListener listener;
    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Any resize throws away the old bitmap and stroke list, so a signature drawn before a
        // size change is lost and the listener is told nothing is signed.
        super.onSizeChanged(w, h, oldw, oldh);
        initPaint();
        initCanvas();
        strokes = new ArrayList<>();
        undoneStrokes = new ArrayList<>();

        if (listener != null) {
            listener.onSignStateChanged(false);
        }
    }

    private void initPaint() {
        //初始化画笔
        paint = new Paint();
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置绘制笔画样式为描边
        paint.setStyle(Paint.Style.STROKE);
        //设置绘制笔画的粗细
        paint.setStrokeWidth(strokeWidth);
        //设置添加圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        //设置画笔的颜色
        paint.setColor(strokeColor);
    }

    private void initCanvas() {
        // Bitmap.createBitmap needs a positive width and height, so this works only once the view
        // has a nonzero size. The bitmap starts fully transparent, and drawing the default
        // transparent bgColor over it leaves it that way.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
    }

    /**
     * 想要实现手写的效果，那么就在监听的Touch事件中进行事件的拦截与处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw action is compared, so only the plain down, move and up codes of the gesture are
        // handled here.
        switch (event.getAction()) {//哪种动作
            case MotionEvent.ACTION_DOWN://按下
                startStroke(event);

                break;
            case MotionEvent.ACTION_MOVE://移动
                moveStroke(event);

                break;
            case MotionEvent.ACTION_UP://抬起

                // The finished stroke is baked into the bitmap so onDraw need not replay every
                // stroke; nulling path stops onDraw drawing it a second time.
                canvas.drawPath(path, paint);
                strokes.add(stroke);
                path = null;
                if (listener != null) {
                    listener.onSignStateChanged(true);
                }
                break;
        }
        
        invalidate();
        //在通过invalidate()方法刷新View，又会引起View的重绘即调用onDraw()方法
        return true;
    }

    /**
     * 绘制已完成的笔画以及当前正在绘制的笔画
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bitmap already holds all finished strokes; only the live path is drawn separately.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 触摸屏幕的时候调用
     */
    private void startStroke(MotionEvent event) {
        // The Stroke shares this Path object, so the quadTo calls in moveStroke also extend the
        // recorded stroke.
        path = new Path();//创建路径对象用于存储路径
        float x = event.getX();
        float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);//将画笔移至指定的起始位置
        //将要画的笔画存储起来
        stroke = new Stroke();
        stroke.path = path;
        stroke.paint = paint;
    }

    /**
     * 在屏幕上移动的时候调用
     */
    private void moveStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float preX = lastX;
        float preY = lastY;
        float dx = Math.abs(x - preX);
        float dy = Math.abs(y - preY);

        // Moves under 3 px on both axes are skipped and lastX/lastY are not updated, so small
        // jitters add up until one axis reaches 3 px.
        if (dx >= 3 || dy >= 3) {
            // The curve ends at the midpoint and uses the previous point as control. Example:
            // previous (10,10), touch (16,12) gives dx 6, so quadTo ends at (13,11).
            float cX = (x + preX) / 2;
            float cY = (y + preY) / 2;
            //贝塞尔曲线
            path.quadTo(preX, preY, cX, cY);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Rebuilds the bitmap from scratch and replays each stroke with its own Paint. It always
     * reports false to the listener.
     */
    private void redraw() {
        initCanvas();
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();

        if (listener != null) {
            listener.onSignStateChanged(false);
        }
    }


    /**
     * 清除所绘制的签名
     */
    public void clear() {
        // Does nothing when there are no strokes, including before the first sizing when the list
        // is still null.
        if (strokes != null && strokes.size() > 0) {
            strokes.clear();
            undoneStrokes.clear();
            redraw();
        }
    }

    /**
     * 将签名保存到本地
     *
     * @param path 保存到本地的文件路径
     */
    public void saveToFile(String path, boolean isCrop, int padding) throws IOException {
        // Exports the backing bitmap, not the view, so only finished strokes on the background are
        // written; a stroke still in progress is left out.
        Bitmap ownBitmap = bitmap;
        //是否需要剪裁
        if (isCrop)
            ownBitmap = cropBitmap(bitmap, padding);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();//创建字节输出流
        //压缩，100表示图片以百分之百的质量进行输出
        ownBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);//把得到的PNG格式的图片解析到字节流输出流里
        byte[] datas = baos.toByteArray();
        if (datas != null) {
            File file = new File(path);
            // getParentFile returns null for a path with no directory part, so path must include
            // one.
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (file.exists()) file.delete();

            FileOutputStream fos = new FileOutputStream(file);
            // The stream is closed even if write throws; the IOException still reaches the caller.
            try {
                fos.write(datas);//写入文件
            } finally {
                fos.close();
            }
        }
    }
    
    public Bitmap getBitMap() {
        // Renders the whole view through the drawing cache, so unlike saveToFile this includes the
        // live path. The copy keeps the pixels valid after the cache is disabled; null is returned
        // when no cache could be built.
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap cache = this.getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * FEATURE: 将图片进行纹理剪裁
     *
     * @param source  原图片
     * @param padding 边框偏移量
     * @return 剪裁后的图片
     */
    private Bitmap cropBitmap(Bitmap source, int padding) {
        // Each of the four scans stops at the first row or column holding a pixel that differs
        // from bgColor in any ARGB bit. If every pixel matches, all four edges stay 0 and the
        // result is just the top-left pixel widened by padding.
        int height = source.getHeight();    //正向下遍历图片获取要裁剪的顶点y坐标
        int width = source.getWidth();
        int[] pixels_ht = new int[width];
        //默认上部偏移量为0
        int top = 0;
        for (int l = 0; l < height; l++) {
            //二维表里需要从每行第一个开始，所以这里不需要偏移，就偏移量为0
            source.getPixels(pixels_ht, 0, width, 0, l, width, 1);
            //循环当前行每一个像素点来取得当前页面的一个纹理点
            int flag = 0;
            for (int pixel : pixels_ht) {
                if (pixel != bgColor) {
                    flag = 1;
                    top = l;
                    break;
                }
            }
            if (flag == 1) {
                break;
            }
        }
        //getHeight():返回待渲染的位图的高度
        int bottom = 0;
        //需要往上遍历获取要裁剪的底部y坐标
        for (int l = height - 1; l >= 0; l--) {
            source.getPixels(pixels_ht, 0, width, 0, l, width, 1);
            int flag = 0;
            for (int pixel : pixels_ht) {
                if (pixel != bgColor) {
                    flag = 1;
                    bottom = l;
                    break;
                }
            }
            if (flag == 1) {
                break;
            }
        }
        // Column scans reuse one buffer of height pixels, with a stride of 1.
        int[] pixels_wd = new int[height];
        int left = 0;
        for (int l = 0; l < width; l++) {
            source.getPixels(pixels_wd, 0, 1, l, 0, 1, height);
            int flag = 0;
            for (int pixel : pixels_wd) {
                if (pixel != bgColor) {
                    flag = 1;
                    left = l;
                    break;
                }
            }
            if (flag == 1) {
                break;
            }
        }
        int right = 0;
        for (int l = width - 1; l > 0; l--) {
            source.getPixels(pixels_wd, 0, 1, l, 0, 1, height);
            int flag = 0;
            for (int pixel : pixels_wd) {
                if (pixel != bgColor) {
                    flag = 1;
                    right = l;
                    break;
                }
            }

            if (flag == 1) {
                break;
            }
        }

        if (padding < 0) {
            padding = 0;
        }
        //逐步设置并修改最终裁剪的尺寸：在原有两边的基础上加上偏移量的宽度
        left = left - padding <= 0 ? 0 : left - padding;
        top = top - padding <= 0 ? 0 : top - padding;
        right = right + padding > width - 1 ? width - 1 : right + padding;
        bottom = bottom + padding <= height - 1 ? bottom + padding : height - 1;

        // right and bottom are inclusive, hence the +1: columns 30 to 310 give a width of 281.
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * FEATURE: 设置笔画宽度
     *
     * @param width 笔画宽度
     */
    public void setPaintWidth(int width) {
        // Values of zero or less fall back to 10. The new Paint applies from the next stroke on.
        this.strokeWidth = width <= 0 ? 10 : width;
        initPaint();
    }

    /**
     * FEATURE: 设置背景颜色
     *
     * @param bgColor int 背景颜色
     */
    public void setBgColor(@ColorInt int bgColor) {
        // Only stores the value. The next initCanvas paints it, and cropBitmap uses it to tell ink
        // from background; the current bitmap is not repainted.
        this.bgColor = bgColor;
    }

    /**
     * FEATURE: 设置签名笔迹颜色
     *
     * @param paintColor   签名颜色
     */
    public void setPaintColor(int paintColor) {
        this.strokeColor = paintColor;
        initPaint();
    }

    /**
     * FEATURE: 设置签名状态监听器
     * @param listener 签名状态监听器
     */
    public void setOnSignatureListemer(SignatureListener listener) {
        this.listener = listener;
    }

    /**
     * FEATURE: 签名状态监听器
     */
    public interface SignatureListener {
        /**
         * FEATURE: 状态改变
         * @param isSigned  是否进行了签名
         */
        void onSignStateChanged(boolean isSigned);
    }

    /**
     * Pairs a path with the Paint it was drawn with, so redraw can replay it exactly.
     */
    public class Stroke {
        /**
         * 路径
         */
        public Path path;
        /**
         * 画笔
         */
        public Paint paint;
    }
}
