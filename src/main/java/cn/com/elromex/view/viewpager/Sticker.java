/*
 * Abstract sticker that draws a bitmap through its own Matrix and keeps the mapped corner and
 * center points in step with it. The constructor sets up the untransformed corners, the center and
 * the delete-icon rectangle. translate and translateCentered post translations to the matrix and
 * then refresh the points, which also writes the new center into the SignatureBean. draw renders
 * the bitmap and, when the sticker is selected, adds a dashed outline and the delete icon.
 */
package cn.com.elromex.view.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.com.elromex.R;
import cn.com.elromex.base.bean.SignatureBean;

public abstract class Sticker {
    protected int tag;
    private boolean selected;

    private Matrix matrix;
    private PointF center;
    private Bitmap bitmap;
    private Bitmap deleteIcon;
    /**
     * Ten floats as x,y pairs: the four corners clockwise from top left, then the center.
     * originalPoints stays untransformed, and points holds the same values after the matrix is
     * applied.
     */
    private float[] originalPoints, points;
    /**
     * Both are set once in bitmap coordinates; translate does not change them.
     */
    private RectF bounds, deleteRect;
    private SignatureBean signature;

    public Sticker(Context context, Bitmap bitmap, SignatureBean signature) {
        this.bitmap = bitmap;
        this.signature = signature;
        this.matrix = new Matrix();
        this.center = new PointF();
        // Width and height are ints, so the center uses integer division: a 101 x 51 bitmap gives
        // a center of (50, 25).
        this.originalPoints = new float[]{
                0, 0,//top left, 0-1
                bitmap.getWidth(), 0,//top right, 2-3
                bitmap.getWidth(), bitmap.getHeight(),//bottom right, 4-5
                0, bitmap.getHeight(),//bottom left, 6-7
                bitmap.getWidth() / 2, bitmap.getHeight() / 2//center, 8-9
        };
        // clone gives points its own array, so mapPoints can write into it without altering
        // originalPoints.
        this.points = originalPoints.clone();
        this.bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_delete);

        // The icon-sized rectangle is centered 30 px right of and 30 px above the top-right
        // corner, matching draw's padding. A 40 px icon on a 200 px wide bitmap gives left 210,
        // top -50, right 250 and bottom -10.
        this.deleteRect = new RectF(points[2] - deleteIcon.getWidth() / 2 + 30,
                points[1] - deleteIcon.getHeight() / 2 - 30,
                points[2] + deleteIcon.getWidth() / 2 + 30,
                points[1] + deleteIcon.getHeight() / 2 - 30);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int midWidth = widthPixels / 2;
        int midSelfWidth = this.bitmap.getWidth() / 2;
        int heightPixels = outMetrics.heightPixels;
        int midHeight = heightPixels / 2;
        int midSelfHeight = this.bitmap.getHeight() / 2;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public RectF getBounds() {
        return this.bounds;
    }


    public RectF getDeleteRect() {
        return this.deleteRect;
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public SignatureBean getSignature() {
        return signature;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void translate(float dx, float dy) {
        this.matrix.postTranslate(dx, dy);
        updatePoints();
    }

    /**
     * The shift is relative to the current matrix, so it puts the center on (x, y) only from an
     * untranslated state; a 100 x 60 bitmap and (300, 200) give a shift of (250, 170).
     */
    public void translateCentered(float x, float y) {
        float dx = x - this.bitmap.getWidth() / 2;
        float dy = y - this.bitmap.getHeight() / 2;
        this.matrix.postTranslate(dx, dy);
        updatePoints();
    }

    private void updatePoints() {
        // Mapping always starts from the untouched originals, so repeated calls do not compound;
        // entries 8 and 9 are the mapped center.
        matrix.mapPoints(points, originalPoints);
        center.set(points[8], points[9]);
        signature.setSignatureCoordinateX(points[8]);
        signature.setSignatureCoordinateY(points[9]);
    }

    public void draw(Canvas canvas, Paint paint) {
        // The bitmap and the points use the same matrix, so the outline lines up with the image.
        canvas.drawBitmap(this.bitmap, this.matrix, paint);
        if (this.selected) {
            //绘制线条虚线
            paint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 0));
            paint.setColor(Color.parseColor("#006EFE"));
            // Each corner is pushed 30 px outward along the screen axes, giving the outline a
            // margin around the translated bitmap.
            int padding = 30;//外边距
            canvas.drawLine(points[0] - padding, points[1] - padding, points[2] + padding, points[3] - padding, paint);//上
            canvas.drawLine(points[2] + padding, points[3] - padding, points[4] + padding, points[5] + padding, paint);//右
            canvas.drawLine(points[4] + padding, points[5] + padding, points[6] - padding, points[7] + padding, paint);//下
            canvas.drawLine(points[6] - padding, points[7] + padding, points[0] - padding, points[1] - padding, paint);//左
            // The icon is centered on the padded top-right corner, the same spot that deleteRect
            // describes before any translation.
            canvas.drawBitmap(this.deleteIcon, points[2] + padding - this.deleteIcon.getWidth() / 2, points[1] - this.deleteIcon.getHeight() / 2 - padding, paint);
        }
    }
}
