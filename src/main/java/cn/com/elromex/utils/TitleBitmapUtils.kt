/*
 * Builds a title tile: a light grey bitmap with 9sp black text that is centred vertically and cut
 * short with an ellipsis when too wide, framed by a dashed blue border. truncateText relies on
 * measureTextWidth, and the border is drawn last so it lies over the text.
 */
package cn.com.elromex.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import com.blankj.utilcode.util.SizeUtils

object TitleBitmapUtils {
    /**
     * 创建带虚线边框的标题图片
     * @param width 图片宽度
     * @param height 图片高度
     * @param title 标题内容
     */
    fun createTitleBitmap(width: Int, height: Int, title: String): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#EEEEEE"))
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = SizeUtils.sp2px(9f).toFloat()
        val fontMetrics = paint.fontMetricsInt
        // Same centring formula as in TextBitmapUtils: the midpoint between fontMetrics top and
        // bottom lands at height / 2.
        val baseLine = (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
        //限制显示长度
        canvas.drawText(
                truncateText(width, paint, title),
                10F,
                baseLine.toFloat(),
                paint)
        drawGridBorder(width, height, canvas)
        return bitmap
    }

    /**
     * 展示长度
     */
    private fun truncateText(width: Int, paint: Paint, title: String): String {
        val sb = StringBuffer()
        //计算text的宽度
        val rect = Rect()
        paint.getTextBounds(title, 0, title.length, rect)
        val textWidth = measureTextWidth(title, paint)
        // 获取省略号的宽度
        val ellipsisWidth = measureTextWidth("...", paint) + 25f // 稍微增加一些余量
        var currentWidth = ellipsisWidth
        val max = width.toFloat()
        //textWidth>width时,设置完整的省略文本
        if (textWidth >= (max - 20)) {
            // 截取字符直到存在一个完全能展示的省略文字

            for (i in title.toCharArray()) {
                // Characters are measured one at a time, so the sum can differ from the width of
                // the whole string. If it never reaches max, the full title is kept with no
                // ellipsis.
                currentWidth += measureTextWidth(i.toString(), paint) //计算累加宽度
                if (currentWidth >= max) {
                    sb.append("...")
                    break
                } else {
                    sb.append(i)
                }
            }
        } else {
            sb.append(title)
        }
        return sb.toString()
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

    private fun drawGridBorder(width: Int, height: Int, canvas: Canvas) {
        val mPaint = Paint()
        mPaint.style = Paint.Style.STROKE//空心
        mPaint.color =Color.parseColor("#338BFE")
        // The stroke is centred on paths that run along the bitmap edges, so about half of its 2dp
        // width falls outside and is clipped.
        mPaint.strokeWidth = SizeUtils.dp2px(2f).toFloat()//设置外边框线宽
        val path = Path()
        path.moveTo(0f, 0f) //第一条线，左上角到右上角
        path.lineTo(width.toFloat(), 0f)
        path.moveTo(0f, 0f) //第二条线，左上角到左下角
        path.lineTo(0f, height.toFloat())
        path.moveTo(width.toFloat(), 0f) //第三条线，右上角到右下角
        path.lineTo(width.toFloat(), height.toFloat())
        path.moveTo(0f, height.toFloat()) //第四条线，左下角到右下角
        path.lineTo(width.toFloat(), height.toFloat())
        //设置路径为虚线  第一个参数为划线的长度 第二个参数为跳过的长度    其他更多路径效果参照官网
        mPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 9f), 0f)
        canvas.drawPath(path, mPaint)
    }
}
