/*
 * Keeps one decoded bitmap and one Matrix that maps bitmap pixels to view coordinates. loadImage
 * decodes the file, refresh builds the starting matrix, and the gesture handlers change that
 * matrix in place. onDraw and cropBitmap both draw through it, so the crop matches what the screen
 * shows. refresh runs again from onSizeChanged, so a picture loaded before layout is placed once
 * the view has a size. Each drag or zoom step ends in keepFrameCovered before the redraw.
 */
package cn.com.elromex.utils.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 仿QQ头像裁剪：图片可拖动、双指缩放，中间的圆形框外变暗；裁剪得到圆形框所在的正方形区域。
 * The picture always covers the frame: it cannot be zoomed out or dragged so far that an empty
 * corner shows inside it.
 */
public class LikeQQCropView extends View {

    private Bitmap bitmap;
    /**
     * Only refresh rebuilds it from scratch; gestures add post-operations to it, so each step
     * builds on the last.
     */
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int frameMargin = SizeUtils.dp2px(20);
    private final ScaleGestureDetector scaleDetector;
    private float rotation = 0f;
    private float lastX, lastY;

    public LikeQQCropView(Context context) {
        this(context, null);
    }

    public LikeQQCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(SizeUtils.dp2px(1));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms around the midpoint of the fingers; keepFrameCovered then undoes any
                // shrink or shift that would expose part of the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    /**
     * 加载本地图片，长边缩小到不超过 maxSize 像素（按2的倍数采样）
     */
    public void loadImage(String path, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits, e.g. 4000x3000 with maxSize 1080
        // tries 4000, 2000, 1000 and stops at 4.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(path, options);
        refresh(rotation);
    }

    /**
     * 重新摆放图片：旋转 rotation 度，缩放到刚好盖住裁剪框并居中
     */
    public void refresh(float rotation) {
        // Stored before the early return so onSizeChanged can apply the same angle once the view
        // has a size.
        this.rotation = rotation;
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        updateFrame();
        matrix.reset();
        matrix.postRotate(rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        // Cover fit: the larger ratio makes both sides at least the frame's, e.g. a 1000x500
        // picture and a 300px frame give max(0.3, 0.6) = 0.6, so 600x300.
        float scale = Math.max(frame.width() / imageRect.width(), frame.height() / imageRect.height());
        matrix.postScale(scale, scale);
        // Remapped from the raw bounds, because imageRect already holds a mapped box and mapping
        // it again would apply the rotation twice.
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        matrix.postTranslate(frame.centerX() - imageRect.centerX(), frame.centerY() - imageRect.centerY());
        invalidate();
    }

    /**
     * 裁剪：返回裁剪框内的正方形图片，边长为裁剪框在屏幕上的像素宽度
     */
    public Bitmap cropBitmap() {
        // At least 1 px because createBitmap rejects a zero size, which frame has before layout.
        int size = Math.max(1, Math.round(frame.width()));
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(result);
            // Moves the frame's top-left to the origin so drawing through the same matrix
            // reproduces what the frame shows, corners outside the circle included.
            canvas.translate(-frame.left, -frame.top);
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        return result;
    }

    private void updateFrame() {
        // Largest square that fits with frameMargin on the short side, e.g. a 1080x1920 view with
        // a 60px margin gives a 960px side at (60, 480).
        float side = Math.min(getWidth(), getHeight()) - frameMargin * 2f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        frame.set(left, top, left + side, top + side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame depends on the view size, so the picture is placed again from scratch and any
        // drag or zoom so far is dropped.
        refresh(rotation);
    }

    /**
     * Scales the picture up around the frame's centre if it became smaller than the frame, then
     * moves it so no edge lies inside the frame.
     */
    private void keepFrameCovered() {
        if (bitmap == null) return;
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        // A factor above 1 means the picture is narrower or shorter than the frame; scaling about
        // the frame's centre fixes that before the position is clamped.
        float scale = Math.max(frame.width() / imageRect.width(), frame.height() / imageRect.height());
        if (scale > 1f) {
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(imageRect);
        }
        float dx = 0, dy = 0;
        // Once covered, at most one edge per axis can lie inside the frame, e.g. a left edge at 50
        // with the frame at 40 gives dx = -10.
        if (imageRect.left > frame.left) dx = frame.left - imageRect.left;
        if (imageRect.right < frame.right) dx = frame.right - imageRect.right;
        if (imageRect.top > frame.top) dy = frame.top - imageRect.top;
        if (imageRect.bottom < frame.bottom) dy = frame.bottom - imageRect.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = event.getX(0);
                lastY = event.getY(0);
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Keeps the finger that stays down: if index 0 lifts, index 1 remains, otherwise
                // index 0 does.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Dragging is one finger only; two fingers zoom.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // Updated on every move, even during a zoom, so the first one-finger move
                // afterwards starts from the current position.
                lastX = event.getX(0);
                lastY = event.getY(0);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        maskPath.reset();
        // With even-odd filling the circle lies inside both shapes and stays unpainted, so only
        // the area outside it darkens.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, framePaint);
    }
}
