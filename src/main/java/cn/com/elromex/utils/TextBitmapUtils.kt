/*
 * Draws one line of black 24sp text into a new ARGB_8888 bitmap. The bitmap is sized from the
 * text's measured bounds plus padding, and the baseline is placed so the font is centred
 * vertically.
 */
package cn.com.elromex.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.blankj.utilcode.util.SizeUtils

object TextBitmapUtils {
    /**
     * 创建文字图片
     * @param text 文字内容
     */
    fun createTextBitmap(text: String): Bitmap {
        val color = Color.BLACK // 文本颜色
        val textSize: Float = SizeUtils.sp2px(24f).toFloat()// 文本字体大小
        val paint = Paint()
        paint.color = color
        paint.textSize = textSize
        // The extra 60sp becomes a 30sp margin on each side, because drawing starts at x = 30sp.
        val width = measureTextWidth(text, paint) + SizeUtils.sp2px(60f) // 计算文本的宽度
        val height = measureTextHeight(text, paint) + SizeUtils.sp2px(60f) // 计算文本的高度
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fontMetrics = paint.fontMetricsInt
        // Centres the span from fontMetrics.top to bottom. With height 100, top -30 and bottom 8,
        // (100 - 8 - 30) / 2 + 30 gives 61, so the glyphs run from 31 to 69 around 50.
        val baseLine = (height - fontMetrics.bottom + fontMetrics.top) / 2  - fontMetrics.top
        canvas.drawText(text, SizeUtils.sp2px(30f).toFloat(), baseLine.toFloat(), paint)
        return bitmap
    }

    /**
     * 测量文本宽度
     * @param text 文本
     * @param paint paint
     */
    private fun measureTextWidth(text: String, paint: Paint): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect) // 计算字符串的边界
        return rect.width() // 返回字符串的宽度
    }
    /**
     * 测量文本高度
     * @param text 文本
     * @param paint paint
     */
    private fun measureTextHeight(text: String, paint: Paint): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect) // 计算字符串的边界
        return rect.height() // 返回字符串的高度
    }
}
