package cn.com.elromex.view.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import cn.com.elromex.base.bean.SignatureBean;

/**
 * 签署页上的贴纸：签名、印章、签署时间，或待签署的签名域/签章域占位图。
 * A movable sticker follows the finger that holds it; a fixed one (a field placeholder) is never
 * picked up or focused and stays marked mIsNeedSign until a signature is placed on its field.
 */
public class StickerItem extends Sticker {

    /** 签名域占位：不可选中、不可拖动 */
    public boolean fixed;
    /** 可被点中并获得焦点（显示虚线框和删除按钮） */
    public boolean focusable;
    /** 该签署域还需要签署 */
    public boolean mIsNeedSign;

    private final boolean movable;
    private int pageWidth = 0;
    private int pageHeight = 0;
    private float lastX, lastY;

    /**
     * 已有的签名：不可拖动，可选中删除
     */
    public StickerItem(Context context, Bitmap bitmap, SignatureBean signature) {
        this(context, bitmap, signature, false);
    }

    /**
     * 用户放置的签名、印章或时间；movable 为 true 时可拖动
     */
    public StickerItem(Context context, Bitmap bitmap, SignatureBean signature, boolean movable) {
        this(context, bitmap, signature, movable, false, true);
    }

    /**
     * @param fixed 签署域占位图：true 时不可选中，并标记为需要签署
     */
    public StickerItem(Context context, Bitmap bitmap, SignatureBean signature, boolean movable, boolean fixed, boolean focusable) {
        super(context, bitmap, signature);
        this.movable = movable;
        this.fixed = fixed;
        this.focusable = focusable;
        this.mIsNeedSign = fixed;
    }

    /**
     * 不可拖动的贴纸视为锁定
     */
    public boolean isLocked() {
        return !movable;
    }

    /**
     * 页面大小（像素）：拖动时贴纸中心不出页面；未设置（0）时不限制
     */
    public void setPageSize(int width, int height) {
        this.pageWidth = width;
        this.pageHeight = height;
    }

    /**
     * Moves the sticker by the first finger's travel since the last event; a second finger going
     * down or up restarts from its position.
     */
    public void handleTouch(MotionEvent event) {
        if (isLocked()) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = event.getX(0);
                lastY = event.getY(0);
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                float x = event.getX(0);
                float y = event.getY(0);
                float dx = x - lastX;
                float dy = y - lastY;
                if (pageWidth > 0 && pageHeight > 0) {
                    SignatureBean signature = getSignature();
                    float centerX = (float) signature.getSignatureCoordinateX();
                    float centerY = (float) signature.getSignatureCoordinateY();
                    dx = Math.max(-centerX, Math.min(pageWidth - centerX, dx));
                    dy = Math.max(-centerY, Math.min(pageHeight - centerY, dy));
                }
                translate(dx, dy);
                lastX = x;
                lastY = y;
                break;
        }
    }
}
