/*
 * Custom view that paints a fixed six-stage order track: a row of icons, a row of bold stage
 * titles, then a date row and a time row beneath. The first three icons are tinted green and the
 * last three gray. Paints, the icon bitmap and text widths are prepared once in init. onMeasure
 * derives itemSpacing from the measured width, and onDraw places every column at a multiple of
 * that spacing, so drawing depends on a measure pass having run. Every label, date and time is a
 * literal in this class; nothing is passed in.
 */
package cn.com.elromex.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import cn.com.elromex.R
import cn.com.elromex.utils.BitmapUtils

import com.blankj.utilcode.util.SizeUtils

class OrderStepView @JvmOverloads constructor(private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0 ) : View(context, attrs, defStyleAttr) {

    private var titlePaint: Paint = Paint()
    private var subtitlePaint: Paint = Paint()

    private val padding: Int = SizeUtils.dp2px(20F)
    private val titleTextSize: Int = SizeUtils.sp2px(12F)
    private val subtitleTextSize: Int = SizeUtils.sp2px(10F)
    /**
     * Edge length of the icon in pixels; the decoded bitmap is scaled to fit a square of this
     * size.
     */
    private val iconSize: Int = SizeUtils.sp2px(15F)

    private val grayColor: Int = Color.parseColor("#CCCCCC")
    private val orangeColor: Int = Color.parseColor("#F69F3F")
    private val redColor: Int = Color.parseColor("#D0021B")
    private val greenColor: Int = Color.parseColor("#0BC161")

    /**
     * Sample strings measured in init. The width of stageText is used as the width of every title
     * column, and dateText is also drawn in the first two date slots.
     */
    private val stageText: String = "生产中"
    private val dateText: String = "12-12"
    private val iconBitmap: Bitmap


    /**
     * Cached measurements. The text widths are set once in init; the view size and itemSpacing are
     * refreshed on every onMeasure pass.
     */
    private var titleWidth: Float = 0f
    private var dateWidth: Float = 0f
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var itemSpacing: Float = 0f

    init {
        // 初始化文本画笔
        titlePaint.textSize = titleTextSize.toFloat()
        titlePaint.color = grayColor
        titlePaint.typeface = Typeface.DEFAULT_BOLD

        subtitlePaint.textSize = subtitleTextSize.toFloat()
        subtitlePaint.color = grayColor

        // 加载图标
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_icon_preview)
        // Same target width and height, so the icon is fitted into an iconSize square.
        iconBitmap = BitmapUtils.scaleBitmapToFit(bitmap,iconSize, iconSize)

        // 计算文本宽度
        titleWidth = measureTextWidth(titlePaint, stageText)
        dateWidth = measureTextWidth(subtitlePaint, dateText)

    }

    fun measureTextWidth(paint: Paint, text: String): Float {
        return paint.measureText(text)
    }
    /**
     * Returns the height of the tight bounding box of these particular glyphs, not the font's full
     * ascent plus descent.
     */
    fun measureTextHeight(paint: Paint, text: String): Int {
        val fontMetrics = Rect()
        paint.getTextBounds(text, 0, text.length, fontMetrics)
        return fontMetrics.height()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Six columns share the width left after both paddings and one title width, which leaves
        // five gaps. Example: width 1080, padding 60 and titleWidth 108 give (1080 - 120 - 108) /
        // 5 = 170.4 px between column starts.
        itemSpacing = (viewWidth - padding * 2 - titleWidth) / 5
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Draw icons
        val iconTop = padding + titleWidth / 2 - iconSize / 2

        // One Paint is reused for all six icons. SRC_IN keeps the bitmap's alpha shape and fills
        // it with the filter colour, so the same icon appears green or gray.
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(greenColor, PorterDuff.Mode.SRC_IN)
        canvas?.drawBitmap(iconBitmap, iconTop, padding.toFloat(), paint)

        canvas?.drawBitmap(iconBitmap, iconTop + itemSpacing, padding.toFloat(), paint)

        canvas?.drawBitmap(iconBitmap, iconTop + itemSpacing * 2, padding.toFloat(), paint)

        // The remaining three stages are drawn gray.
        paint.colorFilter = PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_IN)
        canvas?.drawBitmap(iconBitmap, iconTop + itemSpacing * 3, padding.toFloat(), paint)
        canvas?.drawBitmap(iconBitmap, iconTop + itemSpacing * 4, padding.toFloat(), paint)
        canvas?.drawBitmap(iconBitmap, iconTop + itemSpacing * 5, padding.toFloat(), paint)

        // Draw Titlte
        val textYTop = padding + SizeUtils.dp2px(25f).toFloat() + measureTextHeight(titlePaint,stageText).toFloat()
        val textXTop = padding.toFloat()
        canvas?.drawText("已下单",textXTop + itemSpacing * 0 ,textYTop, titlePaint)
        canvas?.drawText("已支付",textXTop + itemSpacing * 1 ,textYTop, titlePaint)
        canvas?.drawText("已驳回",textXTop + itemSpacing * 2 ,textYTop, titlePaint)
        canvas?.drawText("待生产",textXTop + itemSpacing * 3 ,textYTop, titlePaint)
        canvas?.drawText("待发货",textXTop + itemSpacing * 4 ,textYTop, titlePaint)
        canvas?.drawText("待收货",textXTop + itemSpacing * 5 ,textYTop, titlePaint)

        // Draw Text
        val textYBottom = textYTop + measureTextHeight(subtitlePaint, dateText) + SizeUtils.dp2px(10F).toFloat()
        // Shifts the date and time text so that text as wide as dateText is centred under a title
        // column titleWidth wide.
        val textXBottom = textXTop + (titleWidth - dateWidth) / 2

        canvas?.drawText(dateText, textXBottom + itemSpacing * 0, textYBottom, subtitlePaint)
        canvas?.drawText(dateText, textXBottom + itemSpacing * 1, textYBottom, subtitlePaint)
        canvas?.drawText("12-13", textXBottom + itemSpacing * 2, textYBottom, subtitlePaint)
        canvas?.drawText("12-13", textXBottom + itemSpacing * 3, textYBottom, subtitlePaint)
        canvas?.drawText("12-13", textXBottom + itemSpacing * 4, textYBottom, subtitlePaint)
        canvas?.drawText("12-14", textXBottom + itemSpacing * 5, textYBottom, subtitlePaint)

        // The time row baseline sits one more date-text height plus 5dp below the date row.
        val textYHour = textYBottom + measureTextHeight(subtitlePaint, dateText) + SizeUtils.dp2px(5F).toFloat()
        val textXHour = textXBottom

        canvas?.drawText("18:32", textXHour + itemSpacing * 0, textYHour, subtitlePaint)
        canvas?.drawText("18:32", textXHour + itemSpacing * 1, textYHour, subtitlePaint)
        canvas?.drawText("18:32", textXHour + itemSpacing * 2, textYHour, subtitlePaint)
        canvas?.drawText("18:32", textXHour + itemSpacing * 3, textYHour, subtitlePaint)
        canvas?.drawText("18:32", textXHour + itemSpacing * 4, textYHour, subtitlePaint)
        canvas?.drawText("18:32", textXHour + itemSpacing * 5, textYHour, subtitlePaint)
    }
}
